// Stand-in for the device's "AndroidKeyStore" security provider; the caller installs it.
package r4;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.cert.Certificate;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AndroidKeyStore extends Provider {
    public AndroidKeyStore() {
        super("AndroidKeyStore", "1.0", "Device key store");
        put("KeyStore.AndroidKeyStore", Spi.class.getName());
    }

    // Keys live on the device, so every instance sees the same entries.
    public static final class Spi extends KeyStoreSpi {
        /**
         * Keys here last only while the process runs, unlike the device key store, whose entries
         * survive a restart.
         */
        static final Map<String, Key> KEYS = new ConcurrentHashMap<>();

        public void engineLoad(InputStream stream, char[] password) {
            if (stream != null) {
                throw new IllegalArgumentException("AndroidKeyStore loads no stream");
            }
        }

        public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { KEYS.put(alias, key); }
        public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
        public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
        public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
        public int engineSize() { return KEYS.size(); }
        public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
        public boolean engineIsCertificateEntry(String alias) { return false; }
        /**
         * Always null here, unlike the Android Keystore, which returns the certificate stored with
         * a key pair entry.
         */
        public Certificate engineGetCertificate(String alias) { return null; }
        public Certificate[] engineGetCertificateChain(String alias) { return null; }
        public String engineGetCertificateAlias(Certificate cert) { return null; }
        public Date engineGetCreationDate(String alias) { return null; }

        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
            throw new KeyStoreException("Encoded keys are not imported");
        }

        public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
            throw new KeyStoreException("Certificates are not stored");
        }

        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException("AndroidKeyStore is not written to a stream");
        }
    }
}
