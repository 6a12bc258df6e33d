/*
 * Implements an example-sentence dictionary screen. searchSentences clears the current list and
 * asks MaziiRepository for examples, and the results come back later through
 * SentenceFragmentCallback and SentenceSearchCallback. On view creation it can show a loading
 * state while fetching trends. It also sets up a blur overlay with a lock icon, and it shows up to
 * 12 history tags from preferences. setViewState switches between loading, empty and normal, and
 * it checks that the fragment is added before touching views.
 */
package com.belmevex.mytest.fragment.dict;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import app.click.ConstantReadClickListener;
import app.callback2.SelectListener;

import co.lujun.androidtagview.TagContainerLayout;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.dict.DictActionHandler;
import com.belmevex.mytest.activity.dict.DictActivity;
import com.belmevex.mytest.adapter.dict.AdapterSentenceDict;
import com.belmevex.mytest.data.dict.HistorySearchModel;
import com.belmevex.mytest.mvvm.model.MaziiRepository;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.belmevex.mytest.utils.rest_api.mazii.MaziiTrendRepository;

import dagger.hilt.android.AndroidEntryPoint;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import java.util.ArrayList;
import java.util.Objects;

@SuppressLint("NonConstantResourceId")
@AndroidEntryPoint
public class DictSentenceFragment extends DictSentenceFragmentBase {

    /**
     * Raw list that is cleared on each new search. sentenceAdapter is notified right after, so the
     * on-screen list empties at once.
     */
    public final ArrayList sentenceList = new ArrayList<>();
    public AdapterSentenceDict sentenceAdapter;

    @BindView(R.id.rv_data)
    RecyclerView rv_data;
    @BindView(R.id.linear_title_hot)
    LinearLayout linear_title_hot;
    @BindView(R.id.linear_title_history)
    LinearLayout linear_title_history;
    @BindView(R.id.tag_layout_hot)
    TagContainerLayout tag_layout_hot;
    @BindView(R.id.tag_layout_history)
    TagContainerLayout tag_layout_history;
    @BindView(R.id.blurView)
    BlurView blurView;
    @BindView(R.id.tv_not_data)
    TextView tv_not_data;
    @BindView(R.id.tv_download_mazii)
    TextView tv_download_mazii;
    @BindView(R.id.relative_mazii)
    RelativeLayout relative_mazii;
    @BindView(R.id.iv_close_type_normal)
    ImageView iv_close_type_normal;
    @BindView(R.id.iv_lock)
    ImageView iv_lock;
    @BindView(R.id.pb_loading)
    ProgressBar pb_loading;
    @BindView(R.id.nested_scrollView_normal)
    NestedScrollView nested_scrollView_normal;

    @BindString(R.string.not_found_result_word)
    String not_found_result_word;
    @BindString(R.string.language_2)
    String language;

    /**
     * Read from the "IS_SHOW_HEAD" argument with a default of true. When true, onViewCreated shows
     * loading and fetches trends with callback code 0.
     */
    public boolean showHead = true;
    public String query = "";
    public DictActionHandler historyHost;
    public DictActionHandler activityHost;
    public SelectListener sentenceHelper;
    /**
     * searchSentences calls this without a null check, so it must be set before the first search.
     */
    public MaziiRepository repository;

    public DictSentenceFragment() {
    }

    public final void hideDownloadBanner() {
        relative_mazii.setVisibility(View.GONE);
    }

    /**
     * Returns early when the fragment is not added. Null or empty words are skipped and not
     * counted, so at most the first 12 non-empty words become tags. When none remain, both the
     * title and the tag layout are hidden.
     */
    public final void updateHistoryTags() {

        if (!isAdded()) return;

        ArrayList<HistorySearchModel> historyList = preferences.getListHistoryDict();
        ArrayList<String> historyTags = new ArrayList<>();

        if (historyList != null) {
            for (HistorySearchModel item : historyList) {

                if (item.getWord() != null && !item.getWord().isEmpty()) {
                    historyTags.add(item.getWord());
                }

                // show at most 12 history tags
                if (historyTags.size() == 12) {
                    break;
                }
            }
        }

        if (!historyTags.isEmpty()) {
            linear_title_history.setVisibility(View.VISIBLE);
            tag_layout_history.setVisibility(View.VISIBLE);
            tag_layout_history.setTags(historyTags);

            tag_layout_history.setOnTagClickListener(new SentenceHistoryTagListener(this));
        } else {
            linear_title_history.setVisibility(View.GONE);
            tag_layout_history.setVisibility(View.GONE);
        }
    }

    // ==========================================
    // LOGIC TÌM KIẾM VÀ HIỂN THỊ CÂU VÍ DỤ
    // ==========================================
    public final void searchSentences(String word_input) {
        if (!isAdded()) return;
        // Identical input returns early, so a repeated search sends no new request and keeps the
        // current list.
        if (Objects.equals(query, word_input))
            return;

        query = word_input;
        sentenceList.clear();
        if (sentenceAdapter != null) sentenceAdapter.notifyDataSetChanged();

        // Results arrive through these callbacks later. This method only empties the list.
        SentenceFragmentCallback successCallback = new SentenceFragmentCallback(this, 3);

        SentenceSearchCallback errorCallback = new SentenceSearchCallback(2, this, word_input);

        // The language string is converted by DialogHelper.toLearningCode before the request. The
        // numeric arguments are passed as they stand.
        repository.getExampleMazii(DialogHelper.toLearningCode(language), word_input, 50, 1, successCallback, errorCallback);
    }

    /**
     * The flags are checked in the order loading, empty, normal, and only the first true one
     * applies. When all are false, visibility stays the same. The empty state shows rv_data
     * together with the message.
     */
    public final void setViewState(boolean isLoading, boolean isEmpty, boolean isNormal) {

        if (!isAdded()) return;

        if (isLoading) {
            nested_scrollView_normal.setVisibility(View.GONE);
            rv_data.setVisibility(View.GONE);
            tv_not_data.setVisibility(View.GONE);
            pb_loading.setVisibility(View.VISIBLE);
        } else if (isEmpty) {
            nested_scrollView_normal.setVisibility(View.GONE);
            rv_data.setVisibility(View.VISIBLE);
            tv_not_data.setVisibility(View.VISIBLE);
            pb_loading.setVisibility(View.GONE);
        } else if (isNormal) {
            nested_scrollView_normal.setVisibility(View.VISIBLE);
            rv_data.setVisibility(View.GONE);
            tv_not_data.setVisibility(View.GONE);
            pb_loading.setVisibility(View.GONE);
        }
    }

    // ==========================================
    // LIFECYCLE
    // ==========================================
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws if the context is not an Activity. Only a DictActivity gets
        // onFragmentLoaded.
        Activity activity = (Activity) context;
        if (activity instanceof DictActivity) {
            ((DictActivity) activity).onFragmentLoaded();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            showHead = getArguments().getBoolean("IS_SHOW_HEAD", true);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dict_sentence, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Every bound view below is null until this call.
        ButterKnife.bind(this, view);


        if (showHead) {
            setViewState(true, false, false);

            MaziiTrendRepository trendRepository = new MaziiTrendRepository();

            SentenceFragmentCallback onSuccess = new SentenceFragmentCallback(this, 0);

            trendRepository.fetchTrends(onSuccess);
        }

        if (getContext() != null) {
            tv_download_mazii.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE", ContextCompat.getColor(getContext(), R.color.color_primary_2), null, null, DialogHelper.scaleDimension(6.0F, getContext())));

            // Vertical list whose size may change with its content.
            rv_data.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            rv_data.setHasFixedSize(false);

            // The blur is set up only when the activity, its window, this fragment's view and its
            // root view all exist. Otherwise the overlay stays unconfigured.
            if (getActivity() != null && getActivity().getWindow() != null && getView() != null
                    && getView().getRootView() != null) {
                blurView.setOnClickListener(new ConstantReadClickListener(3));

                float radius = 20f;
                // The blur draws the root view behind it, clears each frame with the window
                // background, and uses a radius of 20.
                View decorView = getActivity().getWindow().getDecorView();
                ViewGroup rootView = (ViewGroup) getView().getRootView();
                Drawable windowBackground = decorView.getBackground();

                RenderScriptBlur algorithm = new RenderScriptBlur(getActivity());

                // setupWith replaces the blur set up before; the overlay colour already set stays.
                blurView.setupWith(rootView, algorithm)
                        .setFrameClearDrawable(windowBackground)
                        .setBlurRadius(radius);
            }
        }

        // The download banner shows only for users without premium.
        if (preferences.hasPremium()) {
            relative_mazii.setVisibility(android.view.View.GONE);
        } else {
            relative_mazii.setVisibility(android.view.View.VISIBLE);
        }

        // SentenceClickListener codes are 0 for the close icon, 1 for the download text and 2 for
        // the lock icon.
        iv_close_type_normal.setOnClickListener(new SentenceClickListener(this, 0));

        tv_download_mazii.setOnClickListener(new SentenceClickListener(this, 1));


        iv_lock.setOnClickListener(new SentenceClickListener(this, 2));
    }


}
