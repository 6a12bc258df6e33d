/*
 * Full-screen dialog that shows one grammar entry, read as JSON from a cache file named in the
 * arguments, with its usages listed in a RecyclerView. onViewCreated parses the entry, starts a
 * GrammarExamplesThread and builds a GrammarDetailAdapter that reports back through
 * exampleCallback and sentenceCallback. exampleCallback resolves example keys from
 * GrammarAnalyzerDb and either fills a usage's examples at once or queues the keys on the thread
 * with message 444. onDismiss runs the dismiss task, clears those messages and quits the thread.
 */
package com.belmevex.mytest.fragment.review;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback2.EventListener2;
import app.callback2.IndexListener;
import app.callback2.ResultListener;
import app.storage.CommonUtils;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmevex.mytest.R;
import com.belmevex.mytest.adapter.other.GrammarDetailAdapter;
import com.belmevex.mytest.data.grammar.ExampleGrammarJSONObject;
import com.belmevex.mytest.data.grammar.ExampleGrammarObject;
import com.belmevex.mytest.data.grammar.GrammarJSONObject;
import com.belmevex.mytest.database.GrammarAnalyzerDb;
import com.belmevex.mytest.database.TheoryDatabase;
import com.belmevex.mytest.fragment.explain.ExplainDismissCallback;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.word.GrammarExamplesThread;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import com.belmevex.mytest.utils.AppHelpers;

public class GrammarDialogFragment extends AppCompatDialogFragment {
    public int fontSizeOffset;
    /**
     * Name of the cache file holding the grammar JSON; it is empty when the argument is missing.
     */
    public String fileName;
    public boolean showHira;

    public TheoryDatabase database;
    public GrammarDetailAdapter adapter;
    /**
     * Created only when the entry has usages, so onDismiss null-checks it.
     */
    public GrammarExamplesThread handlerThread;
    public ExplainDismissCallback dismissTask;
    @BindDrawable(R.drawable.bg_button_green_15)
    Drawable bg_button_green_15;
    @BindView(R.id.btn_close)
    CardView btn_close;
    @BindView(R.id.rv_grammar)
    RecyclerView rv_grammar;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @OnClick({R.id.btn_close})
    public void action(View view) {
        if (view.getId() == R.id.btn_close) {
            dismiss();
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it is called in onCreate.
        setStyle(STYLE_NORMAL, R.style.DialogFullscreenThemeTransparent_App);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_grammar, container, false);
        // Binding right after inflation fills tv_title, rv_grammar, btn_close and the drawable
        // before onViewCreated uses them.
        ButterKnife.bind(this, view);
        // A color of 0 makes the window transparent, so only the layout's own backgrounds show.
        if (getDialog() != null && getDialog().getWindow() != null)
            CommonUtils.setWindowBackgroundColor(getDialog().getWindow(), 0);

        return view;
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        // Removing message 444 before quit drops any queued example lookups so they are not
        // handled after the dialog is gone.
        if (dismissTask != null) dismissTask.execute();
        if (handlerThread != null) {
            handlerThread.handler.removeMessages(444);
            handlerThread.quit();
        }
        if (getActivity() != null && fileName != null)
            DialogHelper.readCacheFileText(getActivity(), fileName);

        super.onDismiss(dialog);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // Missing keys fall back to an empty file name, showHira true and an offset of 0.
            fileName = args.getString("NAME_FILE", "");
            showHira = args.getBoolean("SHOW_HIRA", true);
            fontSizeOffset = args.getInt("OFFSET_FONT_SIZE", 0);

            String json = DialogHelper.readCacheFileText(getActivity(), fileName);
            GrammarJSONObject.Grammar grammar = null;
            // Empty file text or a JsonSyntaxException leaves grammar null, which leads to dismiss
            // below.
            if (!json.isEmpty()) {
                try {
                    grammar = new Gson().fromJson(json, GrammarJSONObject.Grammar.class);
                } catch (JsonSyntaxException ignored) {
                }
            }
            if (grammar != null) {
                this.btn_close.setBackground(this.bg_button_green_15);
                this.rv_grammar.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
                this.rv_grammar.setNestedScrollingEnabled(false);
                this.tv_title.setText(grammar.getTitle());

                if (grammar.getUsages() != null && !grammar.getUsages().isEmpty()) {
                    // The no-argument Handler constructor binds to the looper of the calling
                    // thread, here the main thread running onViewCreated.
                    Handler handler = new Handler();

                    // The thread is assigned before the adapter is built, and in this class
                    // exampleCallback is handed only to that adapter, so its unchecked use of
                    // handlerThread finds it set.
                    handlerThread = new GrammarExamplesThread(handler);
                    handlerThread.reviewListener = new ReviewFragmentCallback(this);
                    handlerThread.start();
                    handlerThread.getLooper();

                    this.adapter = new GrammarDetailAdapter(getActivity(),
                            grammar.getUsages(),
                            exampleCallback,
                            showHira,
                            sentenceCallback,
                            fontSizeOffset);
                    this.rv_grammar.setAdapter(this.adapter);
                } else {
                    // An entry without usages has nothing to list, so the dialog closes.
                    dismiss();
                }
            } else {
                dismiss();
            }
        } else {
            dismiss();
        }
    }

    /**
     * Called by the adapter with a usage index and a JSON array of example keys; each key is
     * looked up in GrammarAnalyzerDb as "example_" + key, and a list that is empty or fails to
     * parse is ignored.
     */
    public final EventListener2 exampleCallback = (index, keysJson) -> {
        Type collectionType = new GrammarKeysTypeToken(this).getType();
        List<String> keys = null;
        try {
            keys = new Gson().fromJson(keysJson, collectionType);
        } catch (JsonSyntaxException ignored) {
        }
        if (keys != null && !keys.isEmpty()) {
            ArrayList<String> foundKeys = new ArrayList<>();
            ArrayList<String> notFoundKeys = new ArrayList<>();
            boolean allFound = true;

            for (String key : keys) {
                if (GrammarAnalyzerDb.isGrammarAnalyzerSaved("example_" + key)) {
                    foundKeys.add(key);
                } else {
                    notFoundKeys.add(key);
                    allFound = false;
                }
            }

            // Examples are built here only when every key is saved; otherwise nothing is built and
            // the whole request goes to the examples thread.
            if (allFound) {
                List<ExampleGrammarObject> grammars = new ArrayList<>();
                for (String key : foundKeys) {
                    String json = GrammarAnalyzerDb.getGrammarAnalyzer("example_" + key);
                    // A saved but empty entry is deleted and skipped, so the built list can be
                    // shorter than the keys; an entry that fails to parse or has no source is
                    // skipped but kept.
                    if (json != null && !json.isEmpty()) {
                        ExampleGrammarJSONObject.Result data = null;
                        try {
                            data = new Gson().fromJson(json, ExampleGrammarJSONObject.Result.class);
                        } catch (JsonSyntaxException ignored) {
                        }
                        if (data != null && data.getSource() != null) {
                            ExampleGrammarJSONObject.Source source = data.getSource();
                            grammars.add(new ExampleGrammarObject(0,
                                    source.getContent() != null ? source.getContent() : "",
                                    source.getTranscription() != null ? source.getTranscription() : "",
                                    source.getMean() != null ? source.getMean() : ""
                            ));
                        }
                    } else {
                        GrammarAnalyzerDb.deleteGrammarAnalyzer("example_" + key);
                    }
                }

                if (this.adapter != null && this.adapter.usages != null) {
                    this.adapter.usages.get(index).setExampleGrammars(grammars);
                    this.itemUpdateCallback.onIndex(index);
                }
            } else {
                GrammarExamplesThread examplesThread = this.handlerThread;
                Integer position = index;
                // With keys [a, b] where only a is saved, the pending value is toJson([a]) + "()"
                // + toJson([b]); when no key is saved, the first part is the literal "empty".
                String found = foundKeys.isEmpty() ? "empty" : AppHelpers.toJson(foundKeys);
                String missing = AppHelpers.toJson(notFoundKeys);
                ConcurrentHashMap<Integer, String> pending = examplesThread.pending;
                // If toJson gives null for the missing list, any earlier pending entry for this
                // position is removed and no message is sent.
                if (missing == null) {
                    pending.remove(position);
                } else {
                    // Found and missing keys, separated by "()"
                    pending.put(position, found + "()" + missing);
                    Handler handler = examplesThread.handler;
                    if (handler != null) {
                        // The message carries the position as its obj and uses the same code 444
                        // that onDismiss clears.
                        handler.obtainMessage(444, position).sendToTarget();
                    }
                }
            }
        }
    };

    /**
     * Instance field initializers run before onViewCreated, so all three callbacks exist when the
     * adapter is built; exampleCallback reads itemUpdateCallback only when called, so the
     * declaration order does not matter.
     */
    public final IndexListener itemUpdateCallback = new UsageChangedCallback(this);

    /** Refreshes the row of one usage whose examples changed. */
    public static final class UsageChangedCallback implements IndexListener {
        public final GrammarDialogFragment fragment;

        public UsageChangedCallback(GrammarDialogFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onIndex(int index) {
            // View.post queues the runnable for the UI thread, so this can be called from any
            // thread; with no adapter, nothing is posted.
            if (fragment.adapter != null) fragment.rv_grammar.post(new NotifyItemChangedRunnable(this, index, 0));
        }
    }

    public final ResultListener sentenceCallback = new ExampleLoadCallback(this);

    /**
     * Receives a usage index and a JSON array of example ids of the local database (the usages
     * without examples of their own).
     */
    public static final class ExampleLoadCallback implements ResultListener {
        public final GrammarDialogFragment fragment;

        public ExampleLoadCallback(GrammarDialogFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onResult(int index, String keysJson) {
        Type collectionType = new TypeToken<ArrayList<String>>() {
        }.getType();
        List<String> keys = null;
        try {
            keys = new Gson().fromJson(keysJson, collectionType);
        } catch (JsonSyntaxException ignored) {
        }

        if (keys != null && !keys.isEmpty()) {
            if (fragment.getActivity() != null) {
                // The rows are read on a new thread. Only non-empty results reach the adapter,
                // back on the UI thread.
                new Thread(new ExampleLoadRunnable(this, keys, index, 0)).start();
            }
        }
        }
    }
}
