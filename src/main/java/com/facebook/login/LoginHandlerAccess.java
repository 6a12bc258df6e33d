package com.facebook.login;

import android.os.Bundle;

/**
 * The login handlers' protected steps, for the app's lambda group (ProductUiTask kinds 6 and 7),
 * which runs the handlers' completion lambdas outside their classes. Being in the handlers'
 * package, this class may call them.
 */
public final class LoginHandlerAccess {
    private LoginHandlerAccess() {
    }

    /** Exchanges the authorization code in values for a token, if one is there. */
    public static Bundle processCodeExchange(LoginMethodHandler handler, LoginClient.Request request, Bundle values) {
        return handler.processCodeExchange(request, values);
    }

    /** Completes a native app login with the returned values. */
    public static void handleResultOk(NativeAppLoginMethodHandler handler, LoginClient.Request request, Bundle values) {
        handler.handleResultOk(request, values);
    }

    /** Ends a native app login with an error. */
    public static void handleResultError(NativeAppLoginMethodHandler handler, LoginClient.Request request,
                                         String error, String errorMessage, String errorCode) {
        handler.handleResultError(request, error, errorMessage, errorCode);
    }
}
