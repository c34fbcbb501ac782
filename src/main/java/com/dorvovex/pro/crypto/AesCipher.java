/*
 * Static helpers that AES-encrypt a UTF-8 string with a key built from a string's bytes and return
 * Base64 text, and that reverse this. Any exception yields null.
 */
package com.dorvovex.pro.crypto;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    public static String encrypt(String key, String cleartext) {
        String encrypted = null;
        try {
            // The key bytes use the platform default charset. AES accepts only 16, 24 or 32 bytes;
            // otherwise init throws and null is returned.
            byte[] keyBytes = key.getBytes();
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
            // Base64.DEFAULT may insert line breaks, which the DEFAULT decoding in decrypt
            // accepts.
            encrypted = Base64.encodeToString(cipher.doFinal(cleartext.getBytes("UTF-8")), Base64.DEFAULT);
        } catch (Exception e) {
        }

        return encrypted;
    }

    public static String decrypt(String key, String encrypted) {
        String cleartext = null;
        try {
            byte[] keyBytes = key.getBytes();
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);

            byte[] decrypted = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT));
            cleartext = new String(decrypted, "UTF-8");
        } catch (Exception e) {
        }

        return cleartext;
    }


}
