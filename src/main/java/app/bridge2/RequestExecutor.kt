/*
 * Turns each request into an x_2 task built from the shared scheduler, queue, cache, prefs,
 * handler and callbacks, then hands it to the executor service.
 */
package app.bridge2

import android.os.Handler
import com.chartboost.sdk.impl.x_2
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledExecutorService

internal open class RequestExecutor(
    private val scheduledExecutor: ScheduledExecutorService,
    private val queue: RequestQueue,
    private val cache: Cache,
    private val prefs: Prefs,
    private val handler: Handler,
    private val executor: ExecutorService,
    private val callbacks: RequestCallback
) {
    /**
     * Read once at construction; a null SDK version becomes an empty string.
     */
    private val sdkVersion = ChartboostDependencyContainer.sdkConfig.sdkVersion ?: ""

    fun execute(request: Request) {
        "Execute request: ${request.url}"
        val task = x_2(
            scheduledExecutor,
            queue,
            cache,
            prefs,
            handler,
            request,
            callbacks
        )
        executor.execute(task)
    }
}
