package okhttp3

import java.security.cert.Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.jvm.internal.Lambda

/** Returns the delegate's certificates, or an empty list when the peer is not verified. */
internal class A_2(
    val delegate: () -> List<Certificate>
) : Lambda<List<Certificate>>(0), () -> List<Certificate> {
    override fun invoke(): List<Certificate> {
        return try {
            delegate.invoke()
        } catch (e: SSLPeerUnverifiedException) {
            emptyList()
        }
    }
}
