/*
 * Names the two backends that can hold a stored value: preferences or a file.
 */
package com.linkedin.audiencenetwork.core.internal.persistence

internal enum class DataStorageType {
  SHARED_PREFERENCES,
  FILE
}
