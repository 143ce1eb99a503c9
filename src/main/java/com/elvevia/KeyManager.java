/*
 * Keeps one RSA key pair in the platform key store under a fixed alias and uses it to turn strings
 * into Base64 cipher text and back. createNewKeyPair has to have run before encryptString or
 * decryptString can succeed, because both look the pair up by that alias. Every call reloads the
 * key store through getKeyStore. Failures are logged and returned as false or "" instead of being
 * thrown.
 */
package com.elvevia;

import android.content.Context;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.Log;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.security.auth.x500.X500Principal;

/**
 * Encrypts the stored password with an RSA key pair kept in the platform key store
 * ("AndroidKeyStore") under KEY_ALIAS. The public key encrypts; the private key, which stays in
 * the key store, decrypts. The cipher text is kept as Base64 text. On any failure, encryptString
 * and decryptString return "".
 */
public class KeyManager {

    private static final String TAG = KeyManager.class.getSimpleName();
    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";
    private static final String KEY_ALIAS = "enra_password_key";
    /**
     * PKCS#1 v1.5 padding matches the padding the key is generated with from API 23 on. With this
     * padding the plaintext can be at most the key size in bytes minus 11, so a longer UTF-8
     * string makes doFinal throw and encryptString return "".
     */
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * Creates the key pair unless the key store already holds it. Returns false when the key
     * store cannot be used.
     */
    public static boolean createNewKeyPair(Context context) {
        try {
            if (!getKeyStore().containsAlias(KEY_ALIAS)) {
                KeyPairGenerator generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, ANDROID_KEY_STORE);
                // From API 23 the purposes and padding are declared on the key itself. Older
                // releases use KeyPairGeneratorSpec instead, which needs a certificate subject, a
                // serial number and a validity window.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    generator.initialize(new KeyGenParameterSpec.Builder(KEY_ALIAS,
                            KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                            .build());
                } else {
                    Calendar end = Calendar.getInstance();
                    // The certificate is valid from now until 30 years from now.
                    end.add(Calendar.YEAR, 30);
                    generator.initialize(new KeyPairGeneratorSpec.Builder(context)
                            .setAlias(KEY_ALIAS)
                            .setSubject(new X500Principal("CN=" + KEY_ALIAS))
                            .setSerialNumber(BigInteger.ONE)
                            .setStartDate(Calendar.getInstance().getTime())
                            .setEndDate(end.getTime())
                            .build());
                }
                generator.generateKeyPair();
            }
            return true;
        } catch (Exception e) {
            Log.e(TAG, "key pair unavailable: " + e);
            return false;
        }
    }

    public static String encryptString(String text) {
        try {
            // If the key store holds no entry under the alias, getCertificate returns null, this
            // line throws, and the catch returns "".
            PublicKey publicKey = getKeyStore().getCertificate(KEY_ALIAS).getPublicKey();
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            Log.e(TAG, "encryption failed: " + e);
            return "";
        }
    }

    /**
     * "" (nothing stored) gives "".
     */
    public static String decryptString(String encrypted) {
        if (encrypted == null || encrypted.isEmpty()) {
            return "";
        }
        try {
            // When the alias is missing, getKey returns null, so cipher.init throws and the method
            // returns "".
            PrivateKey privateKey = (PrivateKey) getKeyStore().getKey(KEY_ALIAS, null);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            return new String(cipher.doFinal(Base64.decode(encrypted, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            Log.e(TAG, "decryption failed: " + e);
            return "";
        }
    }

    private static KeyStore getKeyStore() throws Exception {
        KeyStore keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
        // Loading with null is required before any lookup; this key store is not read from a
        // stream.
        keyStore.load(null);
        return keyStore;
    }
}
