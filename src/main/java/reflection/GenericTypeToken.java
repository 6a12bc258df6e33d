package reflection;

/** reflect.GenericType under the name the practice preparation's kind list type extends. */
public abstract class GenericTypeToken<T> extends reflect.GenericType<T> {
}
