package com.linkedin.audiencenetwork.core.internal.bindings

import dagger.Binds
import dagger.BindsInstance
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import javax.inject.Singleton
import android.content.Context
import android.net.ConnectivityManager
import android.os.PowerManager
import android.util.Log
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.google.gson.Gson
import com.linkedin.audiencenetwork.core.CapabilitiesHelper
import com.linkedin.audiencenetwork.core.Clock
import com.linkedin.audiencenetwork.core.CoreService
import com.linkedin.audiencenetwork.core.CoroutineContextType
import com.linkedin.audiencenetwork.core.ModuleType
import com.linkedin.audiencenetwork.core.SdkProperty
import com.linkedin.audiencenetwork.core.SemaphorePermits
import com.linkedin.audiencenetwork.core.auth.AuthenticationService
import com.linkedin.audiencenetwork.core.data.LanSdkDataProvider
import com.linkedin.audiencenetwork.core.exceptionhandler.LiUncaughtExceptionHandler
import com.linkedin.audiencenetwork.core.internal.CapabilitiesHelperImpl
import com.linkedin.audiencenetwork.core.internal.ClockImpl
import com.linkedin.audiencenetwork.core.internal.CoreServiceImpl
import com.linkedin.audiencenetwork.core.internal.auth.AuthHttpInterceptor
import com.linkedin.audiencenetwork.core.internal.auth.AuthenticationServiceImpl
import com.linkedin.audiencenetwork.core.internal.auth.LanSdkDataProviderImpl
import com.linkedin.audiencenetwork.core.internal.exceptionhandler.LiUncaughtExceptionHandlerImpl
import com.linkedin.audiencenetwork.core.internal.logging.LogcatLogger
import com.linkedin.audiencenetwork.core.internal.persistence.KeyValueStoreImpl
import com.linkedin.audiencenetwork.core.internal.telemetry.TelemetryServiceImpl
import com.linkedin.audiencenetwork.core.internal.tracking.TrackingServiceImpl
import com.linkedin.audiencenetwork.core.logging.LogcatLoggingLevel
import com.linkedin.audiencenetwork.core.logging.Logger
import com.linkedin.audiencenetwork.core.networking.HttpInterceptor
import com.linkedin.audiencenetwork.core.networking.HttpInterceptorType
import com.linkedin.audiencenetwork.core.networking.NetworkService
import com.linkedin.audiencenetwork.core.persistence.KeyValueStore
import com.linkedin.audiencenetwork.core.telemetry.TelemetryService
import com.linkedin.audiencenetwork.core.tracking.TrackingService
import java.util.Calendar
import java.util.concurrent.locks.ReentrantLock
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore

/**
 * A Dagger component that provides dependency injection for the [MainModule] module and contains
 * the core data and functionalities required for any module to function.
 * */
@Component(modules = [CoreComponent.MainModule::class])
@Singleton
interface CoreComponent {

    companion object {
        const val MODULE_NAME = "CORE_MODULE"
    }

    /**
     * The factory interface used to create the [CoreComponent] with some required properties like
     * the application context, client API key, network service, and more.
     * */
    @Component.Factory
    interface Factory {

        /**
         * This provides a way to create an instance of the [CoreComponent]. Refer to the
         * documentation of the existing properties for more information.
         *
         * @param appContext an instance of [Context]
         * @param clientVersion the current version of the package
         * @param clientApiKey the API key provided by the client
         * @param networkServiceImpl an instance of the implementation of the [NetworkService]
         * @param defaultCoroutineContext an instance of the [CoroutineContext] of Default type
         * @param mainCoroutineContext an instance of the [CoroutineContext] of Main type
         * @param ioCoroutineContext an instance of the [CoroutineContext] of IO type
         * @param logcatLoggingLevel the current default logging level for the entire Android module
         * @param handleSdkCrashesGracefully indicates if the SDK should handle crashes gracefully
         * @param gson an instance of the Gson object
         * @param prefixTag the prefix tag to use for logcat logging in this module
         * @return a created instance of the [CoreComponent]
         * */
        fun create(
            @BindsInstance appContext: Context,
            @BindsInstance @SdkProperty("CLIENT_VERSION") clientVersion: String,
            @BindsInstance @SdkProperty("CLIENT_API_KEY") clientApiKey: String,
            @BindsInstance networkServiceImpl: NetworkService,
            @BindsInstance @CoroutineContextType("DEFAULT_COROUTINE_CONTEXT") defaultCoroutineContext: CoroutineContext,
            @BindsInstance @CoroutineContextType("MAIN_COROUTINE_CONTEXT") mainCoroutineContext: CoroutineContext,
            @BindsInstance @CoroutineContextType("IO_COROUTINE_CONTEXT") ioCoroutineContext: CoroutineContext,
            @BindsInstance logcatLoggingLevel: LogcatLoggingLevel,
            @BindsInstance @SdkProperty("HANDLE_SDK_CRASHES_GRACEFULLY") handleSdkCrashesGracefully: Boolean,
            @BindsInstance gson: Gson,
            @BindsInstance @SdkProperty("LAN_SDK_PREFIX_TAG") prefixTag: String,
        ): CoreComponent
    }

    /**
     * Provides a [Context] object. This object is used by other components to interact with the
     * Android system and access resources.
     *
     * The [Context] object is an interface to global information about an application environment.
     *
     * @return A [Context] object.
     */
    fun appContext(): Context

    /**
     * Provides the client version of the LAN SDK. The client version can help identify the version
     * of the SDK that the client is using for debugging and tracking purposes.
     *
     * @return The client version.
     */
    @SdkProperty("CLIENT_VERSION")
    fun clientVersion(): String

    /**
     * Provides the client application ID. This is the package name of the application
     * that uses this SDK.
     *
     * @return The client application ID.
     */
    @SdkProperty("CLIENT_APPLICATION_ID")
    fun clientApplicationId(): String

    /**
     * Provides the client's API key.
     *
     * @return The client's API key.
     */
    @SdkProperty("CLIENT_API_KEY")
    fun clientApiKey(): String

    /**
     * Provides the version of the LAN SDK currently being used. The LAN SDK version can help
     * identify the SDK version for debugging and tracking purposes.
     *
     * @return The version of the LAN SDK currently being used.
     */
    @SdkProperty("LAN_SDK_VERSION")
    fun lanSdkVersion(): String

    /**
     * Provides a prefix tag for the reference used by each module to build a tag for logging in
     * LogCat. This prefix tag makes it easier to identify logs related to a specific module with
     * the LAN SDK and provides more context when troubleshooting logs in LogCat.
     *
     * @return The prefix tag.
     */
    @SdkProperty("LAN_SDK_PREFIX_TAG")
    fun prefixTag(): String

    /**
     * Provides access to the Android system's [ConnectivityManager]. This allows the client to manage
     * and monitor the device's network connectivity state and properties, such as network type and
     * network status.
     *
     * @return The [ConnectivityManager].
     */
    fun connectivityManager(): ConnectivityManager

    /**
     * Provides access to the Android system's [PowerManager]. This allows the client to monitor and
     * update the device's power and wakelock (used to stay the device awake) state.
     *
     * @return The [PowerManager].
     */
    fun powerManager(): PowerManager

    /**
     * Provides access to the core storage infrastructure. This interface lists the methods needed to
     * interact with a core cache layer which stores data.
     *
     * @return A [KeyValueStore] that contains methods to read/write data to the cache.
     */
    @ModuleType(MODULE_NAME)
    fun keyValueStore(): KeyValueStore

    /**
     * Provides access to the core service. This service acts as a foundation for other modules to
     * function.
     *
     * @return A [CoreService] instance.
     */
    fun coreService(): CoreService

    /**
     * Provides a network service for making HTTP requests.
     *
     * @return A [NetworkService] that contains methods to perform HTTP requests.
     */
    fun networkService(): NetworkService

    @ModuleType(MODULE_NAME)
    fun logcatLogger(): Logger

    /**
     * Provides the logging level for LogCat used by the LAN SDK.
     *
     * @return The logging level for LogCat as a [LogcatLoggingLevel].
     */
    fun logcatLoggingLevel(): LogcatLoggingLevel

    /**
     * Provides an instance of the liUncaughtExceptionHandler. This interface lists the methods needed
     * to handle any uncaught exceptions that occur during the execution of the SDK.
     *
     * @return An instance of the [LiUncaughtExceptionHandler].
     */
    fun liUncaughtExceptionHandler(): LiUncaughtExceptionHandler

    /**
     * Provides the data provider of the LAN SDK.
     *
     * @return An instance of the [LanSdkDataProvider].
     */
    fun lanSdkDataProvider(): LanSdkDataProvider

    /**
     * Provides a default coroutine context for executing asynchronous operations in a non-main
     * context.
     *
     * @return An instance of the [CoroutineContext] of Default type.
     */
    @CoroutineContextType("DEFAULT_COROUTINE_CONTEXT")
    fun defaultCoroutineContext(): CoroutineContext

    /**
     * Provides a main coroutine context for executing asynchronous operations.
     *
     * @return An instance of the [CoroutineContext] of Main type.
     */
    @CoroutineContextType("MAIN_COROUTINE_CONTEXT")
    fun mainCoroutineContext(): CoroutineContext

    /**
     * Provides an IO coroutine context for executing asynchronous operations. This context is used
     * to launch coroutines that perform network or disk operations.
     *
     * @return An instance of the [CoroutineContext] of IO type.
     */
    @CoroutineContextType("IO_COROUTINE_CONTEXT")
    fun ioCoroutineContext(): CoroutineContext

    /**
     * Provides the authentication service.
     *
     * @return An implementation of [AuthenticationService] used to manage authentication.
     */
    fun authenticationService(): AuthenticationService

    /**
     * Provides a [Calendar] instance for the default time zone and locale.
     *
     * @return An instance of the Java [Calendar] class.
     */
    fun calendar(): Calendar

    /**
     * provideMutex is unscoped, so each call returns a new Mutex. Two callers do not share a lock
     * through this method, and the Mutex given to the core KeyValueStore is a separate instance.
     */
    fun mutex(): Mutex

    /**
     * Provides the [WorkManager] instance, or null if it could not be initialized.
     */
    fun workManager(): WorkManager?

    /**
     * Provides the authenticated [HttpInterceptor], implemented by [AuthHttpInterceptor].
     *
     * Return: An [HttpInterceptor] of the authenticated type.
     */
    @HttpInterceptorType("AUTHENTICATED")
    fun authHttpInterceptor(): HttpInterceptor

    /**
     * Provides an instance of the [CapabilitiesHelper] interface.
     *
     * @return An implementation of [CapabilitiesHelper] used to provide helper in checking the
     * device content capabilities.
     */
    fun capabilitiesHelper(): CapabilitiesHelper

    /**
     * Indicates whether or not the SDK should handle its crashes gracefully.
     * */
    @SdkProperty("HANDLE_SDK_CRASHES_GRACEFULLY")
    fun handleSdkCrashesGracefully(): Boolean

    /**
     * This returns the Gson instance passed to Factory.create. The core KeyValueStore receives the
     * same instance.
     */
    fun gson(): Gson

    /**
     * Provides access to the device's clock.
     *
     * @return An instance of the [Clock] interface type.
     */
    fun clock(): Clock

    /**
     * This method provides an instance of a [TelemetryService] interface, which is used
     * to manage telemetry services.
     *
     * @return A [TelemetryService] object.
     */
    fun telemetryService(): TelemetryService

    /**
     * bindTrackingService adds no scope, so this binding does not make TrackingService a
     * singleton.
     */
    fun trackingService(): TrackingService

    /**
     * The qualifier must match the one on provideSemaphore. Each call returns a new one-permit
     * Semaphore, because that provider is unscoped.
     */
    @SemaphorePermits(1)
    fun semaphore(): Semaphore

    /**
     * Each call returns a new, unheld ReentrantLock, because the provider is unscoped. Share one
     * instance to guard a common resource.
     */
    fun reentrantLock(): ReentrantLock

    @Module
    interface MainModule {
        @Binds
        fun bindTrackingService(trackingServiceImpl: TrackingServiceImpl): TrackingService

        /**
         * The scope keeps one CapabilitiesHelper for the component's lifetime.
         */
        @Singleton
        @Binds
        fun bindCapabilitiesHelper(capabilitiesHelperImpl: CapabilitiesHelperImpl): CapabilitiesHelper

        /**
         * Binds the [LiUncaughtExceptionHandler] interface to the [LiUncaughtExceptionHandlerImpl] class.
         * */
        @Binds
        fun bindLiUncaughtExceptionHandler(
            liUncaughtExceptionHandlerImpl: LiUncaughtExceptionHandlerImpl,
        ): LiUncaughtExceptionHandler

        /**
         * This binding is unscoped, like bindTrackingService and bindLanSdkDataProvider.
         */
        @Binds
        fun bindTelemetryService(telemetryServiceImpl: TelemetryServiceImpl): TelemetryService

        /**
         * This binding is unscoped, so it adds no sharing of its own.
         */
        @Binds
        fun bindLanSdkDataProvider(lanSdkDataProviderImpl: LanSdkDataProviderImpl): LanSdkDataProvider

        /**
         * Binds the [AuthenticationService] interface to the [AuthenticationServiceImpl]
         * implementation.
         * */
        @Binds
        fun bindAuthenticationService(authenticationServiceImpl: AuthenticationServiceImpl): AuthenticationService

        /**
         * Binds the [CoreService] interface to the [CoreServiceImpl] implementation.
         * */
        @Singleton
        @Binds
        fun bindCoreService(coreServiceImpl: CoreServiceImpl): CoreService

        /**
         * Binds the [Clock] interface to the [ClockImpl] implementation.
         * */
        @Singleton
        @Binds
        fun bindClock(clockImpl: ClockImpl): Clock

        /**
         * Provides a module that provides dependencies for the application.
         * */
        companion object {

            /**
             * Provides a [ConnectivityManager] instance.
             *
             * @param appContext An instance of [Context].
             *
             * @return An instance of [ConnectivityManager].
             * */
            @Provides
            fun provideConnectivityManager(
                appContext: Context,
            ): ConnectivityManager =
                appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            /**
             * Provides a [Mutex] instance used for synchronizing access to shared resources.
             *
             * @return An instance of [Mutex].
             * */
            @Provides
            fun provideMutex(): Mutex = Mutex()

            /**
             * Provides a [Semaphore] instance used for limiting the number of concurrent accesses to
             * a shared resource.
             *
             * @return An instance of [Semaphore].
             * */
            @Provides
            @SemaphorePermits(1)
            fun provideSemaphore(): Semaphore = Semaphore(permits = 1)

            /**
             * Provides a [ReentrantLock] instance used for synchronizing access to shared resources.
             *
             * @return An instance of [ReentrantLock].
             * */
            @Provides
            fun provideReentrantLock(): ReentrantLock = ReentrantLock()

            /**
             * Provides the [WorkManager] instance. If WorkManager was not auto initialized, it is
             * initialized here with a logging level matching [logcatLoggingLevel].
             *
             * @param appContext An instance of [Context].
             * @param logger an instance of [Logger] used for logging messages
             * @param logcatLoggingLevel the current logging level
             *
             * @return An instance of [WorkManager], or null if the initialization failed.
             * */
            @Singleton
            @Provides
            fun provideWorkManager(
                appContext: Context,
                @ModuleType(MODULE_NAME) logger: Logger,
                logcatLoggingLevel: LogcatLoggingLevel,
            ): WorkManager? {
                // WorkManagerImpl.getInstance throws IllegalStateException when WorkManager has
                // not been initialized. Only that exception leads to the manual setup below; any
                // other exception from this first call is not caught here.
                return try {
                    // This is the normal path when the host app or WorkManager's own startup has
                    // already initialized it. In that case the SDK's logging level does not affect
                    // WorkManager.
                    val workManager = WorkManagerImpl.getInstance(appContext)
                    // The message is passed as a lambda, so the string is only built if the logger
                    // evaluates it.
                    logger.debug(
                        tag = MODULE_NAME,
                        msg = { "WorkManager instance is auto initialized" }
                    )
                    // This instance may carry a configuration set outside the SDK.
                    workManager
                } catch (e: IllegalStateException) {
                    try {
                        // This runs only when WorkManager was not set up beforehand. If it was
                        // initialized in the meantime, initialize throws, the catch below logs the
                        // error and the method returns null.
                        WorkManagerImpl.initialize(
                            appContext,
                            Configuration.Builder().also { builder ->
                                if (logcatLoggingLevel == LogcatLoggingLevel.DEBUG) {
                                    // Only the DEBUG level turns on WorkManager's own verbose
                                    // logging.
                                    builder.setMinimumLoggingLevel(Log.VERBOSE)
                                } else {
                                    // Every level other than DEBUG limits WorkManager's internal
                                    // logs to INFO and above.
                                    builder.setMinimumLoggingLevel(Log.INFO)
                                }
                            }.build()
                        )
                        // initialize returns nothing, so the instance is read again once setup has
                        // succeeded.
                        val workManager = WorkManagerImpl.getInstance(appContext)
                        logger.debug(
                            tag = MODULE_NAME,
                            msg = { "WorkManager instance is manually initialized by the SDK" }
                        )
                        // From here on, WorkManager in the whole app process uses the
                        // configuration built above.
                        workManager
                    } catch (e: Exception) {
                        // The exception is logged rather than rethrown, so a WorkManager failure
                        // does not stop the component from being created.
                        logger.error(
                            tag = MODULE_NAME,
                            msg = { "Failed to initialize WorkManager" },
                            e = e,
                        )
                        // Callers of workManager() must handle null. Because this provider is
                        // @Singleton, the null is kept for the component's lifetime and
                        // initialization is not retried.
                        null
                    }
                }
            }

            /**
             * This provider is unscoped. Each request gets a new Calendar set to the current time,
             * in the default time zone and locale.
             */
            @Provides
            fun provideCalendar(): Calendar = Calendar.getInstance()

            /**
             * Provides an instance of [KeyValueStore].
             *
             * @param appContext An instance of [Context].
             * @param logger An instance of [Logger].
             * @param ioCoroutineContext An instance of [CoroutineContext] of IO type.
             * @param liUncaughtExceptionHandler An instance of [LiUncaughtExceptionHandler].
             * @return An instance of [KeyValueStore].
             * */
            @Singleton
            @Provides
            @ModuleType(MODULE_NAME)
            fun provideCoreKeyValueStoreImpl(
                appContext: Context,
                @ModuleType(MODULE_NAME) logger: Logger,
                @CoroutineContextType("IO_COROUTINE_CONTEXT") ioCoroutineContext: CoroutineContext,
                liUncaughtExceptionHandler: LiUncaughtExceptionHandler,
                mutex: Mutex,
                gson: Gson
            ): KeyValueStore =
                KeyValueStoreImpl(
                    appContext = appContext,
                    moduleType = MODULE_NAME,
                    logger = logger,
                    ioCoroutineContext = ioCoroutineContext,
                    liUncaughtExceptionHandler = liUncaughtExceptionHandler,
                    mutex = mutex,
                    gson = gson
                )

            /**
             * This logger is a singleton tied to MODULE_NAME. Its level and prefix tag come from
             * the factory arguments, so they stay fixed once the component is created.
             */
            @Singleton
            @Provides
            @ModuleType(MODULE_NAME)
            fun provideCoreLogcatLogger(
                appContext: Context,
                logcatLoggingLevel: LogcatLoggingLevel,
                @SdkProperty("LAN_SDK_PREFIX_TAG") prefixTag: String,
                @CoroutineContextType("IO_COROUTINE_CONTEXT") ioCoroutineContext: CoroutineContext,
            ): Logger =
                LogcatLogger(
                    context = appContext,
                    ioCoroutineContext = ioCoroutineContext,
                    prefixTag = prefixTag,
                    moduleType = MODULE_NAME,
                    logcatLoggingLevel = logcatLoggingLevel,
                )

            /**
             * Provides the authenticated [HttpInterceptor].
             *
             * @return An instance of [AuthHttpInterceptor].
             * */
            @Singleton
            @Provides
            @HttpInterceptorType("AUTHENTICATED")
            fun provideAuthHttpInterceptor(
                @ModuleType(MODULE_NAME) logger: Logger,
                authenticationService: Provider<AuthenticationService>,
                @CoroutineContextType("IO_COROUTINE_CONTEXT") ioCoroutineContext: CoroutineContext
            ): HttpInterceptor = AuthHttpInterceptor(
                logger = logger,
                authenticationService = authenticationService,
                ioCoroutineContext = ioCoroutineContext
            )

            /**
             * Provides an instance of [PowerManager].
             *
             * @param appContext An instance of [Context].
             * @return An instance of [PowerManager].
             * */
            @Provides
            fun providePowerManager(
                appContext: Context,
            ): PowerManager = appContext.getSystemService(Context.POWER_SERVICE) as PowerManager

            /**
             * Provides the client application ID.
             *
             * @param appContext An instance of [Context].
             * @return The client application ID as a [String].
             * */
            @Provides
            @SdkProperty("CLIENT_APPLICATION_ID")
            fun provideClientApplicationId(
                appContext: Context,
            ): String = appContext.packageName

            /**
             * Provides the LAN SDK version.
             *
             * @return The LAN SDK version as a [String].
             * */
            @Provides
            @SdkProperty("LAN_SDK_VERSION")
            fun provideLanSdkVersion(): String = "0.0.6"
        }
    }
}
