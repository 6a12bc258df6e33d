/*
 * Builds the result screen for an exam taken through a QR code. onCreate reads a JSON file into
 * Questions, numbers every question content by part and position, flattens all parts into
 * questionList, and then groups the answers by skill description with buildDetailResults. The
 * grouped list is serialized twice and handed to two QrExamOverViewFragment pages, an overview
 * (TYPE 1) and an evaluation report (TYPE 0), which are shown in a tabbed view pager and share one
 * QrExamCallbacks instance. The JSON file is passed to DialogHelper.deleteFolder in onDestroy, and
 * the banner callbacks move the content above the ad or back to the bottom.
 */
package com.belmevex.mytest.activity.qr_exam;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import adapter.ExamPagerAdapter;
import app.binding2.AdContainerBinding;
import app.binding2.OverviewExamBinding;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.DetailResultObject;
import com.belmevex.mytest.data.NumberAnswerObject;
import com.belmevex.mytest.model.my_model.online_test_model.PartContent;
import com.belmevex.mytest.model.my_model.online_test_model.PartNew;
import com.belmevex.mytest.model.my_model.online_test_model.Question;
import com.belmevex.mytest.model.my_model.online_test_model.QuestionContent;
import com.belmevex.mytest.model.my_model.online_test_model.Questions;
import com.belmevex.mytest.fragment.qr_exam.QrExamOverViewFragment;
import com.belmevex.mytest.google.admod.BannerAdManager;
import com.belmevex.mytest.google.admod.BannerHeightListener;
import com.belmevex.mytest.google.admod.RemoveAdsEvent;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.view.viewpager.CustomViewPager;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import dagger.hilt.android.AndroidEntryPoint;
import views.ViewFinder;
import com.belmevex.mytest.utils.AppHelpers;

@AndroidEntryPoint
public class OverviewExamQrCodeActivity extends OverviewQrBaseActivity implements BannerHeightListener {
    public static final int DEFAULT_VALUE = 0;

    public ExamPagerAdapter pagerAdapter;
    public OverviewExamBinding binding;
    /**
     * Registered in onCreate with its own QrExamCallbacks instance, separate from resultListener.
     * The Activity Result API requires registration before the activity reaches STARTED, so it has
     * to happen during creation.
     */
    public ActivityResultLauncher resultLauncher;
    /**
     * Copied from the parsed Questions; it stays 0 when the file is empty or cannot be parsed.
     */
    public int level = 0;
    /**
     * Final, and only appended to in onCreate, where it receives every question of every part in
     * file order.
     */
    public final ArrayList<Question> questionList = new ArrayList<>();
    /**
     * Given to both pager fragments as their examListener.
     */
    public final QrExamCallbacks resultListener = new QrExamCallbacks(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        {
            // Clearing translucency and drawing the bar background lets the transparent status bar
            // colour apply. The layout flags let content extend under the status bar, which is why
            // the back image gets a top margin below.
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // Inflated without a parent and bound before setContentView, so a missing view fails
        // inside bindViews with its resource name.
        View rootView = getLayoutInflater().inflate(R.layout.activity_overview_exam_qr_code, null, false);
        this.binding = bindViews(rootView);
        setContentView(rootView);

        if (binding != null) {
            resultLauncher = registerForActivityResult(
                    new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                    new QrExamCallbacks(this)
            );
            // Đặt lề trên bằng chiều cao thanh trạng thái
            if (appHelper.getStatusBarHeight().intValue() > 0) {
                RelativeLayout.LayoutParams paramsIcon = (RelativeLayout.LayoutParams) binding.imageBack.getLayoutParams();
                paramsIcon.setMargins(0, appHelper.getStatusBarHeight(), 0, 0);
            }

            //Đọc file chứa json để gán vào câu hỏi
            Questions questions = null;
            // An empty string leaves questions null, and so does malformed JSON through the catch,
            // so the screen still builds with empty result lists.
            String json = DialogHelper.readJlptFileText(this, "file_name_exam_qr_code.json");
            if (!json.isEmpty()) {
                try {
                    questions = new Gson().fromJson(json, Questions.class);
                } catch (JsonSyntaxException e) {
                    questions = null;
                }
            }
            if (questions != null) {
                level = questions.getLevel();
            }

            //Đặt câu hỏi và đáp án
            ArrayList<Question> questionList = this.questionList;
            if (questions != null && questions.getPartNews() != null) {
                int posPart = 0;
                for (PartNew partNew : questions.getPartNews()) {
                    ArrayList<Question> questionListTemp = new ArrayList<>();

                    // Numbering restarts at 1 for each part and runs across all PartContent blocks
                    // of that part, while the sub-number restarts for each question. Example: a
                    // part whose first question has two contents and whose second has one yields
                    // 1.1, 1.2 and 2.1.
                    int quePosNews = 1;
                    for (PartContent partContent : partNew.getContent()) {
                        List<Question> questions1 = partContent.getQuestions();
                        for (Question question : questions1) {
                            int numNews = 1;
                            for (QuestionContent questionContent : question.getContent()) {
                                questionContent.setNumber(quePosNews + "." + numNews);
                                // posPart is the zero-based index of the part in file order;
                                // buildDetailResults reads it back for each answer.
                                questionContent.setPosPart(posPart);
                                questionContent.setKind(question.getKind());
                                numNews++;
                            }
                            quePosNews++;
                        }
                        // The same Question objects are added, so the numbering written above
                        // stays on them in questionList.
                        questionListTemp.addAll(questions1);
                    }
                    questionList.addAll(questionListTemp);
                    posPart++;
                }
            }

            String strTitleReport = getString(R.string.text_eval);
            String strTitleOverview = getString(R.string.overview);

            ArrayList<Fragment> fragments = new ArrayList<>();
            ArrayList<String> titles = new ArrayList<>();

            // Built from the numbered questionList, so the number, posPart and kind read from each
            // content are the ones set in the loop above.
            ArrayList<DetailResultObject> detailResults = buildDetailResults(questionList);
            // Serialized with AppHelpers.toJson for the overview page, while the report page below
            // gets a Gson serialization of the same list.
            String jsonC = AppHelpers.toJson(detailResults);

            //Add tổng quan vào section 1
            QrExamOverViewFragment fragmentOverView = new QrExamOverViewFragment();
            Bundle bundleOverview = new Bundle();
            // TYPE 1 here and TYPE 0 for the report are the only differences in the arguments of
            // the two fragments.
            bundleOverview.putInt("TYPE", 1);
            bundleOverview.putString("JSON_DATA", jsonC);
            fragmentOverView.setArguments(bundleOverview);
            fragmentOverView.examListener = this.resultListener;
            fragments.add(fragmentOverView);
            titles.add(strTitleOverview);

            //Add báo cáo đánh giá vào section 2
            String jsonA = new Gson().toJson(detailResults);
            QrExamOverViewFragment fragmentReport = new QrExamOverViewFragment();
            Bundle bundleReport = new Bundle();
            bundleReport.putInt("TYPE", 0);
            bundleReport.putString("JSON_DATA", jsonA);
            fragmentReport.setArguments(bundleReport);
            fragmentReport.examListener = this.resultListener;
            fragments.add(fragmentReport);
            titles.add(strTitleReport);

            //Đặt pagerAdapter cho viewpager
            pagerAdapter = new ExamPagerAdapter(
                    getSupportFragmentManager(),
                    fragments, titles
            );
            binding.viewPager.setAdapter(pagerAdapter);
            //Số các trang tối đa bên trái và bên phải
            //Cách an toàn là bằng số các tab
            binding.viewPager.setOffscreenPageLimit(fragments.size());
            binding.tabLayout.setupWithViewPager(binding.viewPager);
            // The tab titles are set again after setupWithViewPager; requireNonNull throws if the
            // pager yields fewer than the two tabs expected here.
            Objects.requireNonNull(binding.tabLayout.getTabAt(0)).setText(titles.get(0));
            Objects.requireNonNull(binding.tabLayout.getTabAt(1)).setText(titles.get(1));
        }

        //Đặt sự kiện click
        if (binding != null) {
            // Values 0 and 1 pick which action QrExamClickListener runs for the back image and for
            // the action card.
            binding.imageBack.setOnClickListener(new QrExamClickListener(this, 0));
            binding.cardAction.setOnClickListener(new QrExamClickListener(this, 1));
        }

        // load the banner ads
        BannerAdManager bannerAdManager = new BannerAdManager(this);
        binding.adContainer.bannerLayout.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        bannerAdManager.loadBanner(binding.adContainer.bannerLayout);

    }

    // Ánh xạ các view của layout, báo lỗi nếu thiếu view bắt buộc
    private OverviewExamBinding bindViews(View rootView) {
        // missingId always holds the id being looked up, so when a lookup fails the exception
        // names that first missing view. For example, a layout without card_action reports
        // card_action.
        int missingId = R.id.btn_back;
        ImageView imageBack = (ImageView) ViewFinder.findChildViewById(R.id.btn_back, rootView);
        if (imageBack != null) {
            missingId = R.id.card_action;
            CardView cardAction = (CardView) ViewFinder.findChildViewById(R.id.card_action, rootView);
            if (cardAction != null) {
                missingId = R.id.main_screen_binding_view;
                View adView = ViewFinder.findChildViewById(R.id.main_screen_binding_view, rootView);
                if (adView != null) {
                    AdContainerBinding adContainer = new AdContainerBinding((LinearLayout) adView);
                    missingId = R.id.content_layout_2;
                    LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.content_layout_2, rootView);
                    if (contentLayout != null) {
                        // The root view itself is cast to RelativeLayout, so a layout with another
                        // root type fails with ClassCastException rather than the missing-view
                        // message.
                        RelativeLayout rootLayout = (RelativeLayout) rootView;
                        missingId = R.id.over_view_result_test_evaluate_view;
                        // This view and tv_title are only checked for presence and are not stored
                        // in the binding.
                        if ((RelativeLayout) ViewFinder.findChildViewById(R.id.over_view_result_test_evaluate_view, rootView) != null) {
                            missingId = R.id.tab_layout_2;
                            TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(R.id.tab_layout_2, rootView);
                            if (tabLayout != null) {
                                missingId = R.id.tv_title;
                                if ((TextView) ViewFinder.findChildViewById(R.id.tv_title, rootView) != null) {
                                    missingId = R.id.view_pager_3;
                                    CustomViewPager viewPager =
                                            (CustomViewPager) ViewFinder.findChildViewById(R.id.view_pager_3, rootView);
                                    if (viewPager != null) {
                                        return new OverviewExamBinding(rootLayout, imageBack, cardAction, adContainer,
                                                contentLayout, tabLayout, viewPager);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its
        // package:type/name form for the message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Groups answers by the localized skill description of each question's kind, keeping the
     * groups in the order in which their skill first appears. For each question it finds the
     * matching group by a linear search, creates the group if it is absent, and then adds one
     * NumberAnswerObject per question content. A null list yields an empty result.
     */
    public final ArrayList<DetailResultObject> buildDetailResults(ArrayList<Question> questionList) {
        ArrayList<DetailResultObject> detailResults = new ArrayList<>();
        if (questionList == null) {
            return detailResults; // trả về danh sách rỗng
        }
        for (Question question : questionList) {
            // Grouping uses the description text, so two kinds that map to the same description
            // share one group.
            String skill = DialogHelper.getSkillDescription(this, question.getKind());
            // Tìm kiếm DetailResultObject theo skill
            DetailResultObject detailResultObj = null;
            for (DetailResultObject detairResult : detailResults) {
                if (detairResult.getTypeLesson().equals(skill)) {
                    detailResultObj = detairResult;
                    break; // Tìm thấy đối tượng, thoát khỏi vòng lặp
                }
            }
            // Nếu không tìm thấy, tạo mới, set skill và thêm vào list
            if (detailResultObj == null) {
                detailResultObj = new DetailResultObject();
                detailResultObj.setTypeLesson(skill);
                detailResults.add(detailResultObj);
            }
            // Xử lý danh sách đáp án
            if (detailResultObj.getAnswerList() != null && !detailResultObj.getAnswerList().isEmpty()) {
                // Thêm vào danh sách đã có sẵn
                List<NumberAnswerObject> existingAnswers = detailResultObj.getAnswerList();
                // This branch runs when the group already holds answers from an earlier question.
                // A group whose list is null or empty gets a new list in the else branch instead.
                for (QuestionContent qc : question.getContent()) {
                    // The comparison treats chooseAnswer as one-based against a zero-based
                    // correctAnswer, so correctAnswer is shifted by one both for the check and for
                    // the stored value. Example: correctAnswer 2 with chooseAnswer 3 gives
                    // answered true, correct true and a stored 3. chooseAnswer 0 gives answered
                    // false and, for any correctAnswer of 0 or more, correct false.
                    NumberAnswerObject newAnswer = new NumberAnswerObject(
                            qc.getNumber(),
                            qc.getChooseAnswer() != 0,
                            qc.getChooseAnswer(),
                            qc.getChooseAnswer() == (qc.getCorrectAnswer() + 1),
                            (qc.getCorrectAnswer() + 1)
                    );
                    newAnswer.setPosPart(qc.getPosPart());
                    newAnswer.setKind(question.getKind());

                    existingAnswers.add(newAnswer);
                }
            } else {
                // Lần đầu tiên chạy, tạo danh sách mới
                ArrayList<NumberAnswerObject> newAnswersList = new ArrayList<>();
                for (QuestionContent qc : question.getContent()) {
                    // Built the same way as in the branch above; the new list becomes the group's
                    // answer list after all contents are added.
                    NumberAnswerObject newAnswer = new NumberAnswerObject(
                            qc.getNumber(),
                            qc.getChooseAnswer() != 0,
                            qc.getChooseAnswer(),
                            qc.getChooseAnswer() == (qc.getCorrectAnswer() + 1),
                            (qc.getCorrectAnswer() + 1)
                    );
                    newAnswer.setPosPart(qc.getPosPart());
                    newAnswer.setKind(question.getKind());

                    newAnswersList.add(newAnswer);
                }
                detailResultObj.setAnswerList(newAnswersList);
            }
        }
        return detailResults;
    }

    /**
     * The file name given to deleteFolder is the same one onCreate reads.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // clean temp file
        DialogHelper.deleteFolder(this, "file_name_exam_qr_code.json");
    }

    @Override
    public final void setBannerHeight(int height) {
        // Moves the content layout's bottom edge up by the banner height so the pager is not
        // hidden behind the ad, and a height of 0 restores it. The margin is set only when the
        // layout has RelativeLayout parameters.
        View containerLayout = binding.contentLayout;
        if (containerLayout.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) containerLayout.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, height);
        }
    }

    @Override
    public final void onAdsmobEvent(RemoveAdsEvent callbackData) {
        // After the base handling, the banner is hidden and the margin cleared, so the content
        // uses the space the ad took.
        super.onAdsmobEvent(callbackData);
        binding.adContainer.bannerLayout.setVisibility(View.GONE);
        setBannerHeight(0);
    }

}
