package com.linkedin.audiencenetwork.core.internal.auth

import android.os.Build

import com.linkedin.audiencenetwork.core.SdkProperty
import com.linkedin.audiencenetwork.core.auth.AuthenticationService
import com.linkedin.audiencenetwork.core.data.LanSdkClient
import com.linkedin.audiencenetwork.core.data.LanSdkDataProvider
import com.linkedin.audiencenetwork.core.data.LanSdkDevice
import com.linkedin.audiencenetwork.core.data.LanSdkPublisher
import com.linkedin.audiencenetwork.core.data.MobilePublisher

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.serialization.json.Json

// Value reported by Build class when certain Device data are not available
private const val UNKNOWN = "UNKNOWN"

/**
 * Implementation for [LanSdkDataProvider] interface.
 *
 * @property clientAppId The ID for the client application.
 * @property clientVersion The version of the client application.
 * @property lanSdkVersion The version of LAN SDK.
 * @property authenticationService The service to perform authentication.
 */
@Singleton
class LanSdkDataProviderImpl @Inject constructor(
    @SdkProperty("CLIENT_APPLICATION_ID") private val clientAppId: String,
    @SdkProperty("CLIENT_VERSION") private val clientVersion: String,
    @SdkProperty("LAN_SDK_VERSION") private val lanSdkVersion: String,
    private val authenticationService: AuthenticationService
) : LanSdkDataProvider {

    /**
     * The session id is read from the authentication service on every call, not cached here.
     */
    override fun getLanSdkClient(): LanSdkClient {
        return LanSdkClient(
            clientSessionId = authenticationService.getClientSessionUUID(),
            lanSdkDevice = getLanSdkDevice(),
            lanSdkPublisher = getLanSdkPublisher()
        )
    }
    override fun getLanSdkClientInJSONFormat(): String {
        return Json.encodeToString(LanSdkClient.serializer(), getLanSdkClient())
    }

    override fun getLanSdkPublisher(): LanSdkPublisher {
        return LanSdkPublisher(
            mobilePublisher = getMobilePublisher()
        )
    }

    override fun getMobilePublisher(): MobilePublisher {
        return MobilePublisher(
            appName = clientAppId,
            appVersion = clientVersion,
            lanSdkVersion = lanSdkVersion.split("-").first()
        )
    }

    override fun getLanSdkDevice(): LanSdkDevice {
        // If either value is "UNKNOWN", modelNumber is "unknown". If the model already starts with
        // the brand (case ignored), it is used alone, e.g. "Pixel 7" with brand "pixel". Otherwise
        // the title-cased brand is prefixed, e.g. brand "samsung" and model "SM-G991B" give
        // "Samsung SM-G991B".
        val model: String = Build.MODEL
        val brand: String = Build.BRAND
        return LanSdkDevice(
            // Get Android version from Build class
            osVersion = Build.VERSION.SDK_INT.toString(),
            osType = "ANDROID",
            platformType = "Android OS",
            // Device brand and model from Build class
            modelNumber = if (model == UNKNOWN || brand == UNKNOWN) {
                "unknown"
            } else if (model.startsWith(brand, ignoreCase = true)) {
                model
            } else {
                "${brand.replaceFirstChar { it.titlecase() }} $model"
            }
        )
    }
}
