/*
 * Creates an SSL socket factory that uses TLS 1.3 on Android 10 (API 29) and later, and TLS 1.2 on
 * earlier versions.
 */
package app.bridge2

import android.os.Build
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory

internal abstract class SslContexts {

    object SslSocketFactoryProvider {
        fun createTlsSocketFactory(): SSLSocketFactory {
            val context = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                SSLContext.getInstance("TLSv1.3")
            } else {
                SSLContext.getInstance("TLSv1.2")
            }

            // Null arguments select the default key managers, trust managers and random source;
            // the context must be initialized before any factory is taken from it.
            context.init(null, null, null)
            context.createSSLEngine()
            return context.socketFactory
        }
    }
}
