package com.drabenor.tulip.licensing;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Obfuscates stored values, keyed to this app and device and bound to the value's name: an
 * altered value, or one stored under another name, app or device, does not read back.
 */
public class DeviceObfuscator {
    private final SecretKey key;
    private final SecureRandom random = new SecureRandom();

    public DeviceObfuscator(byte[] salt, String packageName, String deviceId) {
        try {
            // 1024 iterations and 256 output bits give a 32-byte AES key; changing the salt,
            // package or device id yields a different key.
            PBEKeySpec spec = new PBEKeySpec((packageName + deviceId).toCharArray(), salt, 1024, 256);
            key = new SecretKeySpec(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec)
                    .getEncoded(), "AES");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("No key derivation on this device", e);
        }
    }

    private Cipher cipher(int mode, byte[] iv, String name) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, key, new GCMParameterSpec(128, iv));
        // The name is authenticated but not encrypted, so decrypting under another name fails the
        // tag check.
        cipher.updateAAD(name.getBytes(StandardCharsets.UTF_8));
        return cipher;
    }

    public String obfuscate(String value, String name) {
        byte[] iv = new byte[12];
        random.nextBytes(iv);
        try {
            byte[] sealed = cipher(Cipher.ENCRYPT_MODE, iv, name).doFinal(value.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(ByteBuffer.allocate(iv.length + sealed.length).put(iv).put(sealed).array(),
                    Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Can't obfuscate " + name, e);
        }
    }

    /** The value stored under this name, or null when it does not read back. */
    public String unobfuscate(String obfuscated, String name) {
        try {
            byte[] data = Base64.decode(obfuscated, Base64.NO_WRAP);
            // Input shorter than 12 bytes, bad Base64 or a failed tag check all end in the catch
            // and give null.
            byte[] plain = cipher(Cipher.DECRYPT_MODE, Arrays.copyOf(data, 12), name)
                    .doFinal(data, 12, data.length - 12);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | RuntimeException e) {
            return null;
        }
    }
}
