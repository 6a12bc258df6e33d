package app.function;

/**
 * Marker interface parameterized by an input type and a result type.
 *
 * @param <TInput>  the input type
 * @param <TResult> the result type
 */
public interface Function<TInput, TResult>
{
}
