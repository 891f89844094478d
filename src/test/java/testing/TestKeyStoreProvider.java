/*
 * Registers a security provider named "AndroidKeyStore" whose only service is a KeyStore backed by
 * Spi. Spi hands every entry operation to an in-memory PKCS12 key store and turns checked
 * exceptions into IllegalStateException. store and load do nothing, so entries live only as long
 * as that Spi instance. Each KeyStore.getInstance("AndroidKeyStore") gets a new Spi, and so a new
 * empty store, so entries are not shared between KeyStore objects. RealApp adds this provider
 * before a test when none with that name is installed.
 */
package testing;

import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.cert.Certificate;
import java.util.Date;
import java.util.Enumeration;

/** "AndroidKeyStore" played by an in-memory PKCS12 store. */
public final class TestKeyStoreProvider extends Provider {
    public TestKeyStoreProvider() {
        // The name must be exactly "AndroidKeyStore": RealApp looks it up by that name, and
        // KeyStore.getInstance finds the service by it.
        super("AndroidKeyStore", "1.0", "in-memory stand-in for the Android key store");
        // The JCA creates the Spi by reflection from this class name, so Spi must stay a public
        // static class with a public no-argument constructor.
        put("KeyStore.AndroidKeyStore", Spi.class.getName());
    }

    public static final class Spi extends KeyStoreSpi {
        private final KeyStore store;

        public Spi() throws Exception {
            // Loading with null stream and password starts an empty store; without it, every call
            // on the store throws KeyStoreException because it is not initialized.
            store = KeyStore.getInstance("PKCS12");
            store.load(null, null);
        }

        /**
         * The overrides drop the checked exceptions the SPI declares, so each call goes through
         * call(), which rethrows them unchecked.
         */
        @Override public Key engineGetKey(String a, char[] p) { return call(() -> store.getKey(a, p)); }
        @Override public Certificate[] engineGetCertificateChain(String a) { return call(() -> store.getCertificateChain(a)); }
        @Override public Certificate engineGetCertificate(String a) { return call(() -> store.getCertificate(a)); }
        @Override public Date engineGetCreationDate(String a) { return call(() -> store.getCreationDate(a)); }
        @Override public void engineSetKeyEntry(String a, Key k, char[] p, Certificate[] c) { call(() -> { store.setKeyEntry(a, k, p, c); return null; }); }
        @Override public void engineSetKeyEntry(String a, byte[] k, Certificate[] c) { call(() -> { store.setKeyEntry(a, k, c); return null; }); }
        @Override public void engineSetCertificateEntry(String a, Certificate c) { call(() -> { store.setCertificateEntry(a, c); return null; }); }
        @Override public void engineDeleteEntry(String a) { call(() -> { store.deleteEntry(a); return null; }); }
        @Override public Enumeration<String> engineAliases() { return call(store::aliases); }
        @Override public boolean engineContainsAlias(String a) { return call(() -> store.containsAlias(a)); }
        @Override public int engineSize() { return call(store::size); }
        @Override public boolean engineIsKeyEntry(String a) { return call(() -> store.isKeyEntry(a)); }
        @Override public boolean engineIsCertificateEntry(String a) { return call(() -> store.isCertificateEntry(a)); }
        @Override public String engineGetCertificateAlias(Certificate c) { return call(() -> store.getCertificateAlias(c)); }
        /**
         * Both methods ignore their arguments: a caller's load(null) keeps the entries already
         * set, and store writes nothing to the stream.
         */
        @Override public void engineStore(java.io.OutputStream o, char[] p) { }
        @Override public void engineLoad(java.io.InputStream i, char[] p) { }

        private interface Call<T> { T run() throws Exception; }

        private static <T> T call(Call<T> c) {
            try {
                return c.run();
            } catch (Exception e) {
                // The cause is kept, so a failing lookup such as an unrecoverable key still shows
                // the key store's own exception.
                throw new IllegalStateException(e);
            }
        }
    }
}
