package typeinfo;

/** reflect.GenericType under the name the online test result map's type extends. */
public abstract class TypeHolder<T> extends reflect.GenericType<T> {
}
