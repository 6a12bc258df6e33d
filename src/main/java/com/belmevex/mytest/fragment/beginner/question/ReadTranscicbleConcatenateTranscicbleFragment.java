/*
 * A matching exercise built as a view: two columns of items, text (or kana) and romaji, are read
 * from a JSON Content, and the user pairs one row from each column. The constructor inflates the
 * layout and parses the JSON; onAttachedToWindow builds the item lists, adapters and normalized
 * correct answers, and answerListener handles every click from both columns. A first click marks a
 * row and records its column in pendingChoice. A second click in the other column joins the two
 * names as text-romaji and checks that against correctAnswers, while a second click in the same
 * column clears that column. Results show through backgrounds and animations, with follow-up
 * runnables posted on handler after a delay.
 */
package com.belmevex.mytest.fragment.beginner.question;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.storage.CommonUtils;
import app.util.NamedIndex;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.beginner.QuestionsAlphabetActivity;
import com.belmevex.mytest.adapter.beginner.alphabet.docphienamnoivoiphienam.QuesstionRomajiAdapter;
import com.belmevex.mytest.adapter.beginner.alphabet.docphienamnoivoiphienam.QuestionAdapter;
import com.belmevex.mytest.adapter.beginner.alphabet.docphienamnoivoiphienam.QuestionClickListener;
import com.belmevex.mytest.adapter.beginner.alphabet.docphienamnoivoiphienam.QuestionListAdapter;
import com.belmevex.mytest.data.lesson_heyj.Content;
import com.google.gson.Gson;

import download.ActionRunnable;
import listener.QuestionListener;
import ui.widget.AlphabetOverlayView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class ReadTranscicbleConcatenateTranscicbleFragment extends AlphabetOverlayView {
    public static final int defaultIndex = 0;
    /**
     * Rows of the text column, the romaji column and the result list; a NamedIndex whose index is
     * not -1 is a marked row, and a marked row's index is its own position.
     */
    public ArrayList textItems, romajiItems, resultItems;
    public QuestionAdapter textAdapter;
    public QuestionListAdapter romajiAdapter;
    public QuesstionRomajiAdapter resultAdapter;
    public final Content content;
    public final QuestionListener callback;
    public final QuestionsAlphabetActivity activity;
    /**
     * pendingChoice is -1 when no pick is open, otherwise the column of the first pick (1 text, 2
     * romaji); styleIndex is 1 in dark mode and 0 otherwise.
     */
    public int pendingChoice = -1, styleIndex = 0;
    /**
     * Taken from content in onAttachedToWindow and rewritten in place to lower case without
     * spaces, with index pairs expanded to names.
     */
    public List correctAnswers;
    public final String lessonKey;
    /**
     * Set to false whenever a same-column reset or a wrong pair starts its delayed reset.
     */
    public boolean allowSelection = true;
    public final boolean useKana;
    /**
     * Runs the delayed reset and follow-up runnables on the thread that created this view.
     */
    public final Handler handler = new Handler();
    @BindDrawable(R.drawable.bg_button_white_17_light)
    Drawable bg_button_white_17_light;
    @BindDrawable(R.drawable.bg_button_white_17_night)
    Drawable bg_button_white_17_night;
    /**
     * bg_stroke_grray_1 (light) or bg_stroke_grray_2 (dark) outlines a first pick; bg_button_red_1
     * marks a mismatch and bg_button_white_19_v2 a matched pair.
     */
    @BindDrawable(R.drawable.bg_stroke_grray_1)
    Drawable bg_stroke_grray_1;
    @BindDrawable(R.drawable.bg_stroke_grray_2)
    Drawable bg_stroke_grray_2;

    @BindDrawable(R.drawable.bg_button_red_1)
    Drawable bg_button_red_1;

    @BindDrawable(R.drawable.bg_button_white_19_v2)
    Drawable bg_button_white_19_v2;
    @BindView(R.id.recyclerQuestion_romaji)
    RecyclerView recyclerQuestion_romaji;
    @BindView(R.id.recyclerQuestion_text)
    RecyclerView recyclerQuestion_text;
    @BindView(R.id.recycleResult)
    RecyclerView recycleResult;

    /**
     * s is the Content JSON and is parsed with Gson immediately, so a malformed string fails
     * construction; views and drawables are bound right after inflating, while the lists and
     * adapters wait until the view is attached.
     */
    public ReadTranscicbleConcatenateTranscicbleFragment(QuestionsAlphabetActivity activity, String s, QuestionListener callback, String lessonKey, boolean useKana) {
        super(activity);
        View.inflate(getContext(), R.layout.fragment_question_read_tranciccle_concatenate_tranciccle, this);
        ButterKnife.bind(this, this);
        this.activity = activity;
        content = new Gson().fromJson(s, Content.class);
        this.lessonKey = lessonKey;
        this.useKana = useKana;
        this.callback = callback;
    }

    /**
     * Clears every marked row in one column. Each row whose index is not -1 is set back to -1,
     * shaken and turned red if its holder is laid out, and a HolderUpdateRunnable is posted 600 ms
     * later for it, even when the holder is null. It runs when both picks land in the same column,
     * so both marks are undone.
     */
    public static void resetSelections(ReadTranscicbleConcatenateTranscicbleFragment f, ArrayList items, RecyclerView recyclerView) {
        for (int i = 0; i < items.size(); i++) {
            if (((NamedIndex) items.get(i)).index != -1) {
                ((NamedIndex) items.get(i)).index = -1;
                QuestionAdapter.MyViewlHolder holder = (QuestionAdapter.MyViewlHolder) recyclerView.findViewHolderForAdapterPosition(i);
                Animation shake = AnimationUtils.loadAnimation(f.activity, R.anim.shake);
                if (holder != null) {
                    holder.itemView.setClickable(false);
                    holder.card_item_nghe_noi_phien_am.startAnimation(shake);
                    holder.card_item_nghe_noi_phien_am.setBackground(f.bg_button_red_1);
                }
                f.handler.postDelayed(new HolderUpdateRunnable(f, holder, 0), 600);
            }
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each column needs its own LayoutManager, because RecyclerView rejects one that is
        // already attached to another list.
        LinearLayoutManager myLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        LinearLayoutManager myLayoutManager2 = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        myLayoutManager.setReverseLayout(true);
        myLayoutManager2.setReverseLayout(true);
        myLayoutManager.setStackFromEnd(true);
        myLayoutManager2.setStackFromEnd(true);
        recyclerQuestion_romaji.setLayoutManager(myLayoutManager);
        recyclerQuestion_romaji.setHasFixedSize(true);
        recyclerQuestion_text.setLayoutManager(myLayoutManager2);
        recyclerQuestion_text.setHasFixedSize(true);
        textItems = new ArrayList();
        romajiItems = new ArrayList();

        List list_1;

        // With useKana the text column shows the kana lines; the text lines are still read into
        // list_2 and paired with each row, using "" past the end of list_2.
        if(useKana)
            list_1 = Arrays.asList(content.getKanaQuestion().split("\n"));
        else
            list_1 = Arrays.asList(content.getTextQuestion().split("\n"));
        List list_2 = Arrays.asList(content.getTextQuestion().split("\n"));
        for (int i = 0; i < list_1.size(); i++) {
            textItems.add(new NamedIndex((String) list_1.get(i), i < list_2.size() ? (String) list_2.get(i) : ""));
        }
        styleIndex = helper.isDarkMode() ? 1 : 0;
        // The text and romaji adapters both report to answerListener, which tells the columns
        // apart by typePosition.
        textAdapter = new QuestionAdapter(textItems, activity, answerListener, lessonKey, styleIndex);
        // The romaji column gets one row per line of list_1, so the romaji question must have at
        // least as many lines as the text column.
        List<String> list_3 = Arrays.asList(content.getRomajiQuestion().split("\n"));
        for (int i = 0; i < list_1.size(); i++) {
            romajiItems.add(new NamedIndex(list_3.get(i), null));
        }
        QuestionListAdapter listAdapter = new QuestionListAdapter();
        listAdapter.clickEnabled = true;
        listAdapter.items = romajiItems;
        listAdapter.listener = answerListener;
        listAdapter.nightMode = styleIndex;
        romajiAdapter = listAdapter;
        recyclerQuestion_romaji.setAdapter(romajiAdapter);
        recyclerQuestion_text.setAdapter(textAdapter);

        resultItems = new ArrayList();
        recycleResult.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recycleResult.setHasFixedSize(true);
        QuesstionRomajiAdapter romajiResultAdapter = new QuesstionRomajiAdapter();
        romajiResultAdapter.items = resultItems;
        romajiResultAdapter.context = getContext();
        romajiResultAdapter.nightMode = styleIndex;
        resultAdapter = romajiResultAdapter;

        recycleResult.setAdapter(resultAdapter);

        //Process correct answers:
        correctAnswers = content.getCorectAnswer();
        for (int i = 0; i < correctAnswers.size(); i++) {
            // Normalized by trimming, dropping spaces and lower-casing, which is the same form
            // used when clicks are compared.
            String s_answer = ((String) correctAnswers.get(i)).trim().replace(" ", "").replace("  ", "").toLowerCase();

            //check s_answers include index of answer, example "1-2"
            int index1 = -1, index2 = -1;
            // An answer like "1-2" holds 1-based, single-digit row numbers at characters 0 and 2.
            // "a-ka" fails to parse and a string shorter than three characters throws at charAt;
            // both cases leave index1 at -1, so the answer is kept as text.
            try {
                index1 = Integer.parseInt(String.valueOf(s_answer.charAt(0)));
                index2 = Integer.parseInt(String.valueOf(s_answer.charAt(2)));
            } catch (Exception e) {
                index1 = -1;
            }
            // Example: "1-2" with list_1 [A, B] and list_3 [x, y] becomes "A-y", built from the
            // unnormalized names; the click check normalizes both sides again.
            if (index1 >= 0 && index2 >= 0) {
                String textIndex = (String) list_1.get(index1 - 1);
                String romajiIndex = list_3.get(index2 - 1);
                s_answer = textIndex + "-" + romajiIndex;
            }
            correctAnswers.set(i, s_answer);
        }
    }

    /**
     * Two-click state machine shared by both columns, where typePosition 1 means the text column
     * and any other value the romaji column; every second click ends with pendingChoice back at
     * -1.
     */
    public final QuestionClickListener answerListener = new QuestionClickListener() {
        @Override
        public final void onAnswerClick(int index, QuestionAdapter.MyViewlHolder holder, QuestionAdapter.MyViewlHolder holder2, int typePosition) {
            if (pendingChoice != -1) {
                // Second pick in the same column as the first: mark it, then resetSelections
                // clears both marks with a red shake.
                if (pendingChoice == 1 && typePosition == 1) {
                    if (index < textItems.size()) {
                        allowSelection = false;
                        ((NamedIndex) textItems.get(index)).index = index;
                        //Reset the selections of this column
                        resetSelections(ReadTranscicbleConcatenateTranscicbleFragment.this, textItems, recyclerQuestion_text);
                    }
                } else if (pendingChoice == 2 && typePosition == 2) {
                    if (index < romajiItems.size()) {
                        allowSelection = false;
                        ((NamedIndex) romajiItems.get(index)).index = index;
                        //Reset the selections of this column
                        resetSelections(ReadTranscicbleConcatenateTranscicbleFragment.this, romajiItems, recyclerQuestion_romaji);
                    }
                } else {
                    // Picks from different columns: both adapters stop taking clicks while the
                    // pair is judged.
                    textAdapter.clickEnabled = false;
                    romajiAdapter.clickEnabled = false;
                    String builder = "";
                    int romajiPosition = -1;
                    int textPosition = -1;
                    // The pair is built text-first whichever column was clicked second; the
                    // partner is the first marked row of the other column, found by scanning for
                    // an index that is not -1.
                    if (typePosition == 1) {
                        textPosition = index;
                        if (textItems != null && textItems.size() > index)
                            builder = ((NamedIndex) textItems.get(index)).name;
                        for (int i = 0; i < romajiItems.size(); i++) {
                            if (((NamedIndex) romajiItems.get(i)).index != -1) {
                                romajiPosition = ((NamedIndex) romajiItems.get(i)).index;
                                builder = CommonUtils.newBuilderTwo(builder, "-").append(((NamedIndex) romajiItems.get(romajiPosition)).name).toString();
                                break;
                            }
                        }
                    } else {
                        romajiPosition = index;
                        if (romajiItems != null && romajiItems.size() > index)
                            builder = ((NamedIndex) romajiItems.get(index)).name;
                        for (int i = 0; i < textItems.size(); i++) {
                            if (((NamedIndex) textItems.get(i)).index != -1) {
                                textPosition = ((NamedIndex) textItems.get(i)).index;
                                builder = ((NamedIndex) textItems.get(textPosition)).name + "-" + builder;
                                break;
                            }
                        }
                    }
                    //Check corect in correctAnswer
                    boolean isCorrect = false;
                    // Each answer and builder are normalized the same way here.
                    for (int i = 0; i < correctAnswers.size(); i++) {
                        String correctAnswer = ((String) correctAnswers.get(i)).trim().replace(" ", "").replace("  ", "").toLowerCase();
                        // For example, a builder of "A - Ka" and a stored "a-ka" both reduce to
                        // "a-ka" and match.
                        if (builder.trim().replace(" ", "").replace("  ", "").toLowerCase().equals(correctAnswer.trim())) {
                            isCorrect = true;
                            break;
                        }
                    }
                    // A holder is null when its row is not laid out, so each visual step below
                    // checks for null.
                    QuestionAdapter.MyViewlHolder textHolder = (QuestionAdapter.MyViewlHolder) recyclerQuestion_text.findViewHolderForAdapterPosition(textPosition);
                    QuestionAdapter.MyViewlHolder romajiHolder = (QuestionAdapter.MyViewlHolder) recyclerQuestion_romaji.findViewHolderForAdapterPosition(romajiPosition);
                    if (isCorrect) {
                        Animation bonceAnim = AnimationUtils.loadAnimation(activity, R.anim.bonce);
                        if (romajiHolder != null) {
                            romajiHolder.card_item_nghe_noi_phien_am.setBackground(bg_button_white_19_v2);
                            romajiHolder.itemView.setClickable(false);
                            romajiHolder.itemView.startAnimation(bonceAnim);
                        }
                        if (textHolder != null) {
                            textHolder.card_item_nghe_noi_phien_am.setBackground(bg_button_white_19_v2);
                            textHolder.itemView.setClickable(false);
                            textHolder.itemView.startAnimation(bonceAnim);
                        }

                        // Each row after the matched position in its column gets the flip
                        // animation, and one Animation object is shared by all of them.
                        Animation animNa = AnimationUtils.loadAnimation(activity, R.anim.flip_bz);
                        for (int i = textPosition + 1; i < textItems.size(); i++) {
                            QuestionAdapter.MyViewlHolder holder3 = (QuestionAdapter.MyViewlHolder) recyclerQuestion_text.findViewHolderForAdapterPosition(i);
                            if (holder3 != null) {
                                holder3.itemView.startAnimation(animNa);
                            }
                        }

                        for (int i = romajiPosition + 1; i < romajiItems.size(); i++) {
                            QuestionAdapter.MyViewlHolder holder3 = (QuestionAdapter.MyViewlHolder) recyclerQuestion_romaji.findViewHolderForAdapterPosition(i);
                            if (holder3 != null) {
                                holder3.itemView.startAnimation(animNa);
                            }
                        }
                        // After 800 ms an ActionRunnable receives both positions and this view to
                        // carry on after the match.
                        handler.postDelayed(new ActionRunnable(textPosition, romajiPosition, 2, ReadTranscicbleConcatenateTranscicbleFragment.this), 800);
                    } else if (romajiPosition != -1 && textPosition != -1 && romajiPosition < romajiItems.size() && textPosition < textItems.size()) {
                        allowSelection = false;
                        ((NamedIndex) romajiItems.get(romajiPosition)).index = -1;
                        ((NamedIndex) textItems.get(textPosition)).index = -1;
                        Animation shake = AnimationUtils.loadAnimation(activity, R.anim.shake);
                        if (textHolder != null) {
                            textHolder.card_item_nghe_noi_phien_am.startAnimation(shake);
                            textHolder.card_item_nghe_noi_phien_am.setBackground(bg_button_red_1);
                        }
                        if (romajiHolder != null) {
                            romajiHolder.card_item_nghe_noi_phien_am.startAnimation(shake);
                            romajiHolder.card_item_nghe_noi_phien_am.setBackground(bg_button_red_1);
                        }
                        handler.postDelayed(new ResetHoldersRunnable(ReadTranscicbleConcatenateTranscicbleFragment.this, textHolder, romajiHolder), 600);
                    }
                }
                pendingChoice = -1;
            } else {
                // First pick: mark the row with its own position, lock it and give it the grey
                // outline for the current theme; pendingChoice then remembers the column.
                if (typePosition == 1 && index < textItems.size()) {
                    ((NamedIndex) textItems.get(index)).index = index;
                    // The text branch styles holder and the romaji branch styles holder2.
                    holder.itemView.setClickable(false);
                    holder.card_item_nghe_noi_phien_am.setBackground(styleIndex == 0 ? bg_stroke_grray_1 : bg_stroke_grray_2);
                } else if (index < romajiItems.size()) {
                    ((NamedIndex) romajiItems.get(index)).index = index;
                    holder2.itemView.setClickable(false);
                    holder2.card_item_nghe_noi_phien_am.setBackground(styleIndex == 0 ? bg_stroke_grray_1 : bg_stroke_grray_2);
                }
                pendingChoice = typePosition;
            }
        }
    };
}
