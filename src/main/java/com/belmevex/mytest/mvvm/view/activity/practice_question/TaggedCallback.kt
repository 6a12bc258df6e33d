/*
 * A single callback object carries an integer tag plus two untyped slots, target and payload, and
 * implements many listener and continuation interfaces at once. Each caller builds it with the tag
 * and the two objects its interface method will need. Inside execute, onSelect, invoke, then(Task)
 * and executeJobs, the tag picks the branch that runs, and the other methods ignore it. Every
 * method casts target and payload without checks, so the tag and the objects passed in must match
 * the branch the caller relies on, or a ClassCastException is thrown. The branches cover
 * practice-screen UI, download and unzip state, Firebase Remote Config fetch and realtime
 * handling, ExoPlayer analytics dispatch, Facebook codeless setup and datatransport job
 * bookkeeping.
 */
package com.belmevex.mytest.mvvm.view.activity.practice_question

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.util.Log
import android.view.View

import com.belmevex.mytest.activity.beginner.MediaStartListener
import com.belmevex.mytest.adapter.practice.QuestionNotCorrectAdapter
import com.belmevex.mytest.adapter.theory.new_theory.NewTheoryGrammarAdapter
import com.belmevex.mytest.data.NumberAnswerObject
import com.belmevex.mytest.data.ads_inhouse.AdsInHouseJSONObject
import com.belmevex.mytest.data.practice_wrong.Quantity
import com.belmevex.mytest.data.theory.TheoryGrammarObject
import com.belmevex.mytest.data.word_review.HeaderWordReview
import com.belmevex.mytest.fragment.route.RouteActionCallback
import com.belmevex.mytest.mvvm.model.PRDownloaderRepository
import com.belmevex.mytest.mvvm.viewmodel.ZipDownloadViewModel
import com.belmevex.mytest.mvvm.viewmodel.PracticeTypeViewModel
import com.belmevex.mytest.utils.helper.DialogHelper
import com.belmevex.mytest.utils.helper.PreferenceHelper
import com.belmevex.mytest.utils.notify.PremiumNotifyService
import com.belmevex.mytest.utils.other.AnimationHelper
import com.belmevex.mytest.utils.text_speak.AudioPlayer
import com.belmevex.mytest.view.spinner.SelectionListener
import com.facebook.internal.Y_2
import com.facebook.internal.z_2
import com.google.android.exoplayer2.B0_2
import com.google.android.exoplayer2.i0_2
import com.google.android.exoplayer2.k0_2
import com.google.android.exoplayer2.l0_2
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.x_2
import com.google.android.exoplayer2.util.B_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Date
import java.util.HashMap

import app.callback2.Command
import app.callback2.DataListener
import app.callback2.EnabledListener
import app.callback2.SelectListener
import completion.CompletionNotifier
import h4.b_2 as Model
import model.ModelDownloads
import app.review.click.WordReviewAdapter
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import app.storage.CommonUtils
import tasks.AnimationClickAction
import transport.DroppedEvent

/**
 * Callback shared by several call sites; [tag] selects which behaviour runs.
 */
class TaggedCallback(val tag: Int, val target: Any?, val payload: Any?) : Command,
    SelectionListener, DataListener<Any?>, EnabledListener, SelectListener, com.facebook.appevents.codeless.g_2.b_2,
    Y_2.a_2, CompletionNotifier.Task2, B_2.b_2, B_2.a_2,
    com.google.android.datatransport.n_2, SuccessContinuation<Any?, Any?>, Continuation<Any?, Any?>,
    com.facebook.appevents.internal.h_2.a_2 {

    /**
     * Fixes the tag at 16, so invoke routes to listener.E with the event time as target and value
     * as payload.
     */
    constructor(eventTime: com.google.android.exoplayer2.analytics.b_2.b_3?, value: Any?, time: Long) : this(
        16,
        eventTime,
        value
    )

    /**
     * Records the outcome of a Remote Config fetch on the handler's metadata. It returns the same
     * task unchanged, so the continuation chain still sees the original result or failure.
     */
    private fun processFetchResult(task: Task<*>): Any {
        val handler = target as com.google.firebase.remoteconfig.internal.ConfigFetchHandler
        val fetchTime = payload as Date?
        val statusTable = com.google.firebase.remoteconfig.internal.ConfigFetchHandler.k
        if (task.isSuccessful) {
            val metadata = handler.h
            // Both values go through one editor and are written under the lock on metadata.b.
            // fetchTime!! throws if the payload Date was null, and it is read only on success.
            synchronized(metadata.b) { metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime!!.time).apply() }
        } else {
            val exception = task.exception
            // A failed task that carries no exception records nothing at all.
            if (exception != null) {
                if (exception is com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException) {
                    handler.h.g()
                } else {
                    handler.h.f()
                }
            }
        }
        return task
    }

    /**
     * Operation to select an element.
     *
     * @param position The index of element
     */
    override fun onSelected(position: Int) {
        // payload holds the option strings shown in the selector, and position indexes into that
        // list.
        val items = payload as ArrayList<*>
        val defaultTab = PrepareActivity.DEFAULT_TAB
        val activity = target as PrepareActivity
        var number = -1
        try {
            // An entry such as "20" loads 20 questions. A non-numeric entry, or a null one
            // (parseInt(null) also throws NumberFormatException), leaves -1, and that value is
            // passed on as is.
            number = Integer.parseInt((items)[position] as String?)
        } catch (e: NumberFormatException) {
            // Failed for some reason, default to -1.
        }
        // The mode switch is read at the moment of selection, so toggling it later does not reload
        // the questions.
        activity.viewModel.loadQuestions(number, activity.binding.switchMode.isChecked)
    }

    override fun onEnabled(success: Boolean) {
        val viewModel = target as ZipDownloadViewModel
        val state = viewModel.downloadState
        // PREPARE_UNZIP is set before the outcome is known, so observers always see that step
        // ahead of the final CONTENT or ERROR.
        state.setValue(ZipDownloadViewModel.DownloadState.PREPARE_UNZIP)
        val error = ZipDownloadViewModel.DownloadState.ERROR
        if (success) {
            val file = payload as File
            // On success, the file given as payload is deleted if it exists, before isFileReady
            // decides between CONTENT and ERROR.
            if (file.exists()) {
                file.delete()
            }

            if (!viewModel.isFileReady())
                state.setValue(error)
            else
                state.setValue(ZipDownloadViewModel.DownloadState.CONTENT)
        } else {
            state.setValue(error)
        }
    }

    override fun c() {
        val id = payload as String?
        val codelessManager = com.facebook.appevents.codeless.b_2.a
        // Nothing runs once CrashShieldHandler has marked this class as crashing.
        if (!CrashShieldHandler.isObjectCrashing(com.facebook.appevents.codeless.b_2::class.java)) {
            val settings = target as z_2?
            try {
                val eventsEnabled = settings != null && settings.j
                val setupEnabled = com.facebook.B_2.d()
                // Setup goes ahead only when the settings object is non-null with j set and the
                // d() check also passes.
                if (!eventsEnabled || !setupEnabled) {
                    return
                }
                val manager = com.facebook.appevents.codeless.b_2.a
                if (CrashShieldHandler.isObjectCrashing(manager)) {
                    return
                }
                try {
                    // The static flag h is set before the work is queued, so later calls in the
                    // same process do not queue AnimationClickAction again.
                    if (!com.facebook.appevents.codeless.b_2.h) {
                        com.facebook.appevents.codeless.b_2.h = true
                        com.facebook.B_2.e().execute(AnimationClickAction(id, 2))
                    }
                } catch (e: Throwable) {
                    // Errors are handed to CrashShieldHandler and not thrown: inner ones are tied
                    // to the manager instance, outer ones to the class.
                    CrashShieldHandler.handleThrowable(e, manager)
                }
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, com.facebook.appevents.codeless.b_2::class.java)
                return
            }
        }
    }

    override fun execute() {
        when (tag) {
            // Tag 0 opens the premium dialog, passing the payload string and no second argument.
            0 -> {
                val initialIndex = PracticeTypeActivity.INITIAL_INDEX
                (target as PracticeTypeActivity).showPremiumDialog(payload as String?, null)
            }
            1 -> {
                val defaultTab = PrepareActivity.DEFAULT_TAB
                val activity = target as PrepareActivity
                // PrepareActionHandler with code 9 is the action that runs after the payload
                // view's click animation, which scales to 0.96.
                val action = PrepareActionHandler(activity, 9)
                AnimationHelper.animateClick(payload as View?, action, 0.96f)
            }
            26 -> {
                // When the adapter has no listener, the click is dropped without reading the
                // payload.
                val listener = (target as QuestionNotCorrectAdapter).numberAnswerListener
                if (listener != null) {
                    val answer = payload as NumberAnswerObject
                    val number = answer.number
                    listener.onResult(answer.posPart, number)
                }
            }
            27 -> {
                val listener = (target as WordReviewAdapter).wordListener
                listener?.onSelect((payload as HeaderWordReview).word)
            }
            else -> {
                val listener = (target as NewTheoryGrammarAdapter).source
                listener?.onBookmarkClick(payload as TheoryGrammarObject)
            }
        }
    }

    override fun f(obj: Any?, flags: com.google.android.exoplayer2.util.r_2) {
        val listener = obj as com.google.android.exoplayer2.analytics.b_2
        // Combines the flags with target's field e into the events object, then hands it and the
        // payload to j on the listener passed as obj.
        val events =
            com.google.android.exoplayer2.analytics.b_2.c_2(
                flags,
                (target as com.google.android.exoplayer2.analytics.i_2).e
            )
        listener.j(payload as l0_2?, events)
    }

    // Tag 5 checks the in-house ads end time; any other tag plays the audio at [text] and downloads it.
    override fun onSelect(text: String?) {
        when (tag) {
            5 -> {
                val saleType = PremiumNotifyService.SALE_TYPE
                var adsObject: AdsInHouseJSONObject? = null
                // Null or empty text skips parsing. Malformed JSON is swallowed and leaves
                // adsObject null.
                if (text != null && text.isNotEmpty()) {
                    try {
                        adsObject = Gson().fromJson(text, AdsInHouseJSONObject::class.java)
                    } catch (e: JsonSyntaxException) {
                    }
                }
                val callback = target as RouteActionCallback
                if (adsObject != null) {
                    var remaining = 0
                    if (adsObject.ads != null) {
                        // Both end and server times must be present and nonzero. Otherwise
                        // remaining stays 0 and the callback receives false.
                        if (adsObject.ads.endAndroid != null &&
                            adsObject.ads.endAndroid.toInt() != 0 &&
                            adsObject.ads.timeServer != null &&
                            adsObject.ads.timeServer.toInt() != 0
                        ) {
                            // Only a positive difference from DialogHelper.getTimeDifference
                            // enables the feature, and the Long result is cut to Int.
                            remaining =
                                DialogHelper.getTimeDifference(
                                    adsObject.ads.endAndroid.toLong(),
                                    adsObject.ads.timeServer.toLong()
                                ).toInt()
                        }
                    }
                    callback.onEnabled(remaining > 0)
                } else {
                    // When the response cannot be parsed, the flag stored in PreferenceHelper,
                    // passed as payload, decides instead.
                    callback.onEnabled((payload as PreferenceHelper).isAdsInHouseActive())
                }
            }
            else -> {
                val cache = AudioPlayer.cache
                // Null text does nothing, neither playback nor download.
                if (text != null) {
                    // A non-null Command target hands playback to AudioPlayer.playFile with that
                    // callback. Otherwise the shared MediaPlayer is driven directly.
                    val listener = target as Command?
                    if (listener != null) {
                        AudioPlayer.playFile(
                            text,
                            listener
                        )
                    } else {
                        try {
                            val player: MediaPlayer = AudioPlayer.player
                            if (player.isPlaying) {
                                player.stop()
                            }
                            // MediaPlayer accepts setDataSource only in its idle state, so reset
                            // must follow any stop and come before the new source.
                            player.reset()
                            player.setDataSource(text)
                            // prepareAsync returns at once, and MediaStartListener(2) reacts when
                            // preparation completes.
                            player.prepareAsync()
                            player.setOnPreparedListener(MediaStartListener(2))
                            player.setAudioStreamType(AudioManager.STREAM_MUSIC)
                        } catch (e: IOException) {
                            // An IOException is only logged, and an IllegalStateException is
                            // ignored. The download below runs either way.
                            Log.e("error", "IOException")
                        } catch (e: IllegalStateException) {
                        }
                    }
                    // The file is named after AudioPlayer.currentWord plus ".mp3", e.g. "apple"
                    // gives "apple.mp3", and the same text is the download source.
                    val fileName = CommonUtils.concat(StringBuilder(), AudioPlayer.currentWord, ".mp3")
                    PRDownloaderRepository.getInstance(payload as Context?).downloadFile(text, AudioPlayer.audioDir, fileName, null, null)
                }
            }
        }
    }

    /**
     * Ignores the incoming result. Under the cache's lock it replaces cachedContainerTask with a
     * completed task holding the payload container, then returns another completed task with that
     * container.
     */
    override fun then(result: Any?): Task<Any?> {
        val cache = target as com.google.firebase.remoteconfig.internal.ConfigCacheClient
        val config = payload as com.google.firebase.remoteconfig.internal.ConfigContainer?
        val voidResult = result as Void?
        val instances = com.google.firebase.remoteconfig.internal.ConfigCacheClient.clientInstances
        synchronized(cache) {
            cache.cachedContainerTask = Tasks.forResult(config)
        }
        return Tasks.forResult<Any?>(
            config
        )
    }

    override fun e(file: File) {
        val handler = target as ModelDownloads.DownloadHandler
        // Model and file are stored on the handler before onComplete runs, so the callback can
        // read both.
        handler.model = payload as Model?
        handler.file = file
        val onComplete = handler.onComplete
        onComplete?.run()
    }


    override fun onTaskFinished(e: Exception?) {
        // target must be a non-null TaskCompletionSource. The try* setters leave an
        // already-completed source as it is instead of throwing.
        val source = target as TaskCompletionSource<Any?>?
        if (e != null) {
            source!!.trySetException(e) // because there was an error.
        } else {
            source!!.trySetResult(payload as com.google.firebase.crashlytics.internal.common.H_2?)
        }
    }

    override fun onData(data: Any?) {
        val quantity = data as Quantity?
        val viewModel = target as PracticeTypeViewModel
        val key = payload as String?
        if (quantity != null && quantity.quantity != null) {
            viewModel.updateWrongCount(quantity.quantity)
            viewModel.session.setNumberQuesPracticeWrong(quantity.quantity, key)
        } else {
            viewModel.updateWrongCount(null)
            viewModel.session.setNumberQuesPracticeWrong(0, key)
        }
    }

    override fun invoke(obj: Any?) {
        val listener = obj as com.google.android.exoplayer2.analytics.b_2
        // Tags 12 to 19 each call one listener method with the event time from target and a
        // payload of matching type. Any other tag sends Metadata to h.
        when (tag) {
            12 -> listener.H(
                target as com.google.android.exoplayer2.analytics.b_2.b_3?,
                payload as x_2?
            )
            13 -> listener.d(target as com.google.android.exoplayer2.analytics.b_2.b_3?, payload as Exception?)
            14 -> {
                val eventTime = target as com.google.android.exoplayer2.analytics.b_2.b_3?
                val videoData = payload as com.google.android.exoplayer2.video.p_2?
                listener.B(eventTime, videoData)
                val value = videoData!!.a
            }
            15 -> listener.r(
                target as com.google.android.exoplayer2.analytics.b_2.b_3?,
                payload as com.google.android.exoplayer2.decoder.g_2?
            )
            16 -> listener.E(target as com.google.android.exoplayer2.analytics.b_2.b_3?, payload)
            17 -> listener.w(
                target as com.google.android.exoplayer2.analytics.b_2.b_3?,
                payload as k0_2?
            )
            18 -> listener.u(
                target as com.google.android.exoplayer2.analytics.b_2.b_3?,
                payload as i0_2?
            )
            19 -> listener.q(
                target as com.google.android.exoplayer2.analytics.b_2.b_3?,
                payload as B0_2?
            )
            else -> listener.h(
                target as com.google.android.exoplayer2.analytics.b_2.b_3?,
                payload as Metadata?
            )
        }
    }

    override fun then(task: Task<Any?>): Any? {
        when (tag) {
            // Tag 23 hands the task to the fetch handler's b with a zero second argument and the
            // payload map.
            23 -> {
                val statusTable = com.google.firebase.remoteconfig.internal.ConfigFetchHandler.k
                val params = payload as HashMap<*, *>?
                return (target as com.google.firebase.remoteconfig.internal.ConfigFetchHandler).b(task, 0L, params)
            }
            24 -> {
                return processFetchResult(task)
            }
            else -> {
                val client = target as com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
                val connectionTask = payload as Task<*>
                val staticTable = com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient.p
                var httpURLConnection: HttpURLConnection? = null
                var responseCode: Int? = null

                try {
                    try {
                        // A failed connection task is turned into an IOException, so it takes the
                        // same log-and-continue path as read errors.
                        if (!connectionTask.isSuccessful) {
                            throw IOException(connectionTask.exception)
                        }

                        // i(true) here is paired with i(false) in finally, so the second call runs
                        // whether the connection succeeds or not.
                        client.i(true)
                        httpURLConnection = connectionTask.result as HttpURLConnection
                        responseCode = httpURLConnection.responseCode
                        // Only status 200 stores 8 in c under the client's lock, resets metadata
                        // through o.e, and starts the stream handler returned by k.
                        if (responseCode == 200) {
                            synchronized(client) { client.c = 8 }
                            client.o.e(0, com.google.firebase.remoteconfig.internal.ConfigMetadataClient.f)
                            val streamHandler = client.k(httpURLConnection)
                            streamHandler.c()
                        }
                    } catch (e: IOException) {
                        Log.d(
                            "FirebaseRemoteConfig",
                            "Exception connecting to real-time RC backend. Retrying the connection...",
                            e
                        )
                    }
                } finally {
                    // Runs on every path; any other error is rethrown after the result is reported.
                    com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient.b(httpURLConnection)
                    client.i(false)
                    // A retry is scheduled when no response code was obtained, i.e. the connection
                    // failed or threw, or when d accepts the code.
                    val retryable =
                        responseCode == null || com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient.d(responseCode)
                    if (retryable) {
                        client.l(Date(client.n.currentTimeMillis()))
                    }
                    // For a code that is neither retryable nor 200, g receives a server exception.
                    // For 403 its message is read from the error stream, and other codes use the
                    // formatted text. Every other case calls h().
                    if (!retryable && responseCode != 200) {
                        val s =
                            String.format(
                                "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                                responseCode
                            )
                        val message = if (responseCode == 403)
                            com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient.f(
                                httpURLConnection!!.errorStream
                            )
                        else s
                        client.g(
                            com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException(
                                responseCode!!,
                                message,
                                0
                            )
                        )
                    } else {
                        client.h()
                    }
                }
                // Whatever the response, the continuation yields a completed null task once the
                // finally block has run.
                return Tasks.forResult<Any?>(null)
            }
        }
    }

    override fun executeJobs(): Any? {
        when (tag) {
            // Tag 9 passes the payload iterable straight to J on the scheduler's field c.
            9 -> {
                (target as com.google.android.datatransport.runtime.scheduling.jobscheduling.i_2).c.J(
                    payload as Iterable<Nothing>
                )
                return null
            }
            else -> {
                val scheduler = target as com.google.android.datatransport.runtime.scheduling.jobscheduling.i_2
                // Each map entry reports its count as dropped with reason INVALID_PAYLOD under its
                // key. A null count throws at value!!.
                for ((key, value) in payload as HashMap<String?, Int?>) {
                    scheduler.i.g(
                        value!!.toLong(),
                        DroppedEvent.Reason.INVALID_PAYLOD,
                        key
                    )
                }

                return null
            }
        }
    }
}
