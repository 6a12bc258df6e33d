package androidx.camera.core;

import android.app.Activity;
import android.webkit.WebView;

import com.belmevex.mytest.utils.TextNumberHelpers;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.data.PracticeJSONObject;
import com.belmevex.mytest.data.my_model.model.TitleExplain;
import com.belmevex.mytest.fragment.explain.ExplainFragment;
import com.belmevex.mytest.fragment.practice.PracticeQuestionFragment;
import com.belmevex.mytest.fragment.practice.PracticeQuestionFragment2;
import com.belmevex.mytest.fragment.practice.exam.ExamQuestionFragment;
import com.belmevex.mytest.fragment.practice.exam.ExamQuestionSplitFragment;
import com.belmevex.mytest.fragment.practice.exam.QuickSearchUpdater;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.other.PhoneticFormatter;
import com.belmevex.mytest.utils.other.QuestionHtmlBuilder;

import java.util.List;
import java.util.function.IntUnaryOperator;

import app.player2.PlayerController;
import dispatch.TaskRunner;
import com.belmevex.mytest.utils.TextHelpers;

/**
 * Runnable with a target, a flag and a kind (R8 put it in this package; it is app code).
 * Kind 2 turns the sound of the player's current state on or off. Kinds 7 to 10 run on a
 * background thread when a question fragment lays out its page (its files downloaded, the
 * orientation or the dark-mode setting changed): they build the question page (buildQuestionPage)
 * with its words linked, save every explanation page under the cache file its tab was built from
 * ("<questionId>_<index>.json", -1 for a missing id), and hand the page on the main thread to the
 * fragment's loader, which loads it and the explanation tabs: showPracticeQuestion (7),
 * TaskRunner kind 6 (8), QuickSearchUpdater's default kind (9) and TaskRunner kind 9 (10).
 */
public final class c1_2 implements Runnable {

    public final Object target;
    public final boolean flag;
    public final int kind;

    public c1_2(Object target, boolean flag, int kind) {
        this.target = target;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public void run() {
        boolean isDark = this.flag;
        String color = isDark ? "rgba(256,256,256)" : "rgba(0,0,0)";
        switch (this.kind) {
            case 2: {
                PlayerController controller = (PlayerController) this.target;
                controller.state.setSoundEnabled(isDark);
                return;
            }
            case 7: {
                PracticeQuestionFragment fragment = (PracticeQuestionFragment) this.target;
                Activity activity = fragment.getActivity();
                if (activity == null || fragment.question == null) return;
                String[] page = linked(buildQuestionPage(activity, fragment.question, fragment::getCorrectAnswerNumber,
                        fragment.isAutoScoring, fragment.isShowAnswer, fragment.isPaddingTop), fragment.question, isDark);
                for (int i = 0; fragment.explainItems != null && i < fragment.explainItems.size(); i++) {
                    String style = "<div class=\"explain\">" + fragment.explainItems.get(i).getContent() + "</div>";
                    String html = fragment.htmlHelper.buildQuestionHtml(style, color, fragment.sizeText,
                            fragment.preferences.getFontPath(fragment.getString(R.string.config_language).equals("vi")), isDark, 0);
                    saveExplain(activity, fragment.question.getId(), i, html);
                }
                load(activity, fragment, () -> showPracticeQuestion(fragment, page[0] + page[1], page[0], page[1]));
                return;
            }
            case 8: {
                PracticeQuestionFragment2 fragment = (PracticeQuestionFragment2) this.target;
                Activity activity = fragment.getActivity();
                if (activity == null || fragment.question == null) return;
                String[] page = linked(buildQuestionPage(activity, fragment.question, fragment::getCorrectAnswerIndex,
                        fragment.autoScoring, fragment.showAnswer, fragment.paddingTop), fragment.question, isDark);
                for (int i = 0; fragment.explains != null && i < fragment.explains.size(); i++) {
                    String content = fragment.explains.get(i).getContent();
                    if (content.equals("null")) continue;
                    String html = fragment.htmlBuilder.buildQuestionHtmlCompact(content, color, fragment.sizeText,
                            fragment.preferences.getFontPath(fragment.getString(R.string.language_2).equals("vi")), isDark);
                    saveExplain(activity, fragment.question.getId(), i, html);
                }
                load(activity, fragment, new TaskRunner(fragment, page[0], page[0], page[1], page[1], 6));
                return;
            }
            case 9: {
                ExamQuestionFragment fragment = (ExamQuestionFragment) this.target;
                Activity activity = fragment.getActivity();
                if (activity == null || fragment.question == null) return;
                String[] page = linked(buildQuestionPage(activity, fragment.question, fragment::getCorrectAnswerNumber,
                        fragment.autoScoring, fragment.showAnswer, fragment.paddingTop), fragment.question, isDark);
                for (int i = 0; fragment.explains != null && i < fragment.explains.size(); i++) {
                    String content = "<div class=\"explain\">" + fragment.explains.get(i).getContent() + "</div>";
                    String html = fragment.htmlTemplate.buildQuestionHtml(content, color, fragment.size,
                            fragment.preferences.getFontPath(fragment.getString(R.string.language_2).equals("vi")), isDark, 0);
                    saveExplain(activity, fragment.question.getId(), i, html);
                }
                load(activity, fragment, new QuickSearchUpdater(this.kind, page[0] + page[1], fragment, page[0], page[1]));
                return;
            }
            default: {
                ExamQuestionSplitFragment fragment = (ExamQuestionSplitFragment) this.target;
                Activity activity = fragment.getActivity();
                if (activity == null || fragment.question == null) return;
                String[] page = linked(buildQuestionPage(activity, fragment.question, fragment::getCorrectAnswer,
                        fragment.autoScoring, fragment.showAnswer, fragment.paddingTop), fragment.question, isDark);
                for (int i = 0; fragment.explains != null && i < fragment.explains.size(); i++) {
                    String content = fragment.explains.get(i).getContent();
                    if (content.equals("null")) continue;
                    String html = fragment.htmlBuilder.buildQuestionHtmlCompact(content, color, fragment.sizeLabel,
                            fragment.preferences.getFontPath(fragment.getString(R.string.language_code).equals("vi")), isDark);
                    saveExplain(activity, fragment.question.getId(), i, html);
                }
                load(activity, fragment, new TaskRunner(fragment, page[0], page[0], page[1], page[1], 9));
            }
        }
    }

    /** Runs the loader on the main thread while the fragment is still added (its views and strings are there). */
    private static void load(Activity activity, androidx.fragment.app.Fragment fragment, Runnable loader) {
        activity.runOnUiThread(() -> {
            if (fragment.isAdded()) loader.run();
        });
    }

    /** Saves the explanation page under its tab's cache name, which the tab reads when it is built again. */
    private static void saveExplain(Activity activity, Integer questionId, int index, String html) {
        String fileName = (questionId != null ? questionId : -1) + "_" + index + ".json";
        DialogHelper.saveCacheFile(activity, fileName, html);
    }

    /**
     * The page's two parts with their Japanese words linked (dicWin anchors, which the page's
     * script reports when tapped and the loaders gather for the vocabulary tab), as
     * PracticeQuestionSplitFragment's loadExplainQuestion had them processed.
     */
    private static String[] linked(String[] page, PracticeJSONObject.Question question, boolean isDark) {
        String questionMulti = ResultUtils.isKindMatch(5, question) ? "1" : "";
        return new String[]{PhoneticFormatter.linkAndCleanHtml(page[0], questionMulti, isDark),
                PhoneticFormatter.linkAndCleanHtml(page[1], questionMulti, isDark)};
    }

    /**
     * PracticeQuestionFragment's question page, the branch kind 18 of dispatch.LevelDelayRunnable
     * (an R8 lambda group outside the build) held: the question and answer strings into
     * binding.webView, then the explanation tabs.
     */
    private static void showPracticeQuestion(PracticeQuestionFragment fragment, String words, String question, String answer) {
        // The flag is cleared before parsing, so parseQuestion runs at most once per
        // fragment, and only for type 1.
        if (fragment.isFirstLoad) {
            fragment.isFirstLoad = false;
            if (ResultUtils.isKindMatch(1, fragment.question)) {
                fragment.wordReviewObjects = fragment.extractWordReviews(words);
            }
        }
        boolean formatted = fragment.preferences.isRawFormat();
        if (!formatted) {
            // When content is not pre-formatted, spacing is tightened and newlines become
            // <br/>, e.g. "a /b\nc" becomes "a/b<br/>c".
            answer = answer.replace("_ ", "_").replace("\n", "<br/>").replace("- ", "-").replace(" /", "/")
                .replace("\n", "<br/>");
            question = question.replace("_ ", "_").replace("\n", "<br/>").replace("- ", "-").replace(" /", "/")
                .replace("\n", "<br/>");
        }
        String html = TextNumberHelpers.concat(question, answer);
        WebView webView = fragment.binding.webView;
        QuestionHtmlBuilder htmlBuilder = fragment.htmlHelper;
        String fontName = fragment.sizeText;
        boolean nightMode = fragment.preferences.isDarkMode();
        webView.loadDataWithBaseURL(
            null,
            htmlBuilder.buildQuestionHtml(html, "", fontName, fragment.preferences.getFontPath(false), nightMode, 0),
            "text/html", "utf-8", null
        );
        List<TitleExplain> explains = fragment.explainItems;
        // Explanations are rendered only when the list is non-empty and the fragment array
        // exists.
        if (explains != null && !explains.isEmpty() && fragment.explainFragments != null) {
            // The explanation text color follows night mode, while the main question uses
            // an empty color string.
            String textColor = fragment.preferences.isDarkMode() ? "rgba(256,256,256)" : "rgba(0,0,0)";
            int index = 0;
            while (index < fragment.explainItems.size()) {
                // explainFragments is indexed in step with explainList, so it must be at
                // least as long; null slots are skipped.
                ExplainFragment explainFragment = fragment.explainFragments[index];
                if (explainFragment != null) {
                    QuestionHtmlBuilder builder = fragment.htmlHelper;
                    String content = fragment.explainItems.get(index).getContent();
                    String explainFontName = fragment.sizeText;
                    boolean explainNightMode = fragment.preferences.isDarkMode();
                    explainFragment.loadHtml(
                        builder.buildQuestionHtml(
                            content, textColor, explainFontName,
                            fragment.preferences.getFontPath(fragment.getString(R.string.language_2).equals("vi")),
                            explainNightMode, 0
                        )
                    );
                }
                index++;
            }
        }
    }

    /**
     * The question page of a fragment, from PracticeQuestionSplitFragment's setupViews: [0] the
     * general text and picture, [1] each content's text (numbered when there are several),
     * picture and answers. An answer is <span class='questionMulti' data-id='<content>.<option>'>,
     * both 1-based, holding <div class='question-answer' data-id='answer'>, in the state the
     * fragment holds: the pick marked choosing, or once graded (auto-scoring or show-answer) the
     * right answer true and a wrong pick false. correct gives a content's right answer, 1-based
     * (0 unknown). Pictures are the downloaded files, images_mytest/<question id>_<file name>.
     */
    public static String[] buildQuestionPage(Activity activity, PracticeJSONObject.Question currQues, IntUnaryOperator correct,
                                             boolean autoScoring, boolean showAnswer, boolean paddingTop) {
        StringBuilder textBuilder = new StringBuilder();
        if (paddingTop)
            textBuilder.append("<br>");

        if (currQues.getGeneral() != null) {
            String raw = currQues.getGeneral().getTxtRead();
            // The block is kept when it has visible text after tags are stripped, or when it is
            // only an image; a lone <img> tag would otherwise be dropped as empty.
            if (raw != null && (!raw.replaceAll("<.*?>", "").trim().isEmpty() || raw.contains("<img"))) {
                String modifiedHtml = raw.trim();

                if (modifiedHtml.contains("<img")) {
                    modifiedHtml = modifiedHtml.replace("<img", "<img onclick=\"image(this)\" ");
                }
                textBuilder.append("<div class='main_question'>").append("<div class='title_question'>").append(modifiedHtml).append("</div>");
                textBuilder.append("</div>");
            }

            String imageUrl = currQues.getGeneral().getImage();
            if (imageUrl != null && !imageUrl.isEmpty()) {
                imageUrl = imageUrl.trim();
                textBuilder.append("<img style='width: 100%' src=")
                        .append("\"").append("file://").append(activity.getFilesDir()).append("/images_mytest/")
                        .append(currQues.getId()).append("_").append(DialogHelper.getFileName(imageUrl)).append("\" onclick=\"image(this)\"/>");
            }
        }

        PracticeJSONObject.Question answerQues = currQues;
        StringBuilder answerBuilder = new StringBuilder();
        if (answerQues.getContent() != null && !answerQues.getContent().isEmpty()) {
            List<PracticeJSONObject.Content> contentList = answerQues.getContent();
            int size = contentList.size();

            int number = 0;
            for (int i = 0; i < contentList.size(); i++) {
                PracticeJSONObject.Content ques = contentList.get(i);

                // ================= QUESTION =================
                StringBuilder questionBuilder = TextHelpers.builderOf("<div class='main_question'>");

                String questionContent = ques.getQuestion();
                boolean hasContent;

                if (questionContent != null &&
                        (!questionContent.replaceAll("<.*?>", "").trim().isEmpty() || questionContent.contains("<img"))) {

                    questionBuilder.append("<div class='title_question'>");
                    // The visible number counts only contents that have question text. It can
                    // differ from the data-id position when a content has no text, e.g. the second
                    // content shows "1" if the first had only answers.
                    number++;
                    String numberHtml = "<div class='number-question'>" + number + "</div>";

                    // A single content gets no number badge, since there is nothing to tell apart.
                    if (size == 1) {
                        questionBuilder.append(questionContent);
                    } else {
                        questionBuilder.append(numberHtml);
                        questionBuilder.append(questionContent);
                    }

                    questionBuilder.append("</div>");
                    hasContent = true;
                } else {
                    hasContent = false;
                }

                // ================= IMAGE =================
                String imageUrl = ques.getImage();

                if (imageUrl != null && !imageUrl.isEmpty()) {

                    questionBuilder.append("<img style='width: 90%' src=")
                            .append("\"").append("file://")
                            .append(activity.getFilesDir())
                            .append("/images_mytest/")
                            .append(answerQues.getId())
                            .append("_")
                            .append(DialogHelper.getFileName(imageUrl))
                            .append("\" onclick=\"image(this)\"/>");

                    hasContent = true;
                }

                // ================= ANSWERS =================
                List<String> answers = ques.getAnswers();

                if (answers != null && !answers.isEmpty()) {

                    // A content with neither text nor image still gets an empty img element before
                    // its answers.
                    if (!hasContent) {
                        questionBuilder.append("<img />");
                    }

                    // chooseAnswer is 1-based with 0 meaning unanswered, so selectedAnswer is a
                    // 0-based index and is -1 when nothing was chosen.
                    int selectedAnswer = ques.getChooseAnswer() - 1;
                    // correct returns 1-based or 0, so correctIndex is a 0-based index and
                    // is -1 when the correct answer is unknown, which matches no option.
                    int correctIndex = correct.applyAsInt(i) - 1;

                    int aNum = 0;

                    for (String answer : answers) {

                        String answerHtml = TextHelpers.builderOf("<div>")
                                .append(answer.replace("<strike>", "").replace("</strike>", ""))
                                .append("</div>").toString();

                        int questionNumber = i + 1;
                        int answerNumber = aNum + 1;
                        // data-id is "<content position>.<option>", both 1-based. For example, the
                        // third option of the second content is "2.3". The answer callbacks and
                        // the highlight scripts build the same ids, so the formats must match.
                        String htmlBlock = TextHelpers.builderOf("<span class='questionMulti' data-id='")
                                .append(questionNumber).append(".")
                                .append(answerNumber).append("'><div class='question-answer' data-id='answer'>")
                                .append(answerNumber).append("</div>").append(answerHtml).append("</span>").toString();

                        // While neither auto-scoring nor showing answers, only the user's current
                        // pick is highlighted, in the "choosing" style, and right or wrong is not
                        // revealed.
                        if (!autoScoring && !showAnswer) {

                            if (selectedAnswer >= 0 && aNum == selectedAnswer) {

                                questionBuilder.append("<span class='questionMulti-choosing questionMulti' data-id='");
                                questionBuilder.append(questionNumber);
                                questionBuilder.append(".");
                                questionBuilder.append(answerNumber);
                                questionBuilder.append("'>").append("<div class='question-answer-choosing' data-id='answer'>").append(answerNumber).append("</div>");
                                questionBuilder.append(answerHtml);
                                questionBuilder.append("</span>");

                            } else {
                                questionBuilder.append(htmlBlock);
                            }

                        } else {

                            // Once scoring is visible and an answer was picked, the correct option
                            // is marked true. The picked option is marked false only when it
                            // differs from the correct one, because the correct test runs first.
                            if (selectedAnswer >= 0) {

                                if (aNum == correctIndex) {

                                    questionBuilder.append("<span class='questionMulti-true questionMulti' data-id='");
                                    questionBuilder.append(questionNumber);
                                    questionBuilder.append(".");
                                    questionBuilder.append(answerNumber);
                                    questionBuilder.append("'>").append("<div class='question-answer-true' data-id='answer'>").append(answerNumber).append("</div>");
                                    questionBuilder.append(answerHtml);
                                    questionBuilder.append("</span>");

                                }
                                else if (selectedAnswer == aNum) {

                                    questionBuilder.append("<span class='questionMulti-false questionMulti' data-id='");
                                    questionBuilder.append(questionNumber);
                                    questionBuilder.append(".");
                                    questionBuilder.append(answerNumber);
                                    questionBuilder.append("'>").append("<div class='question-answer-false' data-id='answer'>").append(answerNumber).append("</div>");
                                    questionBuilder.append(answerHtml);
                                    questionBuilder.append("</span>");

                                } else {
                                    questionBuilder.append(htmlBlock);
                                }

                            } else {

                                // For an unanswered question the correct option is shown only when
                                // showAnswer is set; under auto-scoring alone every option stays
                                // neutral.
                                if (showAnswer && aNum == correctIndex) {

                                    questionBuilder.append("<span class='questionMulti-true questionMulti' data-id='");
                                    questionBuilder.append(questionNumber);
                                    questionBuilder.append(".");
                                    questionBuilder.append(answerNumber);
                                    questionBuilder.append("'>").append("<div class='question-answer-true' data-id='answer'>").append(answerNumber).append("</div>");
                                    questionBuilder.append(answerHtml);
                                    questionBuilder.append("</span>");

                                } else {
                                    questionBuilder.append(htmlBlock);
                                }
                            }
                        }

                        // answerNumber is aNum + 1, so this steps aNum through 0, 1, 2 and keeps
                        // it aligned with selectedAnswer and correctIndex.
                        aNum = answerNumber;
                    }
                }

                answerBuilder.append(questionBuilder.append("</div>"));
            }
        }
        return new String[]{textBuilder.toString(), answerBuilder.toString()};
    }
}
