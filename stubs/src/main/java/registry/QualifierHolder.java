package registry;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

/**
 * Stand-in for Koin's root-scope qualifier under the name the files use; ROOT is Koin's own.
 */
public final class QualifierHolder {
    public static final Qualifier ROOT = ScopeRegistry.Companion.getRootScopeQualifier();
}
