package testing;

import org.junit.rules.ExternalResource;
import org.koin.core.context.GlobalContext;

/**
 * For tests over the app's own start (DtApplication): supplies the Android key store that
 * Robolectric lacks, and stops the started Koin after each test.
 */
public final class RealApp extends ExternalResource {
    @Override
    protected void before() {
        if (java.security.Security.getProvider("AndroidKeyStore") == null) {
            java.security.Security.addProvider(new TestKeyStoreProvider());
        }
    }

    @Override
    protected void after() {
        GlobalContext.INSTANCE.stopKoin();
    }
}
