/*
 * Receives results from two background threads and casts the stored fragment to match the method,
 * so each method needs the right fragment type. updateQuestion writes a loaded question into
 * QuestionReviewFragment's adapter list and its questionIds, and reports the adapter index.
 * updateGrammarExamples merges newly fetched examples with ones cached by id, caches the new ones,
 * and sets the merged list on GrammarDialogFragment's usage at index.
 */
package com.belmevex.mytest.fragment.review;

import androidx.fragment.app.Fragment;

import com.belmevex.mytest.data.GrammarAnalyzerItem;
import com.belmevex.mytest.data.PracticeJSONObject;
import com.belmevex.mytest.data.grammar.ExampleGrammarJSONObject;
import com.belmevex.mytest.data.grammar.ExampleGrammarObject;
import com.belmevex.mytest.data.word_review.QuestionSavedObject;
import com.belmevex.mytest.database.GrammarAnalyzerDb;
import com.belmevex.mytest.utils.other.QuestionSavedThread;
import com.belmevex.mytest.utils.word.GrammarExamplesThread;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.ArrayList;
import java.util.List;

public final class ReviewFragmentCallback implements GrammarExamplesThread.ExamplesListener, QuestionSavedThread.QuestionSavedListener {
    public final Fragment fragment;
    public ReviewFragmentCallback(Fragment f) {
        fragment = f;
    }

    @Override
    public void updateQuestion(int id, PracticeJSONObject.Question question) {
        // Throws ClassCastException if this callback was built with any other fragment.
        final var f = (QuestionReviewFragment) fragment;
        final var adapter = f.adapter;
        final var scrollListener = f.scrollListener;
        if (adapter != null) {
            if (adapter.questions != null) {
                // pos follows the adapter index, so a match on the third question reports 2 to
                // onIndex.
                var pos = 0;
                for (QuestionSavedObject q : adapter.questions) {
                    if (q.getId() == id) {
                        q.setQuestion(question);
                        if (scrollListener != null) {
                            ((QuestionReviewFragment.QuestionReviewFragmentCallback) scrollListener).onIndex(pos);
                        }
                        break;
                    }
                    pos++;
                }
            }
        }

        // Also stored in questionIds, which QuestionPracticeClickListener reads when it starts
        // practice.
        if (f.questionIds != null) {
            for (QuestionSavedObject qs : f.questionIds) {
                if (qs.getId() == id) {
                    qs.setQuestion(question);
                    break;
                }
            }
        }
    }

    @Override
    public void updateGrammarExamples(int index, String json, String tmp) {
        final var f = (GrammarDialogFragment) fragment;
        var examples = new ArrayList<ExampleGrammarObject>();
        var result = new ArrayList<String>();
        // The string "empty" marks that there is no fetched data, so parsing is skipped.
        if (!tmp.equals("empty")) {
            ExampleGrammarJSONObject egjo;
            try {
                egjo = new Gson().fromJson(tmp, ExampleGrammarJSONObject.class);
            } catch (JsonSyntaxException e) {
                egjo = null;
            }
            if (egjo != null && egjo.getResults() != null && !egjo.getResults().isEmpty()) {
                for (ExampleGrammarJSONObject.Result rs : egjo.getResults()) {
                    // Results missing an id or a source are dropped; missing content,
                    // transcription or meaning become empty strings.
                    if (rs.getId() != null && rs.getSource() != null) {
                        var source = rs.getSource();
                        examples.add(new ExampleGrammarObject(0, source.getContent() != null ? source.getContent() : "", source.getTranscription() != null ? source.getTranscription() : "", source.getMean() != null ? source.getMean() : ""));
                        // Each fetched result is saved as raw JSON under "example_" + id, so a
                        // later call can rebuild it from the id list in json.
                        FlowManager.getModelAdapter(GrammarAnalyzerItem.class).save(new GrammarAnalyzerItem("example_" + rs.getId(), new Gson().toJson(rs)));

                        // Tracks ids already added so the cached pass below skips them.
                        result.add(rs.getId());
                    }
                }
            }
        }

        if (!json.equals("empty")) {
            List<String> strings;
            var type = new TypeToken<List<String>>() {
            }.getType();
            try {
                strings = new Gson().fromJson(json, type);
            } catch (JsonSyntaxException e) {
                strings = null;
            }
            if (strings != null && !strings.isEmpty()) {
                for (String id : strings) {
                    // With fetched ids [a,b] and json [b,c], b is skipped and c is loaded from the
                    // cache, giving examples a, b, c.
                    if (!result.contains(id)) {
                        var tmp2 = GrammarAnalyzerDb.getGrammarAnalyzer("example_" + id);
                        if (tmp2 != null && !tmp2.isEmpty()) {
                            ExampleGrammarJSONObject.Result egjo;
                            try {
                                egjo = new Gson().fromJson(tmp2, ExampleGrammarJSONObject.Result.class);
                            } catch (JsonSyntaxException e) {
                                egjo = null;
                            }
                            if (egjo != null && egjo.getSource() != null) {
                                var source = egjo.getSource();
                                examples.add(new ExampleGrammarObject(0, source.getContent() != null ? source.getContent() : "", source.getTranscription() != null ? source.getTranscription() : "", source.getMean() != null ? source.getMean() : ""));
                                result.add(egjo.getId());
                            }
                        } else {
                            // An id whose cache entry is missing or empty has its key deleted.
                            GrammarAnalyzerDb.deleteGrammarAnalyzer("example_" + id);
                        }
                    }
                }
            }
        }

        // The usage's examples are replaced even when the merged list is empty; index must be
        // inside usages.
        final var adapter = f.adapter;
        final var itemUpdateCallback = f.itemUpdateCallback;
        if (adapter != null) {
            if (adapter.usages != null) {
                adapter.usages.get(index).setExampleGrammars(examples);
                ((GrammarDialogFragment.UsageChangedCallback) itemUpdateCallback).onIndex(index);
            }
        }
    }
}
