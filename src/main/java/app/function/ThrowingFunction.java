package app.function;

/**
 * Marker interface parameterized by an input type, a result type and an exception type.
 *
 * @param <TInput>  the input type
 * @param <TResult> the result type
 * @param <TException> the exception type
 */
public interface ThrowingFunction<TInput, TResult, TException extends Throwable>
{
}
