/*
 * Packs a handler, a position, an item and a kind code into one object that serves as several
 * kinds of callback. Each entry point casts handler and item to the types its branch needs, so the
 * creator must pair them correctly or a ClassCastException follows. execute dispatches on kind to
 * adapter, activity and dialog owners, and onResponse treats kind 1 as a test download reply and
 * any other kind as a roadmap reply. onSelect, onActivityResult and executeSection ignore kind and
 * assume fixed handler types. The four properties are never reassigned, though onActivityResult
 * clears the launcher reference held inside item.
 */
package app.click

import android.content.Intent
import android.util.Pair
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.belmevex.mytest.utils.TextNumberHelpers
import com.belmevex.mytest.listener.VoidCallback
import com.belmevex.mytest.activity.jlpt.new_exam.ListTestActivity
import com.belmevex.mytest.activity.jlpt.new_exam.ListTestClickHandler
import com.belmevex.mytest.activity.jlpt.new_exam.TestResultCallback
import com.belmevex.mytest.activity.route.RouteResultCallback
import com.belmevex.mytest.activity.route.RouteEntranceActivity
import com.belmevex.mytest.activity.take_note.CreateTakeNoteCallback
import com.belmevex.mytest.activity.take_note.NoteTagHost
import com.belmevex.mytest.adapter.beginner.alphabet.AlphabetAdapter
import com.belmevex.mytest.adapter.new_exam.ListTestAdapter
import com.belmevex.mytest.adapter.other.AdapterViewKol
import com.belmevex.mytest.adapter.other.ExamDownloadAdapter
import com.belmevex.mytest.adapter.other.PackagePremiumAdapter
import com.belmevex.mytest.adapter.other.PracticeDownloadAdapter
import com.belmevex.mytest.adapter.review.QuestionReviewAdapter
import com.belmevex.mytest.adapter.theory.AdapterGameChooseWord
import com.belmevex.mytest.adapter.theory.new_theory.NewTheoryVocabAdapter
import com.belmevex.mytest.data.DataJSONObject
import com.belmevex.mytest.data.ExamJSONObject
import com.belmevex.mytest.data.PackagePremiumObject
import com.belmevex.mytest.data.beginner.AlphabetObject
import com.belmevex.mytest.data.download.ExamDownloadObject
import com.belmevex.mytest.data.download.ItemDownloadObject
import com.belmevex.mytest.data.download.PracticeDownloadObject
import com.belmevex.mytest.model.my_model.online_test_model.ObjectJLPT
import com.belmevex.mytest.data.new_exam.JSONExamObject
import com.belmevex.mytest.data.other.VideoKOL
import com.belmevex.mytest.data.theory.game.ObjectGameChooseWord
import com.belmevex.mytest.data.word_review.QuestionSavedObject
import com.belmevex.mytest.database.TheoryDatabase
import com.belmevex.mytest.fragment.dict.DictVocabularyFragment
import com.belmevex.mytest.fragment.dict.VocabularyCallback
import com.belmevex.mytest.mvvm.view.activity.DetailGrammarTheoryActivity
import com.belmevex.mytest.mvvm.view.fragment.GrammarTheoryFragment
import com.belmevex.mytest.utils.helper.DialogHelper as FileHelper
import com.belmevex.mytest.utils.rest_api.other.EventApiClient
import com.facebook.internal.CallbackManagerImpl
import com.google.android.datatransport.runtime.r_2
import com.google.android.datatransport.runtime.scheduling.jobscheduling.i_2
import java.io.File
import api.callback.ResponseCallback
import app.callback2.Command
import app.callback2.SelectListener
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import sync.SyncGuard
import text.TextUtil
import kotlin.jvm.internal.Ref

// One shared callback class; `kind` selects which handler/branch this instance serves.
class MultiCallback(

    val handler: Any?,
    val position: Int,
    val item: Any?,
    val kind: Int

// ResponseCallback<Nothing> is seen by Java as the raw type, so callers may take it as any ResponseCallback<T>.
) : SelectListener, Command, VoidCallback, ResponseCallback<Nothing>, androidx.activity.result.ActivityResultCallback<Any?>, SyncGuard.CriticalSection {

    /**
     * Accepts item before position and forwards both to the primary constructor, so either
     * argument order builds an identical object.
     */
    constructor(handler: Any?, item: Any?, position: Int, kind: Int) : this(handler, position, item, kind)

    /**
     * Each branch reads position and item for one owner type; an unlisted kind, such as 1 or 2,
     * lands in the else branch and needs a NewTheoryVocabAdapter handler and, when its vocabSource
     * is set, a View item.
     */
    override fun execute() {

        // Copied to locals because inside each run block `this` is the handler, whose own members
        // such as item or adapter could shadow these properties.
        val pos = position
        val data = item
        val h = handler

        when (kind) {

            0 -> (h as AlphabetAdapter).run {

                val item = data as AlphabetObject

                // Question text wins over kana: textQues "ka" with kanaQues "x" sends "ka", empty
                // text with kana "x" sends "x", and both empty sends nothing.
                if (item.textQues.isNotEmpty() || item.kanaQues.isNotEmpty()) {

                    val finalQues =
                        if (item.textQues.isNotEmpty()) item.textQues else item.kanaQues

                    callback.onItemClick(pos, finalQues)
                }
            }

            3 -> (h as AdapterViewKol).run {

                // Without a homeFragment the click is ignored and no video dialog opens.
                if (homeFragment != null) {

                    homeFragment!!.showVideoDialog(pos, (data as VideoKOL).url)
                }
            }

            4 -> (h as ExamDownloadAdapter).run {

                // The object carries the exam's level and type around the clicked position.
                callback.onExamDownload(
                    ExamDownloadObject((data as ExamJSONObject).level, pos, data.type)
                )
            }

            5 -> (h as PackagePremiumAdapter).run {

                if (listener != null) {

                    // SKU substrings are tested in the order lifetime, 1year, 3months, 6months and
                    // the first match wins, giving 24, 12, 3 or 6 months; an unmatched SKU gives
                    // 0.
                    val months = when {
                        (data as PackagePremiumObject).skuId.contains("mytest_jlpt_pre_lifetime") -> 24
                        data.skuId.contains("mytest_jlpt_pre_1year") -> 12
                        data.skuId.contains("mytest_jlpt_pre_3months") -> 3
                        data.skuId.contains("mytest_jlpt_pre_6months") -> 6
                        else -> 0
                    }

                    // Besides the month count and position, the listener receives the adapter's
                    // whole items list serialized to JSON by Gson.
                    listener!!.onUpdate(
                        months,
                        pos,
                        com.google.gson.Gson().toJson(items)
                    )
                }
            }

            6 -> (h as PracticeDownloadAdapter).run {

                // The adapter's level is combined with the item's id, key and question count, plus
                // the clicked position.
                removeListener.onPracticeDownload(
                    PracticeDownloadObject(
                        level,
                        (data as DataJSONObject.Item).id,
                        pos,
                        data.key,
                        data.numberQues
                    )
                )
            }

            7 -> (h as AdapterGameChooseWord).run {

                if (callback != null) {

                    callback!!.onSelect((data as ObjectGameChooseWord).textMain)

                    // With isDisableNextSlide set, the chosen word is still reported but no index
                    // change is sent.
                    if (!isDisableNextSlide) {

                        mainClickListener.onIndexChange(pos)
                    }
                }
            }

            9 -> (h as DetailGrammarTheoryActivity).run {

                val file = data as File

                // A missing or zero-length file leaves the activity unchanged.
                if (file.exists() && file.length() > 0) {

                    val database =
                        TheoryDatabase(this, "https://data.quiz.example/theory/jlpt_v1/en/en.zip")
                    // Stored before the adapter check, so databaseTwo is replaced even when there
                    // is no adapter to update.
                    databaseTwo = database

                    if (adapter == null) return@run

                    val adapter = adapter

                    // position doubles as the grammar id; a null result builds the fragment from
                    // an empty string instead of JSON.
                    val grammar = database.queryGrammarById(pos)

                    val grammarFragment = GrammarTheoryFragment.newInstance(
                        grammar?.let { com.google.gson.Gson().toJson(grammar) } ?: "",
                        speaker
                    )

                    val fragments = adapter!!.fragments

                    if (fragments != null) {

                        // Only the page at index 1 is swapped; a null fragments list skips both
                        // the swap and the refresh.
                        fragments[1] = grammarFragment
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            10 -> (h as CreateTakeNoteCallback).run {

                // The chosen index is reported before the AlertDialog passed as item is dismissed;
                // kind 11 does the same for a NoteTagHost.
                onIndexChange(pos)
                (data as AlertDialog).dismiss()
            }

            11 -> (h as NoteTagHost).run {

                onIndexChange(pos)
                (data as AlertDialog).dismiss()
            }

            14 -> (h as ListTestAdapter).run {

                if (practiceListener != null) {

                    val question = data as JSONExamObject.Question

                    // A request goes out only if the question has pdf_links with a link for the
                    // adapter's subtitle, and that same lookup is repeated for the argument.
                    if (question.pdf_links != null &&
                        question.pdf_links.getLink(subtitle) != null
                    ) {

                        practiceListener!!.onPdfRequested(
                            pos,
                            question.pdf_links.getLink(subtitle)
                        )
                    }
                }
            }

            15 -> (h as QuestionReviewAdapter).run {

                if (reviewListener != null) {

                    // Sends the saved question's id together with the list position.
                    reviewListener!!.onPosition(
                        (data as QuestionSavedObject).id,
                        pos
                    )
                }
            }

            else -> (h as NewTheoryVocabAdapter).run {
                if (vocabSource != null) {
                    vocabSource!!.onViewEvent(pos, data as View)
                }
            }
        }
    }

    /**
     * position is sent as the word id and item must be the word String; the selected text follows
     * a prefix, so "abc" gives "Quiz_JLPT_abc" and null gives "Quiz_JLPT_null".
     * fragment.preferences must be non-null.
     */
    override fun onSelect(data: String?) {

        val fragment = handler as DictVocabularyFragment

        val formData = HashMap<String, Any?>()

        formData["id_word"] = position
        formData["content"] = "Quiz_JLPT_$data"
        formData["word"] = item as String

        // Device language picks the dictionary code, for example "zh-TW" gives "jatw"; any
        // unlisted code, "en" included, falls back to "jaen".
        formData["dict"] = when (fragment.preferences!!.getLanguageDevice()) {

            "vi" -> "javi"
            "zh-CN" -> "jacn"
            "zh-TW" -> "jatw"
            "de" -> "jade"
            "es" -> "jaes"
            "fr" -> "jafr"
            "in" -> "jaid"
            "ko" -> "jako"
            "my" -> "jamy"
            "pt" -> "japt"
            "ru" -> "jaru"

            else -> "jaen"
        }

        // The reply is passed to a VocabularyCallback built from the same fragment.
        EventApiClient(
            "https://api.dict.example/api/"
        )
            .reportWrongAnswer(formData, VocabularyCallback(fragment, 2))
    }

    /**
     * The pair holds the result code first and the Intent second; a null handler falls back to a
     * new CallbackManagerImpl.
     */
    override fun onActivityResult(result: Any?) {

        // position is forwarded to the manager as the request code.
        val callbackManager = handler as com.facebook.CallbackManager?

        val requestCode = position

        // item must be a Ref.ObjectRef whose element holds the launcher that delivered this
        // result, so it can be unregistered here.
        val launcherRef = item as Ref.ObjectRef<Any?>

        // A result that is not an android.util.Pair, or whose first value is not a Number, throws
        // ClassCastException.
        val pair = result as Pair<*, *>

        (callbackManager ?: CallbackManagerImpl())
            .onActivityResult(requestCode, (pair.first as Number).toInt(), pair.second as Intent?)

        val launcher = launcherRef.element as androidx.activity.result.ActivityResultLauncher<*>?

        launcher?.let {

            // unregister() and clearing the reference run under one lock, so later results find a null
            // launcher and skip this.
            synchronized(it) {

                it.unregister()

                launcherRef.element = null
            }
        }
    }

    /**
     * Passes item and the next position into the handler, e.g. position 4 passes 5, and returns
     * null in every case.
     */
    override fun executeSection(): Any? {

        val index = position + 1

        (handler as i_2)
            .d
            .a(item as r_2, index)

        return null
    }

    /**
     * Kind 1 handles a test download reply; every other kind treats handler as a
     * RouteEntranceActivity, item as a String and the body as a String.
     */
    override fun onResponse(response: Response<*>?) {

        when (kind) {

            1 -> {

                val object1 = if (response != null) response.body() as ObjectJLPT? else null

                val download = item as TestResultCallback
                val ctx = handler as ListTestActivity

                // A null response or body, a body without questions, or a finishing activity all
                // end in download.onEnabled(false) below.
                if (object1 != null &&
                    object1.questions != null &&
                    !ctx.isFinishing
                ) {

                    // Walks parts, then contents, then questions, tagging each audio or image URL
                    // with its question id and a type string.
                    val listUrls = ArrayList<ItemDownloadObject>()

                    for (partNew in object1.questions.partNews) {

                        for (content in partNew.content) {

                            for (question in content.questions) {

                                // Null or empty fields are skipped; the general image is trimmed
                                // but images inside question content are added as they are.
                                if (question.general.audio != null &&
                                    !question.general.audio.isEmpty()
                                ) {

                                    listUrls.add(
                                        ItemDownloadObject(
                                            "audio_mytest",
                                            question.general.audio,
                                            question.id
                                        )
                                    )
                                }

                                if (question.general.image != null &&
                                    !question.general.image.isEmpty()
                                ) {

                                    listUrls.add(
                                        ItemDownloadObject(
                                            "images_mytest",
                                            question.general.image.trim(),
                                            question.id
                                        )
                                    )
                                }

                                for (i in question.content) {

                                    if (i.image != null && !i.image.isEmpty()) {

                                        listUrls.add(
                                            ItemDownloadObject(
                                                "images_mytest",
                                                i.image,
                                                question.id
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }

                    // With nothing to fetch, the JSON is written at once; otherwise ListTestClickHandler
                    // saves after the downloads.
                    if (listUrls.isEmpty()) {

                        // The saved file is named from position, not from any question id.
                        val fileName = TextUtil.concatIntSandwich(
                            position, "test_", ".json"
                        )

                        // examType picks the folder prefix and the level is appended: type 1 at
                        // level 3 writes under KEY_FOLDER_MINI_TEST_N3; any type outside 0 to 3
                        // writes nothing and reports false.
                        val isSaved = when (ctx.examType) {

                            0 -> FileHelper.writeTextFile(
                                ctx,
                                "KEY_FOLDER_FULL_TEST_N" +
                                        ctx.examLevel +
                                        "/$fileName",
                                com.google.gson.Gson().toJson(object1)
                            )

                            1 -> FileHelper.writeTextFile(
                                ctx,
                                "KEY_FOLDER_MINI_TEST_N" +
                                        ctx.examLevel +
                                        "/$fileName",
                                com.google.gson.Gson().toJson(object1)
                            )

                            2 -> FileHelper.writeTextFile(
                                ctx,
                                "KEY_FOLDER_NAT_TEST_N" +
                                        ctx.examLevel +
                                        "/$fileName",
                                com.google.gson.Gson().toJson(object1)
                            )

                            3 -> FileHelper.writeTextFile(
                                ctx,
                                "KEY_FOLDER_SKILL_TEST_N" +
                                        ctx.examLevel +
                                        "/$fileName",
                                com.google.gson.Gson().toJson(object1)
                            )

                            else -> false
                        }

                        // The listener learns whether the write succeeded.
                        download.onEnabled(isSaved)
                    } else {

                        // The range 0 to listUrls.size covers every collected URL in the order
                        // they were added.
                        ctx.downloadItemsSequentially(
                            listUrls,
                            0,
                            listUrls.size,
                            ListTestClickHandler(position, 1, ctx, object1, download)
                        )
                    }
                } else {

                    download.onEnabled(false)
                }
            }

            else -> {

                val activity = handler as RouteEntranceActivity

                // isNavigating is cleared on every reply and set again only just before the
                // roadmap request, so error paths leave it false.
                activity.isNavigating = false

                if (response == null) {

                    activity.showErrorState()

                    Toast.makeText(
                        activity,
                        "ERROR RESPONSE 1",
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (response.code() == 200) {

                    // The analytics event is logged only for a 200 reply.
                    activity.logFirebaseEvent(null, "roadmap_day_scr_view")

                    // prePoint stays 0 when the body is null, empty, not JSON or lacks an integer
                    // highestScoreRate, because the JSONException is swallowed.
                    var prePoint = 0

                    if (response.body() != null &&
                        !(response.body() as String).isEmpty()
                    ) {

                        try {
                            prePoint =
                                JSONObject(response.body() as String)
                                    .getInt("highestScoreRate")
                        } catch (ignored: JSONException) {
                        }
                    }

                    // targetPoint stays 0 when there is no intent or no TARGET_POINT extra.
                    var targetPoint = 0

                    if (activity.intent != null) {

                        targetPoint =
                            activity.intent.getIntExtra("TARGET_POINT", 0)
                    }

                    val input = HashMap<String, Any?>()

                    var level = activity.appHelper.getLevel()

                    // Target 90 folds position into the level: level 2 with position 5 gives 2005,
                    // while position 90 keeps level 2 unchanged.
                    level = if (targetPoint == 90) {

                        if (position != 90) {
                            level * 1000 + position
                        } else {
                            level
                        }

                    } else {

                        // Other targets pass the level to TextNumberHelpers.scaledSum already multiplied by 1000000.
                        TextNumberHelpers.scaledSum(targetPoint, 1000, level * 1000000, position)
                    }

                    // Only the computed level goes in the request map.
                    input["level"] = level

                    activity.isNavigating = true

                    // RouteResultCallback receives this first response, prePoint and the computed
                    // level to handle the roadmap reply.
                    activity.repository.roadMapCreate(
                        input,
                        item as String,
                        null,
                        RouteResultCallback(
                            activity,
                            response,
                            prePoint,
                            level
                        ) as ResponseCallback<String>
                    )

                } else {

                    activity.showErrorState()

                    // The toast shows the HTTP status, such as ERROR 404.
                    Toast.makeText(
                        activity,
                        "ERROR " + response.code(),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

}
