/*
 * Returns a new list in the registrar's order. Each component whose a is non-null is rebuilt
 * around a kind-0 CallbackDispatcher holding a and the original component, so later instantiation
 * runs through CallbackDispatcher.create. Components with a null a are added unchanged.
 */
package callbacks;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.g_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Replaces every named component with a copy whose factory is wrapped so that
 * its instantiation is traced under the component name.
 */
public class TracingComponentProcessor implements g_2 {

    @Override
    public final List a(ComponentRegistrar registrar) {
        ArrayList wrapped = new ArrayList();
        for (com.google.firebase.components.b_2 component : (List<com.google.firebase.components.b_2>) registrar.getComponents()) {
            String idempotencyMarker =  component.a;
            if (idempotencyMarker != null) {
                // Fields b to e and g are copied as they are; only the sixth constructor argument
                // is replaced.
                component = new com.google.firebase.components.b_2<>(
                        idempotencyMarker,
                        component.b,
                        component.c,
                        component.d,
                        component.e,
                        new CallbackDispatcher(0, idempotencyMarker, component),
                        component.g
                );
            }
            wrapped.add(component);
        }
        return wrapped;
    }
}
