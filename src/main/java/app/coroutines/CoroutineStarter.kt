/*
 * Builds or resumes coroutines and hands them to n_2. startCoroutine creates a coroutine from a
 * suspending block bound to receiver, intercepts it through its context's interceptor and passes
 * it to n_2.a. resumeIntercepted does the same for an existing continuation via n_2.b.
 */
package app.coroutines

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.a_2
import kotlinx.coroutines.internal.n_2

object CoroutineStarter {
  // Starts the block cancellably; a failure while starting is also reported to completion.
  @JvmStatic
  fun <R : a_2<*>, T> startCoroutine(block: suspend R.() -> T, receiver: R, completion: a_2<T>) {
    try {
      val continuation = block.createCoroutineUnintercepted(receiver, completion).intercepted()
      n_2.a(Unit, continuation)
    } catch (e: Throwable) {
      // Completion receives the failure first, and rethrowing still lets the caller see it.
      completion.resumeWith(Result.failure(e))
      throw e
    }
  }

  @JvmStatic
  fun resumeIntercepted(continuation: Continuation<Unit>, cont: a_2<*>) {
    try {
      n_2.b(Unit, continuation.intercepted())
    } catch (e: Throwable) {
      cont.resumeWith(Result.failure(e))
      throw e
    }
  }
}
