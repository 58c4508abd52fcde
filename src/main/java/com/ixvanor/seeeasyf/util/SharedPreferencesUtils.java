/*
 * Reads and writes typed values in app-private SharedPreferences files, opening the named file
 * from the application context on every call. Getters return the given default, or empty string,
 * false or 0, when a key is absent. Setters use apply, so the in-memory value changes at once
 * while the disk write happens in the background. The encrypted pair stores AES-GCM output as an
 * ordinary string through the string setter and reads it back through the string getter.
 * getKeystoreKey supplies the key, using the preference key's name as its Keystore alias.
 */
package com.ixvanor.seeeasyf.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import com.ixvanor.seeeasyf.other.SeeApplication;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * SharedPreferences 读写：第一个参数是文件名，第二个是键
 */
public class SharedPreferencesUtils {

    private static SharedPreferences getSharedPreferences(String name) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return SeeApplication.getMyApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String getSharedPreferencesDataString(String name, String key) {
        return getSharedPreferencesDataString(name, key, "");
    }

    public static String getSharedPreferencesDataString(String name, String key, String defValue) {
        return getSharedPreferences(name).getString(key, defValue);
    }

    public static void setSharedPreferencesDataString(String name, String key, String value) {
        getSharedPreferences(name).edit().putString(key, value).apply();
    }

    /** 加密保存：Base64(iv + AES/GCM 密文)，密钥在 Android Keystore 中、别名为 key；低于 Android 6.0 或出错时存 "" */
    public static void setSharedPreferencesDataEncrypted(String name, String key, String value) {
        String data = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                // No IV is passed here, so the Keystore cipher generates a fresh random one for
                // each encryption. It has to be read after init and saved alongside the
                // ciphertext, or decryption would be impossible.
                cipher.init(Cipher.ENCRYPT_MODE, getKeystoreKey(key));
                byte[] iv = cipher.getIV();
                // The GCM output is the ciphertext followed by a 128-bit authentication tag.
                byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
                // The stored layout is the IV followed by the ciphertext and tag. For example, a
                // 12-byte IV and a 5-byte UTF-8 value give 12 + 5 + 16 = 33 bytes.
                byte[] bytes = new byte[iv.length + encrypted.length];
                System.arraycopy(iv, 0, bytes, 0, iv.length);
                System.arraycopy(encrypted, 0, bytes, iv.length, encrypted.length);
                // NO_WRAP keeps the text on one line and matches the NO_WRAP decode in the getter.
                data = Base64.encodeToString(bytes, Base64.NO_WRAP);
            } catch (Exception e) {
                data = "";
            }
        }
        // This write happens even after a failure, so any earlier value under this key is
        // overwritten.
        setSharedPreferencesDataString(name, key, data);
    }

    /** 读出 setSharedPreferencesDataEncrypted 保存的值；低于 Android 6.0、没有保存过或无法解密（如旧版本存的明文）时返回 defValue */
    public static String getSharedPreferencesDataEncrypted(String name, String key, String defValue) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return defValue;
        }
        try {
            // Bad Base64, a too-short array, a wrong key or an altered value all throw and end in
            // the catch, which returns defValue.
            byte[] bytes = Base64.decode(getSharedPreferencesDataString(name, key, ""), Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The first 12 bytes are taken as the IV, and the tag length of 128 bits matches the
            // GCM default used when encrypting.
            cipher.init(Cipher.DECRYPT_MODE, getKeystoreKey(key), new GCMParameterSpec(128, bytes, 0, 12));
            // doFinal checks the tag before returning plaintext, and it throws if the bytes were
            // changed or were not produced by this key.
            return new String(cipher.doFinal(bytes, 12, bytes.length - 12), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return defValue;
        }
    }

    /** Android Keystore 中别名为 alias 的 AES 密钥，没有时生成 */
    @TargetApi(Build.VERSION_CODES.M)
    private static SecretKey getKeystoreKey(String alias) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // The AndroidKeyStore must be loaded before it is queried. It uses no file and no
        // password, hence the null argument.
        keyStore.load(null);
        // The alias is the preference key itself, so the same key name in different preference
        // files shares one Keystore key.
        if (keyStore.containsAlias(alias)) {
            return (SecretKey) keyStore.getKey(alias, null);
        }
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        // The key is limited to GCM with no padding, matching the "AES/GCM/NoPadding"
        // transformation used by both callers.
        generator.init(new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build());
        return generator.generateKey();
    }

    public static boolean getSharedPreferencesDataBool(String name, String key) {
        return getSharedPreferences(name).getBoolean(key, false);
    }

    /** 没有保存过时返回 true */
    public static boolean getSharedPreferencesDataBoolDefultReturnTrue(String name, String key) {
        return getSharedPreferences(name).getBoolean(key, true);
    }

    public static void setSharedPreferencesDataBool(String name, String key, boolean value) {
        getSharedPreferences(name).edit().putBoolean(key, value).apply();
    }

    public static int getSharedPreferencesDataInt(String name, String key) {
        return getSharedPreferencesDataInt(name, key, 0);
    }

    public static int getSharedPreferencesDataInt(String name, String key, int defValue) {
        return getSharedPreferences(name).getInt(key, defValue);
    }

    public static void setSharedPreferencesDataInt(String name, String key, int value) {
        getSharedPreferences(name).edit().putInt(key, value).apply();
    }

    public static long getSharedPreferencesDataLong(String name, String key) {
        return getSharedPreferences(name).getLong(key, 0L);
    }

    public static void setSharedPreferencesDataLong(String name, String key, long value) {
        getSharedPreferences(name).edit().putLong(key, value).apply();
    }

    public static void removeSharedPreferencesKey(String name, String key) {
        getSharedPreferences(name).edit().remove(key).apply();
    }
}
