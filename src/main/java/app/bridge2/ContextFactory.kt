/*
 * Stateless function object that wraps whatever Android Context it receives in a new AppContext.
 */
package app.bridge2

import android.content.Context

internal object ContextFactory : Function1<Context, AppContext> {
    override fun invoke(context: Context): AppContext {
        return AppContext(context)
    }
}
