/*
 * Static helpers for views and hashing: a recursive search for views by tag, a lowercase hex MD5
 * digest, and a dp to pixel conversion.
 */
package com.dorvovex.pro.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

public class ViewUtils {
    public static ArrayList findViewsByTag(ViewGroup rootView, String tagName) {
        ArrayList allViewsWithTag = new ArrayList();
        int childCount = rootView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View v = rootView.getChildAt(i);
            if (v instanceof ViewGroup) {
                // Depth-first: a group's matching descendants are added before the group itself,
                // and rootView's own tag is never checked.
                allViewsWithTag.addAll(findViewsByTag((ViewGroup) v, tagName));
            }
            Object tag = v.getTag();
            // tag.equals compares against a String, so a tag of another type never matches.
            if (tag != null && tag.equals(tagName)) {
                allViewsWithTag.add(v);
            }
        }


        return allViewsWithTag;
    }

	


	//	MARK:- helpers ------------------------------------------------------------------------------------------
	public static final String md5(String s) {
	    final String MD5 = "MD5";
	    try {
	        // Create MD5 Hash
	        MessageDigest digest = java.security.MessageDigest.getInstance(MD5);
	        // getBytes uses the platform default charset, so non-ASCII input depends on it.
	        digest.update(s.getBytes());
	        byte messageDigest[] = digest.digest();
	        
	        // Create Hex String
	        StringBuilder hexString = new StringBuilder();
	        for (byte aMessageDigest : messageDigest) {
	            // 0xFF & turns a signed byte into 0 to 255; a byte of -1 gives ff, and 10 gives a,
	            // padded to 0a.
	            String h = Integer.toHexString(0xFF & aMessageDigest);
	            while (h.length() < 2)
	                h = "0" + h;
	            hexString.append(h);
	        }
	        return hexString.toString();
	        
	    } catch (NoSuchAlgorithmException e) {
	        e.printStackTrace();
	    }
	    return ""; 
	}

    public static float dpToPx(float dp, Context context){
        // 160 dpi is the baseline, so at 480 dpi 16 dp gives 48 px.
        float px = dp * (context.getResources().getDisplayMetrics().densityDpi / 160f);
        return px;
    }
}
