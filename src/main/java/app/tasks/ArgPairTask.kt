/*
 * ArgPairTask is a Runnable that stores an opcode and two untyped arguments, and when run it calls
 * one static target chosen by the opcode. Before each call it casts both arguments to the types
 * that target expects. Nothing checks that an opcode matches its argument types, so a wrong
 * pairing fails only at run time with a cast error. Branch 25 does its work inline: it hands an
 * EditText to a ViewWatcher inside CrashShieldHandler's guard. Every opcode outside 0 to 28 falls
 * through to the final WebView call.
 */
package app.tasks

import android.app.ApplicationExitInfo
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.webkit.WebView
import android.widget.EditText
import android.widget.RelativeLayout

import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.adview.a_2
import com.inmobi.ads.AdMetaInfo
import com.inmobi.media.E0_2
import com.inmobi.media.N4_2
import com.inmobi.media.N5_2
import com.inmobi.media.N8_2
import com.inmobi.media.O0_2
import com.inmobi.media.P1_2
import com.inmobi.media.Pa_2
import com.inmobi.media.Q6_2
import com.inmobi.media.R5_2
import com.inmobi.media.Rc
import com.inmobi.media.Sa_2
import com.inmobi.media.U9_2
import com.inmobi.media.V0_2
import com.inmobi.media.V1_2
import com.inmobi.media.V9_2
import com.inmobi.media.Xb
import com.inmobi.media.b8_2
import com.inmobi.media.e8_2
import com.inmobi.media.f1_2
import com.inmobi.media.h2_2
import com.inmobi.media.k2_2
import com.inmobi.media.k_2
import com.inmobi.media.l7_2
import com.inmobi.media.m6_2
import com.inmobi.media.nc
import com.inmobi.media.p1_2
import com.inmobi.media.q1_2
import com.inmobi.media.rc
import com.inmobi.media.s0_2
import com.inmobi.media.v3_2
import com.inmobi.media.w0_2
import com.inmobi.media.w5_2
import com.inmobi.media.ya_2
import com.inmobi.media.z7_2
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import functions.SuspendFunction
import tracking.ViewWatcher

import java.util.LinkedHashMap

/** Runs one of several deferred actions, selected by [opcode], with two arguments. */
class ArgPairTask(
    val opcode: Int,
    val first: Any?,
    val second: Any?
) : Runnable {

    /**
     * run reads only the three constructor values, so running the same instance again repeats the
     * same call.
     */
    override fun run() {
        // Most casts are nullable, so a null argument reaches the target unchanged. Any opcode not
        // listed, including negative ones, reaches the final branch and is cast to a_2 and
        // WebView.
        when (opcode) {
            0 -> N8_2.a(first as b8_2?, second as e8_2?)
            1 -> O0_2.a(first as O0_2?, second as ApplicationExitInfo?)
            2 -> Pa_2.a(first as Pa_2?, second as Sa_2?)
            3 -> Q6_2.a(first as P1_2?, second as Q6_2?)
            4 -> R5_2.a(first as LinkedHashMap<*, *>?, second as N5_2?)
            5 -> V0_2.a(first as Context?, second as V0_2?)
            6 -> V9_2.a(first as SuspendFunction?, second as U9_2?)
            7 -> f1_2.b(first as k_2?, second as String?)
            8 -> h2_2.a(first as V1_2?, second as N4_2?)
            9 -> k2_2.a(first as k2_2?, second as ViewGroup?)
            10 -> l7_2.a(first as l7_2?, second as Rc?)
            11 -> m6_2.a(first as m6_2?, second as Context?)
            // Opcode 12 passes second as Any? with no cast.
            12 -> nc.a(first as nc?, second)
            13 -> q1_2.a(first as q1_2?, second as RelativeLayout?)
            14 -> rc.a(first as rc?, second as AdMetaInfo?)
            // Opcodes 14 to 18 call rc.a overloads. The cast on second picks the overload at
            // compile time, so a value of the wrong runtime type throws instead of switching to
            // another overload.
            15 -> rc.a(first as rc?, second as p1_2?)
            16 -> rc.a(first as rc?, second as ByteArray?)
            17 -> rc.a(first as rc?, second as String?)
            18 -> rc.a(first as rc?, second as Xb?)
            19 -> v3_2.b(first as WindowInsets?, second as Context?)
            20 -> v3_2.a(first as Map<*, *>?, second as Context?)
            // first must be a boxed Int or null here, or the cast fails.
            21 -> v3_2.a(first as Int?, second as Context?)
            22 -> w0_2.a(first as z7_2?, second as E0_2?)
            23 -> w5_2.a(first as w5_2?, second as s0_2?)
            24 -> ya_2.a(first as ya_2?, second as String?)
            25 -> {
                // These casts are non-null, so a null argument throws before the crash-shield
                // check is reached.
                val view = first as View
                val w = second as ViewWatcher
                // While CrashShieldHandler has ViewWatcher disabled this branch does nothing. Any
                // throwable from watch is reported rather than thrown out of run.
                if (CrashShieldHandler.isObjectCrashing(ViewWatcher::class.java)) return
                try {
                    // Views that are not EditText are skipped without any call.
                    if (view is EditText) {
                        w.watch(view)
                    }
                } catch (t: Throwable) {
                    CrashShieldHandler.handleThrowable(t, ViewWatcher::class.java)
                }
            }
            26 -> InMobiSdk.c(first as SdkInitializationListener?, second as String?)
            27 -> AppLovinFullscreenActivity.b(first as AppLovinFullscreenActivity?, second as Long?)
            28 -> a_2.a(first as a_2?, second as MotionEvent?)
            else -> a_2.t(first as a_2?, second as WebView?)
        }
    }
}
