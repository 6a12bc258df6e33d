/*
 * Runs one of sixteen unrelated jobs behind a single Runnable, chosen by taskKind and fed through
 * five untyped slots (target, value, extra, callback, extraTwo). run() switches on taskKind, and
 * each private method casts the slots to the types it expects, so the creator must fill every slot
 * in the order that method reads it. A wrong slot type surfaces as a ClassCastException only when
 * the task runs, not when it is built. The secondary constructor fixes the kind at 15 and swaps
 * two arguments so that the bid-response path finds each value where it reads it.
 */
package dispatch

import adcore.DispatchTask
import app.dispatch.ErrorCode
import app.dispatch.IoError
import app.dispatch.TaskRunner as SwitchTask
import app.request.RequestModel
import app.ads2.AdFormat2
import app.ads2.DialogAction as AdToken
import app.ads2.LoadConfig
import app.ads2.SignalContext
import app.ads2.SignalTask
import app.dispatch3.RequestDispatcher
import app.dispatch3.ResultListener
import app.dispatch3.RouteCallback
import answer.AnswerStyle
import bid.BidPayload
import ad.impl.MultiCallback
import bidparse.BidAdParser
import com.belmevex.mytest.R
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils
import com.belmevex.mytest.data.my_model.model.TitleExplain
import com.belmevex.mytest.data.word.WordJSONObject
import com.belmevex.mytest.fragment.practice.PracticeQuestionFragment
import com.belmevex.mytest.fragment.practice.PracticeQuestionFragment2
import com.belmevex.mytest.fragment.practice.exam.ExamQuestionFragment
import com.belmevex.mytest.fragment.practice.exam.ExamQuestionSplitFragment
import com.belmevex.mytest.utils.word.GrammarExamplesThread
import com.belmevex.mytest.utils.word.SearchHelperThread
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.google.gson.Gson
import com.inmobi.media.V1_2
import com.inmobi.media.a2_2
import com.inmobi.media.b2
import com.applovin.impl.a1_2
import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.impl.mediation.g_2
import com.applovin.impl.w2_2
import android.app.Activity
import android.media.AudioTrack
import android.os.Handler
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.media3.exoplayer.audio.AudioSink
import outcome.OpResult
import publickey.PublicKyFetcher
import signal.Config
import signal.SignalCollectCallback
import signal.SignalHandle
import signal.SignalResponse
import signal.SignalService
import app.tasks.GlobalLayoutListener
import validation.AdValidationException
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.StandardCharsets
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref
import org.json.JSONException
import org.json.JSONObject

/**
 * All six properties are read-only and set once by the constructor. What each slot means depends
 * entirely on taskKind.
 */
class TaskRunner(
    val target: Any?,
    val value: Any?,
    val extra: Any?,
    val callback: Any?,
    val extraTwo: Any?,
    val taskKind: Int
) : Runnable {
    /**
     * The result goes back through resultRef, and the lock and condition hand it to a thread
     * waiting for it. Whatever happens in the try block, the finally block signals the condition,
     * so the waiter wakes on both success and failure.
     */
    private fun fetchPublicKey() {
        val url = target as URL
        val resultRef = value as Ref.ObjectRef<String?>
        val keyId = extra as String
        val lock = callback as ReentrantLock
        val condition = extraTwo as Condition

        // The connection is wrapped by the performance library's instrument call before use. It
        // still behaves as an ordinary HttpURLConnection.
        val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection

        try {
            // readText consumes the whole body into memory before parsing, so the stream is fully
            // read before it is closed on the next line.
            val response = connection.inputStream.bufferedReader().readText()
            connection.inputStream.close()
            // optString gives an empty string for a missing keyId instead of throwing. resultRef
            // therefore stays null only when the request or the JSON parse failed.
            resultRef.element = JSONObject(response).optString(keyId)
        } catch (e: Exception) {
            // Failures are logged and swallowed, and resultRef keeps whatever it held before.
            // Log.d needs a non-null message, hence the fallback text.
            Log.d(PublicKyFetcher::class.java.name, e.message ?: "Error getting public key")
        } finally {
            connection.disconnect()

            // wakes up the thread waiting for the key
            lock.lock()
            // Condition.signal must be called while holding its lock, or it throws
            // IllegalMonitorStateException. That is why the lock/unlock pair wraps it.
            try {
                condition.signal()
            } finally {
                lock.unlock()
            }
        }
    }

    /**
     * Flushes and releases the track, then does its bookkeeping in finally. The steps are: post a
     * notification to the listener's handler, open releasedCondition for any thread blocked on it,
     * and decrement the shared count in u_2.
     */
    private fun releaseAudioTrack() {
        val audioTrack = target as AudioTrack
        val playerListener = value as AudioSink.Listener?
        val handler = extra as Handler
        val trackConfig = callback as AudioSink.AudioTrackConfig
        val releasedCondition = extraTwo as androidx.media3.common.util.ConditionVariable
        // The finally block runs even if flush() or release() throws. The listener post,
        // releasedCondition.open() and the counter decrement therefore happen exactly once per call.
        try {
            audioTrack.flush()
            audioTrack.release()
        } finally {
            // The post is skipped when there is no listener or when the handler's looper thread
            // has already ended. This keeps the task from posting to a handler whose thread is
            // gone.
            if (playerListener != null && handler.looper.thread.isAlive) {
                // The listener and config are handed on inside another runner built with kind 15.
                // It runs later on the handler's thread, not inline.
                handler.post(SwitchTask(15, playerListener, trackConfig))
            }
            // Opening the condition is what lets a thread waiting on the release go on. It happens
            // after flush and release, whether they succeeded or threw.
            releasedCondition.open()
            // The decrement and the zero check share one lock on m0, so two releases finishing
            // together cannot both skip or both act on the zero case.
            synchronized(androidx.media3.exoplayer.audio.u_2.m0) {
                androidx.media3.exoplayer.audio.u_2.o0--
                if (androidx.media3.exoplayer.audio.u_2.o0 == 0) {
                    androidx.media3.exoplayer.audio.u_2.n0!!.shutdown()
                    androidx.media3.exoplayer.audio.u_2.n0 = null
                }
            }
        }
    }

    /**
     * Forwards all five slots, in declaration order, to a2_2.a. Only callback is cast to a local
     * first.
     */
    private fun runInMobiTask() {
        val eventHelper = callback as b2
        a2_2.a(
            target as a2_2,
            value as V1_2,
            extra as Handler,
            eventHelper,
            extraTwo as WebView
        )
    }

    /**
     * Forwards target, value, extra, callback and extraTwo, in that order, to a1_2.i.
     */
    private fun runAppLovinLayoutTask() {
        val view = value as View
        val container = extra as FrameLayout
        val observer = callback as ViewTreeObserver
        val listener = extraTwo as GlobalLayoutListener
        a1_2.i(
            target as a1_2,
            view,
            container,
            observer,
            listener
        )
    }

    /**
     * The argument order differs from the slot order here: callback, cast to Activity, is the
     * fourth argument and extraTwo is the fifth.
     */
    private fun runMediationTask() {
        val storedAdRecord = value as w2_2
        val request = extra as g_2
        val launcherAdListener = extraTwo as com.applovin.impl.mediation.ads.a_2.a_3
        MediationServiceImpl.c(
            target as MediationServiceImpl,
            storedAdRecord,
            request,
            callback as Activity,
            launcherAdListener
        )
    }

    /**
     * Builds a script that finds the element whose data-id equals the trimmed adId. It strips
     * every class from that element's child with data-id "answer" and gives the child the single
     * class in decode. It then changes the element's own classes as set by color.
     */
    private fun highlightPracticeAnswer() {
        val adId = value as String
        val decode = extra as String
        val color = callback as AnswerStyle
        val option = extraTwo as String

        val element = "(function() {" +
                "    var element = document.querySelector('[data-id=\"${adId.trim()}\"]');" +
                "   if (element) {" +
                "       var answerElement = element.querySelector('[data-id=\"answer\"]');" +
                "       if (answerElement) {" +
                "           var nameChild = answerElement.className.split(' ');" +
                "           nameChild.forEach(function(className) {" +
                "               answerElement.classList.remove(className);" +
                "           });" +
                "           answerElement.classList.add('${decode}');" +
                "       }" +
                (if (color != AnswerStyle.DEFAULT)
                    "if (!element.classList.contains('${option}')) {" +
                            "   element.classList.add('${option}');" +
                            "}"
                else
                    "element.className = '${option}';") +

                "       return 'Classes updated successfully';" +
                "   } else {" +
                "       return 'Element not found';" +
                "   }" +
                "})();"

        (target as PracticeQuestionFragment).binding.webView.evaluateJavascript(
            element,
            null
        )
    }

    /**
     * Two parts run here. While scoringEnabled is set, a one-time word-review merge runs first. On
     * every call, the sentence and explanation are then reformatted and loaded into the two web
     * views and into each explain fragment.
     */
    private fun showPracticeExplain() {
        val thiz = target as PracticeQuestionFragment2
        if (thiz.scoringEnabled) {
            // The flag is cleared before any work, so the merge happens only on the first call
            // after the flag is set, even if later steps throw.
            thiz.scoringEnabled = false

            if (ResultUtils.isKindMatch(1, thiz.question)) {
                // value, parsed by extractWords, replaces the whole wordReviews list rather than
                // adding to it.
                thiz.wordReviews = thiz.extractWords(value as String)
            }

            if (ResultUtils.isKindMatch(1, thiz.question)) {
                val wordReviews = thiz.extractWords(callback as String)
                if (wordReviews.isNotEmpty()) {
                    // Words are deduplicated by looking for "(word)" in a running string. For
                    // example, existing [a, b] and new [b, c] build "(a)(b)". Then b is found and
                    // skipped, and c is appended, giving [a, b, c]. Because the string grows as
                    // words are added, repeats within the new list are also dropped.
                    val existingString = StringBuilder()

                    if (thiz.wordReviews.isNotEmpty()) {
                        thiz.wordReviews.forEach { existingString.append("(").append(it.word).append(")") }
                    }

                    // only words not already listed are added
                    wordReviews.forEach { wordReview ->
                        if (!existingString.toString().contains("(${wordReview.word})")) {
                            existingString.append("(").append(wordReview.word).append(")")
                            val element = wordReview
                            thiz.wordReviews.add(element)
                        }
                    }
                }
            }
        }

        var sentence = extra as String
        var explain = extraTwo as String

        // Unless raw format is set, spacing is tidied and newlines become <br/>. For example, "a_
        // b\nc - d /e" becomes "a_b<br/>c -d/e".
        if (!thiz.preferences.isRawFormat()) {
            explain = explain.replace(Regex("_ "), "_")
                .replace("\n", "<br/>")
                .replace(Regex("- "), "-")
                .replace(Regex(" /"), "/")
                .replace("\n", "<br/>")
            sentence = sentence.replace(Regex("_ "), "_")
                .replace("\n", "<br/>")
                .replace(Regex("- "), "-")
                .replace(Regex(" /"), "/")
                .replace("\n", "<br/>")
        }

        // Both views use a null base URL and the same size, font and dark-mode settings. They
        // differ only in the text and in the last numeric argument, 0 for the question and 120 for
        // the answer.
        thiz.binding.questionWebView.loadDataWithBaseURL(null, thiz.htmlBuilder.buildQuestionHtml(sentence, "", thiz.sizeText, thiz.preferences.getFontPath(false), thiz.preferences.isDarkMode(), 0), "text/html", "utf-8", null)
        thiz.binding.answerWebView.loadDataWithBaseURL(null, thiz.htmlBuilder.buildQuestionHtml(explain, "", thiz.sizeText, thiz.preferences.getFontPath(false), thiz.preferences.isDarkMode(), 120), "text/html", "utf-8", null)

        val explains = thiz.explains
        val explainFragments = thiz.explainFragments
        // Fragments are looked up by each index of explains, so explainFragments must have at
        // least as many entries as explains. Null fragment entries are skipped.
        if (!explains.isNullOrEmpty() && explainFragments != null) {
            for (index in explains.indices) {
                val explainFragment = explainFragments[index]
                if (explainFragment != null) {
                    val text = (explains[index] as TitleExplain).content
                    val colorTxt = if (thiz.preferences.isDarkMode()) "rgba(256,256,256)" else "rgba(0,0,0)"
                    // The font path call gets true only when the R.string.lang resource equals
                    // "vi". The question and answer views always get false.
                    explainFragment.loadHtml(thiz.htmlBuilder.buildQuestionHtmlCompact(text, colorTxt, thiz.sizeText, thiz.preferences.getFontPath(thiz.getString(R.string.lang) == "vi"), thiz.preferences.isDarkMode()))
                }
            }
        }
    }

    /**
     * The script matches highlightPracticeAnswer's but runs in answerWebView of
     * PracticeQuestionFragment2.
     */
    private fun highlightPracticeExplainAnswer() {
        val elementId = value as String
        val decode = extra as String
        val color = callback as AnswerStyle
        val option = extraTwo as String

        // The same data-id lookup and class replacement, with elementId trimmed before it is put
        // into the selector.
        val element = "(function() {" +
                "    var element = document.querySelector('[data-id=\"${elementId.trim()}\"]');" +
                "   if (element) {" +
                "       var answerElement = element.querySelector('[data-id=\"answer\"]');" +
                "       if (answerElement) {" +
                "           var nameChild = answerElement.className.split(' ');" +
                "           nameChild.forEach(function(className) {" +
                "               answerElement.classList.remove(className);" +
                "           });" +
                "           answerElement.classList.add('${decode}');" +
                "       }" +
                (if (color != AnswerStyle.DEFAULT)
                    "if (!element.classList.contains('${option}')) {" +
                            "   element.classList.add('${option}');" +
                            "}"
                else
                    "element.className = '${option}';") +
                "       return 'Classes updated successfully';" +
                "   } else {" +
                "       return 'Element not found';" +
                "   }" +
                "})();"

        (target as PracticeQuestionFragment2).binding.answerWebView.evaluateJavascript(
            element,
            null
        )
    }

    /**
     * Sends the same class-replacing script straight to the ExamQuestionFragment webView without
     * keeping it in a local. As in the other highlight tasks, the returned status is ignored.
     */
    private fun highlightExamAnswer() {
        val elementId = value as String
        val decode = extra as String
        val color = callback as AnswerStyle
        val option = extraTwo as String
        (target as ExamQuestionFragment).binding.webView.evaluateJavascript(
            "(function() {" +
                    "    var element = document.querySelector('[data-id=\"${elementId.trim()}\"]');" +
                    "   if (element) {" +
                    "       var answerElement = element.querySelector('[data-id=\"answer\"]');" +
                    "       if (answerElement) {" +
                    "           var nameChild = answerElement.className.split(' ');" +
                    "           nameChild.forEach(function(className) {" +
                    "               answerElement.classList.remove(className);" +
                    "           });" +
                    "           answerElement.classList.add('${decode}');" +
                    "       }" +
                    (if (color != AnswerStyle.DEFAULT)
                        "if (!element.classList.contains('${option}')) {" +
                                "   element.classList.add('${option}');" +
                                "}"
                    else
                        "element.className = '${option}';") +
                    "       return 'Classes updated successfully';" +
                    "   } else {" +
                    "       return 'Element not found';" +
                    "   }" +
                    "})();",
            null
        )
    }

    /**
     * This mirrors showPracticeExplain for the exam fragment: active gates the word-review
     * merge, and sizeLabel sets the text size.
     */
    private fun showExamExplain() {
        val thiz = target as ExamQuestionSplitFragment

        // Clearing active first means the merge below runs at most once until something sets
        // active again.
        if (thiz.active) {
            thiz.active = false

            if (ResultUtils.isKindMatch(1, thiz.question)) {
                // The list is replaced from value, and then the entries parsed from callback are
                // merged in without repeats, using the same "(word)" string check.
                thiz.wordReviews = thiz.buildWordReviews(value as String)
            }

            if (ResultUtils.isKindMatch(1, thiz.question)) {
                val wordReviews = thiz.buildWordReviews(callback as String)
                if (wordReviews.isNotEmpty()) {
                    val existingString = StringBuilder()

                    if (thiz.wordReviews.isNotEmpty()) {
                        thiz.wordReviews.forEach { existingString.append("(").append(it.word).append(")") }
                    }

                    // only words not already listed are added
                    wordReviews.forEach { wordReview ->
                        if (!existingString.toString().contains("(${wordReview.word})")) {
                            existingString.append("(").append(wordReview.word).append(")")
                            val element = wordReview
                            thiz.wordReviews.add(element)
                        }
                    }
                }
            }
        }

        var sentence = extra as String
        var explain = extraTwo as String

        // The replacements match the practice variant, so "a_ b\nc - d /e" again becomes
        // "a_b<br/>c -d/e".
        if (!thiz.preferences.isRawFormat()) {
            explain = explain.replace(Regex("_ "), "_")
                .replace("\n", "<br/>")
                .replace(Regex("- "), "-")
                .replace(Regex(" /"), "/")
                .replace("\n", "<br/>")
            sentence = sentence.replace(Regex("_ "), "_")
                .replace("\n", "<br/>")
                .replace(Regex("- "), "-")
                .replace(Regex(" /"), "/")
                .replace("\n", "<br/>")
        }

        // The question view gets final argument 0 and the answer view gets 120, with identical
        // font and theme settings.
        thiz.binding.questionWebView.loadDataWithBaseURL(
            null,
            thiz.htmlBuilder.buildQuestionHtml(
                sentence,
                "",
                thiz.sizeLabel,
                thiz.preferences.getFontPath(false),
                thiz.preferences.isDarkMode(),
                0
            ),
            "text/html",
            "utf-8",
            null
        )

        thiz.binding.answerWebView.loadDataWithBaseURL(
            null,
            thiz.htmlBuilder.buildQuestionHtml(
                explain,
                "",
                thiz.sizeLabel,
                thiz.preferences.getFontPath(false),
                thiz.preferences.isDarkMode(),
                120
            ),
            "text/html",
            "utf-8",
            null
        )

        val explains = thiz.explains
        val explainFragments = thiz.explainFragments
        // Each non-null fragment at an index of explains gets that explain's content.
        // explainFragments must be at least as long as explains.
        if (!explains.isNullOrEmpty() && explainFragments != null) {
            for (index in explains.indices) {
                val explainFragment = explainFragments[index]
                if (explainFragment != null) {
                    val text = (explains[index] as TitleExplain).content
                    val colorTxt =
                        if (thiz.preferences.isDarkMode()) "rgba(256,256,256)" else "rgba(0,0,0)"
                    explainFragment.loadHtml(
                        thiz.htmlBuilder.buildQuestionHtmlCompact(
                            text,
                            colorTxt,
                            thiz.sizeLabel,
                            thiz.preferences.getFontPath(thiz.getString(R.string.lang) == "vi"),
                            thiz.preferences.isDarkMode()
                        )
                    )
                }
            }
        }
    }

    /**
     * The script matches highlightPracticeAnswer's, with ref as the answer class, and runs in
     * answerWebView.
     */
    private fun highlightExamExplainAnswer() {
        // Only the class string placed on the answer child comes from ref. Selector and option
        // handling match the other highlight scripts.
        val elementId = value as String
        val ref = extra as String
        val color = callback as AnswerStyle
        val option = extraTwo as String
        (target as ExamQuestionSplitFragment).binding.answerWebView.evaluateJavascript(
            "(function() {" +
                    "    var element = document.querySelector('[data-id=\"${elementId.trim()}\"]');" +
                    "   if (element) {" +
                    "       var answerElement = element.querySelector('[data-id=\"answer\"]');" +
                    "       if (answerElement) {" +
                    "           var nameChild = answerElement.className.split(' ');" +
                    "           nameChild.forEach(function(className) {" +
                    "               answerElement.classList.remove(className);" +
                    "           });" +
                    "           answerElement.classList.add('${ref}');" +
                    "       }" +
                    (if (color != AnswerStyle.DEFAULT)
                        "if (!element.classList.contains('${option}')) {" +
                                "   element.classList.add('${option}');" +
                                "}"
                    else
                        "element.className = '${option}';") +
                    "       return 'Classes updated successfully';" +
                    "   } else {" +
                    "       return 'Element not found';" +
                    "   }" +
                    "})();",
            null
        )
    }

    /**
     * Delivers a grammar result for wordIndex only if no pending entry exists or the entry still
     * equals extra. For example, pending[3]="q2" with extra "q1" means a newer request owns index
     * 3, so the result is dropped and the entry kept.
     */
    private fun deliverGrammarExamples() {
        val thiz = target as GrammarExamplesThread

        val wordIndex = value as Int

        // delivers only when no newer request replaced this one
        if (thiz.pending[wordIndex] == null || thiz.pending[wordIndex] == extra as String?) {
            // The pending entry is removed before the listener call, so a new request started from
            // inside the listener is not wiped out afterwards.
            thiz.pending.remove(wordIndex)
            thiz.reviewListener.updateGrammarExamples(
                wordIndex,
                (callback as Array<String>)[0],
                extraTwo as String
            )
        }
    }

    /**
     * Uses the same stale-result check as deliverGrammarExamples, keyed by index. On delivery, the
     * pending entry is removed and extraTwo is serialized to JSON with a fresh Gson instance.
     */
    private fun deliverSearchResult() {
        val thiz = target as SearchHelperThread
        val index = value as Int

        // delivers only when no newer request replaced this one
        if (thiz.pending[index] == null || thiz.pending[index] == extra as String?) {
            thiz.pending.remove(index)
            thiz.callback.onSearchResult(
                index,
                callback as String,
                Gson().toJson(extraTwo as WordJSONObject)
            )
        }
    }

    /**
     * Kinds 0 to 14 each map to one branch. Every other value, including the 15 set by the
     * secondary constructor, falls to loadBidResponse.
     */
    override fun run() {
        when (taskKind) {
            0 -> startLoadRequest()
            1 -> releaseAudioTrack()
            2 -> runInMobiTask()
            3 -> runAppLovinLayoutTask()
            4 -> runMediationTask()
            5 -> highlightPracticeAnswer()
            6 -> showPracticeExplain()
            7 -> highlightPracticeExplainAnswer()
            8 -> highlightExamAnswer()
            9 -> showExamExplain()
            10 -> highlightExamExplainAnswer()
            11 -> deliverGrammarExamples()
            12 -> deliverSearchResult()
            13 -> {
                // Kind 13 forwards the five slots, in order, to e_2.a, casting each one.
                com.vungle.ads.internal.load.e_2.a(
                    target as com.vungle.ads.internal.load.e_2.a_2,
                    value as com.vungle.ads.internal.model.b_2,
                    extra as com.vungle.ads.internal.util.l_2,
                    callback as com.vungle.ads.internal.downloader.d_2,
                    extraTwo as com.vungle.ads.internal.executor.e_2
                )
            }
            14 -> fetchPublicKey()
            else -> loadBidResponse()
        }
    }

    /**
     * bidTokenSource and adFormat are swapped on the way in: adFormat lands in value and
     * bidTokenSource in extra, which matches the casts in loadBidResponse.
     */
    constructor(
        bidPayloadRequest: SignalService,
        bidTokenSource: SignalResponse,
        adFormat: AdFormat2,
        loadingMetricCollector: Config,
        requestCallback: SignalHandle
    ) : this(
        bidPayloadRequest,
        adFormat,
        bidTokenSource,
        loadingMetricCollector,
        requestCallback,
        15
    )

    /**
     * Decodes the bid response, parses it into a BidPayload and registers a session for its ad. If
     * that works, it posts a signal-collection task. Any failure at any stage goes to
     * reportFailure with config and the ad format.
     */
    private fun loadBidResponse() {
        val thiz = target as SignalService
        val bidTokenSource = extra as SignalResponse
        val bidResponse = bidTokenSource.bidResponse

        // the bid response is Base64-encoded JSON
        val opResult: OpResult = run {
            val decodedBytes = try {
                // Malformed Base64 makes Base64.decode throw IllegalArgumentException, which is
                // mapped to the decode error code.
                Base64.decode(bidResponse, Base64.DEFAULT)
            } catch (e: IllegalArgumentException) {
                val ioError = IoError(
                    ErrorCode.LOAD_AD_ERROR_LOAD_ERROR_BID_RESPONSE_DECODE_ERROR,
                    "Input: $bidResponse",
                    e,
                    null
                )
                // return@run leaves only the run block, making this failure its value. The method
                // goes on to the reporting step.
                return@run OpResult(false, ioError, null)
            }
            val jsonString = String(decodedBytes, StandardCharsets.UTF_8)

            try {
                val jsonObject = JSONObject(jsonString)
                // getString and getJSONObject throw JSONException when a field is missing. A
                // payload without sl, ld or ad therefore reports the parse error code.
                val sl = jsonObject.getString("sl")
                val ld = jsonObject.getString("ld")
                val adJson = jsonObject.getJSONObject("ad")

                val bidAd = BidAdParser.parse(adJson)
                OpResult(true, null, BidPayload(sl, ld, bidAd))
            } catch (e: JSONException) {
                val ioError = IoError(
                    ErrorCode.LOAD_AD_ERROR_LOAD_ERROR_BID_RESPONSE_PARSE_ERROR,
                    "Input: $bidResponse",
                    e,
                    null
                )
                OpResult(false, ioError, null)
            } catch (e: AdValidationException) {
                // Validation failures from BidAdParser keep their own error code instead of a
                // fixed one.
                val ioError = IoError(
                    e.errorCode,
                    "Input: $bidResponse",
                    e,
                    null
                )
                OpResult(false, ioError, null)
            }
        }

        val b = value as AdFormat2
        val config = callback as Config
        if (!opResult.success) {
            // A decode or parse failure has no ad or token yet, so nulls are passed for both.
            thiz.reportFailure(config, opResult.error, null, null, b)
        } else {
            val bidPayload = opResult.value as BidPayload

            // AdToken takes ld first and then sl, which is the reverse of the order BidPayload was
            // built with.
            val adToken = AdToken(bidPayload.ld, bidPayload.sl)
            val bidAd = bidPayload.ad
            val adSession = thiz.registry.registerSession(bidAd)
            // A null session from registerSession is reported as a token-generate error. Unlike
            // parse failures, this report includes the parsed ad and the token.
            if (adSession == null) {
                thiz.reportFailure(
                    config,
                    IoError(
                        ErrorCode.LOAD_AD_ERROR_LOAD_ERROR_LOADED_AD_TOKEN_GENERATE_ERROR,
                        null,
                        null,
                        null
                    ),
                    bidAd,
                    adToken,
                    b
                )
            } else {
                // The handle from extraTwo is used here, only on the success path.
                val signalCallback = SignalCollectCallback(
                    thiz,
                    adSession,
                    bidTokenSource, b, extraTwo as SignalHandle, config
                )

                // Built from the same service, payload, token, format and config, with a final
                // argument of 1.
                val errorCallback = com.google.firebase.remoteconfig.internal.g_2(
                    thiz,
                    bidPayload,
                    adToken,
                    b,
                    config,
                    1
                )
                val signalCollector = thiz.collector

                // The task is posted to the collector's handler, so collection runs on that
                // handler's thread and not on this one. The token, 1000L and both callbacks are
                // passed along.
                signalCollector.handler.post(
                    SignalTask(signalCollector, adToken, 1000L, signalCallback, errorCallback)
                )
            }
        }
    }

    /**
     * Rejects native requests the collector does not allow. Otherwise it bundles the request into
     * a LoadConfig and runs a DispatchTask on a new thread, with results routed back through the
     * two wrapper callbacks.
     */
    private fun startLoadRequest() {
        val dispatchClient = target as RequestDispatcher
        val adFormat = value as AdFormat2
        val signalContext = extra as SignalContext
        val result = callback as ResultListener

        // Only the combination of NATIVE format and nativeAllowed false is rejected. Every other
        // format skips this check.
        if (adFormat == AdFormat2.NATIVE && !signalContext.collectorInfo.nativeAllowed) {
            dispatchClient.dispatchResult(
                IoError(ErrorCode.LOAD_AD_ERROR_NATIVE_API_IS_NOT_ALLOWED, null, null, null),
                result
            )
            // The early return means no LoadConfig is built and no thread is started for a
            // rejected request.
            return
        }

        // The current time is captured here, when the config is created, not when the background
        // thread starts.
        val loadConfig = LoadConfig(
            adFormat,
            signalContext,
            extraTwo as RequestModel,
            System.currentTimeMillis()
        )

        // Both wrappers get the same dispatcher and result listener with a final argument of 1,
        // and both are passed to the DispatchTask.
        val perm = MultiCallback(dispatchClient, loadConfig, result, 1)

        val bind = RouteCallback(dispatchClient, result, 1)

        val dispatcher = dispatchClient.client

        val dispatchTask = DispatchTask(dispatcher, loadConfig, bind, perm)

        // Each call starts its own thread, so several load requests can run at the same time.
        Thread(dispatchTask).start()
    }
}
