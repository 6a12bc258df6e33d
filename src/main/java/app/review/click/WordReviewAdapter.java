/*
 * Binds a review list with two item types. Type 0 is a header with the word title, expand and
 * collapse icons and a save heart. Type 1 is a word row that shows either its reading,
 * HTML-colored meanings, note and speaker button, or only the tvClickToShow hint. Clicks go
 * through HeaderClickListener, WordClickListener and ClickHandler, which call back into the
 * listeners stored here. The adapter-wide firstBind flag decides which of the two word-row forms a
 * bind produces, and it flips on every word-row bind.
 */
package app.review.click;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belmevex.mytest.utils.TextNumberHelpers;
import androidx.cardview.widget.CardView;

import app.callback2.FlagSelectListener;
import app.callback2.SelectListener;
import app.storage.CommonUtils;
import app.ui.view.ClickHandler;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.beginner.ViewUtils;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.data.word_review.HeaderWordReview;
import com.belmevex.mytest.data.word_review.WordReviewObject;
import com.belmevex.mytest.fragment.review.WordReviewListener;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.belmevex.mytest.utils.other.PhoneticFormatter;
import com.belmevex.mytest.utils.word.AbbreviationMap;
import com.belmevex.mytest.utils.word.HanVietConverter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WordReviewAdapter extends com.chad.library.adapter.base.BaseMultiItemQuickAdapter<com.chad.library.adapter.base.entity.MultiItemEntity, BaseViewHolder> {
     /**
      * Receives the word when the speaker button's WordAction (kind 1) runs.
      */
     public final WordReviewListener actionListener;
     public final Context context;
     public int expandedPosition = -1;
     /**
      * Receives the row position, the word and false each time a word row is bound in its
      * hint-only form.
      */
     public final FlagSelectListener expandListener;
     /**
      * One flag for the whole adapter, not per row. A word-row bind with it true and a non-null
      * word object fills the details and sets it false. The next word-row bind takes the other
      * branch and sets it true, so consecutive binds alternate.
      */
     public Boolean firstBind = true;
     public final boolean isDark;
     public final boolean isLargeScreen;
     public final String language;
     /**
      * Opens the note dialog; WordAction kind 0 calls it.
      */
     public final WordReviewListener noteListener;
     /**
      * Note TextView of the row most recently bound with details; WordAction reads its text to
      * prefill the note dialog.
      */
     public TextView noteView;
     /**
      * Called with a header's word when its heart icon is clicked (HeaderClickListener kind 1).
      */
     public final SelectListener pronounceListener;
     /**
      * Words whose header shows the filled heart; checked with contains on each header bind.
      */
     public List savedWords;
     public final SelectListener wordListener;

    /**
     * Registers item_review_word_group_custom for type 0 and item_review_word_custom for type 1.
     * isLargeScreen is fixed here from NetworkUtils.isTablet and later decides the speaker
     * button's visibility.
     */
    public WordReviewAdapter(Context context, ArrayList arrayList, SelectListener wordListener, String language, FlagSelectListener expandListener, WordReviewListener noteListener, WordReviewListener actionListener, List savedWords, SelectListener pronounceListener, boolean isDark) {
        super(arrayList);
         this.expandListener = expandListener;
         this.noteListener = noteListener;
         this.actionListener = actionListener;
         this.pronounceListener = pronounceListener;
         this.context = context;
         this.wordListener = wordListener;
         this.language = language;
         this.savedWords = savedWords;
         this.isLargeScreen = NetworkUtils.isTablet(context);
         this.isDark = isDark;
        addItemType(0, R.layout.item_review_word_group_custom);
        addItemType(1, R.layout.item_review_word_custom);
    }

    /**
     * Dispatches on the holder's view type: 0 casts the item to HeaderWordReview and 1 to
     * WordReviewObject; any other type binds nothing.
     */
    @Override
    public final void convert(BaseViewHolder p2, com.chad.library.adapter.base.entity.MultiItemEntity obj) {
        com.chad.library.adapter.base.entity.MultiItemEntity entity = obj;
        int itemViewType = p2.getItemViewType();
        Context context = this.context;
        if (itemViewType != 0) {
            if (itemViewType == 1) {
                final WordReviewObject wordReviewObject = (WordReviewObject) entity;
                final WordJSONObject wordJSONObject = wordReviewObject.getWordObject();
                p2.getView(R.id.layoutItemReviewWord).setBackgroundResource(R.drawable.bg_selector_effect_item_review);
                // Detail branch, taken only when the word object is non-null and firstBind is
                // true. Its setGone calls pass the opposite flags from the other branch, swapping
                // the detail views with tvClickToShow.
                if (wordJSONObject != null && this.firstBind.booleanValue()) {
                    p2.setGone(R.id.tvTypeWord, true);
                    p2.setGone(R.id.tvMean, true);
                    p2.setGone(R.id.btnTTS, true);
                    p2.setGone(R.id.llAllMean, true);
                    p2.setGone(R.id.tvNote, true);
                    p2.setGone(R.id.tvClickToShow, false);
                    // sb collects one HTML block per matching datum, and text collects the reading
                    // shown in tvTypeWord.
                    Iterator it = wordJSONObject.getData().iterator();
                    StringBuilder sb = new StringBuilder();
                    String text = "";
                    while (it.hasNext()) {
                        WordJSONObject.Datum next = (WordJSONObject.Datum) it.next();
                        if (next.isMatches()) {
                            if (sb.length() != 0) {
                                sb.append("<br><br>");
                            }
                            StringBuilder mean = new StringBuilder();
                            ArrayList<WordJSONObject.Mean> means = next.getMeans();
                            // Meaning lines are gray, a different shade in dark mode, while
                            // part-of-speech headers always use #32BEA6.
                            String defaultColor = this.isDark ? "#818181" : "#303030";
                            String kind = "";
                            for (WordJSONObject.Mean m2 : means) {
                                // kind starts empty for each datum, so a header is written only
                                // when a meaning's non-empty kind differs from the previous one,
                                // and a run of same-kind meanings shares one header. A kind "a,b"
                                // is split, each part trimmed and expanded by AbbreviationMap,
                                // then rejoined with ", ".
                                if (m2.getKind() != null && !m2.getKind().isEmpty() && !kind.equals(m2.getKind())) {
                                    String[] kindArray = m2.getKind().split(",");
                                    StringBuilder sb3 = new StringBuilder();
                                    for (String trim : kindArray) {
                                        sb3.append(sb3.length() == 0 ? AbbreviationMap.expandAbbreviation(context, trim.trim()) : ", " + AbbreviationMap.expandAbbreviation(context, trim.trim()));
                                    }
                                    // The block's first line has no leading break; later headers
                                    // start after a blank line.
                                    mean.append("<font color = '" + "#32BEA6" + "'>" + (mean.length() == 0 ? new StringBuilder("☆ ") : new StringBuilder("<br><br>☆ ")).append(sb3.toString()).toString() + "</font>");
                                    kind = m2.getKind();
                                }
                                // Each meaning becomes a ◆ line, starting on a new line unless it
                                // opens the block.
                                mean.append(CommonUtils.concatFive("<font color = '", defaultColor, "'>", (mean.length() == 0 ? new StringBuilder(" ◆ ") : new StringBuilder("<br> ◆ ")).append(m2.getMean()).toString(), "</font>"));
                            }
                            sb.append(mean.toString());
                            // Only the first matching datum whose trimmed word equals the review
                            // word and has a non-empty phonetic sets the reading, which is wrapped
                            // in 「」.
                            if (text.isEmpty() && next.getWord().trim().equals(wordReviewObject.getWord()) && next.getPhonetic() != null && !next.getPhonetic().isEmpty()) {
                                text = "「" + PhoneticFormatter.getReading(wordReviewObject.getWord(), next.getPhonetic()) + "」";
                            }
                        }
                    }
                    // For language "vi", a non-empty HanVietConverter result is joined to text
                    // with TextNumberHelpers.concat.
                    if (this.language.equals("vi")) {
                        String convertToVietnamese = HanVietConverter.convertToVietnamese(wordReviewObject.getWord());
                        if (!convertToVietnamese.equals("")) {
                            text = TextNumberHelpers.concat(text, convertToVietnamese);
                        }
                    }
                    ((TextView) p2.getView(R.id.tvTypeWord)).setText(text);
                    ((TextView) p2.getView(R.id.tvMean)).setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? ViewUtils.toSpanned(sb.toString()) : Html.fromHtml(sb.toString()));
                    // Stores this row's note view in the shared field so WordAction can read it
                    // later; binding another row with details replaces it.
                    this.noteView = (TextView) p2.itemView.findViewById(R.id.tvNote);
                    // Flag 8 is Paint.UNDERLINE_TEXT_FLAG: a real note is shown without underline
                    // (& -9 clears the flag), while the placeholder string is underlined.
                    if (wordJSONObject.getNoteLocal() != null && !wordJSONObject.getNoteLocal().isEmpty() && wordJSONObject.getNoteLocal().length() != 0) {
                        this.noteView.setText(wordReviewObject.getWordObject().getNoteLocal());
                        TextView textView = this.noteView;
                        textView.setPaintFlags(textView.getPaintFlags() & -9);
                    } else {
                        this.noteView.setText(R.string.the_word_have_not_any_notes);
                        TextView textView2 = this.noteView;
                        textView2.setPaintFlags(textView2.getPaintFlags() | 8);
                    }
                    this.noteView.setOnClickListener(new WordClickListener(this, wordReviewObject, 0));
                    // btnTTS was passed to setGone above; this setVisibility call then overrides
                    // that setting based on screen size.
                    CardView cardView = (CardView) p2.itemView.findViewById(R.id.btnTTS);
                    // On phones the button keeps its space but is hidden.
                    cardView.setVisibility(this.isLargeScreen ? View.VISIBLE : View.INVISIBLE);
                    cardView.setBackgroundResource(R.drawable.bg_header_res_id);
                    // A tap on the speaker leads, after the animation, to actionListener.onSelect
                    // with the word.
                    cardView.setOnClickListener(new WordClickListener(this, wordReviewObject, 1));
                    this.firstBind = Boolean.FALSE;
                } else {
                    // Hint-only branch, also taken for every row whose word object is null; it
                    // reverses the detail branch's setGone flags.
                    p2.setGone(R.id.tvTypeWord, false);
                    p2.setGone(R.id.tvMean, false);
                    p2.setGone(R.id.btnTTS, false);
                    p2.setGone(R.id.llAllMean, false);
                    p2.setGone(R.id.tvNote, false);
                    p2.setGone(R.id.tvClickToShow, true);
                    FlagSelectListener flagSelectListener = this.expandListener;
                    if (flagSelectListener != null) {
                        String word = wordReviewObject.getWord();
                        flagSelectListener.onSelectWithFlag(wordReviewObject.getPos(), word, false);
                    }
                    // Setting it back to true lets the next word-row bind take the detail branch.
                    this.firstBind = Boolean.TRUE;
                }
            }
        } else {
            HeaderWordReview headerWordReview = (HeaderWordReview) entity;
            String word2 = headerWordReview.getWord();
            ((TextView) p2.getView(R.id.tvTitleWord)).setText(word2);
            // Expanded headers use white text and collapsed ones black; the drawables below also
            // switch on isExpanded.
            int color = context.getResources().getColor(headerWordReview.isExpanded() ? R.color.white : R.color.black);
            ((TextView) p2.getView(R.id.tvTitleWord)).setTextColor(color);
            int bgHeaderResId = !headerWordReview.isExpanded() ? R.drawable.bg_review_header_collap : R.drawable.bg_header_res_id;
            p2.getView(R.id.layoutTitle).setBackgroundResource(bgHeaderResId);
            int bgArrowResId = headerWordReview.isExpanded() ? R.drawable.bg_white_oval_50dp : R.drawable.bg_gray_oval_5dp;
            p2.getView(R.id.btnToggle).setBackgroundResource(bgArrowResId);
            ImageView imageView = (ImageView) p2.itemView.findViewById(R.id.ivExpandTitle);
            ImageView imageView2 = (ImageView) p2.itemView.findViewById(R.id.btnSaveGroup);
            ImageView imageView3 = (ImageView) p2.itemView.findViewById(R.id.ivCollapTitle);
            // INVISIBLE keeps the icons' layout space. The expand-title and save icons show only
            // while expanded, and the collapse-title icon only while collapsed.
            imageView.setVisibility(headerWordReview.isExpanded() ? View.VISIBLE : View.INVISIBLE);
            imageView2.setVisibility(headerWordReview.isExpanded() ? View.VISIBLE : View.INVISIBLE);
            imageView3.setVisibility(headerWordReview.isExpanded() ? View.INVISIBLE : View.VISIBLE);
            imageView.setOnClickListener(new HeaderClickListener(this, headerWordReview, 0));
            // Filled heart when savedWords contains the header word, outline otherwise.
            imageView2.setImageResource(this.savedWords.contains(headerWordReview.getWord()) ? R.drawable.custom_heart_blue_24dp : R.drawable.custom_heart_trans_24dp);
            imageView2.setOnClickListener(new HeaderClickListener(this, headerWordReview, 1));
            // A tap anywhere on the header row goes to ClickHandler with kind 5.
            p2.itemView.setOnClickListener(new ClickHandler(this, p2, headerWordReview, 5));
        }
    }
}
