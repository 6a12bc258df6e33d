package androidx.camera.core;

import com.belmevex.mytest.R;
import com.belmevex.mytest.fragment.explain.ExplainFragment;
import com.belmevex.mytest.fragment.practice.PracticeQuestionFragment;
import com.belmevex.mytest.fragment.practice.PracticeQuestionFragment2;
import com.belmevex.mytest.fragment.practice.exam.ExamQuestionFragment;
import com.belmevex.mytest.fragment.practice.exam.ExamQuestionSplitFragment;
import com.belmevex.mytest.utils.helper.DialogHelper;

import app.player2.PlayerController;

/**
 * Runnable with a target, a flag and a kind (R8 put it in this package; it is app code).
 * Kind 2 turns the sound of the player's current state on or off. Kinds 7 to 10 run on a
 * background thread after the dark-mode setting changed: they rebuild every explanation page of
 * the question fragment with the given dark flag, save it under the same cache file the tabs
 * were built from ("<questionId>_<index>.json", -1 for a missing id), and load it into the
 * matching explanation tab on the main thread.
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
                if (fragment.getActivity() == null || fragment.explainItems == null || fragment.question == null) return;
                for (int i = 0; i < fragment.explainItems.size(); i++) {
                    String style = "<div class=\"explain\">" + fragment.explainItems.get(i).getContent() + "</div>";
                    String html = fragment.htmlHelper.buildQuestionHtml(style, color, fragment.sizeText,
                            fragment.preferences.getFontPath(fragment.getString(R.string.config_language).equals("vi")), isDark, 0);
                    saveAndShow(fragment.getActivity(), fragment.explainFragments, fragment.question.getId(), i, html);
                }
                return;
            }
            case 8: {
                PracticeQuestionFragment2 fragment = (PracticeQuestionFragment2) this.target;
                if (fragment.getActivity() == null || fragment.explains == null || fragment.question == null) return;
                for (int i = 0; i < fragment.explains.size(); i++) {
                    String content = fragment.explains.get(i).getContent();
                    if (content.equals("null")) continue;
                    String html = fragment.htmlBuilder.buildQuestionHtmlCompact(content, color, fragment.sizeText,
                            fragment.preferences.getFontPath(fragment.getString(2131952616).equals("vi")), isDark);
                    saveAndShow(fragment.getActivity(), fragment.explainFragments, fragment.question.getId(), i, html);
                }
                return;
            }
            case 9: {
                ExamQuestionFragment fragment = (ExamQuestionFragment) this.target;
                if (fragment.getActivity() == null || fragment.explains == null || fragment.question == null) return;
                for (int i = 0; i < fragment.explains.size(); i++) {
                    String content = "<div class=\"explain\">" + fragment.explains.get(i).getContent() + "</div>";
                    String html = fragment.htmlTemplate.buildQuestionHtml(content, color, fragment.size,
                            fragment.preferences.getFontPath(fragment.getString(2131952616).equals("vi")), isDark, 0);
                    saveAndShow(fragment.getActivity(), fragment.explainFragments, fragment.question.getId(), i, html);
                }
                return;
            }
            default: {
                ExamQuestionSplitFragment fragment = (ExamQuestionSplitFragment) this.target;
                if (fragment.getActivity() == null || fragment.explains == null || fragment.question == null) return;
                for (int i = 0; i < fragment.explains.size(); i++) {
                    String content = fragment.explains.get(i).getContent();
                    if (content.equals("null")) continue;
                    String html = fragment.htmlBuilder.buildQuestionHtmlCompact(content, color, fragment.sizeLabel,
                            fragment.preferences.getFontPath(fragment.getString(R.string.language_code).equals("vi")), isDark);
                    saveAndShow(fragment.getActivity(), fragment.explainFragments, fragment.question.getId(), i, html);
                }
            }
        }
    }

    /** Saves the page under the tab's cache name and shows it in that tab, if it exists. */
    private static void saveAndShow(android.app.Activity activity, ExplainFragment[] tabs, Integer questionId, int index, String html) {
        String fileName = (questionId != null ? questionId : -1) + "_" + index + ".json";
        DialogHelper.saveCacheFile(activity, fileName, html);
        if (tabs != null && index < tabs.length && tabs[index] != null) {
            ExplainFragment tab = tabs[index];
            activity.runOnUiThread(() -> tab.loadHtml(html));
        }
    }
}
