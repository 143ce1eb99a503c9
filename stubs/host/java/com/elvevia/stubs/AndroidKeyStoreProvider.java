/*
 * Stand-in for the device's key store. Android registers a security provider named
 * "AndroidKeyStore"; the JVM that runs the tests has none, so the run lists this class as an extra
 * provider (stubs/host/resources/android-keystore.security, passed with -Djava.security.properties
 * in surefire's argLine). It offers KeyStore "AndroidKeyStore" and KeyPairGenerator "RSA". Key
 * pairs are kept in memory under their alias for the life of the JVM; the keys themselves come
 * from the JDK's RSA provider. A key entry's certificate is a plain wrapper of its public key,
 * signed by nobody.
 */
package com.elvevia.stubs;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.SignatureException;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AndroidKeyStoreProvider extends Provider {

    /**
     * Pairs live only in this JVM's memory and are gone when it exits, unlike Android's key store,
     * which keeps keys on the device across app runs.
     */
    private static final Map<String, KeyPair> KEY_PAIRS = new ConcurrentHashMap<>();

    public AndroidKeyStoreProvider() {
        super("AndroidKeyStore", "1.0", "Stand-in for the device's key store");
        put("KeyStore.AndroidKeyStore", KeyStoreImpl.class.getName());
        put("KeyPairGenerator.RSA", RsaKeyPairGenerator.class.getName());
    }

    /**
     * Takes the alias and key size from the app's spec (KeyGenParameterSpec or
     * KeyPairGeneratorSpec). They are read by reflection, because Robolectric loads the app's
     * copy of those classes in its own class loader.
     */
    public static final class RsaKeyPairGenerator extends KeyPairGeneratorSpi {
        private String alias;
        private int keySize = 2048;

        @Override
        public void initialize(int keysize, SecureRandom random) {
            throw new InvalidParameterException("a key store spec naming an alias is required");
        }

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random)
                throws InvalidAlgorithmParameterException {
            try {
                alias = (String) params.getClass().getMethod("getKeystoreAlias").invoke(params);
                int size = (Integer) params.getClass().getMethod("getKeySize").invoke(params);
                if (size > 0) {
                    keySize = size;
                }
            } catch (ReflectiveOperationException | RuntimeException e) {
                throw new InvalidAlgorithmParameterException("not a key store spec: " + params);
            }
            if (alias == null) {
                throw new InvalidAlgorithmParameterException("no alias");
            }
        }

        @Override
        public KeyPair generateKeyPair() {
            if (alias == null) {
                throw new IllegalStateException("not initialized");
            }
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
                generator.initialize(keySize);
                KeyPair pair = generator.generateKeyPair();
                KEY_PAIRS.put(alias, pair);
                return pair;
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Holds only the generated key pairs; nothing is imported or written out.
     */
    public static final class KeyStoreImpl extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            KeyPair pair = KEY_PAIRS.get(alias);
            // The private key is a plain JDK RSA key whose getEncoded gives its bytes, unlike
            // Android's key store, whose private keys give null there.
            return pair == null ? null : pair.getPrivate();
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            Certificate certificate = engineGetCertificate(alias);
            return certificate == null ? null : new Certificate[]{certificate};
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            KeyPair pair = KEY_PAIRS.get(alias);
            return pair == null ? null : new PublicKeyCertificate(pair.getPublic());
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            // Gives null for every alias, unlike Android, which gives the date the entry was made.
            return null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain)
                throws KeyStoreException {
            // Importing a key is refused here, while Android's key store accepts a key with its
            // chain.
            throw new KeyStoreException("only generated key pairs are held");
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
            throw new KeyStoreException("only generated key pairs are held");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
            // Android's key store stores a trusted certificate entry here; this stub refuses it,
            // so engineIsCertificateEntry is false for every alias.
            throw new KeyStoreException("only generated key pairs are held");
        }

        @Override
        public void engineDeleteEntry(String alias) {
            KEY_PAIRS.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(KEY_PAIRS.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return KEY_PAIRS.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return KEY_PAIRS.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return KEY_PAIRS.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            for (Map.Entry<String, KeyPair> entry : KEY_PAIRS.entrySet()) {
                if (entry.getValue().getPublic().equals(cert.getPublicKey())) {
                    return entry.getKey();
                }
            }
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException("the key store is not written out");
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
            if (stream != null) {
                throw new IllegalArgumentException("the key store loads from no stream");
            }
        }
    }

    /**
     * Android hands out an X509Certificate; this class extends only Certificate, so a cast to
     * X509Certificate fails.
     */
    static final class PublicKeyCertificate extends Certificate {
        private final PublicKey publicKey;

        PublicKeyCertificate(PublicKey publicKey) {
            super("X.509");
            this.publicKey = publicKey;
        }

        @Override
        public byte[] getEncoded() {
            return publicKey.getEncoded();
        }

        @Override
        public void verify(PublicKey key) throws SignatureException {
            throw new SignatureException("the stand-in certificate is not signed");
        }

        @Override
        public void verify(PublicKey key, String sigProvider) throws SignatureException {
            throw new SignatureException("the stand-in certificate is not signed");
        }

        @Override
        public String toString() {
            return "stand-in certificate of " + publicKey.getAlgorithm() + " key";
        }

        @Override
        public PublicKey getPublicKey() {
            return publicKey;
        }
    }
}
