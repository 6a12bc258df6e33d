package app.startup;

import android.content.Context;

import java.util.List;

/**
 * A component AppInitializer builds at start: create makes it, once the components it depends on
 * are made.
 */
public interface Initializer<T> {
    T create(Context context);

    List<Class<? extends Initializer<?>>> dependencies();
}
