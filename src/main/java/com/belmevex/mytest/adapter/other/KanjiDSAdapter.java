/*
 * Shows one kanji per row of a RecyclerView. Each row holds the glyph, meaning, kun and on
 * readings, stroke count, JLPT level, detail text, a stroke-order drawing, an optional memory card
 * with picture, and a list of example words. Data that is not ready at bind time is requested from
 * two background loaders: the bind puts a key in the loader's pending map and posts a message to
 * its handler. updateSvg stores a fetched SVG and redraws the matching row. Examples come from a
 * TheoryDatabase queried at most once per holder between recycles, and nested adapters render the
 * readings and the examples.
 */
package com.belmevex.mytest.adapter.other;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.beginner.ViewUtils;
import com.belmevex.mytest.adapter.theory.KunOnAdapter;
import com.belmevex.mytest.data.word.KanjiJSONObject;
import com.belmevex.mytest.database.TheoryDatabase;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.other.KanjiHelperThread;
import com.belmevex.mytest.utils.other.PhoneticFormatter;
import com.belmevex.mytest.utils.word.SvgFetchThread;
import com.belmevex.mytest.view.SVGCanvasView;

import app.callback2.Command;
import app.click.ConstantReadClickListener;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.BlurViewFacade;
import eightbitlab.com.blurview.RenderScriptBlur;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The items list is held by reference. Callers that change it must call the RecyclerView notify
 * methods themselves, and getItemCount throws if it is null.
 */
public class KanjiDSAdapter extends RecyclerView.Adapter<KanjiDSAdapter.ViewHolder> {

    public final Context context;
    public final Command callback;
    public final int textSizeOffset;
    public final boolean isLocked;
    public final String sourceName, language;
    public ArrayList<KanjiJSONObject.Result> items;
    public final androidx.fragment.app.FragmentActivity fragmentManager;
    public TheoryDatabase kanjiDatabase;

    /**
     * Maps each kanji to its SVG markup and is shared by all rows. The literal string "null"
     * records that no SVG exists, so the row shows an empty canvas instead of being queued again.
     */
    public final HashMap<String, String> svgCache = new HashMap<>();
    public final SvgFetchThread svgLoader;

    /**
     * Caches the result for one kanji, turning a null svg into the "null" marker. It then calls
     * notifyItemChanged on the first position that holds that kanji, so the rebind reads the new
     * value from the cache. If the kanji appears at positions 3 and 8, only 3 is redrawn. Nothing
     * is redrawn when items is null.
     */
    public void updateSvg(String kanji, String svg) {
        svgCache.put(kanji, svg == null ? "null" : svg);

        // Only update affected ViewHolder
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                // Skipping a null item or a null kanji means equals is never called on null.
                if (items.get(i) == null || items.get(i).getKanji() == null) continue;
                if (items.get(i).getKanji().equals(kanji)) {
                    notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    public final KanjiHelperThread rememberLoader;
    /**
     * Both arrays are keyed by adapter position and hold the memory card's picture asset name and
     * its HTML text. The bind reads them only for the vi language, and shows the card only when
     * both are set for that position.
     */
    public final SparseArray<String> imageNames = new SparseArray<>();
    public final SparseArray<String> contentHtml = new SparseArray<>();

    /**
     * Stores the collaborators as given, with no null checks. It also opens a TheoryDatabase on
     * the data archive location from DialogHelper. The field is always null at this point, so each
     * adapter opens its own database.
     */
    public KanjiDSAdapter(Command callback, boolean isLocked, SvgFetchThread svgLoader, Context context,
                          ArrayList<KanjiJSONObject.Result> items, androidx.fragment.app.FragmentActivity fragmentManager,
                          String language, KanjiHelperThread rememberLoader, String sourceName, int textSizeOffset) {
        this.context = context;
        this.callback = callback;
        this.isLocked = isLocked;
        this.items = items;
        this.svgLoader = svgLoader;
        this.fragmentManager = fragmentManager;
        this.language = language;
        this.rememberLoader = rememberLoader;
        this.sourceName = sourceName;
        this.textSizeOffset = textSizeOffset;
        if (this.kanjiDatabase == null) {
            this.kanjiDatabase = new TheoryDatabase(context, DialogHelper.getDataZipUrl(context));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String language = this.language;
        // Positions at or beyond the list size are ignored, and the holder keeps what it showed
        // before.
        if (position < items.size()) {
            KanjiJSONObject.Result currentItem = items.get(position);

            // When the kanji is null this whole block is skipped. The glyph, meaning, drawing,
            // memory card and readings list then keep whatever this holder last showed.
            if (currentItem.getKanji() != null) {
                holder.kanjiTv.setText(currentItem.getKanji());

                // The memory card exists only for Vietnamese; every other language hides it.
                if (language.equals("vi")) {
                    if (contentHtml.get(position) != null && imageNames.get(position) != null) {
                        // From Android N on, the text goes through ViewUtils.toSpanned wrapped in
                        // quote marks. Older versions pass the bare text to Html.fromHtml.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            holder.tv_content_kanji.setText(ViewUtils.toSpanned("\" " + contentHtml.get(position) + " \""));
                        } else {
                            holder.tv_content_kanji.setText(Html.fromHtml(contentHtml.get(position)));
                        }

                        try {
                            // Reads ikanji/<name>.jpg from the app assets, so a name of 12 gives
                            // ikanji/12.jpg. If the stream does not decode to a drawable, or an
                            // IOException occurs, the card is hidden.
                            InputStream ims = context.getAssets().open("ikanji/" + imageNames.get(position) + ".jpg");
                            Drawable d = Drawable.createFromStream(ims, null);
                            ims.close();
                            if (d != null) {
                                holder.img_kanji.setImageDrawable(d);
                                holder.layout_remember.setVisibility(View.VISIBLE);
                            } else {
                                holder.layout_remember.setVisibility(View.GONE);
                            }
                        } catch (IOException ex) {
                            Log.e("Remember Image", ex.getMessage() + "");
                            holder.layout_remember.setVisibility(View.GONE);
                        }
                    } else {
                        // No content yet, so the card stays hidden and the position is queued on
                        // rememberLoader, keyed by position. Message 113 is posted only if the
                        // loader's handler exists. The card appears only on a later bind, after
                        // both arrays hold values for this position.
                        holder.layout_remember.setVisibility(View.GONE);
                        if (rememberLoader != null) {
                            // Queue the kanji so its remember content gets loaded for this position
                            Integer key = position;
                            String kanji = currentItem.getKanji();
                            ConcurrentHashMap pending = rememberLoader.pending;
                            if (kanji == null) {
                                pending.remove(key);
                            } else {
                                pending.put(key, kanji);
                                Handler handler = rememberLoader.helper;
                                if (handler != null) {
                                    handler.obtainMessage(113, key).sendToTarget();
                                }
                            }
                        }
                    }
                } else {
                    holder.layout_remember.setVisibility(View.GONE);
                }

                if (currentItem.getMean() == null)
                    currentItem.setMean("");
                String mean;
                // Meanings are stored pipe-separated, so "a|b|c" displays as "a, b, c". A null
                // meaning is first set to "" on the item itself, which then hides the view.
                if (currentItem.getMean().contains("|")) {
                    mean = currentItem.getMean().replaceAll("\\|", ", ");
                } else {
                    mean = currentItem.getMean();
                }

                if (mean.isEmpty())
                    holder.tv_kan_vie.setVisibility(View.GONE);
                else {
                    holder.tv_kan_vie.setVisibility(View.VISIBLE);
                    holder.tv_kan_vie.setText(mean);
                }

                // SVG handling
                String cachedSvg = svgCache.get(currentItem.getKanji());
                // On a cache hit, the "null" marker clears the canvas and hides the redraw button;
                // any other value is drawn.
                if (cachedSvg != null) {
                    if (cachedSvg.equals("null")) {
                        holder.svgView.clear();
                        holder.btn_redraw.setVisibility(View.GONE);
                    } else {
                        holder.svgView.init(cachedSvg);
                        holder.btn_redraw.setVisibility(View.VISIBLE);
                    }
                } else {
                    // An SVG carried by the item itself is cached under its kanji, so later binds
                    // take the cache path.
                    if (currentItem.getImg() != null && !currentItem.getImg().isEmpty()) {
                        svgCache.put(currentItem.getKanji(), currentItem.getImg());
                        holder.svgView.init(currentItem.getImg());
                        holder.btn_redraw.setVisibility(View.VISIBLE);
                    } else {
                        holder.svgView.clear();
                        holder.btn_redraw.setVisibility(View.GONE);

                        String kanji = currentItem.getKanji();
                        ArrayList irregularWords = PhoneticFormatter.irregularWords;
                        int kanjiCode = 0;
                        // Each char is folded in as code = code * 10 + char. For a single
                        // character this is just its UTF-16 value: 日 is 0x65E5, which is 26085,
                        // giving hex 65e5, which is padded to 065e5 below.
                        for (int index = 0; index < kanji.length(); index++) {
                            kanjiCode = kanjiCode * 10 + kanji.charAt(index);
                        }
                        String unicodeHex = Integer.toHexString(kanjiCode);
                        String pendingKey = currentItem.getKanji();
                        // Only four-digit hex is padded; values of any other length pass through
                        // unchanged.
                        if (unicodeHex.length() == 4) {
                            unicodeHex = "0".concat(unicodeHex);
                        }
                        // Queue the kanji so its SVG gets fetched by the loader
                        ConcurrentHashMap pending = svgLoader.pending;
                        if (unicodeHex == null) {
                            pending.remove(pendingKey);
                        } else {
                            pending.put(pendingKey, unicodeHex);
                            Handler handler = svgLoader.looperHandler;
                            if (handler != null) {
                                handler.obtainMessage(444, pendingKey).sendToTarget();
                            }
                        }
                    }
                }

                // A new listener is attached on every bind, so a recycled button always refers to
                // the current item and holder, with action 4.
                holder.btn_redraw.setOnClickListener(new AdapterClickListener(this, currentItem, holder, 4));

                // Handle Kunyomi and Onyomi
                ArrayList<String> list_type_name = new ArrayList<>();
                if (currentItem.getKun() != null) {
                    list_type_name.add("Kunyomi");
                }
                if (currentItem.getOn() != null) {
                    list_type_name.add("Onyomi");
                }
                if (!list_type_name.isEmpty()) {
                    holder.layout_example.setVisibility(View.VISIBLE);
                    // A fresh layout manager and KunOnAdapter are created on each bind. The nested
                    // list receives the kanji, both readings and the text size offset.
                    RecyclerView.LayoutManager typeLayoutManager = new LinearLayoutManager(context);
                    holder.type_example_rv.setLayoutManager(typeLayoutManager);
                    holder.type_example_rv.setHasFixedSize(true);
                    KunOnAdapter typeAdapter = new KunOnAdapter(list_type_name, context, currentItem.getKanji(), currentItem.getKun(), currentItem.getOn(), textSizeOffset);
                    holder.type_example_rv.setAdapter(typeAdapter);
                } else {
                    holder.layout_example.setVisibility(View.GONE);
                }
            }

            // Kun and On Text
            String kun = currentItem.getKun() != null ? currentItem.getKun().contains("|")
                    ? currentItem.getKun().replaceAll("\\|", ", ")
                    : currentItem.getKun() : "";
            holder.kunTv.setText(kun);

            String on = currentItem.getOn() != null ? currentItem.getOn().contains("|")
                    ? currentItem.getOn().replaceAll("\\|", ", ")
                    : currentItem.getOn() : "";
            holder.onTv.setText(on);

            // Stroke Count and JLPT
            holder.strokeCountTv.setText(currentItem.getStrokeCount());
            // A level of 3 displays as N3.
            holder.levelJlptTv.setText(String.format(Locale.ENGLISH, "N%s", currentItem.getLevel()));

            // A null detail is replaced with "" on the item itself.
            if (currentItem.getDetail() == null)
                currentItem.setDetail("");

            if (currentItem.getDetail().isEmpty()) {
                holder.meanTv.setVisibility(View.GONE);
                holder.tx_mean.setVisibility(View.GONE);
            } else {
                holder.tx_mean.setVisibility(View.VISIBLE);
                holder.meanTv.setVisibility(View.VISIBLE);
                // Each ## in the detail becomes a line break. The text is shown only for en,
                // zh-CN, zh-TW and vi. For other languages the detail view is hidden, while its
                // tx_mean label stays visible.
                String convertedDetail = currentItem.getDetail().replace("##", "\n");
                if (language.equals("en") || language.equals("zh-CN") || language.equals("zh-TW") || language.equals("vi")) {
                    holder.meanTv.setText(convertedDetail);
                } else {
                    holder.meanTv.setVisibility(View.GONE);
                }
            }

            // Examples are queried once per ViewHolder. Later binds of this holder reuse
            // holder.exampleList until the holder is recycled.
            if (!holder.examplesLoaded) {
                String kanjiText = currentItem.getKanji();
                // The query result, which may be null, is kept on the holder, and its contents
                // decide whether the examples section below is shown.
                holder.exampleList = kanjiDatabase.queryExamples(7, kanjiText);
                holder.examplesLoaded = true;
            }

            if (holder.exampleList != null && !holder.exampleList.isEmpty()) {
                holder.exampleRv.setVisibility(View.VISIBLE);
                holder.textExampleTv.setVisibility(View.VISIBLE);
                RecyclerView.LayoutManager exampleLayoutManager = new LinearLayoutManager(context);
                holder.exampleRv.setLayoutManager(exampleLayoutManager);
                holder.exampleRv.setHasFixedSize(true);
                ExampleKanjiDSAdapter exampleAdapter = new ExampleKanjiDSAdapter(holder.exampleList, fragmentManager, sourceName, textSizeOffset);
                holder.exampleRv.setAdapter(exampleAdapter);
                // The blur layer over the examples is visible only when the adapter is not locked
                // and has a callback. In the empty branch below, the blur view's visibility is
                // left as it was.
                holder.blurView.setVisibility(!isLocked && callback != null ? View.VISIBLE : View.GONE);
            } else {
                holder.exampleRv.setVisibility(View.GONE);
                holder.textExampleTv.setVisibility(View.GONE);
            }
            // The base sizes in sp are defaultValue, which is 0, plus 18, 12, 14, 14, 14, 14, 13
            // and 14. With an offset of 2 the kanji is 20sp. An offset of -20 gives -2, which
            // falls back to 18sp.
            ViewHolder.setTextSizeWithOffset(holder.kanjiTv, textSizeOffset, ViewHolder.defaultValue + 18);
            ViewHolder.setTextSizeWithOffset(holder.tv_kan_vie, textSizeOffset, ViewHolder.defaultValue + 12);
            ViewHolder.setTextSizeWithOffset(holder.kunTv, textSizeOffset, ViewHolder.defaultValue + 14);
            ViewHolder.setTextSizeWithOffset(holder.onTv, textSizeOffset, ViewHolder.defaultValue + 14);
            ViewHolder.setTextSizeWithOffset(holder.strokeCountTv, textSizeOffset, ViewHolder.defaultValue + 14);
            ViewHolder.setTextSizeWithOffset(holder.levelJlptTv, textSizeOffset, ViewHolder.defaultValue + 14);
            ViewHolder.setTextSizeWithOffset(holder.meanTv, textSizeOffset, ViewHolder.defaultValue +  13);
            ViewHolder.setTextSizeWithOffset(holder.tv_content_kanji, textSizeOffset, ViewHolder.defaultValue +  14);
            // Tapping the lock icon goes to ActionClickListener with action 2.
            holder.iv_lock_example.setOnClickListener(new ActionClickListener(this, 2));
        }
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        // Clearing the flag makes the next bind of this holder query examples for its new kanji.
        super.onViewRecycled(holder);
        holder.examplesLoaded = false;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false, because RecyclerView attaches rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.row_item_ds_kanji, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.examplesLoaded = false;
        // ButterKnife.bind must fill the view, colour and string fields before the blur setup
        // below reads blurView.
        ButterKnife.bind(viewHolder, view);

        final Context context = view.getContext();
        // The blur is configured once per holder, using the row root as the blurred content and
        // the row's background to clear each frame, at radius 20. Clicks on it go to
        // ConstantReadClickListener with 2. A row that is not a ViewGroup skips this step.
        if (context != null && view instanceof ViewGroup) {
            final Drawable windowBackground = view.getBackground();
            // Blur the locked examples over the row's own background
            final BlurViewFacade viewFacade = viewHolder.blurView
                    .setupWith((ViewGroup) view, new RenderScriptBlur(view.getContext()));
            viewFacade.setFrameClearDrawable(windowBackground);
            viewFacade.setBlurRadius(20f);
            viewHolder.blurView.setOnClickListener(new ConstantReadClickListener(2));
        }
        return viewHolder;
    }

    @SuppressLint("NonConstantResourceId")
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Because this is zero, each text size in the bind equals its per-view base. Raising it
         * would raise every text size in the row by the same amount.
         */
        public static final int defaultValue = 0;

        /**
         * Sets the size in sp to base plus offset when the offset is non-zero and the sum is
         * positive; otherwise it uses the base. The parameter defaultValue hides the static field
         * of the same name. For example, base 14 with offset -14 sums to 0, so 14sp is used.
         */
        public static void setTextSizeWithOffset(TextView textView, int textSizeOffset, int defaultValue) {
            if (textSizeOffset != 0) {
                int textSize = defaultValue + textSizeOffset;
                if (textSize > 0) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                } else
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultValue);
            } else
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultValue);
        }

        @BindView(R.id.root_view)
        LinearLayout rootView;
        @BindView(R.id.kanji_tv)
        TextView kanjiTv;
        @BindView(R.id.tv_kan_vie)
        TextView tv_kan_vie;
        @BindView(R.id.kun_tv)
        TextView kunTv;
        @BindView(R.id.on_tv)
        TextView onTv;
        @BindView(R.id.stroke_count_tv)
        TextView strokeCountTv;
        @BindView(R.id.level_jlpt_tv)
        TextView levelJlptTv;
        @BindView(R.id.mean_tv)
        TextView meanTv;
        @BindView(R.id.tx_mean)
        TextView tx_mean;
        @BindView(R.id.text_example_tv)
        TextView textExampleTv;
        @BindView(R.id.btn_redraw)
        TextView btn_redraw;
        @BindView(R.id.svgView)
        SVGCanvasView svgView;
        @BindView(R.id.example_rv)
        RecyclerView exampleRv;
        @BindView(R.id.layout_remember)
        CardView layout_remember;
        @BindView(R.id.img_kanji)
        ImageView img_kanji;
        @BindView(R.id.tv_content_kanji)
        TextView tv_content_kanji;
        @BindView(R.id.type_example_rv)
        RecyclerView type_example_rv;
        @BindView(R.id.blurView)
        BlurView blurView;
        @BindView(R.id.iv_lock_example)
        ImageView iv_lock_example;
        @BindView(R.id.layout_example)
        CardView layout_example;

        @BindColor(R.color.text_gray)
        int colorTextGray;
        @BindColor(R.color.text_gray_night)
        int colorTextGrayNight;
        @BindColor(R.color.colorAccentNight)
        int colorAccentNight;
        @BindColor(R.color.colorPrimary)
        int colorPrimary;

        @BindString(R.string.examples)
        String examples;

        /**
         * onCreateViewHolder and onViewRecycled set examplesLoaded to false, and the bind sets it
         * to true. exampleList holds the query result for the kanji bound when the flag was last
         * set.
         */
        public boolean examplesLoaded;
        public ArrayList exampleList;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
