/*
 * Wraps whatever Context it is given in a new AppContextWrapper on every call.
 */
package app.bridge2

import android.content.Context

private object ContextWrapperFactory : (Context) -> AppContextWrapper {
  override fun invoke(context: Context): AppContextWrapper = AppContextWrapper(context)
}
