/*
 * Returns the device's Android API level, read from Build.VERSION.SDK_INT on every call.
 */
package app.bridge2

import android.os.Build

internal object SdkVersionProvider : () -> Int {
    override fun invoke(): Int {
        val androidVersion = Build.VERSION.SDK_INT
        return androidVersion
    }
}
