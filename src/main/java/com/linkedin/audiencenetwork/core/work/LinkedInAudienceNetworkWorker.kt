/*
 * Schedules, tracks and cancels WorkManager jobs through one proxy worker that runs the real
 * worker for each job. Each scheduling helper builds the request with the target worker's Java
 * class name stored in its input data and enqueues it as unique work under that same name. When
 * WorkManager later runs the proxy, it reads that name back and asks LiWorkerFactory for the
 * matching worker, then returns that worker's result. A matching worker type must be used for
 * scheduling and cancelling, because the unique work name comes from the type parameter alone.
 */
package com.linkedin.audiencenetwork.core.work

import android.annotation.SuppressLint
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.linkedin.audiencenetwork.core.exceptionhandler.LiUncaughtExceptionHandler
import com.linkedin.audiencenetwork.core.logging.Logger
import dagger.Lazy
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.withContext

/**
 * Proxy worker class that holds the target worker class name
 * and delegates the work to the worker resolved by [LiWorkerFactory].
 */
class LinkedInAudienceNetworkWorker(
    private val appContext: Context,
    private val workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams) {

    /**
     * Written by getInputDataFor under ARGUMENT_CLASS_NAME; if the key is absent this falls back
     * to an empty string rather than null.
     */
    private val workerClassName = workerParams.inputData.getString(ARGUMENT_CLASS_NAME).orEmpty()

    /**
     * Does the work asynchronously, by resolving the worker to be invoked among those
     * configured in [LiWorkerFactory]
     */
    override suspend fun doWork(): Result {
        // The resolved worker's doWork runs inside this coroutine on the Default dispatcher, and
        // its Result becomes the proxy's result; a null from the factory turns into a failure
        // instead of an exception.
        return withContext(Dispatchers.Default) {
            LiWorkerFactory.createWorker(appContext, workerClassName, workerParams)?.doWork()
                ?: Result.failure()
        }
    }

    companion object {
        /**
         * This key is the only link between the writer, getInputDataFor, and the reader,
         * workerClassName, so both must use this same constant.
         */
        private const val ARGUMENT_CLASS_NAME = "ARGUMENT_CLASS_NAME"

        /** Defines default work input, useful for creating work requests via WorkManager API */
        fun getInputDataFor(uniqueWorkerName: String, dataBuilder: Data.Builder?): Data {
            // A caller-supplied builder keeps its own entries, and the class name is written last,
            // so it overrides any entry the caller put under the same key.
            return (dataBuilder ?: Data.Builder())
                .putString(ARGUMENT_CLASS_NAME, uniqueWorkerName)
                .build()
        }

        /** Gets the unique work name for a given worker type */
        fun getUniqueWorkName(worker: KClass<out CustomizedWorker<*>>): String {
            // This is the JVM binary name, so a nested class Outer.Inner yields a name ending in
            // Outer$Inner; it serves both as the unique work name and as the lookup key for the
            // factory.
            return worker.java.name
        }

        /** Enqueues a one-time work request for [worker] as unique work */
        @SuppressLint("RestrictedApi")
        @Suppress("ReturnCount")
        inline fun <reified worker : CustomizedWorker<*>> Lazy<WorkManager>.scheduleWork(
            workRequest: OneTimeWorkRequest.Builder,
            workPolicy: ExistingWorkPolicy,
            logger: Logger,
            exceptionHandler: LiUncaughtExceptionHandler,
            dataBuilder: Data.Builder? = null,
        ): Flow<WorkInfo> {
            // Because the name comes only from the reified type, scheduling the same worker type
            // again hits the existing unique work and is settled by workPolicy.
            val uniqueWorkName = getUniqueWorkName(worker::class)
            logger.debug(
                tag = WORKER_TAG,
                message = {
                    "scheduleOneTimeWork($uniqueWorkName) called > workRequest: $workRequest, workPolicy: $workPolicy"
                },
            )
            get()?.let { workManager ->
                // The request must target the proxy worker, which resolves the actual worker by name
                if (workRequest.workSpec.workerClassName != LinkedInAudienceNetworkWorker::class.qualifiedName) {
                    // The check runs before anything is enqueued, so a request that targets the
                    // wrong worker class leaves WorkManager untouched and the caller gets a flow
                    // that completes without emitting.
                    logger.warn(
                        tag = WORKER_TAG,
                        message = {
                            "Cannot schedule work for '$uniqueWorkName' > " +
                                "'$workRequest' must be of type '${LinkedInAudienceNetworkWorker::class.qualifiedName}'"
                        },
                    )
                    return emptyFlow()
                }
                // setInputData replaces any input data set earlier on the builder, so extra
                // arguments must come through dataBuilder to reach the worker.
                val request = workRequest.setInputData(getInputDataFor(uniqueWorkName, dataBuilder)).build()
                workManager.enqueueUniqueWork(uniqueWorkName, workPolicy, request)
                logger.info(
                    tag = WORKER_TAG,
                    message = { "scheduleOneTimeWork($uniqueWorkName) > enqueued the work request..." },
                )
                // The flow follows the id of the request that was just built; null emissions,
                // which mean no info is found for that id, are dropped.
                return workManager.getWorkInfoByIdFlow(request.id).filterNotNull()
            }
            // Reached only when the lazy provider returns null, since both branches inside let
            // return.
            logger.warn(
                tag = WORKER_TAG,
                message = { "Cannot schedule work for '$uniqueWorkName' > 'WorkManager' is not available" },
            )
            return emptyFlow()
        }

        /** Enqueues a periodic work request for [worker] as unique work */
        @SuppressLint("RestrictedApi")
        @Suppress("ReturnCount")
        inline fun <reified worker : CustomizedWorker<*>> Lazy<WorkManager>.scheduleWork(
            workRequest: PeriodicWorkRequest.Builder,
            workPolicy: ExistingPeriodicWorkPolicy,
            logger: Logger,
            exceptionHandler: LiUncaughtExceptionHandler,
            dataBuilder: Data.Builder? = null,
        ): Flow<WorkInfo> {
            val uniqueWorkName = getUniqueWorkName(worker::class)
            logger.debug(
                tag = WORKER_TAG,
                message = {
                    "schedulePeriodicWork($uniqueWorkName) called > workRequest: $workRequest, workPolicy: $workPolicy"
                },
            )
            get()?.let { workManager ->
                // The request must target the proxy worker, which resolves the actual worker by name
                if (workRequest.workSpec.workerClassName != LinkedInAudienceNetworkWorker::class.qualifiedName) {
                    // Same guard as the one-time variant: a request for any other worker class is
                    // rejected before enqueueing.
                    logger.warn(
                        tag = WORKER_TAG,
                        message = {
                            "Cannot schedule work for '$uniqueWorkName' > " +
                                "'$workRequest' must be of type '${LinkedInAudienceNetworkWorker::class.qualifiedName}'"
                        },
                    )
                    return emptyFlow()
                }
                val request = workRequest.setInputData(getInputDataFor(uniqueWorkName, dataBuilder)).build()
                // Unique periodic work shares its name with one-time work for the same worker
                // type, so both variants act on the same unique name.
                workManager.enqueueUniquePeriodicWork(uniqueWorkName, workPolicy, request)
                logger.info(
                    tag = WORKER_TAG,
                    message = { "schedulePeriodicWork($uniqueWorkName) > enqueued the work request..." },
                )
                // Periodic work keeps one id across runs, so this flow keeps emitting state
                // changes for each period.
                return workManager.getWorkInfoByIdFlow(request.id).filterNotNull()
            }
            logger.warn(
                tag = WORKER_TAG,
                message = { "Cannot schedule work for '$uniqueWorkName' > 'WorkManager' is not available" },
            )
            return emptyFlow()
        }

        /** Cancels the unique work of [worker] */
        inline fun <reified worker : CustomizedWorker<*>> Lazy<WorkManager>.cancelWork(logger: Logger) {
            // Must resolve to the same name the scheduling call used, or the cancel targets a
            // different unique work name.
            val uniqueWorkName = getUniqueWorkName(worker::class)
            logger.debug(
                tag = WORKER_TAG,
                message = { "cancelWork($uniqueWorkName) called" },
            )
            get()?.let { workManager ->
                workManager.cancelUniqueWork(uniqueWorkName)
                // A non-local return, allowed because the function is inline, exits cancelWork so
                // the warning below is logged only when no WorkManager is available.
                return
            }
            logger.warn(
                tag = WORKER_TAG,
                message = { "Cannot cancel work for '$uniqueWorkName' > 'WorkManager' is not available" },
            )
        }
    }
}

/** Log tag for the work scheduling helpers */
const val WORKER_TAG = "Sdk...Worker"
