/*
 * An interceptor turns a chain, which offers request and proceed, into a response.
 */
package okhttp3

interface Interceptor {
    fun intercept(chain: Chain): Response

    companion object

    interface Chain {
        fun request(): Request

        fun proceed(request: Request): Response

    }
}
