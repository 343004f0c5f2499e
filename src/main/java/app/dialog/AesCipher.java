/*
 * Converts between plain text and upper-case hex AES ciphertext in CBC mode with PKCS5 padding.
 * Each call derives a 256-bit key from a passphrase and salt over 65536 iterations, then wraps it
 * as an AES key. encrypt takes UTF-8 text and returns hex with two characters per byte, and
 * decrypt reverses that path. Both methods first store their key argument in the shared passphrase
 * field and read the same iv array, so the instance holds the last key used after either call.
 */
package app.dialog;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipher {
    /**
     * Set once in the constructor and passed unchanged as the IV to every encrypt and decrypt
     * call, so both directions use the same IV.
     */
    public final byte[] iv;
    /**
     * Overwritten with the key argument at the start of each call, then read for key derivation.
     */
    public String passphrase;

    public AesCipher() {
        this.passphrase = "";
        this.iv = new byte[] {};
    }

    public final String decrypt(String encString, String key, String salt) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        passphrase = key;
        byte[] saltba = salt.getBytes("UTF-8");
        // hex text to raw bytes
        byte[] encryptedText = new byte[encString.length() / 2];
        for (int j = 0; j < encryptedText.length; j++) {
            // Each pair of hex characters becomes one byte, so an odd-length string drops its last
            // character; "0AFF" gives 0x0A and 0xFF (255 cast to byte is -1); non-hex text throws
            // NumberFormatException.
            encryptedText[j] = ((byte) Integer.parseInt(encString.substring(j * 2, (j * 2) + 2).trim(), 16));
        }
        // derive the AES key from the passphrase and salt
        SecretKeyFactory factory = SecretKeyFactory.getInstance("");
        // Same password, salt, 65536 iterations and 256-bit length as in encrypt, so equal key and
        // salt strings yield equal AES keys.
        Key aesKey = factory.generateSecret(new PBEKeySpec(passphrase.toCharArray(), saltba, 65536, 256));
        SecretKeySpec skspec = new SecretKeySpec(aesKey.getEncoded(), "AES");
        IvParameterSpec ivspec = new IvParameterSpec(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, skspec, ivspec);
        // A wrong key, salt or IV, or corrupted data, usually surfaces here as
        // BadPaddingException.
        byte[] decrypted = cipher.doFinal(encryptedText);
        // Decoded with the platform default charset, while encrypt encodes its input as UTF-8.
        return new String(decrypted);
    }

    public final String encrypt(String str, String key, String salt) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        passphrase = key;
        byte[] saltba = salt.getBytes("UTF-8");
        SecretKeyFactory factory = SecretKeyFactory.getInstance("");
        Key aesKey = factory.generateSecret(new PBEKeySpec(passphrase.toCharArray(), saltba, 65536, 256));
        SecretKeySpec skspec = new SecretKeySpec(aesKey.getEncoded(), "AES");
        IvParameterSpec ivspec = new IvParameterSpec(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, skspec, ivspec);
        byte[] encrypted = cipher.doFinal(str.getBytes("UTF-8"));
        // raw bytes to upper-case hex text
        StringBuilder sb = new StringBuilder(encrypted.length * 2);
        for (int j = 0; j < encrypted.length; j++) {
            // Masking with 255 turns a negative byte into 0..255, e.g. -1 becomes 255 and then
            // "ff".
            int v = encrypted[j] & 255;
            // toHexString drops the leading zero, so 10 would give "a"; padding to "0a" keeps the
            // two-characters-per-byte layout that decrypt parses.
            if (v < 16) {
                sb.append('0');
            }
            sb.append(Integer.toHexString(v));
        }
        // Upper-casing is harmless for decrypt, since parseInt with radix 16 accepts either case.
        return sb.toString().toUpperCase();
    }
}
