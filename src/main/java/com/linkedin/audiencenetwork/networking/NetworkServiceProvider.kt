/*
 * Builds the NetworkService implementation and then hands it its dependencies.
 * createNetworkService reads the LinkedInAudienceNetworkConfig.httpURLConnectionEnabled flag. When
 * it is set, the result is an HttpURLConnection-based service; otherwise it is a Volley-based one.
 * inject must follow creation, because the HttpURLConnection-based service keeps its logger and
 * mutex in lateinit fields. It reads those fields as soon as initialize or execute is called.
 */
package com.linkedin.audiencenetwork.networking

import android.content.Context

import com.google.gson.Gson
import com.linkedin.audiencenetwork.core.Clock
import com.linkedin.audiencenetwork.core.LinkedInAudienceNetworkConfig
import com.linkedin.audiencenetwork.core.exceptionhandler.LiUncaughtExceptionHandler
import com.linkedin.audiencenetwork.core.logging.Logger
import com.linkedin.audiencenetwork.core.networking.NetworkService
import com.linkedin.audiencenetwork.core.telemetry.TelemetryService
import com.linkedin.audiencenetwork.networking.internal.HttpURLConnectionServiceImpl
import com.linkedin.audiencenetwork.networking.internal.VolleyNetworkServiceImpl

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.sync.Mutex

object NetworkServiceProvider {
    fun createNetworkService(
        appContext: Context,
        gson: Gson,
        defaultCoroutineContext: CoroutineContext,
        mainCoroutineContext: CoroutineContext,
        ioCoroutineContext: CoroutineContext
    ): NetworkService {
        // The flag is read on every call, so services created before and after a config change can
        // be of different types.
        return if (LinkedInAudienceNetworkConfig.httpURLConnectionEnabled) {
            // The two constructors take the contexts in different orders: main then IO here, and
            // default, IO, then main for Volley.
            HttpURLConnectionServiceImpl(gson, mainCoroutineContext, ioCoroutineContext)
        } else {
            VolleyNetworkServiceImpl(
                appContext,
                gson,
                defaultCoroutineContext,
                ioCoroutineContext,
                mainCoroutineContext
            )
        }
    }

    fun inject(
        networkService: NetworkService,
        exceptionHandler: LiUncaughtExceptionHandler,
        logger: Logger,
        telemetryService: TelemetryService,
        mutex: Mutex,
        clock: Clock
    ) {
        // The HttpURLConnection service takes no telemetry service or clock. Any other
        // NetworkService implementation gets nothing injected and the call simply returns.
        when (networkService) {
            is HttpURLConnectionServiceImpl -> {
                networkService.inject(exceptionHandler, logger, mutex)
            }
            is VolleyNetworkServiceImpl -> {
                networkService.inject(exceptionHandler, logger, telemetryService, mutex, clock)
            }
            else -> return
        }
    }
}
