/*
 * Shows a list of kanji items as two-sided flip cards in a RecyclerView. onCreateViewHolder
 * inflates the card layout and binds its views into a ViewHolder. onBindViewHolder then fills both
 * faces: the starting face comes from a preference, and the stroke SVG, image, readings, meaning
 * and examples come from the item, a local translation cache and an example database. Meaning text
 * in languages other than en and vi is read from the cache's translate table. Uncached text is
 * shown as is and handed to translateCallback with the holder. The savedKanji list decides both
 * star icons; star clicks go to listener, and updateSaveIcon replaces the list and redraws one
 * holder.
 */
package com.belmevex.mytest.adapter.theory;

import android.app.Activity;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.data.ExampleWord;
import com.belmevex.mytest.data.theory.TheoryKanjiObject;
import com.belmevex.mytest.database.GoogleTranslateDbHelper;
import com.belmevex.mytest.database.TheoryDatabase;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.other.AppSession;
import com.belmevex.mytest.view.SVGCanvasView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class TheoryFlashcardKanjiAdapter extends RecyclerView.Adapter<TheoryFlashcardKanjiAdapter.ViewHolder> {

    public final String language;
    public final PreferenceHelper settings;
    public final Activity activity;
    /**
     * Raw list; onBindViewHolder casts each element to TheoryKanjiObject, so any other element
     * type fails at bind time.
     */
    public List items;
    /**
     * Membership of a kanji string selects the filled or empty star. updateSaveIcon swaps the
     * whole list, and later binds use the new one.
     */
    public List<String> savedKanji;
    public final listener.KanjiFavoriteCallback listener;
    /**
     * Shared by all holders and overwritten on every bind, so it only holds the face chosen by the
     * most recent bind.
     */
    public int displayedChild = 0;
    public TheoryDatabase exampleDb;
    public GoogleTranslateDbHelper cacheDbHelper;
    /**
     * Called only for meaning text with no cached row, with the language, the untranslated text
     * and the holder to update.
     */
    public final listener.AudioLoadCallback translateCallback;

    public TheoryFlashcardKanjiAdapter(Activity activity, List items, List<String> savedKanji, listener.KanjiFavoriteCallback listener, String language, listener.AudioLoadCallback translateCallback) {
        this.activity = activity;
        this.items = items;
        this.savedKanji = savedKanji;
        this.listener = listener;
        this.language = language;
        // Both fields start null, so each new adapter creates its own cache helper and example
        // database here.
        if (cacheDbHelper == null)
            cacheDbHelper = new GoogleTranslateDbHelper(activity);
        if (exampleDb == null)
            exampleDb = new TheoryDatabase(activity, DialogHelper.getDataZipUrl(activity));
        this.translateCallback = translateCallback;
        settings = AppSession.getInstance(activity).preferences;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ResultUtils.inflateView(parent, R.layout.item_theory_flashcard_kanji, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        // Fills the holder's annotated fields through the generated binding class. Every required
        // view must exist in the inflated layout.
        ButterKnife.bind(viewHolder, itemView);
        return viewHolder;
    }

    /**
     * Ignores the literal text "null", the placeholder onBindViewHolder shows when the cache
     * lookup finds nothing. Any other text, including the empty string, replaces the back meaning.
     * A null meanText throws here.
     */
    public static void setMeanText(String meanText, ViewHolder viewHolder) {
        if (!meanText.equals("null"))
            viewHolder.back_tv_mean.setText(meanText);
    }

    /**
     * Only redraws the given holder and does not notify the adapter. Other visible cards keep
     * their stars until they are bound again.
     */
    public final void updateSaveIcon(String kanji, List<String> saveKanji, ViewHolder holder) {
        savedKanji = saveKanji;
        holder.front_btn_save.setImageResource(saveKanji.contains(kanji) ? R.drawable.ic_star_2 : R.drawable.ic_unstar_2);
        holder.back_btn_save.setImageResource(saveKanji.contains(kanji) ? R.drawable.ic_star_2 : R.drawable.ic_unstar_2);
    }

    @Override
    public final void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // Positions past the list size are skipped, leaving the recycled views unchanged.
        if (position < items.size()) {
            // Preference 0 opens on child 0 and 1 opens on child 1. Any other value picks 0 or 1
            // at random on each bind, so scrolling back to a card may show the other face.
            if (settings.getOptionShowFlashcard() == 0) {
                displayedChild = 0;
            } else if (settings.getOptionShowFlashcard() == 1) {
                displayedChild = 1;
            } else {
                Random random = new Random();
                displayedChild = random.nextInt(2);
            }

            viewHolder.view_flipper.setDisplayedChild(displayedChild);

            TheoryKanjiObject object = (TheoryKanjiObject) items.get(position);

            // The SVG view is initialised only when the item has non-empty image data.
            if (object.getImg() != null && !object.getImg().isEmpty())
                viewHolder.front_svg_view.init(object.getImg());

            // Loads a PNG named after the kanji from app storage; for example, kanji 日 maps to
            // <filesDir>/flashcard_image/日.png.
            Glide.with(activity).load(activity.getFilesDir() + "/flashcard_image/" + object.getKanji() + ".png").into(viewHolder.front_image);
            viewHolder.back_tv_kanji.setText(object.getKanji());

            // Normalising null to "" writes back into the item, so later binds of the same object
            // see an empty string.
            if (object.getMean() == null)
                object.setMean("");

            // Pipe-separated readings are joined with commas, so "A|B" becomes "A, B". When the
            // result is empty, the back line is hidden and the front falls back to showing the
            // kanji.
            String hanviet = object.getMean().contains("|") ? object.getMean().replaceAll("\\|", ", ") : object.getMean();
            if (hanviet.isEmpty()) {
                viewHolder.back_tv_hanviet.setVisibility(View.GONE);
                viewHolder.front_tv_word.setText(object.getKanji());
            } else {
                viewHolder.back_tv_hanviet.setVisibility(View.VISIBLE);
                viewHolder.back_tv_hanviet.setText(hanviet);
                viewHolder.front_tv_word.setText(hanviet);
            }

            // Each click starts a new KanjiBindTask for this item and holder.
            viewHolder.front_btn_reload.setOnClickListener(v -> new KanjiBindTask(0, object, viewHolder).execute());

            viewHolder.front_btn_save.setImageResource(savedKanji.contains(object.getKanji()) ? R.drawable.ic_star_2 : R.drawable.ic_unstar_2);
            // Passes the item and its holder to listener. Nothing happens when no listener was
            // given.
            viewHolder.front_btn_save.setOnClickListener(v -> { if (listener != null) listener.toggleKanjiFavorite(object, viewHolder); });

            // A null kun reading shows as empty text. Otherwise it gets the same pipe-to-comma
            // joining as the mean field.
            String kun = (object.getKun() != null) ? (object.getKun().contains("|") ? object.getKun().replaceAll("\\|", ", ") : object.getKun()) : "";
            viewHolder.back_tv_kun.setText(kun);

            if (object.getDetail() == null)
                object.setDetail("");

            if (object.getDetail().isEmpty()) {
                viewHolder.back_tv_mean.setVisibility(View.GONE);
                viewHolder.tx_mean.setVisibility(View.GONE);
            } else {
                viewHolder.tx_mean.setVisibility(View.VISIBLE);
                viewHolder.back_tv_mean.setVisibility(View.VISIBLE);

                // Detail is split on "##" and at most the first three parts are kept, one per
                // line; for example, "a##b##c##d" shows as "a\nb\nc".
                String textNeedTranslate = object.getDetail().split("##")[0];
                if (object.getDetail().split("##").length > 1) {
                    textNeedTranslate = new StringBuilder().append(textNeedTranslate).append("\n").
                            append(object.getDetail().split("##")[1]).toString();
                    if (object.getDetail().split("##").length > 2) {
                        textNeedTranslate = new StringBuilder().append(textNeedTranslate).append("\n").
                                append(object.getDetail().split("##")[2]).toString();
                    }
                }

                // Text in en and vi is shown unchanged; every other language goes through the
                // cache lookup below.
                if (language.equals("en") || language.equals("vi")) {
                    viewHolder.back_tv_mean.setText(textNeedTranslate);
                } else {
                    // Double quotes are stripped to form the cache key, so the lookup compares the
                    // quote-free text with the orig column.
                    String key = textNeedTranslate.replaceAll("\"", "");
                    SQLiteDatabase db = cacheDbHelper.getWritableDatabase();
                    Cursor dataTrans = db.rawQuery("Select * from translate where orig = ? AND language = ?", new String[]{key, language});

                    // With no cached row, the source text is shown right away and
                    // translateCallback is asked to handle it for this holder.
                    if (dataTrans.getCount() <= 0) {
                        dataTrans.close();
                        viewHolder.back_tv_mean.setText(textNeedTranslate);
                        if (translateCallback != null)
                            translateCallback.loadAudio(language, textNeedTranslate, viewHolder);
                    } else {
                        dataTrans.close();
                        // cached translation; stays "null" when the lookup fails
                        String trans = "null";
                        try {
                            // Reads one cached translation for the same key and language. Query
                            // errors are logged and leave the placeholder in trans.
                            Cursor cursorTrans = cacheDbHelper.getReadableDatabase().rawQuery(
                                    "SELECT trans FROM translate WHERE orig = ? AND language = ? LIMIT 1",
                                    new String[]{key.replaceAll("\"", "%\""), language});
                            if (cursorTrans.moveToFirst()) {
                                do {
                                    trans = cursorTrans.getString(cursorTrans.getColumnIndexOrThrow("trans"));
                                } while (cursorTrans.moveToNext());
                            }
                            cursorTrans.close();
                        } catch (SQLException | IllegalStateException e) {
                            Log.e("CacheTheoryDB", "" + e.getMessage());
                        }
                        viewHolder.back_tv_mean.setText(trans);
                    }
                }
            }

            // Each example is shown as its content line, its meaning line and a blank line. When
            // the query returns nothing, both the tx_exam label and the text are hidden.
            ArrayList<ExampleWord> exampleWord = exampleDb.queryExamples(2, object.getKanji());
            if (exampleWord.size() > 0) {
                viewHolder.tx_exam.setVisibility(View.VISIBLE);
                viewHolder.back_tv_exam.setVisibility(View.VISIBLE);
                StringBuilder examples = new StringBuilder();
                for (ExampleWord word : exampleWord) {
                    examples.append(word.getContent());
                    examples.append("\n");
                    examples.append(word.getMean());
                    examples.append("\n\n");
                }
                viewHolder.back_tv_exam.setText(examples.toString());
            } else {
                viewHolder.tx_exam.setVisibility(View.GONE);
                viewHolder.back_tv_exam.setVisibility(View.GONE);
            }

            // The back star uses the same savedKanji check as the front, so both faces agree after
            // a bind.
            viewHolder.back_btn_save.setImageResource(savedKanji.contains(object.getKanji()) ? R.drawable.ic_star_2 : R.drawable.ic_unstar_2);
            viewHolder.back_btn_save.setOnClickListener(v -> { if (listener != null) listener.toggleKanjiFavorite(object, viewHolder); });

            // A tap anywhere on the flipper flips the card; the starting face is set again on the
            // next bind.
            viewHolder.view_flipper.setOnClickListener(v -> com.belmevex.mytest.utils.animation.FlipAnimationUtils.flip(viewHolder.view_flipper));

            // All sizes are offsets from the preferred text size, passed through scaleByDensity.
            // With a preference of 16, for example, the front word and back kanji start at 19, the
            // hanviet line at 13, tx_kun at 16 and the rest at 15.
            viewHolder.front_tv_word.setTextSize(TypedValue.COMPLEX_UNIT_SP, DialogHelper.scaleByDensity(settings.getTextSize() + 3.0F, activity));
            viewHolder.tx_kanji.setTextSize(TypedValue.COMPLEX_UNIT_SP, DialogHelper.scaleByDensity(settings.getTextSize() - 1.0F, activity));
            viewHolder.back_tv_kanji.setTextSize(TypedValue.COMPLEX_UNIT_SP, DialogHelper.scaleByDensity(settings.getTextSize() + 3.0F, activity));
            viewHolder.back_tv_hanviet.setTextSize(TypedValue.COMPLEX_UNIT_SP, DialogHelper.scaleByDensity(settings.getTextSize() - 3.0F, activity));
            viewHolder.tx_kun.setTextSize(TypedValue.COMPLEX_UNIT_SP, DialogHelper.scaleByDensity(settings.getTextSize(), activity));
            viewHolder.back_tv_kun.setTextSize(TypedValue.COMPLEX_UNIT_SP, DialogHelper.scaleByDensity(settings.getTextSize() - 1.0F, activity));
            viewHolder.tx_mean.setTextSize(TypedValue.COMPLEX_UNIT_SP, DialogHelper.scaleByDensity(settings.getTextSize() - 1.0F, activity));
            viewHolder.back_tv_mean.setTextSize(TypedValue.COMPLEX_UNIT_SP, DialogHelper.scaleByDensity(settings.getTextSize() - 1.0F, activity));
        }
    }

    @Override
    public final int getItemCount() {
        // Counts every element, including any at positions that onBindViewHolder would skip.
        return items.size();
    }

    /**
     * Fields are package-private so the generated binding class in the same package can assign
     * them. Each view is filled once per created holder and reused across binds.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_flipper)
        ViewFlipper view_flipper;
        @BindView(R.id.front_btn_save)
        ImageView front_btn_save;
        @BindView(R.id.front_svg_view)
        SVGCanvasView front_svg_view;
        @BindView(R.id.front_tv_word)
        TextView front_tv_word;
        @BindView(R.id.front_image)
        ImageView front_image;
        @BindView(R.id.front_btn_reload)
        ImageView front_btn_reload;
        @BindView(R.id.back_btn_save)
        ImageView back_btn_save;
        @BindView(R.id.tx_kanji)
        TextView tx_kanji;
        @BindView(R.id.back_tv_kanji)
        TextView back_tv_kanji;
        @BindView(R.id.back_tv_hanviet)
        TextView back_tv_hanviet;
        @BindView(R.id.tx_kun)
        TextView tx_kun;
        @BindView(R.id.back_tv_kun)
        TextView back_tv_kun;
        @BindView(R.id.tx_mean)
        TextView tx_mean;
        @BindView(R.id.back_tv_mean)
        TextView back_tv_mean;
        @BindView(R.id.tx_exam)
        TextView tx_exam;
        @BindView(R.id.back_tv_exam)
        TextView back_tv_exam;

        public ViewHolder(View v) {
            super(v);
        }
    }
}
