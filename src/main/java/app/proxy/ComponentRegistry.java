/*
 * Builds, once at class load, a single RegistryConfig that maps ComponentRegistry,
 * MessagingClientEventExtension and MessagingClientEvent to their handler singletons.
 * FallbackHandler and the value 4 are passed alongside.
 */
package app.proxy;

import com.google.firebase.messaging.reporting.MessagingClientEvent;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;

import fallback.FallbackHandler;

import java.util.HashMap;

import registry.RegistryConfig;

public abstract class ComponentRegistry {

    public static final RegistryConfig registry;

    static {
        HashMap<Class<?>, Object> objectEncoders = new HashMap<>();
        HashMap<Class<?>, Object> valueEncoders = new HashMap<>();

        // Each class is put in the first map and then removed from the second, so it is registered
        // in only one of them. A later put for the same class would replace the earlier one.
        objectEncoders.put(ComponentRegistry.class, ComponentRegistryHandler.INSTANCE);
        valueEncoders.remove(ComponentRegistry.class);

        objectEncoders.put(MessagingClientEventExtension.class, MessageRecordHandler.INSTANCE);
        valueEncoders.remove(MessagingClientEventExtension.class);

        objectEncoders.put(MessagingClientEvent.class, MessageEntryHandler.INSTANCE);
        valueEncoders.remove(MessagingClientEvent.class);

        // Both maps are copied before being handed over. valueEncoders only ever has keys removed,
        // so it is empty here.
        registry = new RegistryConfig(new HashMap(objectEncoders), new HashMap(valueEncoders), FallbackHandler.INSTANCE, 4);
    }
}
