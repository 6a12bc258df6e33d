package androidx.work.impl.utils.taskexecutor;

import androidx.work.impl.utils.x_2;

import annotation.NonNullApi;

import java.util.concurrent.Executor;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Contract for handing tasks to the main thread or to a background executor.
 */
@NonNullApi
public interface b_2 {
   // Executor that runs tasks on the main thread.
   Executor a();

   // Dispatcher backed by the serial background executor.
   CoroutineDispatcher b();

   // The serial background executor.
   x_2 c();

   // Runs the task on the serial background executor.
   void d(Runnable runnable);
}
