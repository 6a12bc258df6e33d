/*
 * Gives callers a main-thread executor and a background executor, plus a coroutine dispatcher over
 * the same background executor. The main-thread executor posts each task to a Handler on the main
 * looper. The given ExecutorService is wrapped in a single x_2 instance, which backs c(), d() and
 * the dispatcher.
 */
package androidx.work.impl.utils.taskexecutor;

import android.os.Handler;
import android.os.Looper;

import androidx.work.impl.utils.x_2;

import annotation.NonNullApi;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.CoroutineDispatcher;

@NonNullApi
public class c_2 implements b_2 {
   public final Handler c = new Handler(Looper.getMainLooper());
   public final Executor d = new Executor() {
      @Override
      public final void execute(Runnable runnable) {
         c_2.this.c.post(runnable);
      }
   };
   public final x_2 a;
   public final CoroutineDispatcher b;

   public c_2(ExecutorService service) {
      this.a = new x_2(service);
      // The dispatcher is built from the x_2 wrapper rather than the raw service, so dispatched
      // coroutines and d() tasks go through the same object.
      this.b = ExecutorsKt.from(this.a);
   }

   @Override
   public final Executor a() {
      return this.d;
   }

   @Override
   public final CoroutineDispatcher b() {
      return this.b;
   }

   @Override
   public final x_2 c() {
      return this.a;
   }

   @Override
   public final void d(Runnable runnable) {
      this.a.execute(runnable);
   }
}
