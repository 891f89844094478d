package app.proxy;

import com.google.firebase.messaging.reporting.MessagingClientEvent;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;

import fallback.FallbackHandler;

import java.util.HashMap;

import registry.RegistryConfig;

/**
 * Registers a handler for ComponentRegistry, MessageRecord and MessageEntry;
 * FallbackHandler.INSTANCE is passed alongside them.
 */
public abstract class ComponentRegistry {

    public static final RegistryConfig registry;

    static {
        HashMap<Class<?>, Object> factories = new HashMap<>();
        HashMap<Class<?>, Object> factoriesCI = new HashMap<>();

        factories.put(ComponentRegistry.class, ComponentRegistryHandler.INSTANCE);
        factoriesCI.remove(ComponentRegistry.class);

        factories.put(MessagingClientEventExtension.class, MessageRecordHandler.INSTANCE);
        factoriesCI.remove(MessagingClientEventExtension.class);

        factories.put(MessagingClientEvent.class, MessageEntryHandler.INSTANCE);
        factoriesCI.remove(MessagingClientEvent.class);

        // Both maps are copied before being handed over. factoriesCI only ever has keys removed,
        // so it is empty here.
        registry = new RegistryConfig(new HashMap(factories), new HashMap(factoriesCI), FallbackHandler.INSTANCE, 4);
    }
}
