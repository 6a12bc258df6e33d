/*
 * Runs a block as coroutine's body, wraps any thrown exception in E_2(e, false) and hands each
 * finished result to coroutine.g0, then translates the returned state.
 */
package app.coroutines

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.E_2
import kotlinx.coroutines.i1_2
import kotlinx.coroutines.internal.a0_2

class SafeCoroutineInvoker {
  companion object {
    // Runs the block in place; returns COROUTINE_SUSPENDED while the coroutine is not yet complete.
    @JvmStatic
    fun invokeAndResume(
      coroutine: a0_2<*>,
      receiver: a0_2<*>,
      block: (Any?, Any?) -> Any?
    ): Any? {
      val result = try {
        block(receiver, coroutine)
      } catch (e: Throwable) {
        E_2(e, false)
      }
      return if (result === COROUTINE_SUSPENDED) {
        COROUTINE_SUSPENDED
      } else {
        val state = coroutine.g0(result)
        // A state equal to i1_2.b reports suspension, an E_2 state rethrows its held exception,
        // and any other state is passed through i1_2.a.
        if (state === i1_2.b) {
          COROUTINE_SUSPENDED
        } else {
          if (state is E_2) {
            throw state.a
          }
          i1_2.a(state)
        }
      }
    }
  }
}
