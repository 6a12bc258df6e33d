/*
 * Routes a click to one of many list-item, dialog and popup actions, chosen by the integer kind
 * fixed at construction. The constructor stores kind, target and payload once. onClick switches on
 * kind and casts target and payload to the types that branch expects, so each caller must pair a
 * kind with matching objects or the cast fails at click time. Many branches forward straight to a
 * listener field on the target. Others wrap target and payload in a numbered CallbackDispatcher,
 * TaggedCallback or theory CallbackDispatcher and pass it to AnimationHelper.animateClick with a
 * scale factor, and a few build popups, network requests or screen state directly.
 */
package app.ui.click;

import ad.impl.MultiCallback;

import app.callback2.SelectListener;

import listener.FlashcardListener;
import listener.KanjiItemListener;

import callbacks.CallbackDispatcher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.online_test.adapter.LayoutListItemAdapter;
import com.belmevex.mytest.activity.online_test.adapter.ListRewardAdapter;
import com.belmevex.mytest.adapter.dict.AdapterChildKanjiDict;
import com.belmevex.mytest.adapter.dict.AdapterChildRelativeWordDict;
import com.belmevex.mytest.adapter.dict.AdapterDictSearchWord;
import com.belmevex.mytest.adapter.dict.AdapterHistoryDict;
import com.belmevex.mytest.adapter.dict.AdapterSentenceDict;
import com.belmevex.mytest.adapter.exam.AdapterExamJLPT_NAT;
import com.belmevex.mytest.adapter.practice.QuestionNotCorrectAdapter;
import com.belmevex.mytest.adapter.review.QuestionReviewAdapter;
import com.belmevex.mytest.adapter.route.RouteDetailAdapter;
import com.belmevex.mytest.adapter.route.RouteLinePassAdapter;
import com.belmevex.mytest.adapter.take_note.CustomizeTextAdapter;
import com.belmevex.mytest.adapter.take_note.NoteAdapter;
import com.belmevex.mytest.adapter.theory.PhoneticAdapter;
import com.belmevex.mytest.data.ModelExamJLPT_NAT;
import com.belmevex.mytest.data.NumberAnswerObject;
import com.belmevex.mytest.data.PracticeJSONObject;
import com.belmevex.mytest.data.dict.DictWordApiMazii;
import com.belmevex.mytest.data.dict.HistorySearchModel;
import com.belmevex.mytest.data.my_model.online_test_model.HistoryOnlineTest;
import com.belmevex.mytest.data.my_model.online_test_model.ListEvent;
import com.belmevex.mytest.data.other.ObjectCustomizeText;
import com.belmevex.mytest.data.route.DetailRouteJSONObject;
import com.belmevex.mytest.data.take_note.ListTakeNote;
import com.belmevex.mytest.data.theory.TheoryKanjiObject;
import com.belmevex.mytest.fragment.dict.DictVocabularyFragment;
import com.belmevex.mytest.fragment.dict.camera.ImageClickListener;
import com.belmevex.mytest.fragment.route.ExamLoadCallback;
import com.belmevex.mytest.fragment.route.RouteActionTask;
import com.belmevex.mytest.fragment.route.RouteDetailFragment;
import com.belmevex.mytest.fragment.route.RouteDetailScrollListener;
import com.belmevex.mytest.mvvm.model.Document;
import com.belmevex.mytest.mvvm.model.Suggest;
import com.belmevex.mytest.mvvm.view.activity.practice_question.TaggedCallback;
import com.belmevex.mytest.mvvm.view.activity.test_results.SuggestDocumentActivity;
import com.belmevex.mytest.mvvm.view.activity.test_results.SuggestDocumentCallbacks;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.view.dialog.MediaPreviewDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.inmobi.media.N7_2;
import com.inmobi.media.m7_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class DispatchClickListener implements View.OnClickListener {

    /**
     * Branch selector: 0 through 22 pick the matching case, and every other value, negatives
     * included, falls to the default flashcard branch.
     */
    public final int kind;

    /**
     * The object acted on, usually an adapter, listener or Snackbar; its required type depends on
     * kind, and some branches dereference it without a null check.
     */
    public final Object target;

    /**
     * Per-click data such as the row's item, text or view holder, cast in onClick to the type the
     * chosen branch needs.
     */
    public final Object payload;

    /**
     * Stores the three values without checking that target and payload suit kind; a mismatch of
     * non-null objects only surfaces as a ClassCastException when the view is clicked.
     */
    public DispatchClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // Every listed case ends in return, so exactly one branch runs per click.
        switch (this.kind) {
            case 0:
                // A null target makes the click a no-op, and the example is forwarded only when
                // its content is non-null and non-empty.
                SelectListener select = (SelectListener) this.target;
                if (select != null) {
                    DictWordApiMazii.ExampleMazii example = (DictWordApiMazii.ExampleMazii) this.payload;
                    if (example != null && example.getContent() != null && !example.getContent().isEmpty()) {
                        select.onSelect(example.getContent());
                    }
                }

                return;

            case 1:
                SelectListener select0 = (SelectListener) this.target;
                if (select0 != null) {
                    // Unlike kind 0, the text goes to the listener with no null or emptiness
                    // check.
                    String text = (String) this.payload;
                    select0.onSelect(text);
                }
                return;

            case 2:
                N7_2.a((N7_2) this.target, (m7_2) this.payload, view);
                return;

            case 3:
                // The listener is optional, but myRank is dereferenced unguarded whenever the
                // listener is set, so it must be non-null then.
                LayoutListItemAdapter adapter = (LayoutListItemAdapter) this.target;
                if (adapter.eventActionListener != null) {
                    HistoryOnlineTest.Event event = (HistoryOnlineTest.Event) this.payload;
                    // The id sent is the JLPT id when present, otherwise the test id; the score is
                    // the rank's total as an int, or 0 when that total is null.
                    adapter.eventActionListener.onEventAction(
                            event.getIdJlpt() != null ? event.getIdJlpt() : event.getIdTest(),
                            event.getLevel(),
                            adapter.myRank.getResultScoreTotal() != null
                                    ? adapter.myRank.getResultScoreTotal().intValue()
                                    : 0);
                }
                return;

            case 4:
                ListRewardAdapter adapter1 = (ListRewardAdapter) this.target;
                // Listener and dialog are checked separately, so either may be absent, and the
                // detail callback fires before the dialog is dismissed.
                if (adapter1.listener != null) adapter1.listener.onDetail(
                        (ListEvent.Event) this.payload);
                if (adapter1.dialog != null) adapter1.dialog.dismiss();
                return;

            case 5:
                AdapterChildKanjiDict adapter0 = (AdapterChildKanjiDict) this.target;
                String _item = (String) this.payload;
                // Adapter and item are wrapped in a CallbackDispatcher with code 22 and passed
                // with factor 0.98 to the click animation; kinds 6, 8, 11, 12 and 14 follow the
                // same pattern with codes 23, 24, 25, 26 and 27.
                AnimationHelper.animateClick(view, new CallbackDispatcher(22,
                        adapter0, _item), 0.98f);
                return;

            case 6:
                AdapterChildRelativeWordDict adapter2 = (AdapterChildRelativeWordDict) this.target;
                String _item0 = (String) this.payload;
                AnimationHelper.animateClick(view,
                        new CallbackDispatcher(23, adapter2, _item0), 0.98f);
                return;
            case 7:
                AdapterDictSearchWord adapter3 = (AdapterDictSearchWord) this.target;
                String lb = (String) this.payload;
                // An empty payload keeps this list empty; otherwise the trimmed text is split on
                // single spaces, so "a b c" yields three tokens.
                ArrayList<String> stringSearch = new ArrayList<>();

                if (!lb.isEmpty()) {
                    String[] searchArray = lb.trim().split(" ");
                    stringSearch = new ArrayList<>(Arrays.asList(searchArray));
                }

                // Nothing happens without the word fragment wrapper, and the popup path also needs
                // the fragment to be attached to an activity.
                if (adapter3.wordFragment != null) {
                    DictVocabularyFragment fragment = adapter3.wordFragment.fragment;
                    // Exactly one token is handed to the fragment's speech helper when that helper
                    // exists; any other count opens the popup list instead.
                    if (stringSearch.size() == 1) {
                        String temp = stringSearch.get(0);
                        if (fragment.speechHelper != null) fragment.speechHelper.onSelect(temp);
                    } else {
                        if (fragment.getActivity() != null) {
                            LayoutInflater popUpInflater =
                                    (LayoutInflater) fragment.getActivity()
                                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View popUpView = popUpInflater.inflate(
                                    R.layout.window_popup_dictionary, null);

                            //window popup
                            int width = 400;
                            // Width is fixed at 400 pixels and height grows by 120 per token up to
                            // 500: two tokens give 240, while five would give 600 and are capped
                            // at 500; the true flag makes the window focusable.
                            final PopupWindow popUpWindow
                                    = new PopupWindow(popUpView, width,
                                    Math.min((stringSearch.size() * 120), 500), true);

                            RecyclerView rvPopup =
                                    popUpView.findViewById(R.id.rv_search_word);

                            FragmentActivity fragmentActivity = fragment.getActivity();
                            // The list background comes from GradientDrawableUtils with the
                            // rectangle shape name, white resolved against the activity, and 10
                            // scaled by DialogHelper for that activity.
                            rvPopup.setBackground(GradientDrawableUtils.createDrawable(
                                    "RECTANGLE",
                                    ContextCompat.getColor(fragmentActivity,
                                            R.color.white),
                                    null, null, DialogHelper.scaleDimension(10.0f, fragmentActivity)));

                            // Each token becomes a row, and the MultiCallback receives the
                            // fragment, this popup, the same token list and code 16.
                            PhoneticAdapter phoneticAdapter = new PhoneticAdapter(fragment.getActivity(), stringSearch,
                                    new MultiCallback(fragment, popUpWindow, stringSearch, 16));
                            rvPopup.setVerticalScrollBarEnabled(true);
                            rvPopup.setHasFixedSize(true);
                            rvPopup.setLayoutManager(new LinearLayoutManager(fragment.getActivity(), LinearLayoutManager.VERTICAL, false));
                            rvPopup.setAdapter(phoneticAdapter);
                            // Anchored below the clicked view and shifted 350 pixels to its left.
                            popUpWindow.showAsDropDown(view, -350, 0);
                        }
                    }
                }
                return;
            case 8:
                AdapterHistoryDict adapter4 = (AdapterHistoryDict) this.target;
                HistorySearchModel data = (HistorySearchModel) this.payload;
                AnimationHelper.animateClick(view, new CallbackDispatcher(24,
                        adapter4, data), 0.98f);
                return;
            case 9:
                AdapterSentenceDict adapter5 = (AdapterSentenceDict) this.target;
                // The callback is optional; without it a sentence click does nothing.
                if (adapter5.callback != null) {
                    String s = (String) this.payload;
                    adapter5.callback.onSelect(s);
                }
                return;
            case 10:
                com.belmevex.mytest.mvvm.view.activity.document.DocumentActionListener listener =
                        (com.belmevex.mytest.mvvm.view.activity.document.DocumentActionListener) this.target;
                Document document = (Document) this.payload;
                // The target must be non-null here because the listener is called without a check.
                listener.onDocumentAction(document);

                return;
            case 11:
                AdapterExamJLPT_NAT adapter6 = (AdapterExamJLPT_NAT) this.target;
                ModelExamJLPT_NAT lb1 = (ModelExamJLPT_NAT) this.payload;
                AnimationHelper.animateClick(view,
                        new CallbackDispatcher(25, adapter6, lb1), 0.98f);
                return;

            case 12:
                RouteDetailAdapter adapter7 = (RouteDetailAdapter) this.target;
                // The cast to a generic list is unchecked, so element types are only verified when
                // items are read later.
                List<NumberAnswerObject> listAnswer = (List<NumberAnswerObject>) this.payload;
                AnimationHelper.animateClick(view,
                        new CallbackDispatcher(26, adapter7, listAnswer), 0.98f);
                return;

            case 13:
                RouteDetailAdapter adapter8 = (RouteDetailAdapter) this.target;
                RouteDetailAdapter.ViewHolder_Test holder_test =
                        (RouteDetailAdapter.ViewHolder_Test) this.payload;

                // Clicks are ignored while this holder is loading, or when the adapter has no
                // scroll listener through which to reach the fragment.
                if (!holder_test.isLoading && adapter8.routeScrollListener != null) {
                    RouteDetailScrollListener _routeScrollListener = adapter8.routeScrollListener;
                    RouteDetailFragment _fragment = _routeScrollListener.fragment;

                    int idLevel = _fragment.preferences.getLevel();

                    // Query map for the exam list: the device id, the fixed platform "android",
                    // the stored level as a decimal string (level 3 becomes "3") and type "0".
                    HashMap<String, String> config = new HashMap<>();
                    config.put("device_id", _fragment.preferences.getAndroidId());
                    config.put("platforms", "android");
                    config.put("level", idLevel + "");
                    config.put("type", "0");

                    // The request also takes user field 0 from preferences; RouteActionTask gets
                    // the holder with code 2, and ExamLoadCallback gets the fragment, the holder
                    // and the level read above, so the callback sees the same level that was sent.
                    _fragment.swaggerRepository.getListExam(config, _fragment.preferences.getUserField(0),
                            new RouteActionTask(holder_test, 2), new ExamLoadCallback(_fragment, holder_test, idLevel));
                }
                return;

            case 14:
                RouteLinePassAdapter adapter9 = (RouteLinePassAdapter) this.target;
                DetailRouteJSONObject.DayPass dayPass = (DetailRouteJSONObject.DayPass) this.payload;
                AnimationHelper.animateClick(view,
                        new CallbackDispatcher(27, adapter9, dayPass), 0.98f);
                return;

            case 15:
                NoteAdapter adapter10 = (NoteAdapter) this.target;
                if (adapter10.clickListener != null) {
                    ListTakeNote.Datum datum = (ListTakeNote.Datum) this.payload;
                    // Only the note's id is passed on, not the whole item.
                    adapter10.clickListener.onSelect(datum.getId());
                }
                return;

            case 16:
                CustomizeTextAdapter adapter11 = (CustomizeTextAdapter) this.target;
                if (adapter11.clickListener != null) {
                    ObjectCustomizeText preview = (ObjectCustomizeText) this.payload;
                    // Forwards the item's getNoteClick value rather than the item itself.
                    adapter11.clickListener.onData(preview.getNoteClick());
                }
                return;

            case 17:
                // Here the Snackbar is the target and the image listener the payload, the reverse
                // of most branches, where the listener is the target.
                Snackbar snack = (Snackbar) this.target;
                ImageClickListener listener0 = (ImageClickListener) this.payload;
                listener0.onClick(view);
                // The payload's click handler runs first, then the Snackbar is dismissed.
                snack.dismiss();
                return;

            case 18:
                QuestionNotCorrectAdapter adapter12 = (QuestionNotCorrectAdapter) this.target;
                NumberAnswerObject lb0 = (NumberAnswerObject) this.payload;
                // TaggedCallback is a different class from the CallbackDispatcher of kind 12, so
                // its code 26 is interpreted by that class; this branch also uses the smaller 0.96
                // factor.
                AnimationHelper.animateClick(view, new TaggedCallback(26, adapter12, lb0), 0.96f);
                return;

            case 19:
                QuestionReviewAdapter adapter13 = (QuestionReviewAdapter) this.target;
                if (adapter13.listener != null) {
                    PracticeJSONObject.Question question = (PracticeJSONObject.Question) this.payload;
                    // The question is serialized to a JSON string with a new Gson instance, so the
                    // listener receives text rather than the object.
                    adapter13.listener.onSelect(
                            new Gson().toJson(
                                    question));
                }
                return;

            case 20:
                SuggestDocumentCallbacks listener4 = (SuggestDocumentCallbacks) this.target;
                // A null callbacks object makes the click a no-op; the content must be non-null
                // because isEmpty is called on it.
                if (listener4 != null) {
                    Suggest.Data data1 = (Suggest.Data) this.payload;
                    SuggestDocumentActivity activity = listener4.activity;

                    // Results show only when the suggestion view is visible and the content is
                    // non-empty; otherwise the empty view and a toast appear, even for non-empty
                    // content while the suggestion view is hidden.
                    if (activity.binding.suggestView.getVisibility() == View.VISIBLE && !data1.getContent().isEmpty()) {
                        activity.binding.emptyView.setVisibility(View.GONE);
                        activity.binding.contentView.setVisibility(View.VISIBLE);
                        // The adapter's list is replaced by reference and then fully refreshed.
                        activity.suggestionAdapter.items = data1.getContent();
                        activity.suggestionAdapter.notifyDataSetChanged();
                        // The title pattern depends on initialTab (course when 0, theory
                        // otherwise) and is filled with the 1-based selected tab, so tab position
                        // 0 shows 1.
                        if (activity.initialTab == 0) {
                            activity.binding.toolbar.setTitleToolbar(String.format(activity.getString(R.string.course), activity.binding.tabLayout.getSelectedTabPosition() + 1));
                        } else {
                            activity.binding.toolbar.setTitleToolbar(String.format(activity.getString(R.string.theory), activity.binding.tabLayout.getSelectedTabPosition() + 1));
                        }
                    } else {
                        activity.binding.emptyView.setVisibility(View.VISIBLE);
                        activity.binding.contentView.setVisibility(View.GONE);
                        Toast.makeText(activity, activity.getString(R.string.no_copies), Toast.LENGTH_SHORT).show();
                    }
                }
                return;

            case 21:
                Suggest.Content contentItem = (Suggest.Content) this.payload;
                SuggestDocumentCallbacks suggestDocumentCallbacks =
                        (SuggestDocumentCallbacks) this.target;

                // Opens a preview of the tapped content item with the callbacks' activity as the
                // dialog's context.
                MediaPreviewDialog mediaPreviewDialog = new MediaPreviewDialog(
                        suggestDocumentCallbacks.activity,
                        contentItem
                );
                mediaPreviewDialog.show();
                return;

            case 22:
                KanjiItemListener listener5 = (KanjiItemListener) this.target;
                TheoryKanjiObject mean = (TheoryKanjiObject) this.payload;
                // app.theory.CallbackDispatcher code 1 routes to the item listener, while the default branch
                // uses code 0 for flashcards.
                AnimationHelper.animateClick(view,
                        new app.theory.CallbackDispatcher(1, listener5, mean), 0.96f);
                return;

            // Any kind not matched above, including values over 22 or below 0, is treated as a
            // flashcard click, using theory dispatcher code 0 and factor 0.96.
            default:
                FlashcardListener flashcardListener = (FlashcardListener) this.target;
                TheoryKanjiObject mean0 = (TheoryKanjiObject) this.payload;
                AnimationHelper.animateClick(view, new app.theory.CallbackDispatcher(0, flashcardListener, mean0), 0.96f);
        }
    }
}
