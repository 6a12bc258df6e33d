/*
 * Wraps each given container view in a new ContainerViewHolder that shares this factory's bridge
 * command owner and EventListenerHolder.
 */
package app.bridge2

import android.view.View

internal class ViewHolderFactory(
  private val nativeBridgeCommand: BridgeCommandOwner,
  private val eventListenerHolder: EventListenerHolder,
) : (View) -> ContainerViewHolder {
  override fun invoke(container: View): ContainerViewHolder = ContainerViewHolder(
    container,
    nativeBridgeCommand,
    eventListenerHolder,
  )
}
