/*
 * String encryption helpers: the key text's UTF-8 bytes form the Triple-DES key, plaintext is
 * encrypted as UTF-8 and returned as Base64 without line breaks, and decrypt reverses those steps.
 * The name argument only labels log entries, and any failure, from key setup to padding, returns
 * null instead of throwing.
 */
package crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

import app.helper.Logger;

/** Triple-DES (ECB, PKCS5) over Base64 text. Failures are logged with the name and give null. */
public final class TriDesCipher {

    private TriDesCipher() {
    }

    /**
     * Each call builds a new Cipher, so no instance is shared between calls or threads.
     */
    private static Cipher cipher(int mode, String key) throws Exception {
        // DESedeKeySpec uses the first 24 key bytes and throws for a shorter key, which ends as a
        // logged null.
        DESedeKeySpec spec = new DESedeKeySpec(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DESede").generateSecret(spec));
        return cipher;
    }

    public static String encrypt(String key, String plain, String name) {
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE, key).doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            Logger.logError("TriDes", "encrypt " + name, e);
            return null;
        }
    }

    public static String decrypt(String key, String encrypted, String name) {
        try {
            // Text that isn't valid Base64, or that doesn't decrypt with proper padding, is logged
            // and yields null.
            byte[] out = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(encrypted, Base64.NO_WRAP));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            Logger.logError("TriDes", "decrypt " + name, e);
            return null;
        }
    }
}
