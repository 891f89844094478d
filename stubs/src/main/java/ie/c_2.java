// Stands in for org.koin.core.instance.SingleInstanceFactory (final in Koin) under its shrunk
// name: real() is the one real factory over the definition, with the definition's current
// secondary types.
package ie;

import java.util.List;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.SingleInstanceFactory;

public final class c_2 {
    public final ge.b_2 definition;
    private SingleInstanceFactory factory;

    public c_2(ge.b_2 definition) {
        this.definition = definition;
    }

    public SingleInstanceFactory real() {
        if (factory == null) {
            factory = new SingleInstanceFactory(new BeanDefinition(definition.scopeQualifier, definition.primaryType, null, definition.definition, definition.kind, (List) definition.e));
        }
        factory.getBeanDefinition().setSecondaryTypes((List) definition.e);
        return factory;
    }
}
