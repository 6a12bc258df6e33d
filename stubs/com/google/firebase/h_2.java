// Stand-in for FirebaseApp's component lookup as the decompiled start screen reaches it, under its
// R8 name (com.google.firebase:firebase-common is served, but its FirebaseApp needs the app's
// Firebase options and a registrar for each component, and the Remote Config component here is a
// stand-in with no registrar): c() = getInstance(), b(type) = get(type), which gives one instance
// of each component class (made with its no-argument constructor).
package com.google.firebase;

import java.util.HashMap;
import java.util.Map;

public final class h_2 {
    private static final h_2 INSTANCE = new h_2();
    private final Map<Class<?>, Object> components = new HashMap<>();

    private h_2() {
    }

    /** getInstance. */
    public static h_2 c() {
        return INSTANCE;
    }

    /** get(type). */
    @SuppressWarnings("unchecked")
    public synchronized <T> T b(Class<T> type) {
        Object component = components.get(type);
        if (component == null) {
            try {
                java.lang.reflect.Constructor<T> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                component = constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No Firebase component " + type.getName(), e);
            }
            components.put(type, component);
        }
        return (T) component;
    }
}
