/*
 * Runs one of several deferred jobs, choosing the branch by the kind field set at construction.
 * The primary constructor takes two untyped values and a long into target, context and timestamp.
 * Each branch casts these back to the types it expects, so a kind paired with the wrong arguments
 * fails with a ClassCastException when run. Kind 0 sends an error report to subscriber queues and
 * then notifies listeners at most once. Kind 4 updates the static state held in c_2.f, and the
 * other kinds forward timestamp and context to a single call.
 */
package app.dispatch

import android.content.Context

import androidx.media3.common.util.Util

import com.applovin.impl.h2_2
import com.applovin.impl.z4_2
import com.facebook.appevents.internal.c_2
import com.facebook.appevents.internal.k_2
import com.facebook.appevents.internal.l_2
import com.google.android.exoplayer2.util.e0_2

import delivery.ReportTask
import listener.StateListener
import report.ErrorReport
import session.SessionState

import java.util.ArrayList

/**
 * The three fields are read only in run, and what they hold depends on kind.
 */
class TaskRunnable(
    @JvmField val target: Any?,
    @JvmField val context: Any?,
    @JvmField val timestamp: Long,
    @JvmField val kind: Int,
) : Runnable {

    /**
     * Builds a kind 4 task, placing appId in target and the Context in context to match the casts
     * in that branch.
     */
    constructor(
        context: Context,
        appId: String,
        eventTime: Long,
    ) : this(appId, context, eventTime, 4)

    override fun run() {
        when (kind) {
            0 -> {
                val payload = target as PlaybackSession
                val time = context as BaseAdsActivity
                val signalContext = timestamp
                val dispatcher = payload.viewability
                val event = payload.state
                val impression = event.payload
                val adMarkup = event.signalContext.markup
                val adFormat = event.format
                val sessionInfo = payload.sessionSource.current()
                // startTime is read while holding the event's monitor, so code that writes it
                // under the same lock is never seen halfway through an update.
                val value: Long = synchronized(event) {
                    event.startTime
                }
                val startTime = value
                val user = event.contentType
                val request = ErrorReport(
                    impression,
                    adMarkup,
                    adFormat,
                    time,
                    sessionInfo,
                    signalContext,
                    startTime,
                    user,
                )
                // The subscriber list is fetched once through get(). Each entry is cast to
                // Subscriber, and each one not excluded gets its own ReportTask on its own queue.
                val it = (dispatcher.subscribers.get() as ArrayList<*>).iterator()

                while (it.hasNext()) {
                    val trigger = it.next() as Subscriber

                    // Subscribers that exclude this report's origin are skipped.
                    if (!trigger.excluded.contains(request.header.origin.id)) {
                        val task = trigger.queue
                        val executor = trigger.owner
                        val callback = trigger.callback

                        task.submit(ReportTask(request, executor, callback))
                    }
                }
                payload.reportEvent(SessionState.ERROR)

                // The released flag limits listener notification to once per session. A later kind
                // 0 task for the same session still sends the report and records ERROR, but skips
                // the listeners.
                if (!payload.released) {
                    val listeners = payload.listeners
                    val reward = time.toResult()
                    val callback = listeners.stateListener.get() as StateListener?

                    if (callback != null) {
                        callback.notifyChanged()
                    }

                    val item = listeners.errorListener.get() as ErrorListener?

                    if (item != null) {
                        item.onError(reward)
                    }

                    payload.released = true
                }
            }
            1 -> {
                val handle = target as androidx.media3.exoplayer.video.u_2.a_2
                val sdkLevel = Util.SDK_INT
                val output = context
                val renderTime = timestamp
                // The timestamp and the untyped context are passed straight through; the default
                // branch has the same shape.
                handle.b.g(renderTime, output)
            }
            2 -> {
                val policy = target as h2_2
                val source = context as Context
                val overlay = timestamp
                h2_2.d(policy, source, overlay)
            }
            3 -> {
                val component = target as z4_2
                val plane = context as Thread
                val zoom = timestamp
                z4_2.a(component, plane, zoom)
            }
            4 -> {
                // Starts a new session, or counts an interruption, depending on the time since the last event.
                val activity = target as String
                val resources = context as Context
                val config = timestamp
                val tag = c_2.a
                val current = c_2.f
                val lastEventTime: Long? = current?.b

                // With no existing state, a new k_2 is built from this timestamp and l_2.b is
                // called, with no gap measured.
                if (c_2.f == null) {
                    c_2.f = k_2(config, null)
                    val appId = c_2.h
                    l_2.b(resources, activity, appId)
                } else if (lastEventTime != null) {
                    // The gap is in milliseconds. With settings absent the limit is 60 * 1000 =
                    // 60000, so a gap of 90000 calls l_2.d with the old state before replacing it.
                    // A gap of 5000 only increments d, and a gap of 1000 or less changes nothing
                    // here.
                    val suspendTime = config - lastEventTime
                    val settings = com.facebook.internal.B_2.b(com.facebook.B_2.b())

                    if (suspendTime > (settings?.d ?: 60) * 1000) {
                        l_2.d(activity, c_2.f, c_2.h)
                        val appId = c_2.h
                        l_2.b(resources, activity, appId)
                        c_2.f = k_2(config, null)
                    } else if (suspendTime > 1000L) {
                        val session = c_2.f

                        if (session != null) {
                            session.d++
                        }
                    }
                }

                // Whichever branch ran, the current state's b is set to this timestamp, which
                // becomes lastEventTime on the next kind 4 run. After that, a() is called on the
                // state.
                val updated = c_2.f

                if (updated != null) {
                    updated.b = config
                }

                val stored = c_2.f

                if (stored != null) {
                    stored.a()
                }
            }
            else -> {
                // This branch handles every kind other than 0 to 4.
                val worker = target as com.google.android.exoplayer2.video.o_2.a_2
                val sdkLevel = e0_2.a
                val track = context
                val mode = timestamp
                worker.b.g(mode, track)
            }
        }
    }
}
