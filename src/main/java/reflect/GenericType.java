package reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Captures a generic type for Gson: a subclass such as {@code class X extends GenericType<List<String>>}
 * hands {@code List<String>} to fromJson through getType(). (Gson's own TypeToken only accepts
 * direct subclasses, so the capture is done here.)
 */
public abstract class GenericType<T> {

    private final Type type;

    protected GenericType() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalStateException("GenericType must be created with a type argument");
        }
        this.type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }

    public final Type getType() {
        return type;
    }
}
