package okhttp3

/** An interceptor that throws an exception.  */
class E_2 : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The `!!` on null throws NullPointerException, so every call fails.
        throw null!!
    }
}
