/*
 * Builds a new ViewComponent on each call from a ComponentHolder. It pulls the context and
 * tutorial listener from the host, the registry, web view bridge and request executor from the
 * component, and two lazily held config values. It also takes the adapter listener.
 */
package app.bridge2

import android.content.Context

class ComponentFactory(val holder: ComponentHolder) : () -> ViewComponent {
     override fun invoke(): ViewComponent {
         val holder = this.holder
         val context: Context = holder.host.getContext()
         val tutorialListener = holder.host.tutorialListener()
         val component = holder.component
         val componentRegistry = component.componentRegistry()
         // The cast throws ClassCastException if the lazy value is of another type.
         val value = holder.bridgeConfig.value as com.chartboost.sdk.impl.B0_2
         val webViewBridge = component.webViewBridge()
         val requestExecutor = component.requestExecutor()
         val viewConfig = holder.viewConfig.value as com.chartboost.sdk.impl.Y_2
         // create() is called on every invoke, so each component gets its own callbacks object.
         val callbacks = holder.callbacksFactory.create()
         val adapterListener = holder.adapterListener
         return ViewComponent(
             context,
             tutorialListener,
             componentRegistry,
             value,
             webViewBridge,
             adapterListener,
             requestExecutor,
             viewConfig,
             callbacks
         )
     }
}
