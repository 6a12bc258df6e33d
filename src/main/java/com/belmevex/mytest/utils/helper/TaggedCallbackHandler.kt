/*
 * Adapts many listener and callback interfaces to one object that holds a target and a kind
 * number. Each callback casts target to the type that callback expects, and where several
 * behaviours share one method, kind picks the branch, so the pair given to the constructor must
 * match the callback it is registered for or the cast throws ClassCastException. The message
 * branches look up kanji text, saved questions or vocabulary for a position and post the result to
 * the target's resultHandler. onSelect merges synced progress JSON into PreferenceHelper, and
 * e(File) parses a tensor file into a model that it hands to every task in the target list. Only
 * the two constructor fields are shared, and nothing is kept between calls here.
 */
package com.belmevex.mytest.utils.helper

import android.app.Activity
import android.os.Message
import android.util.Log
import android.view.Display
import android.view.View
import android.widget.Toast
import app.callback.Dispatcher
import com.belmevex.mytest.R
import com.belmevex.mytest.activity.ProductUiTask
import com.belmevex.mytest.activity.SplashCallback
import com.belmevex.mytest.adapter.theory.new_theory.NewTheoryVocabAdapter
import com.belmevex.mytest.data.ItemProcessJSONObject
import com.belmevex.mytest.data.PracticeJSONObject
import com.belmevex.mytest.data.QuestionId
import com.belmevex.mytest.data.QuestionItem
import com.belmevex.mytest.data.word.WordJSONObject
import com.belmevex.mytest.database.QuestionItemDb
import com.belmevex.mytest.fragment.home.PremiumTrialHandler
import com.belmevex.mytest.fragment.home.SettingCallback
import com.belmevex.mytest.mvvm.view.activity.practice_question.TaggedCallback
import com.belmevex.mytest.utils.other.JsonMapUtils
import com.belmevex.mytest.utils.other.KanjiHelperThread
import com.belmevex.mytest.utils.other.QuestionSaveRunnable
import com.belmevex.mytest.utils.other.QuestionSavedThread
import com.belmevex.mytest.utils.other.TheoryVocabThread
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.tradplus.ads.base.common.TPDataCenter
import com.tradplus.ads.base.common.TPDataManager
import com.unity3d.ads.IUnityAdsTokenListener
import app.dispatch.DispatchTask
import event.HomeSection
import app.callback2.Command
import app.callback2.MessageListener
import app.callback2.SelectListener
import java.io.BufferedReader
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.Locale
import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.regex.Matcher
import java.util.regex.Pattern
import org.json.JSONException
import org.json.JSONObject

/**
 * Shared callback whose behaviour is chosen by [kind] and applied to [target].
 */
@Suppress("UNCHECKED_CAST")
class TaggedCallbackHandler(val target: Any?, val kind: Int) : SelectListener, OnCompleteListener<Any?>,
    Command, MessageListener, IUnityAdsTokenListener, Dispatcher.Task2<Any?>,
    com.google.android.exoplayer2.extractor.a_2.d_2, com.google.common.base.w_2<Any?, Any?>,
    com.google.android.exoplayer2.video.l_2.b_2.a_2, androidx.core.view.accessibility.k_2,
    com.google.firebase.components.ComponentFactory<Any?>, o7.a_2.a_3<Any?>, Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?>, com.google.android.datatransport.k_2<Any?>,
    TPDataCenter.OnTPNetworkTypeListener, OnSuccessListener<Any?>, com.facebook.appevents.internal.h_2.a_2,
    ConsentInformation.OnConsentInfoUpdateFailureListener {

    /**
     * Casts target to r_2 and multiplies timeUs by metadata.e before dividing by 1,000,000, so
     * integer precision is kept: 1,500,000 µs with e = 44100 gives 66150, while dividing first
     * would truncate to 1 × 44100. The result goes to e0_2.l together with 0 and metadata.j - 1.
     */
    override fun a(timeUs: Long): Long {
        val metadata = target as com.google.android.exoplayer2.extractor.r_2
        return com.google.android.exoplayer2.util.e0_2.l(timeUs * metadata.e / 1000000L, 0L, metadata.j - 1L)
    }

    /**
     * kind picks the mapping: 14 only casts, 17 and 18 query the graph object in target, and any
     * other kind turns a session event into bytes.
     */
    override fun apply_2(input: Any?): Any? {
        when (kind) {
            14 -> {
                // The cast throws ClassCastException here when input is of another type, rather
                // than letting a wrong object reach later code.
                return input as com.google.android.exoplayer2.extractor.mp4.k_2
            }
            17 -> {
                return (target as com.google.common.graph.f0_2<Any?>).j(input)
            }
            18 -> {
                val endpoints = input as com.google.common.graph.G_2<Any?>
                val nodeU = endpoints.a
                val nodeV = endpoints.b
                val value = (target as com.google.common.graph.F0_2<Any?, Any?>).h(nodeU, nodeV)
                // requireNonNull throws NullPointerException when h finds no value for the pair,
                // so this branch never returns null.
                Objects.requireNonNull(value)
                return value
            }
            else -> {
                val sessionEvent = input as com.google.firebase.sessions.E_2
                // The string from F_2.b.b is logged with a fixed event type and returned as its
                // UTF-8 bytes.
                val json = com.google.firebase.sessions.F_2.b.b(sessionEvent)
                Log.d("EventGDTLogger", "Session Event Type: SESSION_START")
                return json.toByteArray(Charsets.UTF_8)
            }
        }
    }

    /**
     * Returns the constructor's target unchanged, so every request for this component gets that
     * same instance.
     */
    override fun create(container: com.google.firebase.components.ComponentContainer): Any? {
        return target
    }

    /**
     * kind 5 serves kanji lookups, 6 serves saved questions, and any other kind serves vocabulary
     * lookups. Each expects its own what code and an Int position in obj, and ignores any other
     * message.
     */
    override fun onMessage(msg: Message) {
        when (kind) {
            5 -> {
                (target as KanjiHelperThread).let {
                    if (msg.what == 113) {
                        val position = msg.obj as Int?
                        if (position != null) {
                            // The position keys the thread's pending map; a missing entry ends
                            // handling and posts nothing.
                            val kanji = it.pending[position]
                            if (kanji != null) {
                                // The raw resource is opened twice: the first reader only counts
                                // lines into lineCount, and the second then reads that many lines
                                // into an array of the counted size.
                                val stream =
                                    it.appContext.resources.openRawResource(R.raw.search_kanji)
                                val `in` =
                                    BufferedReader(InputStreamReader(stream))
                                val str: BufferedReader =
                                    BufferedReader(
                                        InputStreamReader(
                                            it.appContext.resources.openRawResource(R.raw.search_kanji)
                                        )
                                    )
                                try {
                                    while (`in`.readLine() != null) {
                                        it.lineCount++
                                    }
                                } catch (e: Exception) {
                                    Log.e("Buffer counter", "" + e.message)
                                }
                                var inputContent: Array<String?>? = null
                                // arrayOfNulls leaves unread slots null, and the search loop below
                                // skips null and empty lines.
                                val lines = arrayOfNulls<String>(it.lineCount)
                                try {
                                    var i = 0
                                    while (i < it.lineCount) {
                                        lines[i] = str.readLine()
                                        i++
                                    }
                                    // inputContent is set only after every line has been read, so
                                    // a read failure leaves it null, skips the search and still
                                    // posts the result with null fields.
                                    inputContent = lines
                                } catch (ignored: Exception) {
                                }
                                runCatching { `in`.close() }
                                runCatching { str.close() }
                                // Clearing both fields first keeps a previous lookup's values from
                                // being posted when this kanji has no match.
                                it.hanViet = null
                                it.meaning = null
                                inputContent?.let { isA ->
                                    val kanji_look = kanji

                                    val regex: String = ".*$kanji_look.*"
                                    // The pattern is built from the kanji text and matches,
                                    // ignoring case, any line that contains it anywhere.
                                    val pattern: Pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE)

                                    for (l in isA) {
                                        if (l == null || l.isEmpty()) continue

                                        val m: Matcher = pattern.matcher(l)
                                        if (m.matches()) {
                                            // A line is read as ';'-separated fields: its first
                                            // character is the kanji, the text between the first
                                            // and second ';' is the reading, and the text after
                                            // the last ';' is the meaning. For "X;AB;cd" this
                                            // gives "X", "ab" after lowercasing, and "cd".
                                            val kanji_result: String = Character.toString(l[0])
                                            val kanji_mean: String =
                                                l.substring(l.lastIndexOf(";") + 1)

                                            // Lines that contain the kanji but do not begin with
                                            // it are skipped. Since the loop keeps going, the last
                                            // line that begins with it sets both fields.
                                            if (kanji_look == kanji_result) {
                                                val kanji_hanviet: String =
                                                    l.substring(l.indexOf(";") + 1)
                                                it.hanViet = kanji_hanviet.substring(
                                                    0, kanji_hanviet.indexOf(";")
                                                ).lowercase(Locale.getDefault())
                                                it.meaning = kanji_mean
                                            }
                                        }
                                    }
                                }

                                // This is posted even when no line matched, and in that case
                                // hanViet and meaning are null. The task carries this lookup's
                                // own values, since the next lookup may overwrite the fields first.
                                val runnable = ProductUiTask(it, position, arrayOf(kanji, it.hanViet, it.meaning), 4)
                                // Posting to resultHandler makes the task run on that handler's
                                // thread, not on the thread doing the lookup.
                                it.resultHandler.post(runnable)
                            }
                        }
                    }
                }
            }
            6 -> {
                (target as QuestionSavedThread).let {
                    // Code 111 carries a position whose id in pending names the question to load.
                    if (msg.what == 111) {
                        val position = msg.obj as Int?
                        if (position != null) {
                            val idQuestion = it.pending[position]
                            if (idQuestion != null) {
                                // The local store is looked up first under "QUESTION" plus the id.
                                // Missing or unparsable JSON leaves questionItem null and falls
                                // through to the network path.
                                val questionLocal =
                                    QuestionItemDb.getQuestionDataJson("QUESTION${idQuestion}")
                                var questionItem: PracticeJSONObject.Question? = null
                                try {
                                    questionItem =
                                        Gson().fromJson(questionLocal, PracticeJSONObject.Question::class.java)
                                } catch (ignored: JsonSyntaxException) {
                                }

                                val handler = it.resultHandler
                                if (questionItem != null) {
                                    questionItem.content?.let { it1 ->
                                        for (q in it1) {
                                            // Every content item's chooseAnswer is reset to 0
                                            // before posting. The last QuestionSaveRunnable
                                            // argument is 0 on this local path and 1 on the
                                            // network path.
                                            q.chooseAnswer = 0
                                        }
                                    }
                                    handler.post(
                                        QuestionSaveRunnable(
                                            it,
                                            position,
                                            idQuestion,
                                            questionItem,
                                            0
                                        )
                                    )
                                } else {
                                    // The request runs synchronously on the handler's own thread.
                                    // An IOException leaves response empty, Gson then yields null
                                    // for it, and nothing is saved or posted.
                                    var response = ""
                                    val client = okhttp3.OkHttpClient()
                                    val url = "https://api.example/resapi/Questions/getQuestionById?id=$idQuestion"
                                    val builder = okhttp3.Request.Builder()
                                    builder.url(url)
                                    val request = builder.build()
                                    try {
                                        val body = FirebasePerfOkHttpClient.execute(client.newCall(request)).body
                                        if (body != null) {
                                            response = body.string()
                                        }
                                    } catch (e: IOException) {
                                        e.printStackTrace()
                                    } catch (e: JsonSyntaxException) {
                                        e.printStackTrace()
                                    }

                                    var questionId: QuestionId? = null
                                    try {
                                        questionId = Gson().fromJson(response, QuestionId::class.java)
                                    } catch (ignored: JsonSyntaxException) {
                                    }

                                    // Only a response holding questions is cached under the same
                                    // "QUESTION" key, so the next request for this id is served by
                                    // the local path above.
                                    if (questionId != null && questionId.questions != null) {
                                        val questions = questionId.questions
                                        if (questions != null && questions.content != null) {
                                            for (q in questions.content) {
                                                q.chooseAnswer = 0
                                            }
                                        }

                                        val questionItemDb = QuestionItem(
                                            "QUESTION" + idQuestion,
                                            Gson().toJson(questions)
                                        )
                                        QuestionItemDb.saveQuestion(questionItemDb)
                                        handler.post(
                                            QuestionSaveRunnable(
                                                it, position, idQuestion, questions, 1
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                (target as TheoryVocabThread).let {
                    // Code 110 carries a position that keys resultMap for the word to look up.
                    if (msg.what == 110) {
                        val position = msg.obj as Int?
                        if (position != null) {
                            val word = it.resultMap[position]
                            if (word != null && word.isNotEmpty()) {
                                val wordJSON = it.database.searchWordObject(word)
                                // Only the first datum of a non-empty search result is posted; a
                                // missing or empty result posts nothing.
                                if (wordJSON != null && wordJSON.data != null && wordJSON.data.isNotEmpty()) {
                                    val item = wordJSON.data[0] as WordJSONObject.Datum
                                    val runnable =
                                        DispatchTask(it, position, word, item, 19)
                                    it.resultHandler.post(runnable)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onSelect(value: String?) {
        // kind 0 merges synced progress, kind 1 shows a result toast, and any other kind runs the
        // target SettingCallback and ignores value.
        when (kind) {
            0 -> {
                var userJson: JSONObject? = null
                try {
                    // value must be a JSON object with a "User" object; invalid JSON or a missing
                    // key leaves userJson null and nothing changes.
                    userJson = JSONObject(value).getJSONObject("User")
                } catch (ignored: JSONException) {
                }

                if (userJson != null) {
                    var mapUser: Map<*, *>? = null
                    try {
                        mapUser = JsonMapUtils.toMap(userJson)
                    } catch (ignored: JSONException) {
                    }

                    if (mapUser != null && mapUser.isNotEmpty()) {
                        // Progress is nested two levels under User. Each value is re-serialized
                        // with Gson and reparsed into a map whose values are the item records, and
                        // the keys at both levels are ignored.
                        for ((_, v) in mapUser) {
                            var map: Map<*, *>? = null
                            try {
                                val json = JSONObject(Gson().toJson(v))
                                map = JsonMapUtils.toMap(json)
                            } catch (ignored: JSONException) {
                            }
                            if (map != null && map.isNotEmpty()) {
                                for ((_, jsonItem) in map) {
                                    var jsonToOffline: ItemProcessJSONObject? = null
                                    try {
                                        jsonToOffline = Gson().fromJson(
                                            Gson().toJson(jsonItem), ItemProcessJSONObject::class.java
                                        )
                                    } catch (ignored: JsonSyntaxException) {
                                    }

                                    if (jsonToOffline != null && jsonToOffline.id != null) {
                                        // An item counts only when DialogHelper.labelToTypeId
                                        // gives a positive type and level parses to a positive
                                        // number. A non-numeric level stays 0 and is skipped.
                                        val typeId = DialogHelper.labelToTypeId(jsonToOffline.id)
                                        var levelId: Int = 0
                                        try {
                                            levelId = Integer.parseInt(jsonToOffline.level)
                                        } catch (ignored: NumberFormatException) {
                                        }

                                        if (levelId > 0 && typeId > 0) {
                                            // && binds tighter than ||, so the update runs when
                                            // either the correct count or the total is ahead. For
                                            // example, a local correct count of 5 and a synced
                                            // numberTrue of 7 is enough, whatever the totals are.
                                            val numberTrue = jsonToOffline.numberTrue
                                            val preferenceHelper = target as PreferenceHelper
                                            // Only overwrite local progress when the synced values are ahead
                                            if (numberTrue > 0 && preferenceHelper.getNumberCorrect(
                                                    typeId, levelId
                                                ) < jsonToOffline.numberTrue ||
                                                jsonToOffline.numberTotal > 0 && preferenceHelper.getNumberDid(
                                                    typeId, levelId
                                                ) < jsonToOffline.numberTotal
                                            ) {
                                                // Each field is written only when the synced value
                                                // is positive or its list is non-empty, so zero or
                                                // missing values keep what is stored locally.
                                                if (jsonToOffline.numberTrue > 0) {
                                                    preferenceHelper.setNumberCorrect(
                                                        jsonToOffline.numberTrue,
                                                        typeId,
                                                        levelId
                                                    )
                                                }

                                                if (jsonToOffline.numberTotal > 0) {
                                                    preferenceHelper.setNumberDid(
                                                        jsonToOffline.numberTotal,
                                                        typeId,
                                                        levelId
                                                    )
                                                }

                                                if (jsonToOffline.idsDid != null && jsonToOffline.idsDid.isNotEmpty()) {
                                                    preferenceHelper.setListNumberDid(
                                                        typeId, levelId, jsonToOffline.idsDid
                                                    )
                                                }

                                                if (jsonToOffline.idsDidCorrect != null && jsonToOffline.idsDidCorrect.isNotEmpty()) {
                                                    // The true flag stores the correctly answered ids;
                                                    // the call below passes false for the incorrect
                                                    // ones.
                                                    preferenceHelper.setAnsweredIds(
                                                        typeId, levelId, jsonToOffline.idsDidCorrect, true
                                                    )
                                                }

                                                if (jsonToOffline.idsDidIncorrect != null && jsonToOffline.idsDidIncorrect.isNotEmpty()) {
                                                    preferenceHelper.setAnsweredIds(
                                                        typeId, levelId, jsonToOffline.idsDidIncorrect, false
                                                    )
                                                }

                                                // The ADD_DID event goes to the default EventBus
                                                // only when the synced level equals the level
                                                // currently stored in preferences.
                                                if (preferenceHelper.getLevel() == levelId) {
                                                    org.greenrobot.eventbus.EventBus.getDefault()
                                                        .post(
                                                            HomeSection(
                                                                HomeSection.SectionType.ADD_DID, typeId, false
                                                            )
                                                        )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Nothing is shown for a null value or for an activity that is finishing or destroyed.
            // A value containing "Success" anywhere shows the review message, and any other value
            // shows the connection message.
            1 -> {
                (target as Activity).let { act ->
                    if (!act.isFinishing && !act.isDestroyed && value != null) {
                        if (value.contains("Success")) {
                            Toast.makeText(
                                act,
                                act.getString(R.string.review_question_content),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            Toast.makeText(
                                act,
                                act.getString(R.string.internet_wifi_is_disabled),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
            else -> {
                (target as SettingCallback).execute()
            }
        }
    }

    override fun e(file: File) {
        // target must be the list of tasks that receive the model once it is built.
        val tasks = target as ArrayList<h4.d_2.b_2>
        // Model file: 4-byte little-endian header length, JSON header of tensor shapes, then float32 data
        val weights: HashMap<String, h4.a_2>? = run parse@{
            // Parsing is skipped, and no model is built, whenever s4.c_2.b returns true for
            // h4.f_2.
            if (s4.c_2.b(h4.f_2::class.java)) {
                return@parse null
            }
            try {
                val inputStream: InputStream = FileInputStream(file)
                // available() is taken as the file length, and the whole file is read into memory
                // at once.
                val length = inputStream.available()
                val dataInputStream = DataInputStream(inputStream)
                val bytes = ByteArray(length)
                dataInputStream.readFully(bytes)
                dataInputStream.close()
                // A file shorter than 4 bytes cannot hold the length header.
                if (length < 4) {
                    return@parse null
                }
                val headerBuffer = ByteBuffer.wrap(bytes, 0, 4)
                headerBuffer.order(ByteOrder.LITTLE_ENDIAN)
                // The header is read little-endian, so bytes 10 00 00 00 give jsonLength 16, and
                // tensor data then starts at offset 20.
                val jsonLength = headerBuffer.int
                var offset = jsonLength + 4
                if (length < offset) {
                    return@parse null
                }
                val json = JSONObject(String(bytes, 4, jsonLength, Charsets.UTF_8))
                val names = json.names()
                val keyCount = names.length()
                val keys = arrayOfNulls<String>(keyCount)
                for (i in 0 until keyCount) {
                    keys[i] = names.getString(i)
                }
                if (keyCount > 1) {
                    // Keys are sorted because offset only moves forward, so the data blocks must
                    // be stored in the file in sorted key order.
                    Arrays.sort(keys)
                }
                val result = HashMap<String, h4.a_2>()
                for (key in keys) {
                    if (key == null) {
                        continue
                    }
                    val shapeArray = json.getJSONArray(key)
                    val dimensions = shapeArray.length()
                    val shape = IntArray(dimensions)
                    // size is the product of the dimensions. Shape [2, 3] gives 6 floats and 24
                    // bytes, so offset advances by 24.
                    var size = 1
                    for (i in 0 until dimensions) {
                        shape[i] = shapeArray.getInt(i)
                        size *= shape[i]
                    }
                    val byteCount = size * 4
                    val end = offset + byteCount
                    // A block that runs past the end of the file discards the whole map, not just
                    // that tensor.
                    if (end > length) {
                        return@parse null
                    }
                    val dataBuffer = ByteBuffer.wrap(bytes, offset, byteCount)
                    dataBuffer.order(ByteOrder.LITTLE_ENDIAN)
                    val tensor = h4.a_2(shape)
                    // Copies size little-endian floats into tensor.c, starting at index 0.
                    dataBuffer.asFloatBuffer().get(tensor.c, 0, size)
                    result[key] = tensor
                    offset = end
                }
                return@parse result
            } catch (ignored: Exception) {
            } catch (e: Throwable) {
                s4.c_2.a(h4.f_2::class.java, e)
            }
            null
        }

        var renamed: HashMap<String, h4.a_2>? = null
        if (weights != null) {
            renamed = run remap@{
                val result = HashMap<String, h4.a_2>()
                // The rename table is read from h4.b_2.m unless s4.c_2.b reports h4.b_2. A
                // Throwable while reading it is passed to s4.c_2.a and gives a null table.
                val keysMapping: Map<String, String>? = if (!s4.c_2.b(h4.b_2::class.java)) {
                    try {
                        h4.b_2.m
                    } catch (e: Throwable) {
                        s4.c_2.a(h4.b_2::class.java, e)
                        null
                    }
                } else {
                    null
                }
                for ((k, v) in weights) {
                    var key = k
                    // A name found in the table is stored under its mapped name, and any other
                    // name is kept; "x" mapped to "y" is stored under "y". A key that maps to null
                    // makes the whole remap return null.
                    if (keysMapping!!.containsKey(k)) {
                        key = keysMapping[k] ?: return@remap null
                    }
                    result[key] = v
                }
                result
            }
        }

        // A constructor failure gives a null model, and then no task is notified.
        val model: h4.b_2? = if (renamed != null) {
            try {
                h4.b_2(renamed)
            } catch (ignored: Exception) {
                null
            }
        } else {
            null
        }

        if (model != null) {
            for (task in tasks) {
                // Each task gets a path built from its a and d fields, for example a = "m" and d =
                // 2 give "m_2_rule", plus its own kind-28 TaggedCallback that carries the task and
                // the shared model.
                val path = "${task.a}_${task.d}_rule"
                val event = TaggedCallback(28, task, model)
                h4.d_2.b_2.a_2.b(task.c, path, event)
            }
        }
    }

    fun execute_2(): Any? {
        // kinds 9 and 10 return what the store call gives, kind 11 calls i.d and returns null, and
        // any other kind passes every context from uploader.b.P() to uploader.c.a with 1.
        when (kind) {
            9 -> {
                return (target as com.google.android.datatransport.runtime.scheduling.persistence.c_2).h()
            }
            10 -> {
                return (target as com.google.android.datatransport.runtime.scheduling.persistence.d_2).I()
            }
            11 -> {
                (target as com.google.android.datatransport.runtime.scheduling.jobscheduling.i_2).i.d()
                return null
            }
            else -> {
                val uploader = target as com.google.android.datatransport.runtime.scheduling.jobscheduling.k_2
                for (context in uploader.b.P() as Iterable<com.google.android.datatransport.runtime.r_2>) {
                    uploader.c.a(context, 1)
                }
                return null
            }
        }
    }

    /**
     * Returns false, leaving the action unhandled, when dragHandle.c is false. Otherwise it moves
     * the sheet and returns true.
     */
    override fun f(view: View?): Boolean {
        val dragHandle = target as com.google.android.material.bottomsheet.k_2
        if (!dragHandle.c) {
            return false
        }
        val behavior = dragHandle.a
        val b = behavior.b
        val state = behavior.K

        // With behavior.b false, collapsed and expanded both go to half-expanded; with it true
        // they swap with each other. Any other state goes to expanded when dragHandle.d is true
        // and to collapsed otherwise.
        val newState: Int = if (state == BottomSheetBehavior.STATE_COLLAPSED) {
            if (b) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_HALF_EXPANDED
        } else if (state == BottomSheetBehavior.STATE_EXPANDED) {
            if (b) BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_HALF_EXPANDED
        } else {
            if (!dragHandle.d) BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_EXPANDED
        }

        behavior.setState(newState)
        return true
    }

    override fun g(provider: o7.b_2<Any?>) {
        // The component from provider replaces whatever proxy.b held, after the availability
        // message is logged.
        val proxy = target as com.google.firebase.crashlytics.internal.b_2
        com.google.firebase.crashlytics.internal.d_2.a.b("Crashlytics native component now available.", null)
        val component = provider.get() as com.google.firebase.crashlytics.internal.a_2
        proxy.b.set(component)
    }

    override fun h(display: Display?) {
        val helper = target as com.google.android.exoplayer2.video.l_2
        if (display != null) {
            // k is the frame period in nanoseconds and l is 80% of it: a 60 Hz display gives k =
            // 16,666,666 and l = 13,333,332. With a null display, both are set to the same
            // constant below.
            helper.k = (1.0E9 / display.refreshRate).toLong()
            helper.l = helper.k * 80L / 100L
        } else {
            com.google.android.exoplayer2.util.C_2.g("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            helper.k = -9223372036854775807L
            helper.l = -9223372036854775807L
        }
    }

    /**
     * Runs the handler whatever the task outcome; a null target does nothing.
     */
    override fun onComplete(task: Task<Any?>) {
        (target as PremiumTrialHandler?)?.execute()
    }

    /**
     * Consent update failure still continues startup through onMobileAdsReady.
     */
    override fun onConsentInfoUpdateFailure(formError: FormError) {
        (target as SplashCallback).onMobileAdsReady()
    }

    override fun onResult(result: Int) {
        TPDataManager.a(target as TPDataManager, result)
    }

    override fun onSuccess(result: Any?) {
        com.vungle.ads.internal.platform.a_2.b(
            target as com.vungle.ads.internal.platform.a_2,
            result as AppSetIdInfo
        )
    }

    /**
     * A null token is passed on as an empty string, so onSuccess always gets a non-null String.
     */
    override fun onUnityAdsTokenReady(token: String?) {
        (target as SignalCallbacks).onSuccess(token ?: "")
    }

    /**
     * kind 21 returns true whenever the report was enqueued, even when its file could not be
     * deleted, and false otherwise. Any other kind counts down the target latch and returns null.
     */
    override fun then(onCompleteTask: Task<Any?>): Any? {
        when (kind) {
            21 -> {
                val successful = onCompleteTask.isSuccessful
                val logger = com.google.firebase.crashlytics.internal.d_2.a
                val deleteResult: Boolean
                if (successful) {
                    val report = onCompleteTask.result as com.google.firebase.crashlytics.internal.common.H_2
                    logger.b("Crashlytics report successfully enqueued to DataTransport: " + report.c(), null)
                    val reportFile: File = report.b()
                    if (reportFile.delete()) {
                        logger.b("Deleted report file: " + reportFile.path, null)
                    } else {
                        logger.e(null, "Crashlytics could not delete report file: " + reportFile.path)
                    }
                    deleteResult = true
                } else {
                    logger.e(onCompleteTask.exception, "Crashlytics report could not be enqueued to DataTransport")
                    deleteResult = false
                }
                return deleteResult
            }
            else -> {
                (target as CountDownLatch).countDown()
                return null
            }
        }
    }

    override fun execute() {
        // kind 4 dismisses the target dialog; any other kind turns off selection on the target
        // adapter.
        when (kind) {
            4 -> {
                (target as com.google.android.material.bottomsheet.BottomSheetDialog).dismiss()
            }
            else -> {
                (target as NewTheoryVocabAdapter).selectionEnabled = false
            }
        }
    }

    /**
     * Ignores result and returns an already completed task whose value is the target.
     */
    override fun then(result: Any?): Task<Any?> {
        return Tasks.forResult<Any?>(target as com.google.firebase.remoteconfig.internal.ConfigFetchHandler.a_2)
    }
}
