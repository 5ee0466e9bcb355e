/*
 * encrypt turns text into UTF-8 bytes, runs AES in CBC mode with PKCS5 padding, and returns
 * NO_WRAP Base64; decrypt undoes each step in reverse order. Both methods share doFinal and the
 * fixed KEY and IV. A null argument fails with NullPointerException before any cipher work.
 */
package com.example.dell.hshapp.kits;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The "para" field cipher shared with the server: AES/CBC/PKCS5Padding over UTF-8 text, Base64
 * (NO_WRAP) outside. The key and IV live here only.
 */
public class AESUtil {
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * Both constants are 16 ASCII characters, so 16 bytes in UTF-8: a 128-bit AES key and the
     * one-block IV that CBC requires.
     */
    private static final byte[] KEY = "Hs7pQ2xLm9Vt4RwE".getBytes(UTF_8);
    private static final byte[] IV = "a3Kd8ZpW1nYc6QfB".getBytes(UTF_8);

    public static String encrypt(String plainText) {
        // Padding rounds up to whole 16-byte blocks. A 5-byte text becomes 16 bytes, or 24 Base64
        // characters; a 16-byte text gains a full padding block, becoming 32 bytes or 44
        // characters.
        return Base64.encodeToString(doFinal(Cipher.ENCRYPT_MODE, plainText.getBytes(UTF_8)), Base64.NO_WRAP);
    }

    public static String decrypt(String cipherText) {
        // Malformed Base64 throws from Base64.decode before doFinal, so that error is not wrapped.
        // A bad length or padding fails inside doFinal instead.
        return new String(doFinal(Cipher.DECRYPT_MODE, Base64.decode(cipherText, Base64.NO_WRAP)), UTF_8);
    }

    private static byte[] doFinal(int mode, byte[] input) {
        try {
            // A new Cipher is built on every call, so no cipher state is shared between calls or
            // threads.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
            return cipher.doFinal(input);
        } catch (Exception e) {
            // Checked crypto exceptions are rethrown unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
