/*
 * Turns text into an upper-case hex string and back. encrypt puts a random IV in front of the AES
 * output, and decrypt splits that same layout apart, so only strings made by encrypt with the same
 * key text decode. Both methods derive the key through getKey and convert bytes through the hex
 * helpers.
 */
package com.lanrodex.plugindb;

import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts text for storage with AES (CBC, PKCS5 padding). The 256-bit key is the SHA-256 hash of
 * the key text. Each encryption uses a fresh random IV, which is stored in front of the cipher
 * text; the result is written as upper-case hex.
 */
public class SimpleCrypto {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final int IV_LENGTH = 16;
    private static final String HEX = "0123456789ABCDEF";

    public static String encrypt(String cleartext, String key) throws Exception {
        byte[] iv = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(iv);

        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, getKey(key), new IvParameterSpec(iv));
        byte[] encrypted = cipher.doFinal(cleartext.getBytes("UTF-8"));

        // The layout is the IV, then the cipher text: "hello" is 5 bytes, padded to one 16-byte
        // block, giving 32 bytes and 64 hex characters.
        byte[] result = new byte[IV_LENGTH + encrypted.length];
        System.arraycopy(iv, 0, result, 0, IV_LENGTH);
        System.arraycopy(encrypted, 0, result, IV_LENGTH, encrypted.length);
        return toHex(result);
    }

    public static String decrypt(String encrypted, String key) throws Exception {
        byte[] data = fromHex(encrypted);

        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // The first 16 bytes are the IV and the rest is the cipher text, mirroring encrypt.
        cipher.init(Cipher.DECRYPT_MODE, getKey(key), new IvParameterSpec(data, 0, IV_LENGTH));
        byte[] decrypted = cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
        return new String(decrypted, "UTF-8");
    }

    private static SecretKeySpec getKey(String key) throws Exception {
        // The same key text always hashes to the same 32 bytes, which selects AES-256.
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes("UTF-8"));
        return new SecretKeySpec(hash, "AES");
    }

    private static String toHex(byte[] buf) {
        StringBuilder result = new StringBuilder(2 * buf.length);
        for (byte b : buf) {
            // The mask undoes sign extension: byte 0xA7 gives 'A' from its high nibble and '7'
            // from its low one.
            result.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
        }
        return result.toString();
    }

    private static byte[] fromHex(String hex) {
        int len = hex.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            result[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return result;
    }
}
