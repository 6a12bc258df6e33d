/*
 * Runs one of three actions on target, chosen by operation. The type of target must fit the chosen
 * action, or the cast throws.
 */
package androidx.activity

class DispatchingRunnable(
    val target: Any,
    val operation: Int,
) : Runnable {
    override fun run() {
        when (operation) {
            0 -> {
                val observerActivityResult = target as ComponentActivity.e_2
                // The stored runnable is run and then cleared, so a second dispatch finds null and
                // does nothing.
                observerActivityResult.b?.run()?.also { observerActivityResult.b = null }
            }
            1 -> {
                target as L_2
                synchronized(target.c) {
                    target.e = false
                    if (target.d == 0 && !target.f) {
                        (target.b as w_2).invoke()
                        target.b()
                    }
                }
            }
            else -> {
                A_2.a(target as A_2)
            }
        }
    }
}
