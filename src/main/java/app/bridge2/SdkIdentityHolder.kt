/*
 * Groups the context, background executor, initializer and identity; tokenGenerator is only a
 * constructor parameter and is not stored as a property.
 */
package app.bridge2

import android.content.Context
import com.chartboost.sdk.impl.i0_2
import java.util.concurrent.ScheduledExecutorService

class SdkIdentityHolder(
    val context: Context,
    val backgroundExecutor: ScheduledExecutorService,
    val sdkInitializer: i0_2,
    tokenGenerator: Api,
    val identity: AnimationClickAction
)
