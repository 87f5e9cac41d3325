/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding. Key and IV are cut or
 * padded to 16 bytes, and the ciphertext is passed around as single-line Base64. Both directions
 * log any failure and return null instead of throwing.
 */
package com.wy.kuaikantoutiao.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding加解密，密文为Base64；key、iv取前16字节，不足补0
 */
public class AesEncryptionUtil {

    /**
     * Encodes the text as UTF-8, encrypts it, then Base64-encodes it with NO_WRAP so the result
     * has no line breaks. Returns null on any exception, for example a null data argument.
     */
    public static String encrypt(String data, String key, String iv) {
        try {
            byte[] bytes = getCipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(data.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtils.e("加密失败：" + e.getMessage());
            return null;
        }
    }

    public static String decrypt(String data, String key, String iv) {
        try {
            // Reverses encrypt. Bad Base64, a wrong key or IV, or broken padding all end in the
            // catch and return null.
            byte[] bytes = getCipher(Cipher.DECRYPT_MODE, key, iv).doFinal(Base64.decode(data, Base64.NO_WRAP));
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            LogUtils.e("解密失败：" + e.getMessage());
            return null;
        }
    }

    private static Cipher getCipher(int mode, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(to16Bytes(key), "AES"), new IvParameterSpec(to16Bytes(iv)));
        return cipher;
    }

    /**
     * Works on UTF-8 bytes, not characters, so a multi-byte character can be cut at byte 16. The
     * fixed length of 16 bytes always selects AES-128.
     */
    private static byte[] to16Bytes(String s) {
        return Arrays.copyOf(s.getBytes(StandardCharsets.UTF_8), 16);
    }
}
