/*
 * Packs one deferred action into a Runnable: the operation number picks a branch, and target, obj
 * and message are that branch's inputs, cast inside it to the types it needs. Several branches
 * hand their results back through runOnUiThread or a main-looper Handler, so the object can be
 * built on one thread and run on another. The word lookups share one pattern: create the
 * activity's database under a lock on the activity, search outside the lock, and post only
 * non-null results. The theory search posts a finish task for messages 0 to 2 even when no rows
 * match or the database can't be opened.
 */
package androidx.activity

import android.content.Intent
import android.content.IntentSender
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.util.Pair
import androidx.activity.result.ActivityResultRegistry
import ads.Ad
import com.applovin.impl.J_2
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.belmevex.mytest.activity.jlpt.new_exam.JLPTTestActivity
import com.belmevex.mytest.activity.jlpt.new_exam.JLPTTestQuestionUpdater
import com.belmevex.mytest.activity.online_test.activity.kind_jlpt.JLPTOnlineExamActivity
import com.belmevex.mytest.activity.online_test.activity.kind_test.TestOnlineExamActivity
import com.belmevex.mytest.activity.practice.PracticeUpgradeActivity
import com.belmevex.mytest.activity.qr_exam.DetailViewPdfActivity
import com.belmevex.mytest.activity.qr_exam.DetailViewPdfErrorRunnable
import com.belmevex.mytest.activity.qr_exam.DetailViewPdfIoErrorRunnable
import com.belmevex.mytest.activity.theory.WordCardActivity
import com.belmevex.mytest.activity.user.InvoicesSkuActivity
import com.belmevex.mytest.data.theory.TheoryGrammarObject
import com.belmevex.mytest.data.theory.TheoryKanjiObject
import com.belmevex.mytest.data.theory.TheoryVocabObject
import com.belmevex.mytest.data.word.WordJSONObject
import com.belmevex.mytest.database.TheoryDatabase
import com.belmevex.mytest.mvvm.viewmodel.NewTheoryFFinishTask
import com.belmevex.mytest.mvvm.viewmodel.NewTheoryFViewModel
import com.belmevex.mytest.utils.helper.DialogHelper
import com.belmevex.mytest.view.dialog.BsPremiumFragment
import com.inmobi.media.y1_2
import com.inmobi.media.ya_2
import events.AdPositionEvent as AdStateEvent
import listener.AdEventListener
import listener.AdListener2
import java.io.File
import java.io.IOException
import java.io.Serializable

/**
 * Fields are read only by run(); operation must name the branch whose casts fit target and obj, or
 * run() throws ClassCastException. message carries each branch's integer, such as a request code,
 * page index, month count, list index or event value.
 */
class t_2(
    val target: Any?,
    val message: Int,
    val obj: Any?,
    val operation: Int
) : Runnable {

    /**
     * Builds an ad-event task: index becomes message, ad becomes obj and operation is fixed at 15,
     * which no branch matches, so run() takes the else branch.
     */
    constructor (target: AdListener2?, ad: Ad?, s: String?, index: Int) : this(target, index, ad, 15)

    /**
     * Takes obj before message in its argument list and only reorders them into the primary
     * constructor.
     */
    constructor (target: Any?, obj: Any?, message: Int, operation: Int) : this(
        target,
        message,
        obj,
        operation
    )

    override fun run() {
       val message = this.message
        val obj = this.obj
        val target = this.target
        when(this.operation){
            // Delivers a result that was computed synchronously: message is the request code, and
            // the wrapped value goes to the registry unchanged.
            0->{
                (target as ActivityResultRegistry).dispatchResult(message,(obj as androidx.activity.result.contract.ActivityResultContract.SynchronousResult<*>).value)
            }
            // Reports a failed IntentSender launch as result code 0 (RESULT_CANCELED), with an
            // intent whose action and extra carry the SendIntentException.
            1->{
                (target as ActivityResultRegistry).dispatchResult(message,0,Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",obj as IntentSender.SendIntentException))
            }
            // Tells the DRM listener that a session was acquired for the dispatcher's window and
            // media period, passing message as the state argument.
            2->{
                val dispatcher = target as androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher
                (obj as androidx.media3.exoplayer.drm.DrmSessionEventListener).onDrmSessionAcquired(dispatcher.windowIndex,dispatcher.mediaPeriodId,message)
            }
            // Branches 3 to 5 only forward target, obj and message; obj must be a Serializable, a
            // ya_2 and an Int collection respectively.
            3->{
                (target as androidx.profileinstaller.b_2).b.a(message,obj as Serializable?)
            }
            4->{
                y1_2.a(target as y1_2?, obj as ya_2?, message)
            }
            5->{
                MaxAdPlacer.b(target as MaxAdPlacer?, message, obj as Collection<Int>?)
            }
            6->{
                // The lock on the activity stops two racing lookups from each creating a
                // TheoryDatabase: the first one in creates it, and later ones reuse it.
                synchronized(target as JLPTTestActivity) {
                    if(target.database ==null){
                        target.database = TheoryDatabase(target, DialogHelper.getDataZipUrl(target))
                    }
                }
                // The search runs outside the lock, so lookups can overlap once the database
                // exists. A word that isn't found posts nothing.
                val wordJSONObj: WordJSONObject? = target.database!!.searchWordObject(obj as String?)
                if (wordJSONObj != null) {
                    target.runOnUiThread(JLPTTestQuestionUpdater(target, message, obj, wordJSONObj))
                }
            }
            7->{
                // Same create-then-search pattern as branch 6, locking this activity instead.
                synchronized(target as JLPTOnlineExamActivity) {
                    if (target.database == null) {
                        target.database = TheoryDatabase(target, DialogHelper.getDataZipUrl(target))
                    }
                }
                val wordJSONObj: WordJSONObject? = target.database!!.searchWordObject(obj as String?)
                if (wordJSONObj != null) {
                    target.runOnUiThread(J_2(target, message, obj, wordJSONObj, 1))
                }
            }
            8->{
                // Same pattern again for the test exam activity.
                synchronized(target as TestOnlineExamActivity) {
                    if (target.database == null) {
                        target.database = TheoryDatabase(target, DialogHelper.getDataZipUrl(target))
                    }
                }
                val wordJSONObj: WordJSONObject? = target.database!!.searchWordObject(obj as String?)
                if (wordJSONObj != null) {
                    target.runOnUiThread(J_2(target, message, obj, wordJSONObj, 2))
                }
            }
            // The index passed on is one more than message, e.g. message 0 posts the list's entry 1.
            9->{
                PracticeUpgradeActivity.INITIAL_INDEX
                (target as PracticeUpgradeActivity).updateWrongAnswers(message + 1,obj as java.util.ArrayList<Int>?)
            }
            10->{
                // obj is the PDF file and message is the zero-based page index. openPage throws
                // for an index outside 0 until the page count, and that lands in the catch below.
                val fileFolder = obj as File?
                val activity = target as DetailViewPdfActivity
                var fileDescriptor: ParcelFileDescriptor? = null
                var pdfRenderer: PdfRenderer? = null
                var page: PdfRenderer.Page? = null
                try {
                    // Open PDF and get the specified page
                    fileDescriptor = ParcelFileDescriptor.open(fileFolder, ParcelFileDescriptor.MODE_READ_ONLY)
                    pdfRenderer = PdfRenderer(fileDescriptor)
                    page = pdfRenderer.openPage(message)

                    // Render the page to a Bitmap
                    val bitmap = Bitmap.createBitmap(
                        page.width,
                        page.height,
                        Bitmap.Config.ARGB_8888
                    )

                    // The bitmap is sized in page points, so a 595 by 842 point page gives a 595
                    // by 842 pixel bitmap. It starts transparent, so the canvas fills it before
                    // render paints the page on top.
                    val canvas = Canvas(bitmap)
                    canvas.drawColor(Color.WHITE) // Ensure the background is white
                    // A null clip and a null transform let render scale the page to fill the whole
                    // bitmap.
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)

                    // Save the bitmap as an image
                    val fileName = "pdf_page_${message}.png"

                    // Check Android version to choose appropriate saving method
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                        // For Android 10 and above
                        activity.saveImageToGallery(bitmap, fileName)
                    } else {
                        // For Android 9 and below
                        activity.saveImageToStorage(bitmap, fileName)
                    }

                } catch (e: Exception) {
                    // Any failure while opening, rendering or saving is reported on the UI thread.
                    activity.runOnUiThread(DetailViewPdfErrorRunnable(activity, e, 1))
                } finally {
                    // The order matters: PdfRenderer refuses to close while a page is still open,
                    // and the descriptor must outlive the renderer. The null checks cover failures
                    // that happen before each one is created.
                    try {
                        page?.close()
                        pdfRenderer?.close()
                        fileDescriptor?.close()
                    } catch (e: IOException) {
                        // Only IOException is caught here, and it is reported on the UI thread
                        // separately from render errors.
                        activity.runOnUiThread(DetailViewPdfIoErrorRunnable(activity, e, 1))
                    }
                }
            }
            11->{
                // Same pattern on wordDatabase, but the database gets hostActivity as its context,
                // and the result goes through hostActivity's UI thread.
                synchronized(target as WordCardActivity) {
                    if (target.wordDatabase == null) {
                        target.wordDatabase = TheoryDatabase(target.hostActivity, DialogHelper.getDataZipUrl(target))
                    }
                }
                val wordJSONObj: WordJSONObject? = target.wordDatabase!!.searchWordObject(obj as String?)
                if (wordJSONObj != null) {
                    target.hostActivity.runOnUiThread(J_2(target, message, obj, wordJSONObj, 4))
                }
            }
            12->{
                // message selects the table: 0 is kanji, 1 is vocabulary, 2 is grammar, and any
                // other value reports LoadState.NONE. obj is the search text.
                target as NewTheoryFViewModel
                val preferenceHelper = target.repository
                val typeN = obj as String?
                val database1 = target.database
                if (message == 0) {
                    val level = preferenceHelper.getLevel()

                    val list1 = ArrayList<TheoryKanjiObject>()


                    // The handle is opened lazily and kept on the shared database object for later
                    // searches. If opening yields null, the query is skipped and an empty list is
                    // still posted.
                    if (database1.db == null) {
                        database1.db = database1.openDatabase()
                    }

                    if (database1.db != null) {
                        // The level goes straight into the SQL. Rows where kanji, on or kun equals
                        // the text exactly sort before partial matches, and at most 10 come back.
                        // For example, the text 日 binds %日% three times for LIKE and 日 three times
                        // for the exact test.
                        val query_seach =
                            "SELECT * FROM kanji WHERE level = $level AND (kanji LIKE ? " +
                                    "     OR `on` LIKE ?      OR kun LIKE ?) ORDER BY CASE " +
                                    "    WHEN (kanji = ?        OR `on` = ?        OR kun = ?) THEN 0     ELSE 1 END LIMIT 10"
                        // Search text is bound as arguments, not written into the SQL
                        val pattern = "%$typeN%"
                        val cursor = database1.db!!.rawQuery(
                            query_seach,
                            arrayOf(pattern, pattern, pattern, "$typeN", "$typeN", "$typeN")
                        )
                        // On an empty result, moveToFirst leaves the cursor after the last row, so
                        // the loop body never runs.
                        cursor.moveToFirst()

                        while (!cursor.isAfterLast) {
                            // getColumnIndexOrThrow makes a missing column throw rather than read
                            // index -1.
                            val item = TheoryKanjiObject(
                                cursor.getInt(cursor.getColumnIndexOrThrow("id")),
                                cursor.getString(cursor.getColumnIndexOrThrow("kanji")),
                                cursor.getString(cursor.getColumnIndexOrThrow("mean")),
                                cursor.getInt(cursor.getColumnIndexOrThrow("level")),
                                cursor.getString(cursor.getColumnIndexOrThrow("on")),
                                cursor.getString(cursor.getColumnIndexOrThrow("kun")),
                                cursor.getString(cursor.getColumnIndexOrThrow("img")),
                                cursor.getString(cursor.getColumnIndexOrThrow("detail")),
                                cursor.getString(cursor.getColumnIndexOrThrow("freq")),
                                cursor.getString(cursor.getColumnIndexOrThrow("comp")),
                                cursor.getInt(cursor.getColumnIndexOrThrow("stroke_count")),
                                cursor.getString(cursor.getColumnIndexOrThrow("compDetail")),
                                cursor.getString(cursor.getColumnIndexOrThrow("examples"))
                            )
                            list1.add(item)
                            cursor.moveToNext()
                        }
                        cursor.close()
                    }

                    // The finish task is posted to the main looper, so list1 is handed over on the
                    // main thread. Its last argument repeats the table choice.
                    val finishTask = NewTheoryFFinishTask(target, message, list1, 0)
                    Handler(Looper.getMainLooper()).post(finishTask)
                } else if (message == 1) {
                    val level = preferenceHelper.getLevel()

                    val vocabItems = ArrayList<TheoryVocabObject>()

                    if (database1.db == null) {
                        database1.db = database1.openDatabase()
                    }

                    if (database1.db != null) {
                        // Matches on word or phonetic, puts exact matches first, and returns at
                        // most 10 rows.
                        val selectHis =
                            "SELECT * FROM javi WHERE level = $level AND (word LIKE ? " +
                                    "      OR phonetic LIKE ?) ORDER BY CASE " +
                                    "    WHEN (word = ?        OR phonetic = ?) THEN 0     ELSE 1 END LIMIT 10"
                        // Search text is bound as arguments, not written into the SQL
                        val pattern = "%$typeN%"
                        val cursor = database1.db!!.rawQuery(
                            selectHis,
                            arrayOf(pattern, pattern, "$typeN", "$typeN")
                        )
                        cursor.moveToFirst()
                        while (!cursor.isAfterLast) {
                            // Null text columns become empty strings. The level comes from
                            // preferences rather than the row, and the mean, opposite, synset and
                            // related-word columns go through the database's parse helpers.
                            val item = TheoryVocabObject(
                                cursor.getInt(cursor.getColumnIndexOrThrow("id")),
                                cursor.getString(cursor.getColumnIndexOrThrow("word")) ?: "",
                                cursor.getString(cursor.getColumnIndexOrThrow("phonetic")) ?: "",
                                cursor.getString(cursor.getColumnIndexOrThrow("short_mean")) ?: "",
                                level,
                                database1.parseMeans(cursor.getString(cursor.getColumnIndexOrThrow("mean"))),
                                database1.parseOpposites(
                                    cursor.getString(cursor.getColumnIndexOrThrow("opposite_word"))
                                ),
                                database1.parseSynsets(cursor.getString(cursor.getColumnIndexOrThrow("synsets"))),
                                TheoryDatabase.parseRelatedWords(
                                    cursor.getString(cursor.getColumnIndexOrThrow("related_words"))
                                ),
                                cursor.getString(cursor.getColumnIndexOrThrow("han"))
                            )
                            vocabItems.add(item)
                            cursor.moveToNext()
                        }
                        cursor.close()
                    }

                    // Same main-thread hand-off as the kanji case, tagged 1.
                    val finishTask = NewTheoryFFinishTask(target, message, vocabItems, 1)
                    Handler(Looper.getMainLooper()).post(finishTask)
                } else if (message == 2) {
                    val cursorSelect1 = preferenceHelper.getLevel()

                    val list1 = ArrayList<TheoryGrammarObject>()

                    if (database1.db == null) {
                        database1.db = database1.openDatabase()
                    }

                    if (database1.db != null) {
                        // The grammar level is compared as text with an N prefix, so level 3
                        // queries 'N3'. Only the key column is searched.
                        val query_seach =
                            "SELECT * FROM grammar WHERE level = 'N$cursorSelect1' AND `key` LIKE ? ORDER BY CASE WHEN `key` = ? THEN 0 ELSE 1 END LIMIT 10"
                        // Search text is bound as arguments, not written into the SQL
                        val cursor1 = database1.db!!.rawQuery(query_seach, arrayOf("%$typeN%", "$typeN"))
                        cursor1.moveToFirst()

                        while (!cursor1.isAfterLast ) {
                            val item = TheoryGrammarObject(
                                cursor1.getInt(cursor1.getColumnIndexOrThrow("id")),
                                cursor1.getString(cursor1.getColumnIndexOrThrow("key")),
                                cursor1.getString(cursor1.getColumnIndexOrThrow("mean")),
                                cursor1.getString(cursor1.getColumnIndexOrThrow("level")),
                                cursor1.getString(cursor1.getColumnIndexOrThrow("note")),
                                cursor1.getString(cursor1.getColumnIndexOrThrow("structure")),
                                cursor1.getString(cursor1.getColumnIndexOrThrow("about")),
                                cursor1.getString(cursor1.getColumnIndexOrThrow("fun_fact")),
                                cursor1.getString(cursor1.getColumnIndexOrThrow("caution")),
                                cursor1.getString(cursor1.getColumnIndexOrThrow("examples")),
                                cursor1.getString(cursor1.getColumnIndexOrThrow("synonyms"))
                            )

                            list1.add(item)
                            cursor1.moveToNext()
                        }
                        cursor1.close()
                    }

                    val finishTask = NewTheoryFFinishTask(target, message, list1, 2)
                    Handler(Looper.getMainLooper()).post(finishTask)
                } else {
                    // Any other message skips the database and reports NONE, pairing the message
                    // with a null result.
                    val status = NewTheoryFViewModel.LoadState.NONE
                    target.resultState.postValue(Pair(status, Pair(message, null)))
                }
            }
            13->{
                // obj is the text sent as JSON_LIST_SKU and message is the month count. Nothing
                // starts when the fragment has no activity or obj is null.
                val fragment = target as BsPremiumFragment
                if (fragment.activity != null) {
                    val data = obj as String?
                    if (data != null) {
                        val intent = Intent(fragment.activity, InvoicesSkuActivity::class.java)

                        // The affiliate extra is added only when a code exists, so otherwise the
                        // started screen sees no CODE_AFF key.
                        val aff = fragment.affiliateCode
                        if (aff != null) {
                            intent.putExtra("CODE_AFF", aff)
                        }

                        intent.putExtra("INT_MONTH", message)
                        intent.putExtra("JSON_LIST_SKU", data)

                        fragment.startActivity(intent)
                    }
                }
            }
            14->{
                // Same shape as branch 2 for h_2: the dispatcher's a and b fields and message are
                // passed to X.
                val dispatcher = target as com.google.android.exoplayer2.drm.h_2.a_2
                (obj as com.google.android.exoplayer2.drm.h_2).X(dispatcher.a,dispatcher.b,message)
            }
            else->{
                // Reached by operation 15 from the ad constructor and by any other unmatched
                // value. The event fires only when the listener also implements AdEventListener
                // and the ad is non-null, with message as the event's integer.
                val listener = target as AdListener2?
                if (listener != null && listener is AdEventListener) {
                    val ad = obj as Ad?
                    if (ad != null) {
                        listener.onAdEvent(AdStateEvent(ad, message))
                    }
                }
            }
        }
    }
}
