/*
 * Runs one of many small deferred jobs, posted to executors, handlers or future listeners,
 * choosing the job by an integer type and applying it to an untyped target. Type 0 drives a
 * constraint-tracking worker. It creates the named delegate and loads its WorkSpec. It registers a
 * type-1 runner that cancels the job from l_2.a once the worker's future completes. Then it either
 * requests a retry or starts the delegate. Type 3 re-posts itself on the collector's handler until
 * no pending signal is left. Type 10 compares the current node map against entries it stored in
 * aVar.n on the previous run, then refills n and replaces o. The other types time out callbacks,
 * detach views, send lifecycle events or pass the target to static methods.
 */
package app.dispatch2

import analytics.EventInvoker
import android.net.Network
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.camera.core.impl.E_2
import androidx.collection.F_2
import androidx.collection.s0_2
import androidx.compose.material.ripple.C_2
import androidx.compose.ui.platform.H2_2
import androidx.compose.ui.platform.I2_2
import androidx.compose.ui.platform.m_2
import androidx.compose.ui.semantics.A_2
import androidx.compose.ui.text.f_2
import androidx.lifecycle.A0_2
import androidx.lifecycle.Lifecycle
import androidx.work.e_2 as CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.z_2 as WorkManagerImpl
import androidx.work.impl.constraints.i_2
import androidx.work.impl.constraints.l_2
import androidx.work.impl.constraints.trackers.Trackers as p_2
import androidx.work.impl.model.WorkSpec as G_2
import androidx.work.impl.workers.a_2 as ConstraintTrackingWorker
import app.ads2.PendingSignal
import app.ads2.SignalCollector
import app.dispatch.ErrorCode
import app.dispatch.IoError
import com.inmobi.media.c_2 as Callback
import com.belmevex.mytest.view.other.SwipeCardView
import com.google.common.util.concurrent.ListenableFuture
import com.inmobi.ads.InMobiAudio
import com.inmobi.media.Ca_2
import com.inmobi.media.I6_2
import com.inmobi.media.Ic
import com.inmobi.media.J2_2
import com.inmobi.media.K1_2
import com.inmobi.media.K9_2
import com.inmobi.media.O0_2
import com.inmobi.media.P_2
import com.inmobi.media.S2_2
import com.inmobi.media.cd
import com.inmobi.media.d4_2
import com.inmobi.media.dd
import com.inmobi.media.f1_2
import com.inmobi.media.k_2
import com.tp.adx.sdk.tracking.InnerTrackingManager
import com.tp.adx.sdk.util.InnerLog
import errors.Failures
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job as W0_2
import launcher.LaunchTimeoutGuard
import org.json.JSONObject
import tracking.TrackingRequest

/**
 * Nothing is checked at construction. A target whose class differs from the branch's cast fails
 * with ClassCastException inside run, and a null target fails at the !! of branches that
 * dereference it. Any type not listed, negatives included, falls to the else branch.
 */
class TaskRunner : Runnable {
    val type: Int
    /**
     * Untyped receiver of the job; each branch casts it to the class it needs.
     */
    val target: Any?

    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }

    /**
     * The int argument is ignored; the runner is always type 5, which detaches the card and then
     * notifies its swipe listener.
     */
    constructor(view: SwipeCardView?, unused: Int) {
        type = 5
        target = view
    }

    override fun run() {
        when (type) {
            0 -> {
                // A cancelled outer future makes the whole branch a no-op, so no delegate is
                // created or started.
                val constraintTrackingWorker = target as ConstraintTrackingWorker?
                if (!constraintTrackingWorker!!.future.isCancelled) {
                    // The delegate class name is read from input data under the fixed
                    // ConstraintTrackingWorker key; null and empty names both end in Failure.
                    val className: String? =
                        constraintTrackingWorker.getInputData().getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                    val logger = Logger.get()
                    if (className.isNullOrEmpty()) {
                        logger.error(LogTags.TAG, "No worker to delegate to.")
                        constraintTrackingWorker.future.set(ListenableWorker.Result.Failure())
                    } else {
                        // The factory is given the application context, the class name and the
                        // worker's a member; a null result ends in Failure at the next check.
                        constraintTrackingWorker.delegate = constraintTrackingWorker.getWorkerFactory()
                            .createWorkerWithDefaultFallback(
                                constraintTrackingWorker.getApplicationContext(),
                                className,
                                constraintTrackingWorker.a
                            )
                        if (constraintTrackingWorker.delegate == null) {
                            logger.debug(LogTags.TAG, "No worker to delegate to.")
                            constraintTrackingWorker.future.set(ListenableWorker.Result.Failure())
                        } else {
                            // The stored spec is looked up by this worker's id as a string; with
                            // no row for that id the future gets Failure and no tracking is set
                            // up.
                            val workManagerImpl: WorkManagerImpl =
                                WorkManagerImpl.getInstance(constraintTrackingWorker.getApplicationContext())
                            val workSpec: G_2? = workManagerImpl.c.workSpecDao().getWorkSpec(
                                constraintTrackingWorker.getId().toString()
                            )
                            if (workSpec == null) {
                                val tag: String = LogTags.TAG
                                constraintTrackingWorker.future.set(ListenableWorker.Result.Failure())
                            } else {
                                val constraintsTracker: p_2 =
                                    workManagerImpl.trackers
                                // Built from the WorkManager trackers and used twice below: handed
                                // to l_2.a, and asked a(workSpec) to decide between Retry and
                                // starting the delegate.
                                val iConstraintController: i_2 =
                                    i_2(constraintsTracker)
                                // This dispatcher, from the WorkManager's d member, goes to l_2.a
                                // together with the spec and this worker.
                                val isFinishedFuture: CoroutineDispatcher =
                                    workManagerImpl.d.b()
                                val conCon: W0_2 =
                                    l_2.a(
                                        iConstraintController,
                                        workSpec,
                                        isFinishedFuture,
                                        constraintTrackingWorker
                                    )
                                // Attached before any result is set, so whichever value later
                                // completes the future, Retry, Failure or otherwise, the type-1
                                // runner cancels the job returned by l_2.a. SynchronousExecutor
                                // runs the listener inline instead of on another thread.
                                constraintTrackingWorker.future.addListener(
                                    TaskRunner(
                                        conCon,
                                        1
                                    ), androidx.work.impl.utils.SynchronousExecutor()
                                )
                                // A false result from a(workSpec) sets Retry without ever calling
                                // startWork on the delegate.
                                if (!iConstraintController.a(workSpec)) {
                                    logger.debug(
                                        LogTags.TAG,
                                        "Constraints not met for delegate $className. Requesting retry."
                                    )
                                    constraintTrackingWorker.future.set(ListenableWorker.Result.Retry())
                                } else {
                                    logger.debug(
                                        LogTags.TAG,
                                        "Constraints met for delegate $className"
                                    )
                                    // startWork runs only after the cancel listener is attached.
                                    // Its future gets an app.dispatch.TaskRunner, a different
                                    // class from this one, of type 2 with this worker and that
                                    // future, run on the worker's background executor.
                                    try {
                                        val delegate: ListenableWorker? =
                                            constraintTrackingWorker.delegate
                                        val innerFuture: ListenableFuture<ListenableWorker.Result> =
                                            delegate!!.startWork()
                                        innerFuture.addListener(
                                            app.dispatch.TaskRunner(
                                                2,
                                                constraintTrackingWorker,
                                                innerFuture
                                            ), constraintTrackingWorker.getBackgroundExecutor()
                                        )
                                    } catch (e: Throwable) {
                                        val tag2: String = LogTags.TAG
                                        logger.error(
                                            tag2,
                                            "Delegated worker $className threw exception in startWork.",
                                            e
                                        )
                                        // Any throwable from startWork is resolved under the lock
                                        // on b. If c is set at that moment the result is Retry,
                                        // otherwise Failure; the read and the set happen inside
                                        // the same lock.
                                        synchronized(constraintTrackingWorker.b) {
                                            if (constraintTrackingWorker.c) {
                                                logger.debug(
                                                    tag2,
                                                    "Constraints were unmet, Retrying."
                                                )
                                                constraintTrackingWorker.future.set(ListenableWorker.Result.Retry())
                                            } else {
                                                constraintTrackingWorker.future.set(ListenableWorker.Result.Failure())
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Cancels with no cause; type 0 registers this on the worker's future, so it runs once
            // that future completes.
            1 -> (target as W0_2?)!!.cancel(null)
            2 -> {
                val baseAd = target as TrackingRequest?
                try {
                    // execute receives the request's own payload. Any throwable from it is passed
                    // to the callback's listener with code 2 and the exception message, which may
                    // be null. With no callback the error is dropped.
                    baseAd!!.execute(baseAd.payload)
                } catch (e: Throwable) {
                    val message: String? = e.message
                    if (baseAd!!.callback != null) {
                        InnerLog.d("request start error")
                        val listener: InnerTrackingManager.InnerTrackingListener? = baseAd.callback.listener
                        listener?.onFailed(2, message)
                    }
                }
            }

            3 -> {
                val collector = target as SignalCollector?
                val remaining = ArrayList<PendingSignal>()
                for (p in collector!!.pending as ArrayList<PendingSignal?>) {
                    // An entry fails only when its timeout is strictly earlier than now. With
                    // timeout 1000 and now 1500 it gets the signal-collect timeout error, while
                    // timeout 1500 at now 1500 is kept for the next sweep. The clock is read again
                    // for each entry.
                    if (p!!.timeout < System.currentTimeMillis()) {
                        p.errorCallback.onError(
                            IoError(
                                ErrorCode.LOAD_AD_ERROR_SIGNAL_COLLECT_TIMEOUT,
                                null,
                                null,
                                null
                            )
                        )
                    } else {
                        remaining.add(p)
                    }
                }
                // The list is replaced rather than edited in place, so the loop above never sees
                // its own removals and only unexpired entries remain.
                collector.pending = remaining
                // The sweep re-posts itself after timeoutMs while anything remains; once the list
                // is empty nothing here posts it again.
                if (!remaining.isEmpty()) {
                    collector.handler.postDelayed(
                        TaskRunner(
                            collector,
                            3
                        ), collector.timeoutMs
                    )
                }
            }

            4 -> {
                val timeoutHelper = target as LaunchTimeoutGuard?
                val job: com.five_corp.ad.a_2? = timeoutHelper!!.pendingCallback
                // Fires at most once per pending callback: c receives 0 and a launcher-timeout
                // error, then the field is cleared, so a repeated run finds null and does nothing.
                if (job != null) {
                    val error = IoError(
                        ErrorCode.AD_ACTIVITY_LAUNCHER_TIMEOUT,
                        null,
                        null,
                        null
                    )
                    job.c(0, error)
                    timeoutHelper.pendingCallback = null
                }
            }

            5 -> {
                val view = target as SwipeCardView?
                val parent = view!!.parent
                // A card without a ViewGroup parent is left in place, but the listener is still
                // notified. Removal comes first, so the listener runs with the card already
                // detached.
                if (parent is ViewGroup) {
                    parent.removeView(view)
                }
                view.swipeListener?.onCardSwiped()
            }

            // Types 6, 7 and 9 hand the target to another method; only 7 dereferences it here with
            // !!.
            6 -> InMobiAudio.a(target as InMobiAudio?)
            7 -> (target as E_2.b_2?)!!.a()
            // cancel(true) also allows interrupting a task that is already running.
            8 -> (target as ListenableFuture<*>?)!!.cancel(true)
            9 -> C_2.a(target as C_2?)
            10 -> {
                val aVar = target as androidx.compose.ui.contentcapture.a_2?
                if (!aVar!!.c()) {
                    return
                }
                val view: m_2 = aVar.a
                // Before any comparison, u(true) is called on the view, and k and j each receive
                // the semantics owner's root together with the o value stored by the previous run.
                // o is only replaced at the end.
                view.u(true)

                aVar.k(view.getSemanticsOwner().a(), aVar.o)
                aVar.j(view.getSemanticsOwner().a(), aVar.o)

                // The a array is scanned one long at a time, eight slots per long, with ids from b
                // and values from c at index group*8+slot. The scan stops at index size-2, so the
                // final long is never read, and an array shorter than two longs skips the loop.
                val currentSemanticsNodes: F_2 = aVar.b()
                val idArray = currentSemanticsNodes.b
                val slots = currentSemanticsNodes.a
                val lastGroup = slots.size - 2
                val previousNodes: s0_2 = aVar.n
                if (lastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var meta = slots[group]
                        // Skip groups whose slots are all empty or deleted
                        if (((meta.inv() shl 7) and meta and -9187201950435737472L) != -9187201950435737472L) {
                            // slotCount is 8 for every group before lastGroup and 7 at lastGroup.
                            // With group 3 and lastGroup 3, 0.inv() is -1 and -1 ushr 31 is 1,
                            // giving 7. With group 1 and lastGroup 3, (-2).inv() is 1 and 1 ushr
                            // 31 is 0, giving 8.
                            val slotCount = 8 - (group - lastGroup).inv().ushr(31)
                            var slot = 0
                            while (slot < slotCount) {
                                // Each pass reads the low byte, then shr 8 brings the next byte
                                // down. A byte below 128 marks an occupied slot whose index is
                                // group*8+slot, so group 2, slot 3 reads id 19.
                                if ((meta and 0xffL) < 128L) {
                                    val id = idArray[(group shl 3) + slot]
                                    // Looked up in n, which holds the entries stored by the
                                    // previous run. A null result takes the first branch, which
                                    // reports text without comparing it.
                                    val nodeParent = previousNodes.c(id)
                                    val previousNode = nodeParent as H2_2?
                                    val nodeCurrent = currentSemanticsNodes.c(id) as I2_2?
                                    val node = nodeCurrent?.a
                                        ?: Failures.fail("no value for specified key")
                                    val config = node.d
                                    val semanticsId = node.g
                                    val props = config.a
                                    if (previousNode == null) {
                                        // Only entries keyed A_2.u matter. The list's first
                                        // element is turned into a string with toString, so a
                                        // missing or empty list sends the text null.
                                        for (entry in config) {
                                            if (entry.key == A_2.u) {
                                                var textValue: Any? = props[A_2.u]
                                                if (textValue == null) {
                                                    textValue = null
                                                }
                                                val textList = textValue as List<*>?
                                                var newTextValue: f_2? = null
                                                if (textList != null) {
                                                    newTextValue = textList.firstOrNull() as f_2?
                                                }
                                                val newText = newTextValue.toString()
                                                val sdkInt = Build.VERSION.SDK_INT
                                                // Reporting needs API 29 (Q) or newer and a non-null
                                                // c session. A null result from a(semanticsId) ends
                                                // the pass with Invalid content capture ID.
                                                if (sdkInt >= Build.VERSION_CODES.Q) {
                                                    val contentCaptureSession = aVar.c
                                                    if (contentCaptureSession != null) {
                                                        val autofillId = contentCaptureSession.a(semanticsId)
                                                            ?: Failures.fail(
                                                                "Invalid content capture ID"
                                                            )
                                                        contentCaptureSession.c(autofillId, newText)
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // With a stored entry, text is reported only when the new
                                        // first element differs by equals from the stored one, so
                                        // unchanged nodes cause no call to c.
                                        for (entry in config) {
                                            val key = entry.key as androidx.compose.ui.semantics.H_2
                                            if (key == A_2.u) {
                                                var oldTextValue: Any? =
                                                    previousNode.a.a[A_2.u]
                                                if (oldTextValue == null) {
                                                    oldTextValue = null
                                                }
                                                val oldTextList = oldTextValue as List<*>?
                                                var oldText: f_2? = null
                                                if (oldTextList != null) {
                                                    oldText =
                                                        oldTextList.firstOrNull() as f_2?
                                                }
                                                var newTextValue: Any? = props[A_2.u]
                                                if (newTextValue == null) {
                                                    newTextValue = null
                                                }
                                                val newTextList = newTextValue as List<*>?
                                                var newText: f_2? = null
                                                if (newTextList != null) {
                                                    newText = newTextList.firstOrNull() as f_2?
                                                }
                                                if (oldText != newText) {
                                                    val newTextString = newText.toString()
                                                    val sdkInt = Build.VERSION.SDK_INT
                                                    if (sdkInt >= Build.VERSION_CODES.Q) {
                                                        val contentCaptureSession = aVar.c
                                                        if (contentCaptureSession != null) {
                                                            val autofillId =
                                                                contentCaptureSession.a(semanticsId)
                                                                    ?: Failures.fail(
                                                                        "Invalid content capture ID"
                                                                    )
                                                            contentCaptureSession.c(autofillId, newTextString)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                meta = meta shr 8
                                ++slot
                            }
                            // Only the lastGroup pass scans 7 slots, so this break and the check
                            // below both end the loop right after it.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == lastGroup) {
                            break
                        }
                        ++group
                    }
                }
                // n is refilled only after the loop above has read it, so each run compares
                // against what the run before stored. The refill rescans b() with the same byte
                // layout and slot counts.
                previousNodes.d()
                val refreshedNodes = aVar.b()
                val refreshedIds = refreshedNodes.b
                val refreshedValues = refreshedNodes.c
                val refreshedSlots = refreshedNodes.a
                val lastRefreshedGroup = refreshedSlots.size - 2
                if (lastRefreshedGroup >= 0) {
                    var refreshedGroup = 0
                    while (true) {
                        var refreshedMeta = refreshedSlots[refreshedGroup]
                        if (((refreshedMeta.inv() shl 7) and refreshedMeta and -9187201950435737472L) != -9187201950435737472L) {
                            val refreshedSlotCount = 8 - (refreshedGroup - lastRefreshedGroup).inv().ushr(31)
                            var refreshedSlot = 0
                            while (refreshedSlot < refreshedSlotCount) {
                                if ((refreshedMeta and 0xffL) < 128L) {
                                    val index = (refreshedGroup shl 3) + refreshedSlot
                                    val id = refreshedIds[index]
                                    // Values are cast here without a null check. Each stored entry
                                    // pairs the node with a fresh b() result, because b() is
                                    // called again for every slot.
                                    val semanticsNode = (refreshedValues[index] as I2_2).a
                                    val nodes = aVar.b()
                                    previousNodes.h(id, H2_2(semanticsNode, nodes))
                                }
                                refreshedMeta = refreshedMeta shr 8
                                ++refreshedSlot
                            }
                            if (refreshedSlotCount != 8) {
                                break
                            }
                        }
                        if (refreshedGroup == lastRefreshedGroup) {
                            break
                        }
                        ++refreshedGroup
                    }
                }

                // o is replaced only now, after k and j used the old value at the start, and p is
                // then set to false.
                val rootNode = view.getSemanticsOwner().a()
                val rootNodes = aVar.b()
                aVar.o = H2_2(rootNode, rootNodes)
                aVar.p = false
            }

            11 -> {
                val view = target as View?
                val imm = view!!.context
                    .getSystemService("input_method") as InputMethodManager
                imm.showSoftInput(view, 0)
            }

            12 -> {
                val dispatcher = target as A0_2?
                if (dispatcher!!.b == 0) {
                    dispatcher.c = true
                    dispatcher.f.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                if (dispatcher.a == 0 && dispatcher.c) {
                    dispatcher.f.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    dispatcher.d = true
                }
            }

            13 -> {
                val handler = target as androidx.media3.exoplayer.analytics.o_2?
                val bc = handler!!.b0()
                // g0 is called with the b0() value, 1028 and an EventInvoker built from that value
                // and 22. This happens before f.release(), so the call reaches g0 while f is not
                // yet released.
                handler.g0(
                    bc,
                    1028,
                    EventInvoker(
                        bc,
                        22
                    )
                )
                handler.f.release()
            }

            // From here on, each type only passes the cast target to a static method; the target
            // must have the class each cast names, or run throws ClassCastException.
            14 -> CoroutineWorker.a(target as CoroutineWorker?)
            15 -> Ca_2.a(target as Ca_2?)
            16 -> I6_2.a(target as I6_2?)
            17 -> Ic.a(target as Ic?)
            18 -> J2_2.a(target as J2_2?)
            19 -> K1_2.a(target as K1_2?)
            // Type 20 takes a JSONObject as its target rather than a K9_2.
            20 -> K9_2.b(target as JSONObject?)
            21 -> com.inmobi.media.N_2.a(target as com.inmobi.media.N_2?)
            22 -> O0_2.a(target as O0_2?)
            23 -> P_2.b(target as com.inmobi.media.d_2?)
            // The second cast is to the same class, since Callback is an import alias of c_2.
            24 -> P_2.a((target as com.inmobi.media.c_2?) as Callback?)
            // Type 25 takes an android.net.Network as its target.
            25 -> S2_2.b(target as Network?)
            26 -> com.inmobi.media.b_2.b(target as com.inmobi.media.b_2?)
            27 -> cd.a(target as dd?)
            28 -> d4_2.a(target as d4_2?)
            else -> f1_2.b(target as k_2?)
        }
    }
}
