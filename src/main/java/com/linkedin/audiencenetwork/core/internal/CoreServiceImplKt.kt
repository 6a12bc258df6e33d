/*
 * Declares only a private log tag, visible within this file alone.
 */
package com.linkedin.audiencenetwork.core.internal

private const val TAG = "CoreServiceImpl"
