/*
 * Supplies an HttpInterceptor by handing a logger, an authentication-service provider and an I/O
 * coroutine context to CoreComponent.MainModule.Companion.provideAuthHttpInterceptor. The
 * constructor and create() only store three providers. Each get() resolves the logger and the
 * context, then runs the static provide method, which rejects a null result.
 */
package com.linkedin.audiencenetwork.core.internal.bindings;

import javax.inject.Provider;

import com.linkedin.audiencenetwork.core.auth.AuthenticationService;
import com.linkedin.audiencenetwork.core.logging.Logger;
import com.linkedin.audiencenetwork.core.networking.HttpInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.coroutines.CoroutineContext;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CoreComponent_MainModule_Companion_ProvideAuthHttpInterceptorFactory implements Factory<HttpInterceptor> {
    private final Provider<Logger> loggerProvider;

    /**
     * Kept as a Provider and never resolved in this class. get() passes it through unopened, so no
     * AuthenticationService is obtained here when the interceptor is built.
     */
    private final Provider<AuthenticationService> authenticationServiceProvider;

    private final Provider<CoroutineContext> ioCoroutineContextProvider;

    public CoreComponent_MainModule_Companion_ProvideAuthHttpInterceptorFactory(Provider<Logger> loggerProvider, Provider<AuthenticationService> authenticationServiceProvider, Provider<CoroutineContext> ioCoroutineContextProvider) {
        this.loggerProvider = loggerProvider;
        this.authenticationServiceProvider = authenticationServiceProvider;
        this.ioCoroutineContextProvider = ioCoroutineContextProvider;
    }

    public static CoreComponent_MainModule_Companion_ProvideAuthHttpInterceptorFactory create(Provider<Logger> loggerProvider, Provider<AuthenticationService> authenticationServiceProvider, Provider<CoroutineContext> ioCoroutineContextProvider) {
        return new CoreComponent_MainModule_Companion_ProvideAuthHttpInterceptorFactory(loggerProvider, authenticationServiceProvider, ioCoroutineContextProvider);
    }

    public static HttpInterceptor provideAuthHttpInterceptor(Logger logger, Provider<AuthenticationService> authenticationServiceProvider, CoroutineContext ioCoroutineContext) {
        HttpInterceptor interceptor = CoreComponent.MainModule.Companion.provideAuthHttpInterceptor(logger, authenticationServiceProvider, ioCoroutineContext);
        // Dagger's Preconditions.checkNotNull throws NullPointerException if the module method
        // returned null, so callers never receive a null interceptor.
        Preconditions.checkNotNull(interceptor);
        return interceptor;
    }

    @Override
    public HttpInterceptor get() {
        // Logger and context are resolved on every call. The factory caches nothing, so each get()
        // reaches the module method again.
        return provideAuthHttpInterceptor(loggerProvider.get(), authenticationServiceProvider, ioCoroutineContextProvider.get());
    }
}
