/*
 * Routes WorkManager worker creation to module factories registered by worker class name. When no
 * registered factory produces a worker, createWorker keeps the request; a later initialize call
 * that registers that class removes it and calls scheduleWork on the module worker. Every method
 * that touches the maps is synchronized on the object.
 */
package com.linkedin.audiencenetwork.core.work

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import java.util.concurrent.ConcurrentHashMap

private const val TAG = "LiWorkerFactory"

/**
 * Delegating worker factory that routes worker creation to the factories registered for different modules
 */
object LiWorkerFactory : CoroutineWorkerFactory() {
  /**
   * Holds at most one pending request per class name; a later miss replaces the earlier one.
   */
  private val workerClassToWorkRequestMap: MutableMap<String, WorkRequestInfo> = ConcurrentHashMap()
  private val workerClassToFactoryMap: MutableMap<String, CoroutineWorkerFactory> = ConcurrentHashMap()

  data class WorkRequestInfo(val appContext: Context, val workerClassName: String, val workerParameters: WorkerParameters)

  @Synchronized
  private fun addWorkToQueue(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) {
    workerClassToWorkRequestMap[workerClassName] = WorkRequestInfo(appContext, workerClassName, workerParameters)
  }

  @Synchronized
  private fun removeWorkFromQueue(workerClassName: String): WorkRequestInfo? {
    return workerClassToWorkRequestMap.remove(workerClassName)
  }

  @Synchronized
  override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): CoroutineWorker? {
    val factory = workerClassToFactoryMap[workerClassName]
    // A registered factory that returns null counts as a miss, the same as having no factory.
    val worker = factory?.createWorker(appContext, workerClassName, workerParameters)?.also {
      removeWorkFromQueue(workerClassName)
    }

    // No factory could create the worker yet; keep the request until one is registered
    if (worker == null) {
      addWorkToQueue(appContext, workerClassName, workerParameters)
    }

    Log.i(TAG, "createWorker($workerClassName) returning > $worker")
    return worker
  }

  @Synchronized
  fun CoroutineWorkerFactory.initialize(vararg moduleWorkers: CustomizedWorker<*>) {
    moduleWorkers.forEach { worker ->
      val workerClassName = worker.javaClass.name
      // Registering a class again replaces its factory.
      workerClassToFactoryMap[workerClassName] = this
      // scheduleWork runs only when a request was pending.
      removeWorkFromQueue(workerClassName)?.also {
        worker.scheduleWork()
      }
    }
  }

  @Synchronized
  fun CoroutineWorkerFactory.shutdown(vararg customizedWorkers: CustomizedWorker<*>) {
    customizedWorkers.forEach {
      it.cancelWork()
    }
  }
}
