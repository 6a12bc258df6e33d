/*
 * Wires the SDK's core services into one Dagger component. A factory checks the caller's settings
 * and platform objects for null and builds the component. The component wraps each input in a
 * provider and chains those providers into factories for the logger, exception handler, key-value
 * store, authentication, telemetry, tracking, WorkManager and auth HTTP interceptor. Providers
 * wrapped in DoubleCheck create their object lazily on the first get and then share that one
 * instance for the component's life; unwrapped ones call their factory again on every get. The
 * order of construction matters, and a placeholder provider breaks the loop between authentication
 * and the SDK data provider.
 */
package com.linkedin.audiencenetwork.core.internal.bindings;

import app.annotation.Provider;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.PowerManager;

import androidx.work.WorkManager;

import com.google.gson.Gson;
import com.linkedin.audiencenetwork.core.CapabilitiesHelper;
import com.linkedin.audiencenetwork.core.Clock;
import com.linkedin.audiencenetwork.core.CoreService;
import com.linkedin.audiencenetwork.core.auth.AuthenticationService;
import com.linkedin.audiencenetwork.core.data.LanSdkDataProvider;
import com.linkedin.audiencenetwork.core.exceptionhandler.LiUncaughtExceptionHandler;
import com.linkedin.audiencenetwork.core.internal.CapabilitiesHelperImpl;
import com.linkedin.audiencenetwork.core.internal.CapabilitiesHelperImpl_Factory;
import com.linkedin.audiencenetwork.core.internal.ClockImpl_Factory;
import com.linkedin.audiencenetwork.core.internal.CoreServiceImpl;
import com.linkedin.audiencenetwork.core.internal.CoreServiceImpl_Factory;
import com.linkedin.audiencenetwork.core.internal.auth.AccessTokenBuilder;
import com.linkedin.audiencenetwork.core.internal.auth.AccessTokenBuilder_Factory;
import com.linkedin.audiencenetwork.core.internal.auth.AuthenticationServiceImpl;
import com.linkedin.audiencenetwork.core.internal.auth.AuthenticationServiceImpl_Factory;
import com.linkedin.audiencenetwork.core.internal.auth.LanSdkDataProviderImpl;
import com.linkedin.audiencenetwork.core.internal.auth.LanSdkDataProviderImpl_Factory;
import com.linkedin.audiencenetwork.core.internal.exceptionhandler.LiUncaughtExceptionHandlerImpl;
import com.linkedin.audiencenetwork.core.internal.exceptionhandler.LiUncaughtExceptionHandlerImpl_Factory;
import com.linkedin.audiencenetwork.core.internal.telemetry.TelemetryServiceImpl;
import com.linkedin.audiencenetwork.core.internal.telemetry.TelemetryServiceImpl_Factory;
import com.linkedin.audiencenetwork.core.internal.tracking.TrackingServiceImpl;
import com.linkedin.audiencenetwork.core.internal.tracking.TrackingServiceImpl_Factory;
import com.linkedin.audiencenetwork.core.logging.LogcatLoggingLevel;
import com.linkedin.audiencenetwork.core.logging.Logger;
import com.linkedin.audiencenetwork.core.networking.HttpInterceptor;
import com.linkedin.audiencenetwork.core.networking.NetworkService;
import com.linkedin.audiencenetwork.core.persistence.KeyValueStore;
import com.linkedin.audiencenetwork.core.telemetry.TelemetryService;
import com.linkedin.audiencenetwork.core.tracking.TrackingService;

import dagger.internal.DaggerGenerated;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import java.util.Calendar;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.sync.Mutex;

/**
 * Entry point for the component; it has no instances of its own and is used only through
 * factory().
 */
@DaggerGenerated
public final class DaggerCoreComponent {
  private DaggerCoreComponent() {
  }

  /**
   * Each call returns a new, stateless Factory, so callers need not keep it; each create() call on
   * it builds a separate component with its own singletons.
   */
  public static CoreComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Takes every runtime input of the component at once, so none of them can be missing or replaced
   * later.
   */
  public static final class Factory implements CoreComponent.Factory {
    private Factory() {
    }

    /**
     * Every reference argument is checked before anything is built, so a null fails fast with
     * NullPointerException here. It does not surface later inside a lazily created service. The
     * flag is a primitive and needs no check.
     */
    @Override
    public CoreComponent create(Context appContext, String clientVersion, String clientApiKey,
        NetworkService networkServiceImpl, CoroutineContext defaultCoroutineContext,
        CoroutineContext mainCoroutineContext, CoroutineContext ioCoroutineContext,
        LogcatLoggingLevel logcatLoggingLevel, boolean handleSdkCrashesGracefully, Gson gson,
        String prefixTag) {
      Objects.requireNonNull(appContext);
      Objects.requireNonNull(clientVersion);
      Objects.requireNonNull(clientApiKey);
      Objects.requireNonNull(networkServiceImpl);
      Objects.requireNonNull(defaultCoroutineContext);
      Objects.requireNonNull(mainCoroutineContext);
      Objects.requireNonNull(ioCoroutineContext);
      Objects.requireNonNull(logcatLoggingLevel);
      Objects.requireNonNull(gson);
      Objects.requireNonNull(prefixTag);
      // The boolean is autoboxed to Boolean here; the component later unboxes it, and it can never
      // be null because it started as a primitive.
      return new CoreComponentImpl(appContext, clientVersion, clientApiKey, networkServiceImpl, defaultCoroutineContext, mainCoroutineContext, ioCoroutineContext, logcatLoggingLevel, handleSdkCrashesGracefully, gson, prefixTag);
    }
  }

  /**
   * Holds the raw inputs for the accessors that return them as they are, plus the provider graph
   * that builds the services on demand. No service is created during construction; each is created
   * by the first get on its provider.
   */
  public static final class CoreComponentImpl implements CoreComponent {
    private final Context appContext;

    private final String clientVersion;

    private final String clientApiKey;

    private final CoroutineContext defaultCoroutineContext;

    private final CoroutineContext mainCoroutineContext;

    private final CoroutineContext ioCoroutineContext;

    private final LogcatLoggingLevel logcatLoggingLevel;

    /**
     * Stored boxed to match the Boolean provider built from it in initialize;
     * handleSdkCrashesGracefully() unboxes it again.
     */
    private final Boolean handleSdkCrashesGracefully;

    private final Gson gson;

    private final NetworkService networkServiceImpl;

    private final String prefixTag;

    private final CoreComponentImpl coreComponentImpl = this;

    /**
     * Provider fields are assigned once in initialize and then only read; those wrapped in
     * DoubleCheck give one shared instance for this component.
     */
    private Provider<Context> appContextProvider;

    private Provider<LogcatLoggingLevel> logcatLoggingLevelProvider;

    private Provider<String> prefixTagProvider;

    private Provider<CoroutineContext> ioCoroutineContextProvider;

    private Provider<Logger> provideCoreLogcatLoggerProvider;

    private Provider<CoroutineContext> defaultCoroutineContextProvider;

    private Provider<CoroutineContext> mainCoroutineContextProvider;

    private Provider<ConnectivityManager> provideConnectivityManagerProvider;

    private Provider<Boolean> handleSdkCrashesGracefullyProvider;

    private Provider<LiUncaughtExceptionHandlerImpl> liUncaughtExceptionHandlerImplProvider;

    private Provider<CapabilitiesHelperImpl> capabilitiesHelperImplProvider;

    private Provider<CapabilitiesHelper> bindCapabilitiesHelperProvider;

    private Provider<CoreServiceImpl> coreServiceImplProvider;

    private Provider<CoreService> bindCoreServiceProvider;

    private Provider<Gson> gsonProvider;

    private Provider<KeyValueStore> provideCoreKeyValueStoreImplProvider;

    private Provider<String> clientApiKeyProvider;

    private Provider<NetworkService> networkServiceImplProvider;

    private Provider<Clock> bindClockProvider;

    private Provider<AccessTokenBuilder> accessTokenBuilderProvider;

    private Provider<String> provideClientApplicationIdProvider;

    private Provider<String> clientVersionProvider;

    private Provider<AuthenticationServiceImpl> authenticationServiceImplProvider;

    private Provider<LanSdkDataProviderImpl> lanSdkDataProviderImplProvider;

    private Provider<TelemetryServiceImpl> telemetryServiceImplProvider;

    private Provider<TrackingServiceImpl> trackingServiceImplProvider;

    private Provider<WorkManager> provideWorkManagerProvider;

    private Provider<HttpInterceptor> provideAuthHttpInterceptorProvider;

    /**
     * All fields must be set before initialize runs, because the accessors read them directly
     * while the providers read the same values through InstanceFactory wrappers.
     */
    private CoreComponentImpl(Context appContext, String clientVersion, String clientApiKey,
        NetworkService networkServiceImpl, CoroutineContext defaultCoroutineContext,
        CoroutineContext mainCoroutineContext, CoroutineContext ioCoroutineContext,
        LogcatLoggingLevel logcatLoggingLevel, Boolean handleSdkCrashesGracefully, Gson gson,
        String prefixTag) {

      this.appContext = appContext;
      this.clientVersion = clientVersion;
      this.clientApiKey = clientApiKey;
      this.defaultCoroutineContext = defaultCoroutineContext;
      this.mainCoroutineContext = mainCoroutineContext;
      this.ioCoroutineContext = ioCoroutineContext;
      this.logcatLoggingLevel = logcatLoggingLevel;
      this.handleSdkCrashesGracefully = handleSdkCrashesGracefully;
      this.gson = gson;
      this.networkServiceImpl = networkServiceImpl;
      this.prefixTag = prefixTag;
      initialize(appContext, clientVersion, clientApiKey, networkServiceImpl, defaultCoroutineContext, mainCoroutineContext, ioCoroutineContext, logcatLoggingLevel, handleSdkCrashesGracefully, gson, prefixTag);

    }

    /**
     * Each factory captures the provider objects passed to it, so a provider must be assigned
     * before any later line uses it as an argument. Moving a line above its dependencies would
     * hand a null provider to a factory, and that would fail only when the service is first
     * requested. The raw Provider casts let a provider of an implementation class stand in where
     * the interface type is expected.
     */
    @SuppressWarnings("unchecked")
    private void initialize(Context appContext, String clientVersion, String clientApiKey,
        NetworkService networkServiceImpl, CoroutineContext defaultCoroutineContext,
        CoroutineContext mainCoroutineContext, CoroutineContext ioCoroutineContext,
        LogcatLoggingLevel logcatLoggingLevel, Boolean handleSdkCrashesGracefully, Gson gson,
        String prefixTag) {

      // InstanceFactory wraps a value that already exists, so every get returns that same object;
      // appContext, logcatLoggingLevel, prefixTag and ioCoroutineContext become the logger's
      // inputs.
      this.appContextProvider = InstanceFactory.create(appContext);
      this.logcatLoggingLevelProvider = InstanceFactory.create(logcatLoggingLevel);
      this.prefixTagProvider = InstanceFactory.create(prefixTag);
      this.ioCoroutineContextProvider = InstanceFactory.create(ioCoroutineContext);
      // The logger is memoized, so the logger, exception handler, key-value store, core service,
      // token builder, authentication, telemetry, WorkManager and interceptor all share one Logger
      // instance.
      this.provideCoreLogcatLoggerProvider = DoubleCheck.provider(CoreComponent_MainModule_Companion_ProvideCoreLogcatLoggerFactory.create(appContextProvider, logcatLoggingLevelProvider, prefixTagProvider, ioCoroutineContextProvider));
      this.defaultCoroutineContextProvider = InstanceFactory.create(defaultCoroutineContext);
      this.mainCoroutineContextProvider = InstanceFactory.create(mainCoroutineContext);
      // Not memoized: every get calls the module method again with the app context.
      this.provideConnectivityManagerProvider = CoreComponent_MainModule_Companion_ProvideConnectivityManagerFactory.create(appContextProvider);
      this.handleSdkCrashesGracefullyProvider = InstanceFactory.create(handleSdkCrashesGracefully);
      // One exception handler per component. It reads the crash-handling flag and is passed, cast,
      // to the capabilities helper, key-value store, telemetry, authentication and tracking.
      this.liUncaughtExceptionHandlerImplProvider = DoubleCheck.provider(LiUncaughtExceptionHandlerImpl_Factory.create(appContextProvider, provideCoreLogcatLoggerProvider, handleSdkCrashesGracefullyProvider));
      this.capabilitiesHelperImplProvider = CapabilitiesHelperImpl_Factory.create(appContextProvider, (Provider) liUncaughtExceptionHandlerImplProvider);
      // CapabilitiesHelperImpl itself is unscoped, but binding it through DoubleCheck makes the
      // CapabilitiesHelper seen by CoreServiceImpl and capabilitiesHelper() a single shared
      // instance.
      this.bindCapabilitiesHelperProvider = DoubleCheck.provider((Provider) capabilitiesHelperImplProvider);
      // The mutex factory is created right here as an argument, not held in a field, so this
      // consumer and the key-value store and authentication service each get their own unmemoized
      // mutex provider.
      this.coreServiceImplProvider = CoreServiceImpl_Factory.create(appContextProvider, provideCoreLogcatLoggerProvider, defaultCoroutineContextProvider, ioCoroutineContextProvider, mainCoroutineContextProvider, CoreComponent_MainModule_Companion_ProvideMutexFactory.create(), provideConnectivityManagerProvider, bindCapabilitiesHelperProvider);
      // CoreService is memoized the same way as the capabilities helper, so telemetry and
      // coreService() see one instance.
      this.bindCoreServiceProvider = DoubleCheck.provider((Provider) coreServiceImplProvider);
      this.gsonProvider = InstanceFactory.create(gson);
      // The key-value store gets the caller's Gson through gsonProvider and is memoized, so
      // authentication and keyValueStore() share one store.
      this.provideCoreKeyValueStoreImplProvider = DoubleCheck.provider(CoreComponent_MainModule_Companion_ProvideCoreKeyValueStoreImplFactory.create(appContextProvider, provideCoreLogcatLoggerProvider, ioCoroutineContextProvider, (Provider) liUncaughtExceptionHandlerImplProvider, CoreComponent_MainModule_Companion_ProvideMutexFactory.create(), gsonProvider));
      this.clientApiKeyProvider = InstanceFactory.create(clientApiKey);
      this.networkServiceImplProvider = InstanceFactory.create(networkServiceImpl);
      // One Clock per component. It is shared by the access-token builder, authentication and
      // clock(), so all of them read time from the same source.
      this.bindClockProvider = DoubleCheck.provider(ClockImpl_Factory.create());
      this.accessTokenBuilderProvider = DoubleCheck.provider(AccessTokenBuilder_Factory.create(provideCoreLogcatLoggerProvider, bindClockProvider));
      // Unscoped: the application id is derived from the app context on every get.
      this.provideClientApplicationIdProvider = CoreComponent_MainModule_Companion_ProvideClientApplicationIdFactory.create(appContextProvider);
      this.clientVersionProvider = InstanceFactory.create(clientVersion);
      this.authenticationServiceImplProvider = new DelegateFactory<>();
      // Receives the placeholder, not the real provider; this is safe only because DoubleCheck
      // creates nothing until get, and no get happens before the delegate is set below.
      this.lanSdkDataProviderImplProvider = DoubleCheck.provider(LanSdkDataProviderImpl_Factory.create(provideClientApplicationIdProvider, clientVersionProvider, CoreComponent_MainModule_Companion_ProvideLanSdkVersionFactory.create(), (Provider) authenticationServiceImplProvider));
      // Telemetry depends on the SDK data provider, so it must come after that line and before
      // authentication, which takes telemetry as an input.
      this.telemetryServiceImplProvider = DoubleCheck.provider(TelemetryServiceImpl_Factory.create(provideCoreLogcatLoggerProvider, bindCoreServiceProvider, networkServiceImplProvider, (Provider) liUncaughtExceptionHandlerImplProvider, ioCoroutineContextProvider, (Provider) lanSdkDataProviderImplProvider));
      // The real, memoized authentication provider, built after every provider it captures exists,
      // including the SDK data provider that still holds the placeholder.
      Provider<AuthenticationServiceImpl> authenticationServiceImplDelegate = DoubleCheck.provider(AuthenticationServiceImpl_Factory.create(appContextProvider, provideCoreLogcatLoggerProvider, (Provider) liUncaughtExceptionHandlerImplProvider, ioCoroutineContextProvider, mainCoroutineContextProvider, CoreComponent_MainModule_Companion_ProvideMutexFactory.create(), provideCoreKeyValueStoreImplProvider, clientApiKeyProvider, networkServiceImplProvider, accessTokenBuilderProvider, (Provider) lanSdkDataProviderImplProvider, (Provider) telemetryServiceImplProvider, bindClockProvider));
      // Closes the dependency cycle: the delegate may be set only once.
      DelegateFactory<AuthenticationServiceImpl> authenticationServiceImplDelegateFactory = (DelegateFactory<AuthenticationServiceImpl>) authenticationServiceImplProvider;
      // The placeholder was created a few lines above, so a delegate that is already set would
      // mean it was wired twice; failing here stops one provider from being silently swapped for
      // another.
      if (authenticationServiceImplDelegateFactory.delegate != null) {
        throw new IllegalStateException();
      }
      // From this point, get on the placeholder forwards to the memoized provider, so the data
      // provider, the auth interceptor and authenticationService() all reach the same
      // AuthenticationServiceImpl.
      authenticationServiceImplDelegateFactory.delegate = authenticationServiceImplDelegate;
      // Tracking uses only providers built earlier and does not take part in the cycle.
      this.trackingServiceImplProvider = DoubleCheck.provider(TrackingServiceImpl_Factory.create(networkServiceImplProvider, ioCoroutineContextProvider, (Provider) liUncaughtExceptionHandlerImplProvider));
      this.provideWorkManagerProvider = DoubleCheck.provider(CoreComponent_MainModule_Companion_ProvideWorkManagerFactory.create(appContextProvider, provideCoreLogcatLoggerProvider, logcatLoggingLevelProvider));
      // Passes the placeholder, now with its delegate set, so the interceptor uses the same
      // authentication instance as the rest of the component.
      this.provideAuthHttpInterceptorProvider = DoubleCheck.provider(CoreComponent_MainModule_Companion_ProvideAuthHttpInterceptorFactory.create(provideCoreLogcatLoggerProvider, (Provider) authenticationServiceImplProvider, ioCoroutineContextProvider));
    }

    @Override
    public Logger logcatLogger() {
      // The first call creates the logger from the stored inputs; later calls, and every service
      // that received this provider, get that same object.
      return provideCoreLogcatLoggerProvider.get();
    }

    @Override
    public KeyValueStore keyValueStore() {
      return provideCoreKeyValueStoreImplProvider.get();
    }

    @Override
    public NetworkService networkService() {
      // Returned as given to create; the component never wraps or replaces the caller's network
      // service.
      return networkServiceImpl;
    }

    @Override
    public Context appContext() {
      return appContext;
    }

    @Override
    public LiUncaughtExceptionHandler liUncaughtExceptionHandler() {
      return liUncaughtExceptionHandlerImplProvider.get();
    }

    @Override
    public TrackingService trackingService() {
      return trackingServiceImplProvider.get();
    }

    @Override
    public AuthenticationService authenticationService() {
      // Reads through the placeholder provider, which now forwards to the memoized authentication
      // provider and so returns one shared instance.
      return authenticationServiceImplProvider.get();
    }

    @Override
    public WorkManager workManager() {
      return provideWorkManagerProvider.get();
    }

    @Override
    public HttpInterceptor authHttpInterceptor() {
      return provideAuthHttpInterceptorProvider.get();
    }

    @Override
    public CoroutineContext ioCoroutineContext() {
      return ioCoroutineContext;
    }

    @Override
    public CoroutineContext mainCoroutineContext() {
      return mainCoroutineContext;
    }

    @Override
    public CoroutineContext defaultCoroutineContext() {
      return defaultCoroutineContext;
    }

    @Override
    public TelemetryService telemetryService() {
      return telemetryServiceImplProvider.get();
    }

    @Override
    public LanSdkDataProvider lanSdkDataProvider() {
      return lanSdkDataProviderImplProvider.get();
    }

    @Override
    public String prefixTag() {
      return prefixTag;
    }

    @Override
    public LogcatLoggingLevel logcatLoggingLevel() {
      return logcatLoggingLevel;
    }

    @Override
    public String lanSdkVersion() {
      // Calls the module method directly on each request instead of going through a provider
      // field, because nothing memoizes this value.
      return CoreComponent_MainModule_Companion_ProvideLanSdkVersionFactory.provideLanSdkVersion();
    }

    @Override
    public CapabilitiesHelper capabilitiesHelper() {
      return bindCapabilitiesHelperProvider.get();
    }

    @Override
    public CoreService coreService() {
      return bindCoreServiceProvider.get();
    }

    @Override
    public Mutex mutex() {
      // Not memoized: each call invokes the module method again, and this value is separate from
      // the mutex providers handed to the core service, key-value store and authentication.
      return CoreComponent_MainModule_Companion_ProvideMutexFactory.provideMutex();
    }

    @Override
    public String clientApiKey() {
      return clientApiKey;
    }

    @Override
    public ConnectivityManager connectivityManager() {
      // Skips provideConnectivityManagerProvider and calls the module method with the stored
      // context; neither path caches, so both give the same result either way.
      return CoreComponent_MainModule_Companion_ProvideConnectivityManagerFactory.provideConnectivityManager(appContext);
    }

    @Override
    public boolean handleSdkCrashesGracefully() {
      // Unboxes the stored Boolean; this cannot throw, because create() received a primitive
      // boolean.
      return handleSdkCrashesGracefully;
    }

    @Override
    public Gson gson() {
      return gson;
    }

    @Override
    public kotlinx.coroutines.sync.Semaphore semaphore() {
      // Like the other direct module calls, this invokes the module method on every request and
      // keeps no reference.
      return CoreComponent_MainModule_Companion_ProvideSemaphoreFactory.provideSemaphore();
    }

    @Override
    public String clientVersion() {
      return clientVersion;
    }

    @Override
    public String clientApplicationId() {
      // Derived from the stored app context on each call, the same way as the unscoped provider
      // given to the SDK data provider.
      return CoreComponent_MainModule_Companion_ProvideClientApplicationIdFactory.provideClientApplicationId(appContext);
    }

    @Override
    public Calendar calendar() {
      return CoreComponent_MainModule_Companion_ProvideCalendarFactory.provideCalendar();
    }

    @Override
    public PowerManager powerManager() {
      return CoreComponent_MainModule_Companion_ProvidePowerManagerFactory.providePowerManager(appContext);
    }

    @Override
    public Clock clock() {
      // Returns the memoized clock, the same instance used inside token building and
      // authentication, so times read here agree with theirs.
      return bindClockProvider.get();
    }

    @Override
    public ReentrantLock reentrantLock() {
      return CoreComponent_MainModule_Companion_ProvideReentrantLockFactory.provideReentrantLock();
    }
  }
}
