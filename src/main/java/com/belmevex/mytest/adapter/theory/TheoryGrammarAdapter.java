/*
 * Two RecyclerView adapters for grammar theory. The outer one lists grammar entries, each with a
 * save star, a click that sends the entry as JSON, and a report dialog. The inner
 * TheoryGrammarUseAdapter lists one entry's usage details and nests a GrammarExampleAdapter for
 * their examples. For languages other than "en" and "vi", text is shown untranslated first and a
 * translation is requested; results come back through getWordTranslate, are cached by position in
 * a SparseArray and the row is rebound. Examples that are not loaded yet are requested through a
 * listener and delivered back through setExampleGrammars.
 */
package com.belmevex.mytest.adapter.theory;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.theory.TheoryActivity;
import com.belmevex.mytest.adapter.GrammarExampleAdapter;
import com.belmevex.mytest.database.CacheTheoryDB;
import com.belmevex.mytest.listener.NumberAnswerListener;
import com.belmevex.mytest.listener.PositionClickListener;
import com.belmevex.mytest.listener.theory.TheoryCacheCallback;
import com.belmevex.mytest.listener.theory.TheoryGrammarListener;
import com.belmevex.mytest.listener.theory.TheoryOnClickListener;
import com.belmevex.mytest.listener.theory.TheoryReportListener;
import com.belmevex.mytest.data.grammar.ExampleGrammarObject;
import com.belmevex.mytest.data.theory.TheoryGrammarObject;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.GlobalHelper;
import com.belmevex.mytest.utils.word.HandlerThreadGoogleTranslate;
import com.google.gson.Gson;

import java.util.List;

/**
 * Each bind reads theoryGrammarList, grammarSaved and hashMapTranslate, so changes to them should
 * go through the setters below to keep rows current.
 */
public class TheoryGrammarAdapter extends RecyclerView.Adapter<TheoryGrammarAdapter.ViewHolder> {

    private List<TheoryGrammarObject> theoryGrammarList;
    private final TheoryOnClickListener grammarClickListener;
    private final TheoryGrammarListener theoryGrammarListener;
    /**
     * A row shows the filled star when its object's id is contained in this list.
     */
    private List<Integer> grammarSaved;
    private final TheoryReportListener theoryReportListener;
    private final TheoryActivity activity;
    private final int idUser;
    private final HandlerThreadGoogleTranslate handlerThreadGoogleTranslate;
    private final String language;
    /**
     * Translated meanings keyed by adapter position; the string "null" marks a position whose
     * translation came back null, so it is not queued again.
     */
    private final SparseArray<String> hashMapTranslate = new SparseArray<>();


    /**
     * language must not be null, since binding calls language.equals; a null handler thread means
     * non-en/vi meanings stay untranslated.
     */
    public TheoryGrammarAdapter(List<TheoryGrammarObject> theoryGrammarList, TheoryOnClickListener grammarClickListener,List<Integer> grammarSaved, TheoryGrammarListener theoryGrammarListener, TheoryReportListener theoryReportListener, int idUser, TheoryActivity activity, HandlerThreadGoogleTranslate handlerThreadGoogleTranslate, String language) {
        this.theoryGrammarList = theoryGrammarList;
        this.grammarClickListener = grammarClickListener;
        this.grammarSaved = grammarSaved;
        this.theoryGrammarListener = theoryGrammarListener;
        this.theoryReportListener = theoryReportListener;
        this.idUser = idUser;
        this.activity = activity;
        this.handlerThreadGoogleTranslate = handlerThreadGoogleTranslate;
        this.language = language;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_theory_grammar, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (position < getItemCount()) {
            TheoryGrammarObject grammarObject = theoryGrammarList.get(position);

            holder.tv_grammar.setText(grammarObject.getStruct());
            // getStructVi supplies the meaning text that is shown for every language until a
            // translation arrives.
            String mean = grammarObject.getStructVi();

            if (language.equals("en") || language.equals("vi")) {
                holder.tv_mean.setText(mean);
            } else {
                // The stored meaning is set first, so a recycled holder never keeps another row's
                // translation while this row waits.
                holder.tv_mean.setText(mean);
                // Three cases: a cached translation is shown, a cached "null" keeps the original,
                // and no entry queues a request. Example: position 3 is uncached, so (3, mean) is
                // queued; getWordTranslate(3, text) later stores it and rebinds row 3, which now
                // hits the cache.
                if(hashMapTranslate.get(position) != null) {
                    if(!hashMapTranslate.get(position).equals("null")) {
                        holder.tv_mean.setText(hashMapTranslate.get(position));
                    }
                } else {
                    if (handlerThreadGoogleTranslate != null) {
                        handlerThreadGoogleTranslate.queueGetWord(position, mean);
                    }
                }
            }

            holder.btn_save.setImageDrawable(grammarSaved.contains(grammarObject.getId()) ? holder.ic_star : holder.ic_unstar);
            // Listeners are reassigned on every bind and capture this row's object, so a recycled
            // holder acts on its current item; each action runs as a callback of animateBounce.
            holder.btn_save.setOnClickListener(view -> AnimationHelper.animateBounce(view, () -> {
                if (theoryGrammarListener != null) {
                    theoryGrammarListener.execute(grammarObject);
                }
            }, 0.96f));

            holder.item_view.setOnClickListener(view -> AnimationHelper.animateBounce(view, () -> {
                if (grammarClickListener != null) {
                    Gson gson = new Gson();
                    // The whole grammar object is serialized to JSON and passed with the constant
                    // 2 (also passed to the report dialog) and its id.
                    grammarClickListener.execute(gson.toJson(grammarObject), 2, grammarObject.getId());
                }
            }, 0.96f));

            // A null structure is passed to the dialog as an empty string.
            holder.btn_report.setOnClickListener(view -> AnimationHelper.animateBounce(view, () -> GlobalHelper.showDialogReportTheory(activity, grammarObject.getStruct() != null ? grammarObject.getStruct() : "", grammarObject.getId(), idUser, 2, theoryReportListener), 0.96f));
        }
    }

    /**
     * Receives a queued translation for a position; a null result is stored as "null" so that
     * binding stops re-queuing it. Only that row is notified and rebound.
     */
    public void getWordTranslate(int position, String key) {
        hashMapTranslate.put(position, key == null ? "null" : key);
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        // The list must not be null while the adapter is attached, since its size is read
        // directly.
        return theoryGrammarList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_view)
        CardView item_view;

        @BindView(R.id.tv_grammar)
        TextView tv_grammar;

        @BindView(R.id.btn_save)
        ImageView btn_save;

        @BindView(R.id.btn_report)
        ImageView btn_report;

        @BindView(R.id.tv_mean)
        TextView tv_mean;

        @BindDrawable(R.drawable.ic_star)
        Drawable ic_star;

        @BindDrawable(R.drawable.ic_unstar)
        Drawable ic_unstar;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Fills the annotated view and drawable fields; they stay null until this call.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Cached translations are keyed by position, so they are cleared; otherwise the old
     * translations would appear on the new rows.
     */
    public void setNewData(List<TheoryGrammarObject> newDataGrammar) {
        theoryGrammarList = newDataGrammar;
        hashMapTranslate.clear();
        notifyDataSetChanged();
    }

    /**
     * A full refresh is used because any row's star may change.
     */
    public void setNewDataGrammarSaved(List<Integer> grammarSaved) {
        this.grammarSaved = grammarSaved;
        notifyDataSetChanged();
    }

    /**
     * Stores the saved ids without notifying, then passes the index of the first grammar with the
     * given id to the listener. Example: ids [5, 8, 9] and id 8 give positionClicked(1). The
     * listener is not called when the list is null or no id matches.
     */
    public void setNewGrammarList(int id, List<Integer> grammarList, PositionClickListener positionClickListener) {
        grammarSaved = grammarList;
        if (theoryGrammarList == null)
            return;

        int position = 0;
        for (TheoryGrammarObject theoryGrammarObject : theoryGrammarList) {
            if (theoryGrammarObject.getId() == id) {
                positionClickListener.positionClicked(position);
                break;
            }
            position++;
        }
    }

    public static class TheoryGrammarUseAdapter extends RecyclerView.Adapter<TheoryGrammarUseAdapter.ViewHolder> {
        /**
         * When false, examples are neither shown nor requested.
         */
        private final boolean isLoadExamples;
        private final Activity context;
        private final List<TheoryGrammarObject.Detail> detail_objects;
        private final NumberAnswerListener getExamplesListener;
        private final TheoryReportListener theoryReportListener;
        private final  int idReport;
        private final int idUser;
        private GrammarExampleAdapter grammarExampleAdapter;
        private final String language;
        /**
         * handlerThreadExplain translates explanations keyed by this adapter's positions;
         * handlerThreadExample is handed to every nested example adapter.
         */
        private final HandlerThreadGoogleTranslate handlerThreadExplain, handlerThreadExample;
        private final SparseArray<String> hashMapTranslate = new SparseArray<>();
        /**
         * Used only when handlerThreadExplain is null, as the other translation path in
         * onBindViewHolder.
         */
        private CacheTheoryDB cacheTheoryDB;
        private final TheoryCacheCallback theoryCacheCallback;

        public TheoryGrammarUseAdapter(Activity context, List<TheoryGrammarObject.Detail> detail_objects, boolean isLoadExamples, NumberAnswerListener getExamplesListener, TheoryReportListener theoryReportListener, int idUser, int idReport, String language, HandlerThreadGoogleTranslate handlerThreadExplain, HandlerThreadGoogleTranslate handlerThreadExample, TheoryCacheCallback theoryCacheCallback) {
            this.context = context;
            this.detail_objects = detail_objects;
            this.isLoadExamples = isLoadExamples;
            this.getExamplesListener = getExamplesListener;
            this.theoryReportListener = theoryReportListener;
            this.idReport = idReport;
            this.idUser = idUser;
            this.language = language;
            this.handlerThreadExplain = handlerThreadExplain;
            this.handlerThreadExample = handlerThreadExample;
            // The database is created exactly when there is no explanation thread, which is the
            // case in which binding uses it.
            if(handlerThreadExplain == null  && cacheTheoryDB == null)
                cacheTheoryDB = new CacheTheoryDB(context);
            this.theoryCacheCallback = theoryCacheCallback;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_theory_grammar_use, parent, false);

            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (position < getItemCount()) {
                TheoryGrammarObject.Detail detail = detail_objects.get(position);

                // "&nbsp;" is removed rather than turned into a space.
                String use = detail.getSynopsis() != null ? detail.getSynopsis().replace("&nbsp;", "").trim() : "";
                holder.tv_use.setText(use);

                // "<br>" becomes a newline, and then each ☞ or ♦ marker starts a new line.
                // Example: "A☞B♦C" becomes "A\n☞B\n♦C"; trim removes the leading newline when the
                // text starts with a marker.
                String explain = detail.getExplain() != null ? detail.getExplain().replace("<br>", "\n").replace("&nbsp;", "").trim() : "";
                if (explain.contains("☞") || explain.contains("♦"))
                    explain = explain.replace("☞", "\n☞").replace("♦", "\n♦").trim();

                if (language.equals("en") || language.equals("vi")) {
                    holder.tv_explain.setText(explain);
                } else {
                    if (handlerThreadExplain != null) {
                        // Uses the same position cache as the outer adapter, except that a cached
                        // "null" shows the cleaned original.
                        if (hashMapTranslate.get(position) != null) {
                            if (!hashMapTranslate.get(position).equals("null")) {
                                holder.tv_explain.setText(hashMapTranslate.get(position));
                            } else {
                                holder.tv_explain.setText(explain);
                            }
                        } else {
                            holder.tv_explain.setText(explain);
                            handlerThreadExplain.queueGetWord(position, explain);
                        }
                    } else {
                        // The cache key is the explanation with double quotes removed, per
                        // language. On a miss the original is shown, and the callback gets the
                        // language, the text and this holder, and can answer through
                        // getWordTranslate(String, ViewHolder).
                        if(cacheTheoryDB.isExistsData(explain.replaceAll("\"", ""), language)) {
                            holder.tv_explain.setText(cacheTheoryDB.getTranslate(explain.replaceAll("\"", ""), language));
                        } else{
                            holder.tv_explain.setText(explain);
                            if(theoryCacheCallback != null){
                                theoryCacheCallback.execute(language, explain, holder);
                            }
                        }
                    }
                }

                // Examples that are already loaded get a new layout manager and adapter on every
                // bind; nested scrolling is off so the inner list moves with its parent.
                if (isLoadExamples && detail.getExampleGrammars() != null && !detail.getExampleGrammars().isEmpty()) {
                    holder.tv_example.setVisibility(View.VISIBLE);
                    holder.rv_examples.setVisibility(View.VISIBLE);
                    holder.rv_examples.setLayoutManager(new LinearLayoutManager(context));
                    holder.rv_examples.setNestedScrollingEnabled(false);
                    setDataExamples(detail.getExampleGrammars(), holder);
                } else {
                    holder.tv_example.setVisibility(View.GONE);
                    holder.rv_examples.setVisibility(View.GONE);

                    // Examples that are not loaded are serialized to JSON and sent with the
                    // position; the caller is expected to fetch them and call setExampleGrammars.
                    // An empty list requests nothing.
                    if (isLoadExamples && detail.getExamples() != null) {
                        if (detail.getExamples().isEmpty())
                            return;

                        if (getExamplesListener != null) {
                            Gson gson = new Gson();
                            getExamplesListener.execute(gson.toJson(detail.getExamples()), position);
                        }
                    }
                }

            }
        }

        /**
         * Writes straight into the given holder for the cache-callback path; translate must be
         * non-null, and "null" keeps the original text.
         */
        public void getWordTranslate(String translate, ViewHolder holder) {
            if(!translate.equals("null")) holder.tv_explain.setText(translate);
        }

        /**
         * Works like the outer adapter's method: a null key is stored as "null", and the row is
         * rebound so that binding reads the cache.
         */
        public void getWordTranslate(int position, String key) {
            hashMapTranslate.put(position, key == null ? "null" : key);
            notifyItemChanged(position);
        }

        @Override
        public int getItemCount() {
            return detail_objects.size();
        }

        public static class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_use)
            TextView tv_use;

            @BindView(R.id.rv_examples)
            RecyclerView rv_examples;

            @BindView(R.id.tv_example)
            TextView tv_example;

            @BindView(R.id.tv_explain)
            TextView tv_explain;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);

                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * A new nested adapter is created for each row bound, and the field keeps only the most
         * recent one.
         */
        private void setDataExamples(List<ExampleGrammarObject> exampleGrammarObjectList, ViewHolder holder) {
            grammarExampleAdapter = new GrammarExampleAdapter(exampleGrammarObjectList, true, theoryReportListener, idUser, idReport, context, handlerThreadExample, language);
            holder.rv_examples.setAdapter(grammarExampleAdapter);
        }

        /**
         * Forwards an example translation to the most recently created nested adapter, and does
         * nothing if no examples have been shown yet.
         */
        public void sendData(int position, String result) {
            if(grammarExampleAdapter != null)
                grammarExampleAdapter.getWordTranslate(position, result);
        }

        /**
         * Stores the fetched examples on the detail at that position without notifying this
         * adapter itself; the listener gets the position so the caller can refresh it.
         * Out-of-range positions are ignored.
         */
        public void setExampleGrammars(List<ExampleGrammarObject> result, int position, PositionClickListener positionClickListener) {
            if (position < getItemCount()) {
                detail_objects.get(position).setExampleGrammars(result);

                if(positionClickListener != null)
                    positionClickListener.positionClicked(position);
            }
        }
    }
}
