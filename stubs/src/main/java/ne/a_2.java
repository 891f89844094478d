// Stands in for Koin's ScopeRegistry companion under its shrunk name: c is the root scope
// qualifier ("_root_").
package ne;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

public final class a_2 {
    public static final Qualifier c = ScopeRegistry.Companion.getRootScopeQualifier();
}
