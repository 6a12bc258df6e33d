package com.linkedin.audiencenetwork.core

import android.net.ConnectivityManager

/**
 * The core module's service: app and network callbacks, and the bidder token.
 */
interface CoreService : Service {
    fun addAppComponentCallback(callback: () -> Unit)

    fun addNetworkCallback(callback: ConnectivityManager.NetworkCallback)

    fun removeNetworkCallback(callback: ConnectivityManager.NetworkCallback)

    suspend fun fetchBidderToken(): String
}
