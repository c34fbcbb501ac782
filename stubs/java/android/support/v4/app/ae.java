package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the support library's up navigation, handing on to the framework: a(Activity) goes
 * back up to the parent activity that the manifest names, and finishes this one.
 */
public class ae {
    public static void a(Activity activity) {
        activity.startActivity(activity.getParentActivityIntent().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        activity.finish();
    }
}
