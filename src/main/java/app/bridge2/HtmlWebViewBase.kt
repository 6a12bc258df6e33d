/*
 * Passes its arguments through to HtmlWebView, adding a ViewHolderFactory built from
 * nativeBridgeCommand and a new EventListenerHolder as the chrome client factory.
 */
package app.bridge2

import android.content.Context

internal abstract class HtmlWebViewBase(
  context: Context,
  html: String,
  impressionListener: ImpressionListener,
  baseUrl: String,
  nativeBridgeCommand: BridgeCommandOwner,
  eventTracker: EventTracker,
  callback: (String) -> Unit,
) : HtmlWebView(
  context,
  html,
  impressionListener,
  baseUrl,
  eventTracker,
  callback,
  chromeClientFactory = ViewHolderFactory(
    nativeBridgeCommand = nativeBridgeCommand,
    eventListenerHolder = EventListenerHolder(),
  ),
)
