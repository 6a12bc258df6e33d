/*
 * Implements twelve listener and callback interfaces in one class, and the integer kind fixed at
 * construction picks what d(enabled) does. Most callbacks are empty or only cast their argument,
 * so a value of the wrong type fails at that cast. d carries almost all the logic. Kinds 11 to 21
 * act only when enabled is true, and several of them first check s4.c_2.b for a class and pass any
 * Throwable to s4.c_2.a with that same class. Every other kind sets or clears codeless.b_2.f.
 */
package com.belmevex.mytest.activity.theory.game

import android.os.Message

import api.callback.ResponseCallback

import app.tasks.IndexedTask as x_2

import app.callback2.Command
import app.callback2.EnabledListener
import app.callback2.IndexListener
import app.callback2.MessageListener

import com.belmevex.mytest.view.TimePicker
import com.facebook.B_2
import com.facebook.F_2
import com.facebook.GraphRequest
import com.facebook.a0_2
import com.facebook.internal.T_2
import com.facebook.internal.e0_2
import com.facebook.internal.v_2

import kotlin.jvm.internal.L_2

import org.json.JSONException

import retrofit2.Response

import top.zibin.luban.CompressionPredicate

// Shared callback whose behaviour is selected by [kind].
class CallbackDispatcher(val kind: Int) : EnabledListener, ResponseCallback<String>, CompressionPredicate, IndexListener,
    Command, MessageListener, TimePicker.TimeSelectListener, io.reactivex.functions.Consumer<Any?>, B_2.a_2,
    v_2.a_2, com.google.android.datatransport.n_2, com.google.android.exoplayer2.util.B_2.a_2 {

    /**
     * Sets kind to 26, which matches no branch from 11 to 21, so d for such an instance takes the
     * else branch.
     */
    constructor(index: Int, value: Long, eventTime: com.google.android.exoplayer2.analytics.b_2.b_3) : this(26)

    /**
     * Sets kind to 28, which also takes the else branch of d.
     */
    constructor(index: Int, eventTime: com.google.android.exoplayer2.analytics.b_2.b_3, flag: Boolean) : this(28)

    /**
     * Sets kind to 24, which also takes the else branch of d.
     */
    constructor(eventTime: com.google.android.exoplayer2.analytics.b_2.b_3, value: Long) : this(24)

    constructor(eventTime: com.google.android.exoplayer2.analytics.b_2.b_3, source: Any?, kind: Int) : this(kind)

    constructor(source: Any?, kind: Int) : this(kind)

    private fun onEnabledChanged(enabled: Boolean) {}

    override fun onTimeSelected() {}

    /**
     * The cast accepts null and any Throwable; any other type throws ClassCastException.
     */
    override fun accept(error: Any?) {
        error as Throwable?
    }

    override fun onEnabled(enabled: Boolean) {}

    /**
     * Only message 22 is checked. If obj is null it throws NullPointerException, and if obj is not
     * a String the cast throws ClassCastException first. Other what values are ignored.
     */
    override fun onMessage(message: Message) {
        if (message.what == 22 && (message.obj as String?) == null) {
            throw NullPointerException()
        }
    }

    /**
     * Branches on kind. Only the else branch reacts to enabled being false; each numbered kind
     * does nothing unless enabled is true.
     */
    override fun d(enabled: Boolean) {
        when (kind) {
            // Needs a0_2.b() to be true as well as enabled. It then calls v_2.a three times,
            // pairing f7.e_2 built with 2, 3 and 4 with CrashReport, ErrorReport and AnrReport in
            // that order.
            11 -> if (enabled && a0_2.b()) {
                v_2.a(f7.e_2(2), v_2.b_2.CrashReport)
                v_2.a(f7.e_2(3), v_2.b_2.ErrorReport)
                v_2.a(f7.e_2(4), v_2.b_2.AnrReport)
            }
            12 -> {
                if (enabled && !s4.c_2.b(com.facebook.appevents.m_2::class.java)) {
                    try {
                        val listener = com.facebook.appevents.l_2()
                        // The listener is added to B_2.e before B_2.c() runs, so it is already
                        // present when that call happens.
                        com.facebook.internal.B_2.e.add(listener)
                        com.facebook.internal.B_2.c()
                    } catch (e: Throwable) {
                        s4.c_2.a(com.facebook.appevents.m_2::class.java, e)
                    }
                }
            }
            // Kinds 13, 14 and 15 each set one B_2 flag with no guard or catch, and none of them
            // clears it when enabled is false.
            13 -> if (enabled) B_2.n = true
            14 -> if (enabled) B_2.o = true
            15 -> if (enabled) {
                B_2.p = true
            }
            16 -> if (enabled && !s4.c_2.b(c4.a_2::class.java)) {
                try {
                    // The inner catch takes every Exception thrown while submitting the task, so
                    // the outer catch only sees Throwables that are not Exceptions, such as
                    // Errors.
                    try {
                        B_2.e().execute(x_2(13))
                    } catch (e: Exception) {
                        // a rejected task is ignored
                    }
                } catch (e: Throwable) {
                    s4.c_2.a(c4.a_2::class.java, e)
                }
            }
            17 -> if (enabled && !s4.c_2.b(i4.a_2::class.java)) {
                try {
                    // The flag b is set before a.b() runs. If that call throws, the flag stays
                    // true.
                    i4.a_2.b = true
                    i4.a_2.a.b()
                } catch (e: Throwable) {
                    s4.c_2.a(i4.a_2::class.java, e)
                }
            }
            18 -> if (enabled && !s4.c_2.b(h4.d_2::class.java)) {
                try {
                    e0_2.J(x_2(29))
                } catch (e: Throwable) {
                    s4.c_2.a(h4.d_2::class.java, e)
                }
            }
            19 -> if (enabled) {
                if (!s4.c_2.b(e4.a_2::class.java)) {
                    try {
                        // The flag is set before a.a() runs, the same order as kind 17.
                        e4.a_2.b = true
                        e4.a_2.a.a()
                    } catch (e: Throwable) {
                        s4.c_2.a(e4.a_2::class.java, e)
                    }
                }
            }
            20 -> {
                if (enabled && !s4.c_2.b(f4.h_2::class.java)) {
                    try {
                        // The flag is set before h_2.a() runs, the same order as kinds 17 and 19.
                        f4.h_2.b.set(true)
                        f4.h_2.a()
                    } catch (e: Throwable) {
                        s4.c_2.a(f4.h_2::class.java, e)
                    }
                }
            }
            21 -> {
                if (enabled) {
                    val behavior = com.facebook.N_2.APP_EVENTS
                    try {
                        // Builds a GET request whose path is L_2.m applied to
                        // "/cloudbridge_settings" and B_2.b(), with F_2(1) as its callback.
                        val graphRequest = GraphRequest(
                            null, L_2.m("/cloudbridge_settings", B_2.b()),
                            null,
                            com.facebook.L_2.GET,
                            F_2(1)
                        )
                        // The request is logged before it is sent, so the log shows it even if
                        // sending fails.
                        T_2.a_2.b(
                            behavior,
                            "com.facebook.appevents.cloudbridge.c",
                            " \n\nCreating Graph Request: \n=============\n%s\n\n ",
                            graphRequest
                        )
                        // Only JSONException is caught below. Any other exception from building or
                        // sending the request passes to the caller of d.
                        graphRequest.executeAsync()
                    } catch (e : JSONException) {
                        T_2.a_2.b(
                            behavior,
                            "com.facebook.appevents.cloudbridge.c",
                            " \n\nGraph Request Exception: \n=============\n%s\n\n ",
                            e.stackTraceToString()
                        )
                    }
                }
            }
            else -> if (enabled) {
                // Kind 26, from the first secondary constructor, lands here. With enabled true it
                // sets f to true.
                if (!s4.c_2.b(com.facebook.appevents.codeless.b_2::class.java)) {
                    try {
                        com.facebook.appevents.codeless.b_2.f.set(true)
                    } catch (e: Throwable) {
                        s4.c_2.a(com.facebook.appevents.codeless.b_2::class.java, e)
                    }
                }
            } else {
                // With enabled false it sets f back to false, under the same s4.c_2 check and
                // catch as the true path.
                if (!s4.c_2.b(com.facebook.appevents.codeless.b_2::class.java)) {
                    try {
                        com.facebook.appevents.codeless.b_2.f.set(false)
                    } catch (e: Throwable) {
                        s4.c_2.a(com.facebook.appevents.codeless.b_2::class.java, e)
                    }
                }
            }
        }

    }

    override fun execute() {}

    // As the critical section of the event store (n_2) it has no work and nothing to return.
    override fun executeJobs(): Any? = null

    override fun onIndex(index: Int) {}

    override fun g(e: Exception?) {}

    /**
     * The cast throws for a value of any other type, and also for null because the target type is
     * non-null.
     */
    override fun invoke(listener : Any?) {
        listener as com.google.android.exoplayer2.analytics.b_2
    }

    override fun onResponse(response: Response<*>?) {}
}
