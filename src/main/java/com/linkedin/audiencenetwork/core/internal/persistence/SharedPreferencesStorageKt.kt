/*
 * Declares only a private log tag, in a JVM class named SharedPreferencesStorageKt.
 */
@file:JvmName("SharedPreferencesStorageKt")

package com.linkedin.audiencenetwork.core.internal.persistence

private const val TAG = "SharedPreferencesStorage"
