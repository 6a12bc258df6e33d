/*
 * Shows one exam's results as four option tabs above a RecyclerView. onViewCreated reads a type
 * and a JSON list of DetailResultObject from the arguments, builds the adapter that type needs and
 * selects a starting tab. selectTab restyles the four options and, when a result exists at that
 * index, rebuilds the adapter's rows from that result's answers. Type 0 feeds AnswerChooseAdapter
 * a flat list with a header row before each run of one kind, while type 1 feeds
 * QuestionGroupAdapter sections keyed by kind. QrExamOptionClickListener routes taps on the
 * options back into selectTab.
 */
package com.belmevex.mytest.fragment.qr_exam;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.qr_exam.QrExamCallbacks;
import com.belmevex.mytest.adapter.other.AnswerChooseAdapter;
import com.belmevex.mytest.adapter.other.QuestionGroupAdapter;
import com.belmevex.mytest.data.DetailResultObject;
import com.belmevex.mytest.data.NumberAnswerObject;
import com.belmevex.mytest.fragment.BaseEventFragment;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import binding.QrExamOverviewBinding;

import views.ViewFinder;

public class QrExamOverViewFragment extends BaseEventFragment {

    /**
     * Read from the TYPE argument, defaulting to 0; it picks the adapter, the starting tab and the
     * analytics event name sent in onResume.
     */
    public int                                  type;
    /**
     * Built once in onCreateView and kept when the view is recreated, so later onCreateView calls
     * return the same root.
     */
    public QrExamOverviewBinding                viewBinding;
    public ArrayList<DetailResultObject>        detailResults;
    public AnswerChooseAdapter                  answerAdapter;
    public QuestionGroupAdapter                 groupedAdapter;
    public QrExamCallbacks                      examListener;
    /**
     * Starts at -1, meaning no tab is chosen, so the first selectTab call is never skipped as a
     * repeat.
     */
    public int selectedIndex = -1;

    public void selectTab(int index) {
        // Picking the current tab again changes nothing. Without a context the method also returns
        // before selectedIndex is touched.
        if (index == selectedIndex) return;
        if (getContext() == null) return;
        final String LISTENING = getContext().getString(R.string.listening);
        // Both drawables use corner value 16. The one inactive drawable object is set on all three
        // unselected options.
        GradientDrawable activeDrawable =
            GradientDrawableUtils.createRectColorDrawable(getContext(), "#48BCAA", 16);
        GradientDrawable inactiveDrawable =
            GradientDrawableUtils.createRectColorDrawable(getContext(), "#EBEBEB", 16);
        // The index is recorded and the options restyled before the data check below. A tab with
        // no matching result therefore still looks selected while the list keeps its previous
        // rows.
        selectedIndex            = index;
        final int selectedColor   = ContextCompat.getColor(getContext(), R.color.white);
        final int defaultColor   = ContextCompat.getColor(getContext(), R.color.color_cbd6d6);
        viewBinding.optionA.setTextColor(index == 0 ? selectedColor : defaultColor);
        viewBinding.optionB.setTextColor(index == 1 ? selectedColor : defaultColor);
        viewBinding.optionC.setTextColor(index == 2 ? selectedColor : defaultColor);
        viewBinding.optionD.setTextColor(index == 3 ? selectedColor : defaultColor);
        viewBinding.optionA.setBackground(index == 0 ? activeDrawable : inactiveDrawable);
        viewBinding.optionB.setBackground(index == 1 ? activeDrawable : inactiveDrawable);
        viewBinding.optionC.setBackground(index == 2 ? activeDrawable : inactiveDrawable);
        viewBinding.optionD.setBackground(index == 3 ? activeDrawable : inactiveDrawable);
        // For example, with two results tabs 2 and 3 only restyle the options.
        if (detailResults == null || index >= detailResults.size()) return;

        List<NumberAnswerObject>              answerList = detailResults.get(index).getAnswerList();
        String                                typeLesson = detailResults.get(index).getTypeLesson();
        // This branch needs both type 0 and an existing adapter. With another type, or before
        // onViewCreated has made the adapter, the flat list is left untouched.
        if (answerAdapter != null && type == 0) {
            ArrayList<NumberAnswerObject> list        = new ArrayList<NumberAnswerObject>();
            String                        currentKind = "";
            for (NumberAnswerObject obj : answerList) {
                if ((type == 1 && typeLesson.equals(LISTENING)) || type == 0) {
                    // A header row is inserted whenever an answer's kind differs from the previous
                    // answer's. The header is a NumberAnswerObject labelled "kind" with only its
                    // kind set. Kinds A, A, B give header A, A, A, header B, B, and kinds A, B, A
                    // give three headers.
                    if (!obj.getKind().equals(currentKind)) {
                        currentKind = obj.getKind();
                        NumberAnswerObject kindObj = new NumberAnswerObject("kind", false, 0, false, 0);
                        kindObj.setKind(currentKind);
                        list.add(kindObj);
                    }
                    list.add(obj);
                }
            }
            // The new list replaces the adapter's items outright, and notifyDataSetChanged redraws
            // every row.
            answerAdapter.items = list;
            answerAdapter.notifyDataSetChanged();
        } else if (groupedAdapter != null && type == 1) {
            TreeMap<String, List<NumberAnswerObject>> tmpSections = new TreeMap<String, List<NumberAnswerObject>>();
            ArrayList<String>                         tmpKeys     = new ArrayList<String>();
            String                                    currentKind = "";
            List<NumberAnswerObject>                  tmpList     = null;
            for (NumberAnswerObject obj : answerList) {
                // Answers are grouped only when the result's lesson type equals the localized
                // listening string. Any other result leaves the grouped adapter with no sections.
                if ((type == 1 && typeLesson.equals(LISTENING)) || type == 0) {
                    // Consecutive answers of the same kind join the open run. A change of kind
                    // closes the run under its kind and starts a new run.
                    if (obj.getKind().equals(currentKind)) {
                        if (tmpList == null) continue;
                        tmpList.add(obj);
                        continue;
                    }
                    // A kind that comes back after another kind is closed under the same key
                    // again. Its key then appears twice in tmpKeys, and the map keeps only the
                    // later run's list.
                    if (tmpList != null && !tmpList.isEmpty()) {
                        tmpKeys.add(currentKind);
                        tmpSections.put(currentKind, tmpList);
                    }
                    tmpList = new ArrayList<NumberAnswerObject>();
                    currentKind = obj.getKind();
                    tmpList.add(obj);
                }
            }
            // The last run is closed only here, after the loop ends.
            if (tmpList != null && !tmpList.isEmpty()) {
                tmpKeys.add(currentKind);
                tmpSections.put(currentKind, tmpList);
            }
            // sectionKeys keeps the order in which runs appeared, while the TreeMap holds its keys
            // in String order.
            groupedAdapter.sectionKeys = tmpKeys;
            groupedAdapter.sections = tmpSections;
            groupedAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // Once built, the binding and its root are reused, so the same view hierarchy serves every
        // later onCreateView call.
        if (this.viewBinding == null) {
            final View view = layoutInflater.inflate(R.layout.layout_qr_exam_over_view, viewGroup, false);
            int id;
            // Each lookup stores its id before searching. A failed lookup breaks out of the block
            // with id naming the missing view.
            missingId: {
                id = R.id.create_take_note_view_16;
                final LinearLayout layoutFirst = (LinearLayout) ViewFinder.findChildViewById(id, view);
                if (layoutFirst == null) break missingId;
                id = R.id.layout_font_stepper;
                final LinearLayout layoutSecond = (LinearLayout) ViewFinder.findChildViewById(id, view);
                if (layoutSecond == null) break missingId;
                id = R.id.rv_answer;
                final RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(id, view);
                if (recyclerView == null) break missingId;
                id = R.id.qr_exam_over_view_view;
                final TextView optionB = (TextView) ViewFinder.findChildViewById(id, view);
                if (optionB == null) break missingId;
                id = R.id.qr_exam_over_view_view_2;
                final TextView optionD = (TextView) ViewFinder.findChildViewById(id, view);
                if (optionD == null) break missingId;
                id = R.id.text_processing_count;
                final TextView optionC = (TextView) ViewFinder.findChildViewById(id, view);
                if (optionC == null) break missingId;
                id = R.id.correct_text;
                final TextView optionA = (TextView) ViewFinder.findChildViewById(id, view);
                if (optionA == null) break missingId;
                this.viewBinding = new QrExamOverviewBinding((RelativeLayout) view, layoutFirst, layoutSecond,
                        recyclerView, optionB, optionD, optionC, optionA);
                return this.viewBinding.root;
            }
            // Reached only through a break from the block above; the message names the resource
            // whose view was not found.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        else {
            // A View can have only one parent, so the cached root is removed from the container it
            // was last added to before it is returned again.
            final ViewGroup viewGroup2 = (ViewGroup)this.viewBinding.root.getParent();
            if (viewGroup2 != null) {
                viewGroup2.removeView(this.viewBinding.root);
            }
        }
        return this.viewBinding.root;
    }

    @Override
    public void onResume() {
        super.onResume();
        final Bundle bundle = new Bundle();
        // The level is sent with an N prefix, so level 3 gives "N3". Type 1 logs the audio screen
        // event and any other type logs the answer screen event.
        bundle.putString("level", "N" + preferences.getLevel());
        logEvent(bundle, type == 1 ? "search_exam_QR_audio_scr_view" : "search_exam_QR_answer_scr_view");
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        final Bundle arguments = this.getArguments();
        // Without arguments the view stays unconfigured, with no adapter and no option listeners.
        if (arguments == null) return;

        type = getArguments().getInt("TYPE", 0);
        // A missing JSON_DATA falls back to the default string. Malformed JSON is caught and
        // treated as no results.
        final String string = arguments.getString("JSON_DATA", "");
        try {
            detailResults = new Gson().fromJson(string, new TypeToken<ArrayList<DetailResultObject>>() {
            }.getType());
        }
        catch (final JsonSyntaxException ex) {
            detailResults = null;
        }
        // A recreated view gets new, empty adapters, so the next selectTab call must not be
        // skipped as a repeat.
        selectedIndex = -1;
        // With no parsed results, the options get no listeners and the list gets no adapter.
        if (detailResults != null && !detailResults.isEmpty()) {
            // Type 1 hides both layouts, uses the grouped adapter and opens on tab 3. With fewer
            // than four results that tab has no result, so the grouped list stays empty until
            // another tab is picked.
            if (type == 1) {
                viewBinding.layoutFirst.setVisibility(View.GONE);
                viewBinding.layoutSecond.setVisibility(View.GONE);
                groupedAdapter = new QuestionGroupAdapter(getContext(), new TreeMap<String, List<NumberAnswerObject>>(), examListener);
                viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                viewBinding.recyclerView.setHasFixedSize(true);
                viewBinding.recyclerView.setAdapter(groupedAdapter);
                selectTab(3);
            }
            else if (type == 0) {
                answerAdapter = new AnswerChooseAdapter(false, true, getContext(), new ArrayList<NumberAnswerObject>(), examListener);
                viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                viewBinding.recyclerView.setHasFixedSize(true);
                viewBinding.recyclerView.setAdapter(answerAdapter);
                viewBinding.layoutFirst.setVisibility(LinearLayout.VISIBLE);
                viewBinding.layoutSecond.setVisibility(LinearLayout.VISIBLE);
                selectTab(0);
            }
            // Listeners are attached for any type once results exist. For a type other than 0 or 1
            // no adapter exists, so taps only restyle the options.
            viewBinding.optionA.setOnClickListener(new QrExamOptionClickListener(this, 0));
            viewBinding.optionB.setOnClickListener(new QrExamOptionClickListener(this, 1));
            viewBinding.optionC.setOnClickListener(new QrExamOptionClickListener(this, 2));
            viewBinding.optionD.setOnClickListener(new QrExamOptionClickListener(this, 3));
        }
    }
}
