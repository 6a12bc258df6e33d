package com.linkedin.audiencenetwork.core.internal.auth

import com.linkedin.audiencenetwork.core.CoroutineContextType
import com.linkedin.audiencenetwork.core.ModuleType
import com.linkedin.audiencenetwork.core.auth.AccessToken
import com.linkedin.audiencenetwork.core.auth.AuthenticationService
import com.linkedin.audiencenetwork.core.logging.Logger
import com.linkedin.audiencenetwork.core.networking.HttpInterceptResult
import com.linkedin.audiencenetwork.core.networking.HttpInterceptor
import com.linkedin.audiencenetwork.core.networking.HttpRequest
import com.linkedin.audiencenetwork.core.networking.HttpResponse

import javax.inject.Provider

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private const val TAG = "AuthHttpInterceptor"
private const val AUTHORIZATION: String = "Authorization"
private const val BEARER = "Bearer"
private const val RETRY_AFTER_TO_FETCH_MESSAGE: String = "Failed to fetch 'AccessToken' from cache. " +
        "Triggered the request to fetch 'AccessToken' from server, so retry this network request again " +
        "after some time."

/**
 * The custom Auth [HttpInterceptor] Implementation.
 * This interceptor will add the 'AccessToken' to the request header
 * when it handles an outgoing request in intercept(httpRequest: HttpRequest).
 * This interceptor will revoke the 'AccessToken'
 * when it handles a 401 error response in intercept(httpResponse: HttpResponse<T>).
 *
 * @property logger Object to perform logging.
 * @property authenticationService Object to perform authentication.
 * @property ioCoroutineContext Object to store the IO coroutine context.
 */
class AuthHttpInterceptor(
    @ModuleType("CORE_MODULE") private val logger: Logger,
    private val authenticationService: Provider<AuthenticationService>,
    @CoroutineContextType("IO_COROUTINE_CONTEXT") private val ioCoroutineContext: CoroutineContext
) : HttpInterceptor {

    override fun shouldIntercept(httpRequest: HttpRequest): Boolean {
        // Enabling interception of all network requests. This is required to ensure all responses, including errors,
        // are intercepted for instance for revoking the access token in case of a 401 error.
        return true
    }

    override fun intercept(httpRequest: HttpRequest): HttpInterceptResult {
        // The service is resolved through the Provider on each call rather than held directly.
        val accessToken: AccessToken? = authenticationService.get().getAccessToken()
        // The token value is never logged, only whether one exists.
        logger.debug(TAG,
            { "Intercepting network request: ${httpRequest.url} to add accessToken: ${if (accessToken != null) "[REDACTED]" else null}"})
        if (accessToken != null) {
            // Header format is "Bearer <token>", separated by one space. Any existing
            // Authorization header is overwritten.
            httpRequest.headers[AUTHORIZATION] = "$BEARER ${accessToken.token}"
            logger.debug(TAG, { "httpRequest: $httpRequest" })
            return HttpInterceptResult(shouldSendRequest = true, userMessage = null)
        } else {
            // With no cached token, the request is dropped (shouldSendRequest = false) and the
            // caller gets a retry message. The fetch runs in the background, so this method
            // returns without waiting. Its job is not kept or cancelled here.
            CoroutineScope(ioCoroutineContext).launch {
                authenticationService.get().fetchAccessToken()
            }
            return HttpInterceptResult(
                shouldSendRequest = false,
                userMessage = RETRY_AFTER_TO_FETCH_MESSAGE
            )
        }
    }

    /**
     * Only status 401 acts here. Every other status passes through untouched.
     */
    override fun <T> intercept(httpResponse: HttpResponse<T>) {
        if (httpResponse.statusCode == 401) {
            logger.debug(TAG, { "Intercepting network response: $httpResponse to revoke accessToken" })
            // Revoke before refetching so requests made in the meantime see no token. They then
            // trigger their own fetch instead of resending the rejected one.
            authenticationService.get().revokeAccessToken()
            CoroutineScope(ioCoroutineContext).launch {
                authenticationService.get().fetchAccessToken()
            }
        }
    }
}
