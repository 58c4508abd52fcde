/*
 * Reads and writes typed values in private SharedPreferences files, with the file name and key
 * passed on every call. Writes go through apply, so they are stored asynchronously. The encrypted
 * pair seals a value with AES-GCM under an Android Keystore key whose alias equals the preference
 * key, so a key name reused in two files shares one Keystore key. Maps are stored as a single JSON
 * string and rebuilt entry by entry with Gson.
 */
package com.ml.yunmonitord.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.ml.yunmonitord.other.MyApplication;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * SharedPreferences 读写：第一个参数是文件名，第二个是键
 */
public class SharedPreferencesUtils {

    private static SharedPreferences getSharedPreferences(String name) {
        // MODE_PRIVATE keeps the file readable only by this app. Within the process, the same name
        // returns the same cached instance.
        return MyApplication.getMyApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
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

    /** 用 Android Keystore 里别名为 key 的 AES 密钥加密后保存（Base64 的 iv + 密文）；Android 6.0 以下或失败时存 "" */
    public static void setSharedPreferencesDataEncrypted(String name, String key, String value) {
        String stored = "";
        // Keystore-backed AES keys need API 23. Below that, the stored value is always the empty
        // string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                // No IV is passed, so the cipher generates a fresh random one on each call, and it
                // must be saved together with the ciphertext.
                cipher.init(Cipher.ENCRYPT_MODE, getKeystoreKey(key));
                byte[] iv = cipher.getIV();
                byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
                // The layout is the IV first, then the ciphertext with its GCM tag appended. The
                // reader splits the data at 12 bytes.
                byte[] data = new byte[iv.length + encrypted.length];
                System.arraycopy(iv, 0, data, 0, iv.length);
                System.arraycopy(encrypted, 0, data, iv.length, encrypted.length);
                stored = Base64.encodeToString(data, Base64.NO_WRAP);
            } catch (Exception e) {
                // On any failure, including Keystore errors, the old value under this key is
                // overwritten with an empty string rather than kept.
                stored = "";
            }
        }
        setSharedPreferencesDataString(name, key, stored);
    }

    /** 读 setSharedPreferencesDataEncrypted 存的值；Android 6.0 以下、没存过或解不开（如旧版存的明文）时返回 defValue */
    public static String getSharedPreferencesDataEncrypted(String name, String key, String defValue) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return defValue;
        }
        try {
            byte[] data = Base64.decode(getSharedPreferencesDataString(name, key, ""), Base64.NO_WRAP);
            // Expects a 12-byte IV at the front and a 128-bit tag. Text that is not Base64, or
            // that decodes to fewer than 12 bytes, throws and yields defValue.
            GCMParameterSpec spec = new GCMParameterSpec(128, data, 0, 12);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, getKeystoreKey(key), spec);
            // doFinal verifies the tag, so altered data, or data sealed under a different key,
            // fails into the catch.
            return new String(cipher.doFinal(data, 12, data.length - 12), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return defValue;
        }
    }

    /** Android Keystore 里别名为 alias 的 AES 密钥，第一次用时生成 */
    private static SecretKey getKeystoreKey(String alias) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // The AndroidKeyStore provider must be loaded with null before any lookup.
        keyStore.load(null);
        if (keyStore.containsAlias(alias)) {
            // An existing key is reused, so values written earlier under this alias stay
            // decryptable.
            return (SecretKey) keyStore.getKey(alias, null);
        }
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        // The spec must allow GCM with no padding to match the cipher transformation used above.
        // Otherwise cipher init fails.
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

    /** 文件 name 里是否有 key（第一个参数只为取得 SharedPreferences） */
    public static boolean contains(Context context, String key, String name) {
        // Unlike the other methods, this uses the given context instead of the application, but it
        // opens the same named private file.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).contains(key);
    }

    /** 以 JSON 保存一个 String -> 对象 的表 */
    public static <T> void putHashMapData(String key, HashMap<String, T> map, String name) {
        // Replaces any earlier map under this key with one JSON string.
        setSharedPreferencesDataString(name, key, new Gson().toJson(map));
    }

    public static <T> HashMap<String, T> getHashMapData(String key, Class<T> clazz, String name) {
        HashMap<String, T> result = new HashMap<>();
        String json = getSharedPreferencesDataString(name, key);
        // A missing key yields an empty map, never null.
        if (TextUtils.isEmpty(json)) {
            return result;
        }
        Gson gson = new Gson();
        // Throws if the stored text is not a JSON object. Each value is deserialized separately as
        // clazz, because the map's generic type is erased at runtime.
        JsonObject object = JsonParser.parseString(json).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            result.put(entry.getKey(), gson.fromJson(entry.getValue(), clazz));
        }
        return result;
    }
}
