/*
 * IndexedTask is a Runnable with no arguments, and its opcode picks a branch when run. Many
 * branches are single static calls. Others do the work inline: refreshing automatic-logging rules,
 * replacing or flushing the app-events store, restoring saved session info from default
 * preferences, notifying W_2 callbacks, reporting purchases and subscriptions, starting the
 * Inspector, and loading models from a time-limited cache or a fresh fetch. Most inline branches
 * are guarded by CrashShieldHandler. A guarded branch is skipped while its class is marked as
 * crashing, and it reports any throwable instead of letting it out of run. The state these
 * branches change lives in static fields elsewhere, so the order in which tasks run matters.
 */
package app.tasks

import android.content.Context
import android.preference.PreferenceManager

import billing.BillingClientHelper
import billing.Inspector
import billing.PurchaseTracker
import com.applovin.impl.d7_2
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver
import com.inmobi.media.R4_2
import com.inmobi.media.ga_2
import com.inmobi.media.h2_2
import com.inmobi.media.kc
import com.inmobi.media.m3_2
import com.inmobi.media.oc
import com.inmobi.media.sd
import com.inmobi.media.w2_2
import com.inmobi.sdk.InMobiSdk
import com.inmobi.unifiedId.InMobiUnifiedIdService
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import models.ModelStore
import tracking.AutoLogger
import tracking.RuleSet

import java.util.UUID

import org.json.JSONException
import org.json.JSONObject

/** Runs one of several deferred actions without arguments, selected by [opcode]. */
class IndexedTask(val opcode: Int) : Runnable {

    /**
     * Branches 20 and 25 have no crash-shield guard, so their exceptions propagate out of run.
     */
    override fun run() {
        when (opcode) {
            0 -> R4_2.c()
            1 -> ga_2.c()
            2 -> ga_2.a()
            3 -> h2_2.a()
            4 -> kc.b()
            5 -> m3_2.K()
            6 -> m3_2.O()
            7 -> m3_2.I()
            8 -> m3_2.M()
            9 -> oc.f()
            10 -> sd.b()
            11 -> w2_2.a()
            12 -> butterknife.internal.b_2.c(true)
            13 -> if (!CrashShieldHandler.isObjectCrashing(AutoLogger::class.java)) {
                try {
                    val identifiers = com.facebook.internal.c_2.a_2.a(com.facebook.B_2.a())
                    // Rules are refreshed only when the identifiers are null or their e flag is
                    // false. Otherwise branch 13 does nothing.
                    if (identifiers == null || !identifiers.e) {
                        val logger = AutoLogger.instance
                        if (!CrashShieldHandler.isObjectCrashing(logger)) {
                            try {
                                val settings = com.facebook.internal.B_2.f(com.facebook.B_2.b(), false)
                                if (settings != null) {
                                    val rules = settings.m
                                    if (rules != null) {
                                        try {
                                            // The entries are cleared before the JSON is parsed,
                                            // so rules are replaced rather than merged. Malformed
                                            // JSON leaves RuleSet empty, not holding the old
                                            // rules.
                                            RuleSet.entries().clear()
                                            RuleSet.Parser.parse(JSONObject(rules))
                                        } catch (e: JSONException) {
                                            // Malformed rules are ignored.
                                        }
                                    }
                                }
                            } catch (t: Throwable) {
                                CrashShieldHandler.handleThrowable(t, logger)
                            }
                        }
                        // enabled becomes true even when settings or rules are null, parsing
                        // failed, or the logger is marked as crashing, because those failures stay
                        // inside the inner checks.
                        AutoLogger.enabled = true
                    }
                } catch (t: Throwable) {
                    CrashShieldHandler.handleThrowable(t, AutoLogger::class.java)
                }
            }
            14 -> InMobiSdk.b()
            15 -> d7_2.c()
            16 -> com.facebook.appevents.b_2.a()
            17 -> if (!CrashShieldHandler.isObjectCrashing(com.facebook.appevents.f_2::class.java)) {
                try {
                    // The current store is handed to g_2.b before it is replaced. Swapping first
                    // would pass the new d_2 instance instead.
                    com.facebook.appevents.g_2
                        .b(com.facebook.appevents.f_2.a)
                    com.facebook.appevents.f_2.a = com.facebook.appevents.d_2()
                } catch (t: Throwable) {
                    CrashShieldHandler.handleThrowable(t, com.facebook.appevents.f_2::class.java)
                }
            }
            18 -> if (!CrashShieldHandler.isObjectCrashing(com.facebook.appevents.f_2::class.java)) {
                try {
                    // c is cleared on every run. The TIMER flush happens only when the flush
                    // setting is not EXPLICIT_ONLY.
                    com.facebook.appevents.f_2.c = null
                    if (com.facebook.appevents.k_2.a_2.b() != com.facebook.appevents.i_2.b_2.EXPLICIT_ONLY) {
                        com.facebook.appevents.f_2.d(com.facebook.appevents.o_2.TIMER)
                    }
                } catch (t: Throwable) {
                    CrashShieldHandler.handleThrowable(t, com.facebook.appevents.f_2::class.java)
                }
            }
            19 -> {
                // The set removes duplicate tokens: three events that share one token lead to a
                // single B_2.f(token, true) call.
                val accessTokens = HashSet<String>()
                var events: Set<*>? = null
                if (!CrashShieldHandler.isObjectCrashing(com.facebook.appevents.f_2::class.java)) {
                    try {
                        // If reading fails, events stays null and the loops run over an empty set,
                        // so no tokens are refreshed.
                        events = com.facebook.appevents.f_2.a.e()
                    } catch (t: Throwable) {
                        CrashShieldHandler.handleThrowable(t, com.facebook.appevents.f_2::class.java)
                    }
                }
                for (e in (events ?: emptySet<com.facebook.appevents.a_2>()) as Set<com.facebook.appevents.a_2>) {
                    accessTokens.add(e.a)
                }
                for (token in accessTokens) {
                    com.facebook.internal.B_2.f(token, true)
                }
            }
            20 -> {
                // Session info is loaded only while c_2.f is null, so a session that is already
                // set is never overwritten.
                if (com.facebook.appevents.internal.c_2.f == null) {
                    val prefs =
                        PreferenceManager.getDefaultSharedPreferences(
                            com.facebook.B_2.a()
                        )
                    val startTime = prefs.getLong("com.facebook.appevents.SessionInfo.sessionStartTime", 0)
                    val endTime = prefs.getLong("com.facebook.appevents.SessionInfo.sessionEndTime", 0)
                    val sessionIDStr = prefs.getString("com.facebook.appevents.SessionInfo.sessionId", null)
                    val sessionInfo: com.facebook.appevents.internal.k_2?
                    if (startTime == 0L || endTime == 0L || sessionIDStr == null) {
                        sessionInfo = null
                    } else {
                        sessionInfo = com.facebook.appevents.internal.k_2(startTime, endTime)
                        sessionInfo.d =
                            prefs.getInt("com.facebook.appevents.SessionInfo.interruptionCount", 0)
                        val prefs2 =
                            PreferenceManager.getDefaultSharedPreferences(
                                com.facebook.B_2.a()
                            )
                        var sourceApplicationInfo:
                            com.facebook.appevents.internal.m_2? = null
                        // Source-application info is attached only when the calling-package key
                        // exists. Otherwise f is set to null.
                        if (prefs2.contains("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage")) {
                            val previousApplicationPackage =
                                prefs2.getString(
                                    "com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage", null
                                )
                            val appLinkFlag =
                                prefs2.getBoolean("com.facebook.appevents.SourceApplicationInfo.openedByApplink", false)
                            sourceApplicationInfo =
                                com.facebook.appevents.internal.m_2(
                                    previousApplicationPackage, appLinkFlag
                                )
                        }
                        sessionInfo.f = sourceApplicationInfo
                        // e is set to the current time, not to a stored value.
                        sessionInfo.e = System.currentTimeMillis()
                        // UUID.fromString throws IllegalArgumentException on a malformed id. That
                        // exception leaves run and c_2.f stays null.
                        sessionInfo.c = UUID.fromString(sessionIDStr)
                    }
                    com.facebook.appevents.internal.c_2.f = sessionInfo
                }
            }
            21 -> if (!CrashShieldHandler.isObjectCrashing(com.facebook.internal.W_2::class.java)) {
                try {
                    try {
                        for (callback in com.facebook.internal.W_2.b) {
                            (callback as com.facebook.internal.W_2.e_2).a(true)
                        }
                    } finally {
                        // finally resets d to false even when a callback throws. The throwable is
                        // then reported by the outer catch.
                        com.facebook.internal.W_2.d.set(false)
                    }
                } catch (t: Throwable) {
                    CrashShieldHandler.handleThrowable(t, com.facebook.internal.W_2::class.java)
                }
            }
            22 -> {} // AlarmManagerSchedulerBroadcastReceiver's upload callback: it does nothing
            23 -> com.vungle.ads.o_2.b()
            24 -> InMobiUnifiedIdService.a()
            25 -> run {
                val ctx = com.facebook.B_2.a()
                // When there are no current purchases, the purchase history is reported in their
                // place.
                var purchases: ArrayList<*>? = BillingClientHelper.getPurchases(ctx, PurchaseTracker.service)
                if (purchases!!.isEmpty()) {
                    val service = PurchaseTracker.service
                    var history: ArrayList<*>? = null
                    if (!CrashShieldHandler.isObjectCrashing(BillingClientHelper::class.java)) {
                        try {
                            val result = ArrayList<Any?>()
                            history =
                                if (service == null) result
                                else {
                                    val helper = BillingClientHelper.instance
                                    val clazz = helper.loadClass(ctx, "com.android.vending.billing.IInAppBillingService")
                                    if (clazz == null || helper.findMethod(clazz, "getPurchaseHistory") == null) result
                                    else helper.toPurchaseList(helper.getPurchaseHistory(ctx, service))
                                }
                        } catch (t: Throwable) {
                            CrashShieldHandler.handleThrowable(t, BillingClientHelper::class.java)
                        }
                    }
                    purchases = history
                }
                // false here and in the first call of branch 26 marks the purchases as
                // non-subscription. Only the subs list is tracked with true.
                PurchaseTracker.trackPurchases(ctx, purchases, false)
            }
            26 -> run {
                val ctx = com.facebook.B_2.a()
                // Branch 26 makes two tracking calls: current purchases first, then subscriptions.
                PurchaseTracker.trackPurchases(ctx, BillingClientHelper.getPurchases(ctx, PurchaseTracker.service), false)
                val service = PurchaseTracker.service
                var subscriptionPurchases: ArrayList<*>? = null
                if (!CrashShieldHandler.isObjectCrashing(BillingClientHelper::class.java)) {
                    try {
                        val helper = BillingClientHelper.instance
                        // subscriptionPurchases stays null when BillingClientHelper is marked as
                        // crashing or the lookup throws, and null is still passed on.
                        subscriptionPurchases = helper.toPurchaseList(helper.getPurchasesOfType(ctx, "subs", service))
                    } catch (t: Throwable) {
                        CrashShieldHandler.handleThrowable(t, BillingClientHelper::class.java)
                    }
                }
                PurchaseTracker.trackPurchases(ctx, subscriptionPurchases, true)
            }
            // Branches 27 and 28 run the same code.
            27 -> if (!CrashShieldHandler.isObjectCrashing(Inspector::class.java)) {
                try {
                    Inspector.instance.start()
                } catch (t: Throwable) {
                    CrashShieldHandler.handleThrowable(t, Inspector::class.java)
                }
            }
            28 -> if (!CrashShieldHandler.isObjectCrashing(Inspector::class.java)) {
                try {
                    Inspector.instance.start()
                } catch (t: Throwable) {
                    CrashShieldHandler.handleThrowable(t, Inspector::class.java)
                }
            }
            else -> if (!CrashShieldHandler.isObjectCrashing(ModelStore::class.java)) {
                try {
                    val context = com.facebook.B_2.a()
                    // The models cache lives in its own private preferences file, apart from the
                    // default preferences used by branch 20.
                    val sharedPrefs = context.getSharedPreferences(
                        "com.facebook.internal.MODEL_STORE", Context.MODE_PRIVATE
                    )
                    // A malformed cached string makes JSONObject throw JSONException. The
                    // Exception catch swallows it, so nothing is fetched or applied on that run.
                    val cachedModelsString = sharedPrefs.getString("models", null)
                    val cachedModels =
                        if (cachedModelsString != null && cachedModelsString.isNotEmpty()) JSONObject(cachedModelsString) else JSONObject()
                    val timestamp = sharedPrefs.getLong("model_request_timestamp", 0L)
                    // Every check must pass for the cache to be used: the ModelRequest feature is
                    // enabled, the cache is not empty, the ModelStore instance is not marked as
                    // crashing, a timestamp exists, and the age is strictly under 259200000 ms. A
                    // cache saved 259199999 ms ago is used, and one saved exactly 259200000 ms ago
                    // is fetched again.
                    val isCacheValid =
                        com.facebook.internal.v_2.b(com.facebook.internal.v_2.b_2.ModelRequest) &&
                            (
                                cachedModels.length() != 0 &&
                                    !CrashShieldHandler.isObjectCrashing(ModelStore.instance) &&
                                    timestamp != 0L &&
                                    try {
                                        // Cached models stay valid for three days.
                                        System.currentTimeMillis() - timestamp < 259200000L
                                    } catch (t: Throwable) {
                                        CrashShieldHandler.handleThrowable(t, ModelStore.instance)
                                        false
                                    }
                            )
                    val models =
                        if (isCacheValid) cachedModels
                        else {
                            // A null fetch returns from run without applying anything or touching
                            // the cache, so the old cached models stay in place.
                            val fetchedModels = ModelStore.instance.fetch() ?: return
                            // The fresh models and the current time are stored before they are
                            // applied, so the next run within the limit reuses them.
                            sharedPrefs.edit()
                                .putString("models", fetchedModels.toString())
                                .putLong("model_request_timestamp", System.currentTimeMillis())
                                .apply()
                            fetchedModels
                        }
                    ModelStore.instance.apply(models)
                    // Listeners are notified only after apply finishes, so they see the new
                    // models.
                    ModelStore.instance.notifyListeners()
                } catch (e: Exception) {
                    // Exceptions are ignored; other throwables are reported.
                } catch (t: Throwable) {
                    CrashShieldHandler.handleThrowable(t, ModelStore::class.java)
                }
            }
        }
    }
}
