/*
 * Shows the questions the user saved, whose ids are kept as JSON in my_questionId.json, and keeps
 * that file in step as questions are toggled. onViewCreated reads the ids, wraps each one in a
 * QuestionSavedObject and hands them to QuestionReviewAdapter with three listeners. It also starts
 * a QuestionSavedThread, which progressListener feeds with progress values and messages.
 * questionToggleListener rewrites both the saved list and my_questionId_remove.json, then
 * refreshes a row through scrollListener and posts a HomeSection event. The host must be a
 * WordReviewActivity: onAttach stores it, onDetach clears it, and without it onViewCreated does
 * nothing past binding views.
 */
package com.belmevex.mytest.fragment.review;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback2.IndexListener;
import app.callback2.PairIntListener;
import app.callback2.PositionListener;
import app.callback2.SelectListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.practice.WordReviewActivity;
import com.belmevex.mytest.activity.practice.WordReviewCallback;
import com.belmevex.mytest.adapter.review.QuestionReviewAdapter;
import com.belmevex.mytest.data.word_review.QuestionSavedObject;
import com.belmevex.mytest.fragment.BaseEventFragment;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.other.QuestionSavedThread;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import event.HomeSection;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import com.belmevex.mytest.utils.AppHelpers;

public class QuestionReviewFragment extends BaseEventFragment {

    @BindView(R.id.rv_question)
    RecyclerView rv_question;

    @BindView(R.id.tv_no_question)
    TextView tv_no_question;

    @BindView(R.id.btn_practice)
    FloatingActionButton btn_practice;

    public QuestionReviewAdapter adapter;
    public QuestionSavedThread handlerThread;
    public ArrayList<QuestionSavedObject> questionIds = new ArrayList<>();
    /**
     * Neither callback is assigned in this class; searchListener checks practiceCallback for null.
     */
    public WordReviewCallback practiceCallback, practiceCallbackSecondary;
    public WordReviewActivity activity;

    public QuestionReviewFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host leaves activity null, so onViewCreated stops right after binding views.
        if (context instanceof WordReviewActivity)
            activity = (WordReviewActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_question_review, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding comes before the activity check so the view fields are set even when the rest of
        // setup is skipped.
        ButterKnife.bind(this, view);

        if (activity == null) return;

        rv_question.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_question.setHasFixedSize(true);

        // Without this, a recreated view would leave the previous thread running alongside the new
        // one.
        if (handlerThread != null)
            handlerThread.quit();
        handlerThread = new QuestionSavedThread(new Handler());
        // The listener is assigned before start so the thread sees it from its first run.
        handlerThread.listener = new ReviewFragmentCallback(this);
        handlerThread.start();
        // blocks until the thread's looper is prepared
        handlerThread.getLooper();

        List<Integer> questionIdsShows;
        String s = DialogHelper.readFileText(activity, "my_questionId.json");
        final Type listType = new TypeToken<ArrayList<Integer>>() {
        }.getType();
        // An empty file or malformed JSON both mean no saved questions.
        if (s.isEmpty())
            questionIdsShows = new ArrayList<>();
        else {
            try {
                questionIdsShows = new Gson().fromJson(s, listType);
            } catch (JsonSyntaxException e) {
                questionIdsShows = new ArrayList<>();
            }
        }

        // With no saved ids, the list and the practice button are hidden and the empty text is
        // shown.
        if (questionIdsShows.isEmpty()) {
            rv_question.setVisibility(View.GONE);
            btn_practice.setVisibility(View.GONE);
            tv_no_question.setVisibility(View.VISIBLE);
        }

        else {
            btn_practice.setVisibility(View.VISIBLE);
            btn_practice.setOnClickListener(new QuestionPracticeClickListener(this));

            //shows question ids
            final ArrayList<Integer> ids = new ArrayList<>(questionIdsShows);
            //question to generate objects
            final ArrayList<QuestionSavedObject> questions = new ArrayList<>();
            for (int id : questionIdsShows)
                questions.add(new QuestionSavedObject(id));
            //questionIds to parameter
            this.questionIds = questions;
            adapter = new QuestionReviewAdapter(getContext(), questions, progressListener, ids, questionToggleListener, searchListener);
            rv_question.setAdapter(adapter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handlerThread != null) {
            // Queued messages of the kind progressListener sends are dropped before the thread
            // quits.
            handlerThread.helper.removeMessages(111);
            handlerThread.quit();
        }
    }

    public final PositionListener questionToggleListener = (pos, scrollTo) -> {
        // The file is reread on each toggle, so the change applies to the stored list rather than
        // to the adapter's copy.
        String s = DialogHelper.readFileText(activity, "my_questionId.json");
        List<Integer> ids;
        final Type listType = new TypeToken<ArrayList<Integer>>() {
        }.getType();
        if (s.isEmpty())
            ids = new ArrayList<>();
        else {
            try {
                ids = new Gson().fromJson(s, listType);
            } catch (JsonSyntaxException e) {
                ids = new ArrayList<>();
            }
        }
        boolean exists = false;
        int m = 0;
        // The loop leaves m at the index of pos; i == pos unboxes i and compares values.
        for (Integer i : ids) {
            if (i == pos) {
                exists = true;
                break;
            }
            m++;
        }
        // m is an int, so remove treats it as an index. For example, with ids [5, 9], toggling 9
        // gives m = 1 and leaves [5], while toggling 7 gives [7, 5].
        if (exists)
            ids.remove(m);
        else
            ids.add(0, pos);

        // An empty list is written as an empty file, which every reader here treats as no ids. The
        // adapter gets the new list, the row at scrollTo is refreshed and the home event is posted
        // only when the write succeeds.
        if (DialogHelper.writeTextFile(activity, "my_questionId.json", ids.isEmpty() ? "" : AppHelpers.toJson(ids))) {
            if (adapter != null) {
                final IndexListener listener = this.scrollListener;
                adapter.ids = ids;
                if (listener != null)
                    listener.onIndex(scrollTo);
            }
            EventBus.getDefault().post(new HomeSection(HomeSection.SectionType.MY_QUESTION));
        }

        // The removal list records the opposite change: an id taken out of the saved list is
        // appended here, and an id added back has its first entry here deleted.
        List<Integer> idRemoves;
        String idRemoveLst = DialogHelper.readFileText(activity, "my_questionId_remove.json");
        final Type listRemoveType = new TypeToken<ArrayList<Integer>>() {
        }.getType();
        if (idRemoveLst.isEmpty())
            idRemoves = new ArrayList<>();
        else {
            try {
                idRemoves = new Gson().fromJson(idRemoveLst, listRemoveType);
            } catch (JsonSyntaxException e) {
                idRemoves = new ArrayList<>();
            }
        }

        if (exists)
            idRemoves.add(pos);
        else {
            int k = 0;
            for (Integer l : idRemoves) {
                if (l == pos) {
                    idRemoves.remove(k);
                    break;
                }
                k++;
            }
        }

        // Written even when the saved-list write above failed.
        DialogHelper.writeTextFile(activity, "my_questionId_remove.json", idRemoves.isEmpty() ? "" : AppHelpers.toJson(idRemoves));
    };

    public final PairIntListener progressListener = (pos, progress) -> {
        // Copied into a local so the null check and the uses below see the same thread; nothing
        // happens before onViewCreated has started one.
        final QuestionSavedThread thread = handlerThread;
        if (thread != null) {
            // A progress of 0 only clears the pending entry for pos and sends no message. Any
            // other value is stored, and a message is sent with pos as its object.
            if (progress == 0)
                thread.pending.remove(pos);
            else {
                thread.pending.put(pos, progress);
                Handler handler = thread.helper;
                if (handler != null)
                    handler.obtainMessage(111, pos).sendToTarget();
            }
        }
    };

    /**
     * Base of scrollListener; NotifyItemChangedRunnable reaches the adapter through it.
     */
    public abstract static class QuestionReviewFragmentCallback implements IndexListener {
        public final QuestionReviewFragment fragment;

        public QuestionReviewFragmentCallback(QuestionReviewFragment fragment) {
            this.fragment = fragment;
        }
    }

    public final IndexListener scrollListener = new QuestionReviewFragmentCallback(this) {
        @Override
        public void onIndex(int position) {
            // Posting runs the refresh later on the list's message queue; the runnable receives
            // this callback so it can reach the fragment.
            rv_question.post(new NotifyItemChangedRunnable(this, position, 3));
        }
    };

    /**
     * Does nothing while practiceCallback is null.
     */
    public final SelectListener searchListener = question -> {
        if (practiceCallback != null)
            practiceCallback.onSelect(question);
    };
}
