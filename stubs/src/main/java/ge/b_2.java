// Stands in for org.koin.core.definition.BeanDefinition (a final data class in Koin) under its
// shrunk name: the definition's scope qualifier, primary type, body and kind, and e its secondary
// types, which ie.c_2 hands on to the real definition each time it is registered.
package ge;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

import org.koin.core.definition.Kind;
import org.koin.core.qualifier.Qualifier;

public final class b_2 {
    public final Qualifier scopeQualifier;
    public final KClass primaryType;
    public final Function2 definition;
    public final Kind kind;
    public Object e = CollectionsKt.emptyList();

    public b_2(Qualifier scopeQualifier, KClass primaryType, Function2 definition, Kind kind) {
        this.scopeQualifier = scopeQualifier;
        this.primaryType = primaryType;
        this.definition = definition;
        this.kind = kind;
    }
}
