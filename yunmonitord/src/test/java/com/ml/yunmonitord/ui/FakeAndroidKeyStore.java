/*
 * Provides a JCA provider named AndroidKeyStore that keeps secret keys in one static map keyed by
 * alias. When the app requests an AES KeyGenerator from it, Generator creates the key with SunJCE
 * and files it under the alias from the KeyGenParameterSpec. Store serves the same map to KeyStore
 * lookups, so a generated key can then be fetched by alias. Certificates and raw key bytes are not
 * supported.
 */
package com.ml.yunmonitord.ui;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

/** 仅供测试：Robolectric 没有 "AndroidKeyStore"，这个替身把 AES 密钥按别名放在内存里 */
public final class FakeAndroidKeyStore extends Provider {
    /**
     * Shared by every instance and by both SPIs. Nothing here clears it as a whole; only
     * engineDeleteEntry removes single aliases.
     */
    static final Map<String, Key> KEYS = new HashMap<>();

    public FakeAndroidKeyStore() {
        super("AndroidKeyStore", 1.0, "test stand-in");
        // These entries map service type and algorithm to SPI class names, which the JCA framework
        // instantiates by reflection. That is why both SPIs are public static classes with
        // no-argument constructors.
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", Generator.class.getName());
    }

    public static final class Store extends KeyStoreSpi {
        @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        @Override public Date engineGetCreationDate(String alias) { return null; }
        /**
         * Password and chain are ignored, and a key already stored under the alias is replaced.
         */
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { KEYS.put(alias, key); }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
        @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
        @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
        @Override public int engineSize() { return KEYS.size(); }
        @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        /**
         * Load and store do nothing, so KeyStore.load(null) succeeds and the map is the only
         * storage.
         */
        @Override public void engineStore(OutputStream stream, char[] password) { }
        @Override public void engineLoad(InputStream stream, char[] password) { }
    }

    public static final class Generator extends KeyGeneratorSpi {
        private String alias;

        @Override protected void engineInit(SecureRandom random) { throw new UnsupportedOperationException(); }
        /**
         * Only the parameter-spec init is supported, and the spec must be a KeyGenParameterSpec or
         * a ClassCastException follows. The other two inits throw.
         */
        @Override protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) { alias = ((KeyGenParameterSpec) params).getKeystoreAlias(); }
        @Override protected void engineInit(int keysize, SecureRandom random) { throw new UnsupportedOperationException(); }

        @Override protected SecretKey engineGenerateKey() {
            try {
                // The key bytes come from the SunJCE AES generator at its default size. The key is
                // then stored under the alias from init, which is null if init never ran.
                SecretKey key = KeyGenerator.getInstance("AES", "SunJCE").generateKey();
                KEYS.put(alias, key);
                return key;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
