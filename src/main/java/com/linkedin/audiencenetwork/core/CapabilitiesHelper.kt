package com.linkedin.audiencenetwork.core

/**
 * Answers what the device and app allow.
 */
interface CapabilitiesHelper {
    /**
     * True or false when the permission can be checked, null when it cannot on this SDK level.
     */
    fun isPermissionGranted(permission: String): Boolean?
}
