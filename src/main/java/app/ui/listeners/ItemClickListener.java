/*
 * Dispatches a row click for one of several RecyclerView adapters, chosen by kind: the adapter and
 * item are cast to the types that kind expects and the click goes to that adapter's listener, its
 * selection state, the clipboard or an animated MultiCallback. Kinds 0 to 9 have their own branch
 * and every other value falls to the lesson vocabulary adapter. A mismatched adapter or item
 * throws ClassCastException when clicked.
 */
package app.ui.listeners;

import com.belmevex.mytest.R;
import listener.AnswerSelectListener;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.click.MultiCallback;

import com.belmevex.mytest.adapter.beginner.alphabet.docphienamchonchucai.AdapterChoose;
import com.belmevex.mytest.adapter.beginner.alphabet.docphienamnoivoiphienam.QuestionAdapter;
import com.belmevex.mytest.adapter.beginner.alphabet.docphienamnoivoiphienam.QuestionListAdapter;
import com.belmevex.mytest.adapter.dict.AdapterWordKanji;
import com.belmevex.mytest.adapter.new_exam.ListTestAdapter;
import com.belmevex.mytest.adapter.other.AdapterCopyText2;
import com.belmevex.mytest.adapter.other.AdapterViewKol;
import com.belmevex.mytest.adapter.other.PackagePremiumAdapter;
import com.belmevex.mytest.adapter.review.QuestionReviewAdapter;
import com.belmevex.mytest.adapter.theory.AdapterGameChooseWord;
import com.belmevex.mytest.adapter.theory.AdapterGameDefine;
import com.belmevex.mytest.adapter.theory.new_theory.LessonVocabAction;
import com.belmevex.mytest.adapter.theory.new_theory.LessonVocabAdapter;
import com.belmevex.mytest.data.PackagePremiumObject;
import com.belmevex.mytest.data.new_exam.JSONExamObject;
import com.belmevex.mytest.data.other.ObjectCopyText;
import com.belmevex.mytest.data.other.VideoKOL;
import com.belmevex.mytest.data.theory.TheoryKanjiObject;
import com.belmevex.mytest.data.theory.game.ObjectGameChooseWord;
import com.belmevex.mytest.data.theory.game.ObjectGameDefine;
import com.belmevex.mytest.data.word_review.QuestionSavedObject;
import com.belmevex.mytest.fragment.dict.DictKanjiCallback;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Click listener shared by several adapters; the kind value selects
 * which adapter's click handling runs.
 */
public final class ItemClickListener implements View.OnClickListener
{
    /**
     * Cast to the adapter type that kind selects each time the listener fires.
     */
    public final RecyclerView.Adapter adapter;

    /**
     * A view holder, data object or question, depending on kind.
     */
    public final Object item;

    public final int position;

    public final int kind;

    /**
     * Both constructors store the same four fields and differ only in the order of position and
     * item, so either order works.
     */
    public ItemClickListener(RecyclerView.Adapter adapter, int position, Object item, int kind)
    {
        this.kind = kind;
        this.adapter = adapter;

        this.position = position;
        this.item = item;
    }

    public ItemClickListener(RecyclerView.Adapter adapter, Object item, int position, int kind)
    {
        this.kind = kind;
        this.adapter = adapter;

        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        switch (kind)
        {
            // Passes the clicked position and holder straight to the adapter's listener with no
            // enabled or clickable check.
            case 0:
                final AdapterChoose adapterChoose = (AdapterChoose) adapter;
                final AdapterChoose.MyViewHolder adapterChooseHolder = (AdapterChoose.MyViewHolder) item;

                final boolean isBound = adapterChooseHolder.enabled;

                adapterChoose.listener.onItemClick(position, adapterChooseHolder);

                break;

            case 1:
                final QuestionListAdapter questionListAdapter = (QuestionListAdapter) adapter;

                // Clicks are ignored while the adapter's click flag is off; otherwise the listener
                // gets a null second argument and the fixed value 2.
                if (questionListAdapter.clickEnabled)
                {
                    final QuestionAdapter.MyViewlHolder questionAdapterHolder = (QuestionAdapter.MyViewlHolder) item;

                    questionListAdapter.listener.onAnswerClick(position, null, questionAdapterHolder, 2);
                }

                break;

            case 2:
                final AdapterWordKanji adapterWordKanji = (AdapterWordKanji) adapter;

                final int oldPos = adapterWordKanji.selectedPosition;

                // Clicking the already selected row does nothing; otherwise both the new and the
                // previous row are rebound, so selecting 5 while 3 is selected notifies 5 then 3.
                if (position != oldPos)
                {
                    adapterWordKanji.selectedPosition = position;

                    adapterWordKanji.notifyItemChanged(position);

                    adapterWordKanji.notifyItemChanged(oldPos);

                    final DictKanjiCallback listener = adapterWordKanji.fragment;

                    // The data callback runs only after a real selection change and only when a
                    // fragment is attached.
                    if (null != listener)
                    {
                        final TheoryKanjiObject clickedObject = (TheoryKanjiObject) item;

                        listener.onData(clickedObject);
                    }
                }

                break;

            case 3:
                final AdapterCopyText2 adapterCopyText2 = (AdapterCopyText2) adapter;

                // Strip every "1." / "2." marker.
                final String needCopy = (((ObjectCopyText.ObjectChild) item).getContent())
                        .replace("1.", "")
                        .replace("2.", "")
                        .trim();

                // replace removes every occurrence, so "1. Bank 2. Branch" becomes "Bank  Branch"
                // after trim; text made only of markers and spaces ends up empty and copies
                // nothing.
                if (!needCopy.isEmpty())
                {
                    final Context con = adapterCopyText2.fragmentActivity;

                    if (null != con)
                    {
                        // Copy to clipboard and notify the user with a toast.
                        ClipboardManager clipboard = (ClipboardManager) con.getSystemService(Context.CLIPBOARD_SERVICE);

                        // The clip label is fixed; only the stripped text is copied.
                        ClipData clip = ClipData.newPlainText("Copied text", needCopy);

                        // The copy and the toast happen only when the clipboard service is
                        // available, so a null service skips both.
                        if (clipboard != null)
                        {
                            clipboard.setPrimaryClip(clip);

                            Toast.makeText(con, con.getString(R.string.copied_2), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                // Analytics is logged even when nothing was copied.
                final FirebaseAnalytics firebaseAnalytics = adapterCopyText2.analytics;

                if (null != firebaseAnalytics)
                {
                    // Analytics click tracks
                    final Bundle bundle = new Bundle();

                    // Position picks the logged kind: 0 bank name, 1 account number, 2 account
                    // name, and any other position, including 3 or a negative one, phone number.
                    switch (position)
                    {
                        case 0:
                            bundle.putString("Kind", "bank_name");
                            break;

                        case 1:
                            bundle.putString("Kind", "account_number");
                            break;

                        case 2:
                            bundle.putString("Kind", "account_name");
                            break;

                        default:
                            bundle.putString("Kind", "phone_number");
                            break;
                    }

                    firebaseAnalytics.logEvent("payment_popup_bank_inf_click", bundle);
                }

                break;

            case 4:
                final AdapterViewKol adapterViewKol = (AdapterViewKol) adapter;

                // Kinds 4, 5, 6, 8 and 9 each wrap the adapter, typed item and position in a
                // MultiCallback with its own action code (3, 5, 7, 14, 15) and pass it to
                // AnimationHelper.animateClick; the game and review lists use 0.96f, the rest
                // 0.98f.
                AnimationHelper.animateClick(view, new MultiCallback(adapterViewKol, (VideoKOL) item, position, 3), 0.98f);

                break;

            case 5:
                final PackagePremiumAdapter packagePremiumAdapter = (PackagePremiumAdapter) adapter;

                AnimationHelper.animateClick(view, new MultiCallback(packagePremiumAdapter, (PackagePremiumObject) item, position, 5), 0.98f);


                break;

            case 6:
                final AdapterGameChooseWord adapterGameChooseWord = (AdapterGameChooseWord) adapter;

                AnimationHelper.animateClick(view, new MultiCallback(adapterGameChooseWord, (ObjectGameChooseWord) item, position, 7), 0.96f);

                break;

            case 7:
                final AdapterGameDefine adapterGameDefine = (AdapterGameDefine) adapter;

                // Answers are accepted only while the adapter is clickable and has a listener; the
                // item's id is passed as a string along with its flag and position.
                if (adapterGameDefine.clickable)
                {
                    final AnswerSelectListener answerListener = adapterGameDefine.listener;

                    if (null != answerListener)
                    {
                        final ObjectGameDefine clickedObject = (ObjectGameDefine) item;

                        answerListener.onAnswerSelected(clickedObject.getFlag(), position, String.valueOf(clickedObject.getMyID()));
                    }
                }

                break;

            case 8:
                final ListTestAdapter listTestAdapter = (ListTestAdapter) adapter;

                AnimationHelper.animateClick(view, new MultiCallback(listTestAdapter, (JSONExamObject.Question) item, position, 14), 0.98f);

                break;

            case 9:
                final QuestionReviewAdapter questionPrintAdapter = (QuestionReviewAdapter) adapter;

                AnimationHelper.animateClick(view, new MultiCallback(questionPrintAdapter, (QuestionSavedObject) item, position, 15), 0.96f);

                break;

            // Any kind outside 0 to 9, including a negative one, lands here and uses a
            // LessonVocabAction instead of a MultiCallback.
            default:

                final LessonVocabAdapter lessonVocabAdapter = (LessonVocabAdapter) adapter;

                AnimationHelper.animateClick(view, new LessonVocabAction(lessonVocabAdapter, (LessonVocabAdapter.ViewHolder) item, position), 0.98f);
        }
    }
}
