package com.linkedin.audiencenetwork.core.internal.bindings;

import J9.c_2;

import com.linkedin.audiencenetwork.core.auth.AuthenticationService;
import com.linkedin.audiencenetwork.core.logging.Logger;
import com.linkedin.audiencenetwork.core.networking.HttpInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.e_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

import kotlin.coroutines.CoroutineContext;

@e_2
@r_2
@s_2
public final class CoreComponent_MainModule_Companion_ProvideAuthHttpInterceptorFactory implements Factory<HttpInterceptor> {
    /**
     * Only the logger and the coroutine context are resolved on each get() and passed on as
     * values.
     */
    private final c_2<Logger> loggerProvider;

    /**
     * This field is passed on as the provider object and is never resolved here. Building the
     * interceptor therefore does not build the authentication service; when that happens is up to
     * the module method.
     */
    private final c_2<AuthenticationService> authenticationServiceProvider;

    private final c_2<CoroutineContext> ioCoroutineContextProvider;

    public CoreComponent_MainModule_Companion_ProvideAuthHttpInterceptorFactory(c_2<Logger> loggerProvider, c_2<AuthenticationService> authenticationServiceProvider, c_2<CoroutineContext> ioCoroutineContextProvider) {
        this.loggerProvider = loggerProvider;
        this.authenticationServiceProvider = authenticationServiceProvider;
        this.ioCoroutineContextProvider = ioCoroutineContextProvider;
    }

    public static CoreComponent_MainModule_Companion_ProvideAuthHttpInterceptorFactory create(c_2<Logger> loggerProvider, c_2<AuthenticationService> authenticationServiceProvider, c_2<CoroutineContext> ioCoroutineContextProvider) {
        return new CoreComponent_MainModule_Companion_ProvideAuthHttpInterceptorFactory(loggerProvider, authenticationServiceProvider, ioCoroutineContextProvider);
    }

    /**
     * Static entry point that works without a factory instance. Whatever the module returns goes
     * through Preconditions.b before it is handed out.
     */
    public static HttpInterceptor provideAuthHttpInterceptor(Logger logger, c_2<AuthenticationService> authenticationServiceProvider, CoroutineContext ioCoroutineContext) {
        HttpInterceptor interceptor = CoreComponent.MainModule.Companion.provideAuthHttpInterceptor(logger, authenticationServiceProvider, ioCoroutineContext);
        Preconditions.b(interceptor);
        return interceptor;
    }

    @Override
    public HttpInterceptor get() {
        return provideAuthHttpInterceptor(loggerProvider.get(), authenticationServiceProvider, ioCoroutineContextProvider.get());
    }
}
