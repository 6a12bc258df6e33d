// Stand-in for ML Kit text recognition (com.google.mlkit:text-recognition, served by no registry
// here), read by Tesseract (internal.d_2): MlKitContext hands out one instance of each
// component class the app asks for (made with its no-argument constructor).
package com.google.mlkit.common.sdkinternal;

import java.util.HashMap;
import java.util.Map;

public class MlKitContext {
    private static final MlKitContext INSTANCE = new MlKitContext();
    private final Map<Class<?>, Object> components = new HashMap<>();

    public static MlKitContext getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T get(Class<T> type) {
        Object component = components.get(type);
        if (component == null) {
            try {
                component = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No ML Kit component " + type.getName(), e);
            }
            components.put(type, component);
        }
        return (T) component;
    }
}
