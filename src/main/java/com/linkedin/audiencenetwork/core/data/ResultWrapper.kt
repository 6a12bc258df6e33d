package com.linkedin.audiencenetwork.core.data

/**
 * Result of an operation: success with data, success without data, or failure.
 */
sealed class ResultWrapper<out T> {
    data class Success<out T>(val data: T) : ResultWrapper<T>()
    /**
     * Typed as Nothing, so a Failure can be returned wherever any ResultWrapper<T> is expected.
     */
    data class Failure(val errorMsg: String, val exception: Throwable? = null, val debugData: String? = null) : ResultWrapper<Nothing>()
    object SuccessWithoutData : ResultWrapper<Unit>()
}
