package com.linkedin.audiencenetwork.core.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

/**
 * Abstract class used to build workers for a WorkManager. Used by [LiWorkerFactory] to delegate worker creation.
 */
abstract class CoroutineWorkerFactory: WorkerFactory() {
    /**
     * Creates a [CoroutineWorker] to handle the provided [workerClassName]
     *
     * @return The new [CoroutineWorker] or `null` if this factory is not able to create a Worker of this type
     */
    abstract override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): CoroutineWorker?
}
