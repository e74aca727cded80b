// Stand-in for the B4A Encryption library's Cipher (anywheresoftware.b4a.agraham.encryption.CipherWrapper)
// on javax.crypto. The cipher sits in the private field "cipher", which code_module._initializecipher
// replaces by reflection.
package anywheresoftware.b4a.agraham.encryption;

import java.security.GeneralSecurityException;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherWrapper {
    private Cipher cipher;
    private byte[] iv;

    /** Creates the cipher, e.g. "AES/CBC/PKCS7Padding". Without a provider that knows PKCS7Padding,
     *  the equivalent PKCS5Padding (same padding for 16-byte blocks) is used. */
    public void Initialize(String transformation) throws GeneralSecurityException {
        try {
            cipher = Cipher.getInstance(transformation);
        } catch (GeneralSecurityException e) {
            if (!transformation.contains("PKCS7Padding")) throw e;
            cipher = Cipher.getInstance(transformation.replace("PKCS7Padding", "PKCS5Padding"));
        }
    }

    public void setInitialisationVector(byte[] iv) {
        this.iv = iv;
    }

    public byte[] Encrypt(byte[] data, Key key, boolean useIV) throws GeneralSecurityException {
        return run(Cipher.ENCRYPT_MODE, data, key, useIV);
    }

    public byte[] Decrypt(byte[] data, Key key, boolean useIV) throws GeneralSecurityException {
        return run(Cipher.DECRYPT_MODE, data, key, useIV);
    }

    private byte[] run(int mode, byte[] data, Key key, boolean useIV) throws GeneralSecurityException {
        if (useIV) cipher.init(mode, key, new IvParameterSpec(iv));
        else cipher.init(mode, key);
        return cipher.doFinal(data);
    }

    /** Makes keys for an algorithm from raw bytes. */
    public static class KeyGeneratorWrapper {
        private String algorithm;
        private Key key;

        public void Initialize(String algorithm) {
            this.algorithm = algorithm;
        }

        public void KeyFromBytes(byte[] bytes) {
            key = new SecretKeySpec(bytes, algorithm);
        }

        public Key getKey() {
            return key;
        }
    }
}
