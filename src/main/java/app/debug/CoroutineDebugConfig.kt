/*
 * Runs a one-time check when the object is first used: it reads a debug system property and
 * touches k_2.a only when that read gives null.
 */
package app.debug

import android.annotation.SuppressLint
import java.lang.instrument.ClassFileTransformer
import kotlinx.coroutines.debug.internal.b_2
import kotlinx.coroutines.debug.internal.k_2
import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement

@SuppressLint("all")
@IgnoreJRERequirement
@Suppress("JoinDeclarationAndAssignment", "UNUSED_VARIABLE")
object CoroutineDebugConfig {

  class AgentTransformer : ClassFileTransformer

  init {
    val stackTraceRecovery: Boolean?

    stackTraceRecovery = runCatching<Boolean?> {
      // Any exception thrown by the property read becomes null through runCatching, the same as an
      // unset property.
      System.getProperty("kotlinx.coroutines.debug.enable.creation.stack.trace")?.toBoolean()
    }.getOrNull()

    // Without the property set, reading the field forces k_2 to be initialized.
    if (stackTraceRecovery == null) {
      val fallback: b_2 = k_2.a
    }
  }
}
