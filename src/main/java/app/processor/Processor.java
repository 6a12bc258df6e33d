package app.processor;

/**
 * A processor that yields results of type T and is closed when its owner is destroyed.
 */
public interface Processor<T> {
    void close();
}
