/*
 * Start failure result that pairs a type, with codes 0 to 3, with an optional exception; in
 * toString a missing exception prints as the word null.
 */
package events

class StartError(val type: StartErrorType, val exception: Exception?) : AdResult {
    enum class StartErrorType(val code: Int) {
        INVALID_CREDENTIALS(0),

        NETWORK_FAILURE(1),

        SERVER_ERROR(2),

        INTERNAL(3);
    }

    override fun toString(): String {
        return "Chartboost StartError: ${type.name} with exception $exception"
    }
}
