/*
 * Holds an HTTP status code and the raw response body bytes.
 */
package app.bridge2

import java.util.Arrays

data class NetworkServerResponse(val statusCode: Int, val data: ByteArray) {
    /**
     * Prints the array contents; equals and hashCode still compare the array by reference.
     */
    override fun toString(): String = "CBNetworkServerResponse(statusCode=$statusCode, data=${Arrays.toString(data)})"
}
