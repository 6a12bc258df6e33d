package com.linkedin.audiencenetwork.core.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

/**
 * This class is a customization around the default ListenableWorker functionality provided by the AndroidX library. Analogous to a
 * CoroutineWorker, but is treated as a single, unique object rather than a wrapper which is constructed and thrown out immediately.
 */
interface CustomizedWorker<T> {

    /**
     * Builds the CoroutineWorker that WorkManager runs for this worker.
     */
    fun create(appContext: Context, workerParams: WorkerParameters): CoroutineWorker
    /**
     * The complete callback defaults to a no-op, so callers may ignore the outcome.
     */
    fun scheduleWork(complete: (success: Boolean) -> Unit = {})

    fun cancelWork()
}
