package reflect;

/** GenericType under the name the online JLPT fragments' vocabulary list types extend. */
public abstract class TypeCapture<T> extends GenericType<T> {
}
