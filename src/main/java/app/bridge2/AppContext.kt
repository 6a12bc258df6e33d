package app.bridge2

import android.content.Context

/**
 * The application context as ContextFactory wraps it for the ad SDK glue.
 */
class AppContext(val context: Context)
