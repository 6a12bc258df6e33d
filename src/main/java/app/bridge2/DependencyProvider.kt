/*
 * Assembles a T_2 each time it is invoked, from the context, the application component's request
 * queue and network service, lazily created values and the config and session providers.
 */
package app.bridge2

import com.chartboost.sdk.impl.G0_2
import com.chartboost.sdk.impl.T_2
import com.chartboost.sdk.impl.z_2

internal class DependencyProvider(
  private val holder: ComponentHolder,
) : () -> T_2 {
  override fun invoke(): T_2 {
    val components = holder
    return with(components) {
      val verificationScriptManager = components.applicationComponent
      // Reading value forces both lazies to initialize if they have not yet, and both provider
      // getters are called on every invocation.
      T_2(
        context,
        verificationScriptManager.requestQueue(),
        components.reachabilityLazy.value as Reachability,
        verificationScriptManager.networkService(),
        z_2(holder.androidComponent.eventTracker),
        components.impressionCounterLazy.value as G0_2,
        components.sdkConfigProvider.get(),
        components.sessionProvider.get(),
      )
    }
  }
}
