/*
 * Answers whether the app holds a given Android permission, returning true, false, or null when
 * the running SDK cannot answer. isPermissionGranted routes each name to a check. The
 * nearby-devices group maps to Bluetooth or location checks. Background location and activity
 * recognition use a version-gated check. Every other name uses a plain check. When the SDK is too
 * old, the version-gated check does not query the system; it reports a non-fatal through the
 * exception handler instead.
 */
package com.linkedin.audiencenetwork.core.internal

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import app.annotation.MemberAnnotation
import com.linkedin.audiencenetwork.core.CapabilitiesHelper
import com.linkedin.audiencenetwork.core.exceptionhandler.LiUncaughtExceptionHandler

private const val TAG = "CapabilitiesHelperImpl"

/**
 * CapabilitiesHelper implementation
 */
class CapabilitiesHelperImpl @MemberAnnotation constructor(
    private val appContext: Context,
    private val exceptionHandler: LiUncaughtExceptionHandler
) : CapabilitiesHelper {

    override fun isPermissionGranted(permission: String): Boolean? {
        // Any name that is empty or lacks the substring "permission" is answered false without
        // asking the system, e.g. "CAMERA" gives false while "android.permission.CAMERA" goes on
        // to a real check.
        if (permission.isEmpty() || !permission.contains("permission")) {
            return false
        }

        return when {
            // NEARBY_DEVICES is a permission group name, which passes the filter above. Below S it
            // is answered by ACCESS_FINE_LOCATION; from S on, by the group's Bluetooth permissions.
            permission.isNearbyDevicesPermission() -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // On S and later, any one of the three Bluetooth permissions being granted
                    // counts as granted. Each is checked with minimum S, so the special check
                    // never takes its reporting branch here.
                    listOf(
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_ADVERTISE,
                        Manifest.permission.BLUETOOTH_CONNECT
                    ).any { isGrantedSpecial(permission = it, minSdkIntForPermission = Build.VERSION_CODES.S) == true }
                } else {
                    isGrantedRegular(Manifest.permission.ACCESS_FINE_LOCATION)
                }
            }

            permission.isAccessBackgroundLocationPermission() || permission.isActivityRecognitionPermission() -> {
                // Below Q these two permissions are not checked at all, and the answer is null,
                // meaning unknown rather than denied.
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> isGrantedSpecial(
                        permission = permission,
                        minSdkIntForPermission = Build.VERSION_CODES.Q
                    )
                    else -> null
                }
            }

            else -> isGrantedRegular(permission)
        }
    }

    private fun String.isAccessBackgroundLocationPermission(): Boolean {
        return this == Manifest.permission.ACCESS_BACKGROUND_LOCATION
    }

    private fun String.isActivityRecognitionPermission(): Boolean {
        return this == Manifest.permission.ACTIVITY_RECOGNITION
    }

    private fun String.isNearbyDevicesPermission(): Boolean {
        return this == Manifest.permission_group.NEARBY_DEVICES
    }

    private fun isGrantedRegular(permission: String): Boolean {
        return when {
            // Context.checkSelfPermission only exists from M on, so older SDKs ask the package
            // manager about this app's own package instead.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                appContext.checkSelfPermission(permission)
            }
            else -> appContext.packageManager.checkPermission(permission, appContext.packageName)
        } == PackageManager.PERMISSION_GRANTED
    }

    private fun isGrantedSpecial(permission: String, minSdkIntForPermission: Int): Boolean? {
        return when {
            // Both bounds are needed: M guards the checkSelfPermission call, and
            // minSdkIntForPermission guards the API level at which the permission itself exists.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT >= minSdkIntForPermission -> {
                appContext.checkSelfPermission(permission)
            }
            else -> {
                exceptionHandler.reportNonFatalAndThrowInDebug(
                    classTag = TAG,
                    msg = { "'$permission.isGrantedSpecial()' method should not be called on SDKs lower than $minSdkIntForPermission" }
                )

                // This return leaves the function before the comparison with PERMISSION_GRANTED,
                // so an unsupported SDK yields null rather than false.
                return null
            }
        } == PackageManager.PERMISSION_GRANTED
    }
}
