/*
 * Packs many unrelated deferred actions into one Runnable whose two untyped fields are set once at
 * construction. run() picks a branch by kind, casts target and argument to that branch's types and
 * performs one action. The caller must pair each kind with values of exactly the types its branch
 * casts to. A mismatch surfaces as ClassCastException only when run() executes, on whatever thread
 * runs the instance. No branch keeps state in the TaskRunner itself; every effect lands on the
 * target or argument objects.
 */
package app.dispatch

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import androidx.room.F0_2
import androidx.room.x1_2
import androidx.work.impl.c0_2
import androidx.work.impl.workers.a_2 as ConstraintTrackingWorker
import com.belmevex.mytest.adapter.beginner.alphabet.AlphabetAdapter
import com.belmevex.mytest.view.invoice.ItemOtherAccountNumber
import com.inmobi.ads.InMobiBanner
import com.inmobi.media.A7_2
import com.inmobi.media.H5_2
import com.inmobi.media.M5_2
import com.inmobi.media.R1_2
import com.inmobi.media.Xb
import com.inmobi.media.m8_2
import com.unity3d.services.store.core.api.Store
import app.ads2.LoadContext
import app.ads2.PendingSignal
import app.ads2.SignalCollector
import app.ads2.SignalContext
import app.callbacks.CompletionCallback
import app.core.ConfigUpdate
import app.dispatch3.ResultListener
import event.LoadEvent
import ad.impl.AdLoadContext
import app.player2.Deadline
import app.player2.PlayerErrorListener as StallMonitor
import app.ui.view.CurrencyOptionView
import app.report.EventReporter
import app.tasks.PreloadTask
import app.units.LoadState
import org.json.JSONObject

// Runnable whose action is selected by kind, applied to target and argument.
class TaskRunner(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Runnable {

    /**
     * Used by kind 18: treats target as the object that owns both the lock k and the list j, and
     * calls c(id, false) on each element of j, in list order.
     */
    private fun dispatchStateChange() {
        val processor = target as androidx.work.impl.s_2
        val id = argument as androidx.work.impl.model.v_2
        // Iterating while synchronized on processor.k keeps the loop from interleaving with other
        // code that holds the same monitor; an empty list calls nothing.
        synchronized(processor.k) {
            @Suppress("UNCHECKED_CAST")
            for (listener in processor.j as List<androidx.work.impl.f_2>) {
                listener.c(id, false)
            }
        }
    }

    /**
     * Kinds 0 through 28 each have a branch, and the else branch takes every other value,
     * including negative ones.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val action = target as AnimationClickAction
                val now = action.clock.now()
                val context = argument as LoadContext
                // The clock is read once, and the same value is stored in the event.
                val loadEvent = LoadEvent(context, 5, now, 0L, 0.0)
                val tracker = action.tracker
                tracker.track(loadEvent)
                // A null unit list skips preloading entirely. Otherwise only units whose state is
                // LOADED get a PreloadTask submitted to the tracker's task queue; for example, two
                // loaded units out of three give two submissions.
                val units = context.request.units
                if (units != null) {
                    for (unit in units) {
                        if (unit.state == LoadState.LOADED) {
                            val repository = tracker.repository
                            val unitId: String = unit.unitId
                            val task = PreloadTask(unitId, repository)
                            tracker.tasks.submit(task)
                        }
                    }
                }
                val listenerRef = action.listenerRef
                // The listener is reached through listenerRef, and when get() yields null nobody
                // is notified, but tracking and preloading have already happened.
                val listener = listenerRef.reference.get()
                if (listener != null) {
                    listener.onLoaded(listenerRef.key)
                }
                return
            }
            1 -> {
                val loadContext = target as AdLoadContext
                // The pending entry is removed only when an id exists, yet onComplete runs in both
                // cases.
                val pendingId = loadContext.pendingId
                if (pendingId != null) {
                    loadContext.store.remove(pendingId)
                }
                (argument as CompletionCallback).onComplete()
                return
            }
            2 -> {
                val worker = target as ConstraintTrackingWorker
                val innerFuture = argument as com.google.common.util.concurrent.ListenableFuture<androidx.work.ListenableWorker.Result>
                // The check of worker.c and the write to worker.future happen under the same
                // monitor, so another holder of worker.b cannot change c between them. When c is
                // set, the future resolves to retry; otherwise it follows innerFuture's outcome.
                synchronized(worker.b) {
                    if (worker.c) {
                        val future = worker.future
                        future.set(androidx.work.ListenableWorker.Result.retry())
                    } else {
                        worker.future.setFuture(innerFuture)
                    }
                }
                return
            }
            3 -> {
                val context = argument as LoadContext
                (target as ResultListener).onFailure(context)
                return
            }
            4 -> {
                (target as ResultListener).onResponse(argument as IoError)
                return
            }
            5 -> {
                val collector = target as SignalCollector
                // The new slot config is stored before the loop so every pending signal is matched
                // against it.
                collector.slotConfig = (argument as ConfigUpdate).slotConfig
                val list = ArrayList<PendingSignal>()
                for (pendingSignal in collector.pending) {
                    val signal = pendingSignal.signal
                    val now = collector.networkSource.adInfo
                    val config = collector.slotConfig
                    var context: SignalContext? = null
                    if (config != null) {
                        // Only the first slot whose id equals the signal's slotId is used. For
                        // example, slot ids [a, b] and slotId b give a context built from slot b,
                        // and a null config leaves context null.
                        for (slot in config.slots) {
                            if (slot.id == signal.slotId) {
                                context = SignalContext(signal, config, slot, now)
                                break
                            }
                        }
                    }
                    // A missing config, no matching slot or a slot that is not deliverable all end
                    // in the same error callback, so each pending signal gets exactly one answer.
                    if (context != null && context.slot.deliverable) {
                        pendingSignal.callback.onCollected(context)
                    } else {
                        val error = IoError(
                            ErrorCode.LOAD_AD_ERROR_SIGNAL_COLLECT_NOT_DELIVERABLE_SLOT,
                            null,
                            null,
                            null
                        )
                        pendingSignal.errorCallback.onError(error)
                    }
                }
                // The list stays empty, so assigning it drops every signal just answered and none
                // is reported twice.
                collector.pending = list
                return
            }
            6 -> {
                Store.a(target as Int?, argument as String?)
                return
            }
            7 -> {
                EventReporter.send(target as EventReporter, argument as HashMap<*, *>)
                return
            }
            8 -> {
                val item = target as ItemOtherAccountNumber
                val option = argument as CurrencyOptionView?
                if (option != null) {
                    val binding = option.binding
                    if (binding != null) {
                        binding.cbChecked.isChecked = false
                    }
                }
                item.selectedPayment = null
                return
            }
            9 -> {
                val adapter = target as AlphabetAdapter
                // itemView.width is the view's laid-out width in pixels and is 0 if the holder has
                // not been laid out yet.
                val width = (argument as AlphabetAdapter.MyViewHolder).itemView.width
                adapter.listener.onIndexChange(width)
                return
            }
            10 -> {
                @Suppress("UNCHECKED_CAST")
                InMobiBanner.a(target as InMobiBanner, argument as () -> Unit)
                return
            }
            11 -> {
                (target as ResourcesCompat.FontCallback).onFontRetrieved(argument as Typeface)
                return
            }
            12 -> {
                target as androidx.lifecycle.t_2
                throw NullPointerException()
            }
            13 -> {
                val value = (target as androidx.media3.common.util.x_2).c()
                (argument as androidx.media3.exoplayer.upstream.i_2).a(value)
                return
            }
            14 -> {
                val handler = target as androidx.media3.exoplayer.audio.k_2.a_2
                handler.b.b(argument as String)
                return
            }
            15 -> {
                (target as androidx.media3.exoplayer.audio.AudioSink.Listener)
                    .onAudioTrackReleased(argument as androidx.media3.exoplayer.audio.AudioSink.AudioTrackConfig)
                return
            }
            16 -> {
                target as F0_2
                val tables = argument as Array<String>
                tables.copyOf()
                throw NullPointerException()
            }
            17 -> {
                val command = target as Runnable
                val executor = argument as x1_2
                try {
                    // The finally block runs executor.a() even if command throws, and the
                    // exception still propagates out of run().
                    command.run()
                } finally {
                    executor.a()
                }
                return
            }
            18 -> {
                dispatchStateChange()
                return
            }
            19 -> {
                // The argument future is cancelled, allowing interruption, only when q is already
                // cancelled; otherwise the branch does nothing.
                if ((target as c0_2).q.isCancelled) {
                    (argument as androidx.work.impl.utils.futures.SettableFuture<*>).cancel(true)
                }
                return
            }
            20 -> {
                val scheduler = target as androidx.work.impl.background.greedy.d_2
                val workId = argument as androidx.work.impl.x_2
                scheduler.b.c(workId, 3)
                return
            }
            21 -> {
                val listeners = target as List<*>
                val tracker = argument as androidx.work.impl.constraints.trackers.h_2<*>
                // Each element is cast and given tracker.e, and an element of another type throws
                // ClassCastException partway through the list.
                for (listener in listeners) {
                    @Suppress("UNCHECKED_CAST")
                    (listener as androidx.work.impl.constraints.a_2<Any?>).a(tracker.e)
                }
                return
            }
            22 -> {
                val task = target as androidx.work.impl.utils.K_2
                val cancelled = task.a.isCancelled
                @Suppress("UNCHECKED_CAST")
                val future = argument as androidx.work.impl.utils.futures.SettableFuture<Any?>
                // An uncancelled task makes the future follow the result of task.d's
                // getForegroundInfoAsync; a cancelled one cancels the future, allowing
                // interruption.
                if (!cancelled) {
                    future.setFuture(task.d.getForegroundInfoAsync())
                } else {
                    future.cancel(true)
                }
                return
            }
            23 -> {
                (target as StallMonitor).scheduleStallCheck(argument as Deadline)
                return
            }
            24 -> {
                // Kinds 24 to 28 and the else branch all pass target and argument unchanged to
                // static helpers on the listed classes.
                A7_2.a(target, argument as A7_2)
                return
            }
            25 -> {
                com.inmobi.media.E0_2.a(target as Context, argument as com.inmobi.media.E0_2)
                return
            }
            26 -> {
                com.inmobi.media.E0_2.a(target as com.inmobi.media.E0_2, argument as JSONObject)
                return
            }
            27 -> {
                com.inmobi.media.E0_2.a(target as com.inmobi.media.E0_2, argument as Xb)
                return
            }
            28 -> {
                H5_2.a(target as H5_2, argument as m8_2)
                return
            }
            else -> {
                // Any kind above 28 or below 0 lands here, so a wrong kind fails with a cast error
                // rather than being ignored.
                M5_2.a(target as M5_2, argument as R1_2)
                return
            }
        }
    }
}
