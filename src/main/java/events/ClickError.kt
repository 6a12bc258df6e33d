/*
 * Click failure result that pairs a type, with numeric codes 0 to 2, with an optional exception;
 * toString prints the type's name and the exception.
 */
package events

class ClickError(val type: ClickErrorType, val exception: Exception?) : AdResult {
    enum class ClickErrorType(val code: Int) {
        INTERNAL(0),
        URI_INVALID(1),
        URI_UNRECOGNIZED(2);
    }

    override fun toString(): String {
        return "Chartboost ClickError: ${type.name} with exception $exception"
    }
}
