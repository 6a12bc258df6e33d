/*
 * Mutates video volume in the current impression's view. An i_2 view mutes h0 and sets k's volume
 * to zero. Any other view gets Q set to zero and then a VOLUME_CHANGE event through s.
 */
package app.bridge2

import com.chartboost.sdk.impl.i_2

internal class MuteVideoCommand(private val owner: BridgeCommandOwner) : Function0<Unit> {
    override fun invoke() {
        // With no impression only a debug line is logged, while a null p does nothing.
        owner.impression?.also {
            it.p?.let { viewProtocol ->
                try {
                    val view = viewProtocol.a.view
                    when (view) {
                        is i_2 -> {
                            // If h0 is null, only k's volume is set to zero.
                            view.h0?.mute()
                            view.k.setVolume(0f)
                        }

                        else -> {
                            view.Q = 0f
                            view.s(ViewEvent.VOLUME_CHANGE)
                        }
                    }
                } catch (e: Exception) {
                    // Failures are logged as a warning without the exception itself.
                    logW(ImpressionLogTags.tag, "Invalid mute video command")
                }
            }
        } ?: logD("NativeBridgeCommand", "Impression interface is missing in template mute video")
    }
}
