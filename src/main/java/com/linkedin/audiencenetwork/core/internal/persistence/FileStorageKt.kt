/*
 * Declares only a private log tag, in a JVM class named FileStorageKt.
 */
@file:JvmName("FileStorageKt")

package com.linkedin.audiencenetwork.core.internal.persistence

private const val TAG = "FileStorage"
