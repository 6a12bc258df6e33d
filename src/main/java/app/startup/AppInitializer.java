/*
 * Runs app startup components declared in a metadata Bundle, treating a key as an Initializer
 * class name when its value equals the androidx_startup string. discoverComponents collects those
 * classes and hands each one to initializeComponent. initializeComponent works depth first,
 * creating a component's dependencies before the component itself, and caches results in
 * initializedComponents so each class is created once per instance. getInstance returns a lazily
 * created process-wide singleton.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer {
    /**
     * Guards singleton creation in getInstance.
     */
    public static final Object LOCK = new Object();
    /**
     * volatile, so the unsynchronized first null check in getInstance sees a fully constructed
     * instance.
     */
    public static volatile AppInitializer instance;
    /**
     * The application context, so the singleton does not hold a caller's shorter-lived context.
     */
    public final Context appContext;
    /**
     * Persists across calls, so a second discoverComponents call runs earlier classes again; those
     * calls return cached results.
     */
    public final HashSet discoveredComponents;
    /**
     * Maps each Initializer class to the object its create returned, filled only after create
     * succeeds.
     */
    public final HashMap initializedComponents;

    public AppInitializer(Context context) {
        this.appContext = context.getApplicationContext();
        this.discoveredComponents = new HashSet();
        this.initializedComponents = new HashMap();
    }

    public static AppInitializer getInstance(Context context) {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from building two instances. Later
        // context arguments are ignored.
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    // Collects every Initializer whose metadata value is the startup marker string, then initializes them all.
    public final void discoverComponents(Bundle bundle) {
        String startupValue = this.appContext.getString(AppResources.StringResources.androidx_startup);
        // A null bundle discovers and initializes nothing.
        if (bundle != null) {
            try {
                // One in-progress set for the whole run, used by initializeComponent for cycle
                // detection.
                HashSet hashSet = new HashSet();
                Iterator<String> it = bundle.keySet().iterator();
                // Runs once: after the scan and the initialization pass it returns.
                while (true) {
                    while (it.hasNext()) {
                        String resource = it.next();

                        // A missing key or a non-String value yields the null default, which never
                        // equals the marker, so a key mapped to an integer is skipped.
                        if (startupValue.equals(bundle.getString(resource, null))) {
                            // An unknown class name throws ClassNotFoundException, rethrown below
                            // as StartupException before any component is initialized.
                            Class discoveredComponent = Class.forName(resource);

                            // Classes that are not Initializers are skipped without error.
                            if (Initializer.class.isAssignableFrom(discoveredComponent)) {
                                this.discoveredComponents.add(discoveredComponent);
                            }
                        }
                    }

                    // Initialization starts only after the whole bundle is scanned, so key order
                    // does not matter; initializeComponent resolves dependency order itself.
                    Iterator discoveredComponentIterator = this.discoveredComponents.iterator();
                    while (discoveredComponentIterator.hasNext()) {
                        initializeComponent((Class) discoveredComponentIterator.next(), hashSet);
                    }
                    return;
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }

    // hashSet holds the components currently being initialized, to detect dependency cycles.
    public final Object initializeComponent(Class cls, HashSet hashSet) {

        Object component;
        try {
            // Trace section named after the class, closed in the finally block whether the call
            // returns or throws.
            if (Trace.isEnabled()) {
                Trace.beginSection(cls.getSimpleName());
            }
            // A class already on the in-progress path means a dependency led back to it. If A
            // depends on B and B on A: A is added, then B is added, then B's dependency A is found
            // here.
            if (hashSet.contains(cls)) {
                throw new IllegalStateException("Cannot initialize " + cls.getName() + ". Cycle detected.");
            } else if (this.initializedComponents.containsKey(cls)) {
                component = this.initializedComponents.get(cls);
                return component;
            } else {
                // Marks cls as in progress before its dependencies are visited, which lets the
                // recursive calls detect a cycle.
                hashSet.add(cls);
                try {
                    // Requires a public or accessible no-argument constructor; reflection failures
                    // are wrapped by the catch below.
                    Initializer initializer = (Initializer) cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        Iterator it = dependencies.iterator();
                        while (it.hasNext()) {
                            Class cls2 = (Class) it.next();
                            // Already cached dependencies are skipped. The recursive result is not
                            // kept here because it lands in initializedComponents.
                            if (!this.initializedComponents.containsKey(cls2)) {
                                initializeComponent(cls2, hashSet);
                            }
                        }
                    }
                    // Runs only after every listed dependency has been created.
                    component = initializer.create(this.appContext);
                    // Leaves the in-progress set before caching, so a later request for cls
                    // reaches the cache instead of the cycle check.
                    hashSet.remove(cls);
                    this.initializedComponents.put(cls, component);
                    return component;
                } catch (Throwable th) {
                    // Wraps any failure, including a nested cycle's IllegalStateException. In the
                    // A-B cycle, B wraps it and A wraps that again, giving nested
                    // StartupExceptions.
                    throw new StartupException(th);
                }
            }
        } finally {
            Trace.endSection();
        }
    }
}
