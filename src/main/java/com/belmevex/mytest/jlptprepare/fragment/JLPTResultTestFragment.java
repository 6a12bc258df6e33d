/*
 * Shows the result of a finished JLPT-style test: it works out section scores and pass or fail
 * from a TestObj, fills a certificate-style layout and, for a fresh result, records it. The flags
 * passed to newInstance pick the source. With the history-tab flag the TestObj is read from a JSON
 * file that the fresh-result branch wrote earlier. Otherwise it comes from the activity-scoped
 * TestViewModel. setupResult must run before anything reads the score, pass, total or max fields,
 * because the background save and the history entry are built from them. The host activity must
 * implement OnResult, which the answer button calls.
 */
package com.belmevex.mytest.jlptprepare.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmevex.mytest.R;
import com.belmevex.mytest.database.NewsOfflineDB;
import com.belmevex.mytest.database.TypePracticeDB;
import com.belmevex.mytest.fragment.BaseFragment;
import com.belmevex.mytest.jlptprepare.activity.TestViewModel;
import com.belmevex.mytest.jlptprepare.listener.OnResult;
import com.belmevex.mytest.data.my_model.model.JlptDB;
import com.belmevex.mytest.data.my_model.model.Meta;
import com.belmevex.mytest.data.my_model.model.TestObj;
import com.belmevex.mytest.model.DataJSONObject;
import com.belmevex.mytest.data.TypePracticeItem;
import com.belmevex.mytest.model.UserProfile;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.GetBitmapTask;
import com.belmevex.mytest.utils.helper.GlobalHelper;
import com.belmevex.mytest.utils.evenbus.EventPracticeHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class JLPTResultTestFragment extends BaseFragment {
    /**
     * score3 starts at -1, meaning there is no third section; setupResult sets it only for
     * three-part tests, and setupTvScore adds it to total only when it is not -1.
     */
    private int score1 = 0;
    private int score2 = 0;
    private int score3 = -1;
    private int level;
    private int titlePos;
    /**
     * total and max are filled in by setupTvScore and read later by the history entry and the save
     * task.
     */
    private int total;
    private int max = 0;
    private boolean isHistoryTab;
    private boolean isHistory;
    private int idHistoryNumber;
    private OnResult mListener;

    private static final String ID = "id";

    private String id = "";
    private Meta meta;
    private boolean isPassed;
    /**
     * Makes the save and history work run once per fragment instance, even if the LiveData
     * observer below fires again.
     */
    private boolean resultSaved;

    @BindView(R.id.layout_certificate)
    RelativeLayout rlCertificate;
    @BindView(R.id.tv4)
    TextView tvDateJp;
    @BindView(R.id.tv5)
    TextView tvDateEn;
    @BindView(R.id.tvLevel)
    TextView tvLv;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvScoreW)
    TextView tvScoreW;
    @BindView(R.id.tvScoreR)
    TextView tvScoreR;
    @BindView(R.id.tvScoreL)
    TextView tvScoreL;
    @BindView(R.id.tvTitleScoreV)
    TextView tvTitleScoreV;
    @BindView(R.id.tvTitleScoreR)
    TextView tvTitleScoreR;
    @BindView(R.id.tvScoreTotal)
    TextView tvScoreTotal;
    @BindView(R.id.tvPassed)
    TextView tvPassed;

    @BindDrawable(R.drawable.bg_button_green_3)
    Drawable bg_button_green_3;
    @BindString(R.string.result_tb2)
    String result_tb2;
    @BindString(R.string.result_tb2_2)
    String result_tb2_2;

    @BindView(R.id.btnAnswer)
    CardView btnAnswer;
    @BindView(R.id.btnShare)
    CardView btnShare;

    /**
     * The argument keys written here must match the ones onCreate reads back; the test id goes
     * under the ID constant.
     */
    public static JLPTResultTestFragment newInstance(String id, int level, int titlePos, boolean isHistory, boolean isHistoryTab, int idHistory) {
        JLPTResultTestFragment fragment = new JLPTResultTestFragment();
        Bundle args = new Bundle();
        args.putString(ID, id);
        args.putInt("LEVEL", level);
        args.putInt("TITLE", titlePos);
        args.putBoolean("IS_HISTORY_TAB", isHistoryTab);
        args.putBoolean("IS_HISTORY", isHistory);
        args.putInt("ID_HISTORY", idHistory);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments every field keeps its default: id "", level 0, titlePos 0 and both
        // history flags false.
        if (getArguments() != null) {
            isHistory = getArguments().getBoolean("IS_HISTORY", false);
            isHistoryTab = getArguments().getBoolean("IS_HISTORY_TAB", false);
            idHistoryNumber = getArguments().getInt("ID_HISTORY", 0);
            id = getArguments().getString(ID);
            level = getArguments().getInt("LEVEL", 0);
            titlePos = getArguments().getInt("TITLE", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_jlptresult_test, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, because the view fields stay null until it runs and every
        // setupResult path writes to them.
        ButterKnife.bind(this, view);
        TestViewModel viewModel;
        if (isHistoryTab){
            // The file name uses idHistoryNumber, the same id under which the branch below saved
            // the result of a fresh test.
            String json = getLifecycleActivity() != null ? GlobalHelper.readData(getLifecycleActivity(), "Mytest_recently_jlpt/result"+idHistoryNumber+".json") : "";
            TestObj obj = new Gson().fromJson(json, TestObj.class);
            setupResult(obj);
        } else {
            // Scoped to the activity, so this is the same TestViewModel instance that the activity
            // and its other fragments get.
            viewModel = ViewModelProviders.of(getLifecycleActivity()).get(TestViewModel.class);
            viewModel.getTestObject(id, getLifecycleActivity(), level, null).observe(getViewLifecycleOwner(), testObj -> {
                // setupResult indexes into both the parts and the meta parts, so a test missing
                // either is ignored.
                if (testObj != null && testObj.getParts() != null && testObj.getMeta() != null) {
                    setupResult(testObj);
                    if (resultSaved) {
                        return;
                    }
                    resultSaved = true;
                    // name, type and level arrive as strings[0..2] in doInBackground; the task
                    // reads the score and pass fields, which setupResult has just set.
                    new SavePointAndPassed().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, testObj.getName(), testObj.getType(), testObj.getLevel());
                    //save recently test
                    if (!isHistory) {
                        Type listType = new TypeToken<ArrayList<DataJSONObject.Item>>() {
                        }.getType();
                        // For example, level 3 with titlePos 0 gives "N3 - Test 1".
                        String name = "N" + level + " - Test " + (titlePos + 1);
                        // The entry is built as a JSON string, so isPassed, total and max must
                        // already have been set by setupResult above.
                        DataJSONObject.Item itemHistory = new Gson().fromJson("{\"name\": \"" + name
                                + "\",\"isPass\": " + isPassed
                                + ",\"isNewTest\": " + false
                                + ",\"correct\": " + total
                                + ",\"id_jlpt\": \"" + id
                                + "\",\"level\": " + level
                                + ",\"title_pos\": " + titlePos
                                + ",\"total\": " + max + "}", DataJSONObject.Item.class);

                        // listHistory holds the used history ids, each wrapped in parentheses, as
                        // the prefix written further down shows.
                        String listHistory = preferenceHelper.getHistory("recently_jlpt", 3);

                        // find the first history id (starting at 10) not yet used
                        boolean isContinue = true;
                        int idHistory = 10;
                        String key = "(" + idHistory + ")";
                        // With listHistory "(11)(10)", "(10)" and "(11)" are both found and "(12)"
                        // is not, so idHistory ends at 12 and key at "(12)".
                        do {
                            isContinue = listHistory.contains(key);
                            if (isContinue) {
                                idHistory++;
                            }
                            key = "(" + idHistory + ")";
                        } while (isContinue);
                        List<DataJSONObject.Item> resultList;
                        // When no stored list exists, or it is empty, an empty record is created
                        // before updateDataType writes to it below.
                        if (TypePracticeDB.checkExistDataType("recently_jlpt", 3) && !TypePracticeDB.loadDataType("recently_jlpt", 3).isEmpty()) {
                            resultList = new Gson().fromJson(TypePracticeDB.loadDataType("recently_jlpt", 3), listType);
                        } else {
                            resultList = new ArrayList<>();
                            TypePracticeDB.saveDataType(new TypePracticeItem("recently_jlpt", ""), 3);
                        }
                        List<DataJSONObject.Item> list = new ArrayList<>();
                        if (!resultList.isEmpty()) {
                            // With 25 stored entries, the loop copies entries with i from 0 to 18,
                            // so 19 are kept; adding the new entry at the front makes 20.
                            if (resultList.size() >= 20) {
                                // keep at most 19 old entries so the new one makes 20
                                int i = 0;
                                for (DataJSONObject.Item p : resultList) {
                                    list.add(p);
                                    if (i == 18) {
                                        break;
                                    }
                                    i++;
                                }
                            } else {
                                list.addAll(resultList);
                            }
                        }
                        itemHistory.setIdHistory(idHistory);
                        // Inserting at index 0 keeps the list newest first.
                        list.add(0, itemHistory);

                        // Putting the new key in front of the string means the id search above
                        // skips this id next time.
                        preferenceHelper.setHistory(key + listHistory, "recently_jlpt", 3);

                        TypePracticeDB.updateDataType("recently_jlpt", new Gson().toJson(list), 3);

                        EventBus.getDefault().post(new EventPracticeHelper(EventPracticeHelper.StateChange.RECENTLY_JLPT));

                        // The folder must exist before the two files below are written into it.
                        File folderCache = new File(getLifecycleActivity().getFilesDir(), "Mytest_recently_jlpt");
                        if (!folderCache.exists()) {
                            folderCache.mkdirs();
                        }
                        // This result file is what the history-tab branch reads back through
                        // idHistoryNumber.
                        GlobalHelper.writeToData(getLifecycleActivity(), "Mytest_recently_jlpt/result" + idHistory + ".json", new Gson().toJson(testObj));

                        JlptDB jlptDB = NewsOfflineDB.getDataTest(id);
                        // The answers come from the save_state stored for this test id, and are
                        // saved next to the result under the same history id.
                        TestObj answerObj = new Gson().fromJson(jlptDB.getSave_state(), TestObj.class);
                        GlobalHelper.writeToData(getLifecycleActivity(), "Mytest_recently_jlpt/answer" + idHistory + ".json", new Gson().toJson(answerObj));
                    }
                }
            });
        }
        // Runs after both branches, whichever one was taken.
        btnAnswer.setBackground(bg_button_green_3);
        btnShare.setBackground(bg_button_green_3);
    }

    private void setupResult(TestObj testObj) {
        // Reset first, so a second call cannot keep an earlier pass.
        isPassed = false;
        // Each section must reach its own minimum and the sum must reach the pass score. With
        // minimums 19/19/19 and pass 90, scores 40/30/25 pass (sum 95), while 60/15/40 fail even
        // though they sum to 115.
        if (testObj.getParts().size() == 3) {
            score1 = testObj.getParts().get(0).getPoint();
            score2 = testObj.getParts().get(1).getPoint();
            score3 = testObj.getParts().get(2).getPoint();
            if (score1 >= testObj.getMeta().getParts().get(0).getMinScore() && score2 >= testObj.getMeta().getParts().get(1).getMinScore() && score3 >= testObj.getMeta().getParts().get(2).getMinScore() &&
                    (score1 + score2 + score3) >= testObj.getMeta().getPassScore()) {
                isPassed = true;
            }
        } else {
            // Otherwise only the first two parts are read and checked.
            score1 = testObj.getParts().get(0).getPoint();
            score2 = testObj.getParts().get(1).getPoint();
            if (score1 >= testObj.getMeta().getParts().get(0).getMinScore() && score2 >= testObj.getMeta().getParts().get(1).getMinScore() && (score1 + score2) >= testObj.getMeta().getPassScore()) {
                isPassed = true;
            }
        }
        // setupTvScore dereferences meta, so meta must be assigned before that call.
        setupTvTop();
        this.meta = testObj.getMeta();
        setupTvScore();
        setupTvKosei();
    }

    private void setupTvTop() {
        // The printed dates are taken from the current clock when the screen is built.
        Calendar currentDate = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat(getString(R.string.result_tv4));
        String date = formatter.format(currentDate.getTime());
        // Calendar numbers DAY_OF_WEEK from 1 for Sunday to 7 for Saturday; the matching Japanese
        // weekday name is appended.
        switch (currentDate.get(Calendar.DAY_OF_WEEK)) {
            case 1:
                date = date.concat(" (日曜日)");
                break;
            case 2:
                date = date.concat(" (月曜日)");
                break;
            case 3:
                date = date.concat(" (火曜日)");
                break;
            case 4:
                date = date.concat(" (水曜日)");
                break;
            case 5:
                date = date.concat(" (木曜日)");
                break;
            case 6:
                date = date.concat(" (金曜日)");
                break;
            case 7:
                date = date.concat(" (土曜日)");
                break;
        }
        tvDateJp.setText(date);
        // Locale.ENGLISH keeps month and day names in English whatever the device locale; the
        // pattern comes from a string resource.
        formatter = new SimpleDateFormat(getString(R.string.result_tv5), Locale.ENGLISH);
        date = formatter.format(currentDate.getTime());
        tvDateEn.setText("Test Date ".concat(date));

        // The level label comes from meta when it is set, otherwise from the level argument as "N"
        // plus the number.
        if (meta != null) {
            tvLv.setText(meta.getLevel().toUpperCase());
        } else {
            tvLv.setText("N" + level);
        }

        UserProfile user = null;
        // Profile JSON that fails to parse is treated as no user, and then tvName is left as it
        // is.
        try {
            user = new Gson().fromJson(preferenceHelper.getProfile(), UserProfile.class);
        } catch (JsonSyntaxException e) {
            user = null;
        }
        if (user != null && user.getUser() != null) {
            setUserName(user.getUser().getName());
        }
    }

    /**
     * A null or empty name shows the fallback label instead.
     */
    public void setUserName(String name) {
        if (name != null && !name.isEmpty()) {
            tvName.setText(name);
        } else {
            tvName.setText("MyTest");
        }
    }

    private void setupTvScore() {
        tvScoreW.setText(score1 + "/" + meta.getParts().get(0).getMaxScore());

        // In a two-part test the second score goes in tvScoreL and the R row is hidden with its
        // title swapped. In a three-part test part 1 goes to R and part 2 goes to L.
        if (meta.getParts().size() == 2) {
            tvScoreL.setText(score2 + "/" + meta.getParts().get(1).getMaxScore());
            tvScoreR.setVisibility(View.GONE);
            tvTitleScoreR.setVisibility(View.GONE);
            tvTitleScoreV.setText(result_tb2_2);
        } else {
            tvScoreR.setText(score2 + "/" + meta.getParts().get(1).getMaxScore());
            tvScoreL.setText(score3 + "/" + meta.getParts().get(2).getMaxScore());
        }

        // For example, 40+30+25 gives 95, while a two-part 60+50 with score3 still -1 gives 110.
        total = score1 + score2;

        if (score3 != -1) {
            total += score3;
        }

        // Reset because setupResult can run more than once on the same fragment.
        max = 0;
        for (int i = 0; i < meta.getParts().size(); i++) {
            max += meta.getParts().get(i).getMaxScore();
        }
        tvScoreTotal.setText(total + "/" + max);

        if (isPassed) {
            tvPassed.setText(getString(R.string.result_tb_pass));
        } else {
            tvPassed.setText(getString(R.string.result_tb_notpass));
        }
    }

    private void setupTvKosei() {
        SpannableString spannableString = new SpannableString(getString(R.string.edit_by_kosei));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View textView) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://jlpt-partner.example/"));
                startActivity(intent);
            }
        };
        // The span starts at index 30, so the string resource must be at least 30 characters long
        // or setSpan throws.
        spannableString.setSpan(clickableSpan, 30, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * The scale animation plays first, and only its callback dispatches on the view id; mListener
     * must still be attached when that happens.
     */
    @OnClick({R.id.btnAnswer, R.id.btnShare})
    void onClick(View view) {
        AnimationHelper.ScaleAnimation(view, () -> {
            switch (view.getId()) {
                case R.id.btnAnswer:
                    mListener.showAnswer();
                    break;
                case R.id.btnShare:
                    shareImageResult();
                    break;
            }
        }, 0.96f);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement OnResult fails at once with a RuntimeException instead of
        // later at the answer click.
        if (context instanceof OnResult) {
            mListener = (OnResult) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach, so a click that arrives after detach would find it null.
        mListener = null;
    }

    /**
     * Passes the certificate layout rlCertificate to GetBitmapTask, run on the shared thread pool.
     */
    public void shareImageResult() {
        new GetBitmapTask(getLifecycleActivity(), false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, rlCertificate);
    }

    /**
     * As an inner class it reads the outer fields id, isPassed, score1 to score3 and total at the
     * moment doInBackground runs.
     */
    private class SavePointAndPassed extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... strings) {
            NewsOfflineDB.savePointAndPassed(id, strings[0], strings[1], strings[2], isPassed, score1, score2, score3, total);
            return null;
        }

    }
}
