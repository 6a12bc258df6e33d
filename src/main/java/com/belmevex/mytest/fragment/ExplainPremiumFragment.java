/*
 * Shows one of three fixed practice items (a question with four numbered choices, the correct
 * answer, and a translated explanation), picked by an integer position passed in through the
 * fragment arguments. A caller creates the fragment with newInstance, which stores the position in
 * the argument bundle. When the view is created, ButterKnife binds the views and string resources,
 * the position is read back into the field, and initUI fills the three text views. The three
 * lookup methods each switch on that same position and return an empty string for any value other
 * than 1, 2 or 3. The explanation also switches on a language code taken from a string resource,
 * so its text follows whichever resource set the device configuration selects.
 */
package com.belmevex.mytest.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;

/**
 * Keeps no data besides the position. All text comes from literals in the switch statements plus
 * three bound string resources, so adding an item means adding a matching case to each of the
 * three lookup methods.
 */
public class ExplainPremiumFragment extends BaseFragment {

    /**
     * Index of the item to show. It starts at 0, which matches no case in the lookups, so with no
     * arguments all three views get empty text.
     */
    private int pos = 0;

    /**
     * Filled by ButterKnife.bind in onViewCreated; these views are unset before that call, so
     * nothing may use them earlier.
     */
    @BindView(R.id.tv_question)
    TextView tv_question;
    @BindView(R.id.tv_correct)
    TextView tv_correct;
    @BindView(R.id.tv_explain)
    TextView tv_explain;
    /**
     * Language code read from resources. getExplain compares it against vi, fr, zh-CN, zh-TW, es
     * and ru, and any other value takes the English default branch.
     */
    @BindString(R.string.language)
    String language;
    /**
     * Label placed before each explanation, followed by a colon and a line break.
     */
    @BindString(R.string.explain)
    String explain;
    /**
     * Label placed before each answer line; for example, a label value L with position 2 yields
     * "L: 1 - さえ".
     */
    @BindString(R.string.correct_answer)
    String correct_answer;

    /**
     * Passes the position through the argument bundle rather than a constructor, so the fragment
     * keeps the value in its arguments if the system recreates it. The "POSITION" key must match
     * the one read in onViewCreated.
     */
    public static ExplainPremiumFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("POSITION", position);

        ExplainPremiumFragment fragment = new ExplainPremiumFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; true would attach it twice.
        return inflater.inflate(R.layout.fragment_explain_premium, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must run before initUI, because the text views and string fields stay unset
        // until this call and initUI reads all of them.
        ButterKnife.bind(this, view);

        Bundle animArgs = getArguments();
        // With no arguments the field keeps its previous value, which is 0 on a fresh instance.
        if (animArgs != null) {
            // Bundle.getInt returns 0 when the key is absent, which again leads to empty text in
            // every view.
            pos = animArgs.getInt("POSITION");
        }

        // Runs each time the view is created, so a recreated view is refilled from the same
        // position.
        initUI();
    }

    private void initUI() {
        // All three setters use the same pos. A position outside 1 to 3 yields empty strings, not
        // an error, so the screen is simply blank.
        tv_question.setText(getQuestion(pos));
        tv_correct.setText(getCorrectAnswer(pos));
        tv_explain.setText(getExplain(pos));
    }

    /**
     * The parameter shadows the field, but callers pass the field, so the two are equal. Returns
     * the prompt on the first line, then four numbered choices, each on its own line after a line
     * break.
     */
    private String getQuestion(int pos) {
        switch (pos) {
            case 1:
                return "支持\n1. 私は、息子が野球の試合に出るときは必ず会場へ支持しに行く。\n2. 建物内部の撮影は禁止されているが、今回は特別に支持を得ることができた\n3. 田中市長は市民の安全を一番に考えるので、多くの支持を集めている。\n4. 久しぶりに大学を訪ねたら、先生方から温かく支持されてうれしかった。";
            case 2:
                return "熱（　　　　）下がれば、もう大丈夫です。\n1. さえ\n2. こそ\n3. だけ\n4. のみ";
            case 3:
                return "お父さんとお母さんが気にしないことは何か。\n1. 朝食が洋食か和食か\n2. 寝室がいくつあるか\n3. 風呂付の部屋かどうか\n4. 温泉があるかどうか";
            default:
                return "";
        }
    }

    /**
     * The number in each answer refers to the choice numbering in getQuestion for the same case,
     * so the two methods must change together. For example, case 1 marks choice 3 and repeats that
     * choice's text after the dash.
     */
    private String getCorrectAnswer(int pos) {
        switch (pos) {
            case 1:
                return correct_answer + ": 3 - 田中市長は市民の安全を一番に考えるので、多くの支持を集めている。";
            case 2:
                return correct_answer + ": 1 - さえ";
            case 3:
                return correct_answer + ": 2 - 寝室がいくつあるか";
            default:
                return "";
        }
    }

    /**
     * The outer switch picks the item and the inner switch picks the translation. Every inner
     * branch, default included, returns, so control never falls from one outer case into the next.
     * The trailing return is reached only for positions outside 1 to 3.
     */
    private String getExplain(int pos) {
        switch (pos) {
            case 1:
                // A switch on a String compares with equals, so a code must match exactly in
                // letters and case; for example, zh-cn or zh would fall to the English default.
                switch (language) {
                    case "vi":
                        // Written with Unicode escapes, unlike the other branches. Java resolves
                        // these escapes when reading the source, so the screen shows the
                        // characters themselves, not backslash sequences.
                        return explain + ":\n\u652f\u6301: \u1ee7ng h\u1ed9, \u0111\u1ed3ng thu\u1eadn\n" +
                                "1. T\u00f4i lu\u00f4n \u0111\u00ea\u0301n h\u00f4\u0323i tr\u01b0\u01a1\u0300ng \u0111\u00ea\u0309 h\u00f4\u0303 tr\u1ee3 con trai t\u00f4i khi no\u0301 tham gia thi \u0111\u00e2\u0301u.\n" +
                                "2. Bi\u0300nh th\u01b0\u01a1\u0300ng chu\u0323p a\u0309nh b\u00ean trong to\u0300a nha\u0300 se\u0303 bi\u0323 c\u00e2\u0301m, nh\u01b0ng l\u00e2\u0300n na\u0300y chu\u0301ng t\u00f4i \u0111a\u0303 nh\u00e2\u0323n \u0111\u01b0\u01a1\u0323c s\u01b0\u0323 u\u0309ng h\u00f4\u0323 \u0111\u0103\u0323c bi\u00ea\u0323t.\n" +
                                "3. Thi\u0323 tr\u01b0\u01a1\u0309ng Tanaka lu\u00f4n suy nghi\u0303 \u0111\u0103\u0323t s\u01b0\u0323 an toa\u0300n cu\u0309a ng\u01b0\u01a1\u0300i d\u00e2n l\u00ean ha\u0300ng \u0111\u00e2\u0300u n\u00ean \u0111\u01b0\u01a1\u0323c r\u00e2\u0301t nhi\u00ea\u0300u ng\u01b0\u01a1\u0300i u\u0309ng h\u00f4\u0323.\n" +
                                "4. T\u00f4i tr\u01a1\u0309 v\u00ea\u0300 th\u0103m la\u0323i tr\u01b0\u01a1\u0300ng \u0110a\u0323i Ho\u0323c x\u01b0a va\u0300 nh\u00e2\u0323n \u0111\u01b0\u01a1\u0323c r\u00e2\u0301t nhi\u00ea\u0300u s\u01b0\u0323 u\u0309ng h\u00f4\u0323 \u00e2\u0301m a\u0301p t\u01b0\u0300 ca\u0301c gia\u0301o vi\u00ean.";
                    case "fr":
                        return explain + ":\n支持: soutien, stand by\n" +
                                "1. Je vais toujours au stade pour soutenir mon fils quand il joue au baseball.\n" +
                                "2. Photographier à l'intérieur du bâtiment est interdit, mais cette fois nous avons reçu un soutien spécial.\n" +
                                "3. Le maire Tanaka pense toujours à la sécurité des citoyens en premier, il a donc gagné beaucoup de soutien.\n" +
                                "4. Lorsque j'ai visité l'université pour la première fois depuis longtemps, j'étais heureux que les professeurs m'ont soutenu chaleureusement.";
                    // The simplified and traditional Chinese branches differ only in character
                    // forms; the content and line layout are the same.
                    case "zh-CN":
                        return explain + ":\n支持: 支持, 支持\n" +
                                "1. 当我的儿子打棒球比赛时，我总是去体育场支持他.\n" +
                                "2. 禁止在建筑物内拍照，但这一次我们得到了特别的支持.\n" +
                                "3. 田中市长总是首先考虑市民的安全，因此得到了很多支持.\n" +
                                "4. 当我很长一段时间第一次来大学时，我很高兴老师们的热情支持.";
                    case "zh-TW":
                        return explain + ":\n支持: 支持, 支持\n" +
                                "1. 當我的兒子打棒球比賽時，我總是去體育場支持他.\n" +
                                "2. 禁止在建築物內拍照，但這一次我們得到了特別的支持.\n" +
                                "3. 田中市長總是首先考慮市民的安全，因此得到了很多支持.\n" +
                                "4. 當我很長一段時間第一次來大學時，我很高興老師們的熱情支持.";
                    case "es":
                        return explain + ":\n支持: apoyo, espera\n" +
                                "1. Siempre voy al estadio para apoyar a mi hijo cuando juega al béisbol.\n" +
                                "2. Está prohibido fotografiar dentro del edificio, pero esta vez recibimos un apoyo especial.\n" +
                                "3. El alcalde Tanaka siempre piensa primero en la seguridad de los ciudadanos, por lo que ha obtenido mucho apoyo.\n" +
                                "4. Cuando visité la universidad por primera vez en mucho tiempo, estaba feliz de que los maestros me apoyaran calurosamente.";
                    case "ru":
                        return explain + ":\n支持: поддержка, ждите\n" +
                                "1. Я всегда хожу на стадион, чтобы поддержать сына, когда он играет в бейсбол.\n" +
                                "2. Фотографировать внутри здания запрещено, но на этот раз мы получили особую поддержку.\n" +
                                "3. Мэр Танака всегда в первую очередь думает о безопасности граждан, поэтому он получил большую поддержку.\n" +
                                "4. Когда я впервые за долгое время приехала в университет, была рада, что учителя меня тепло поддержали.";
                    default:
                        // Serves English and any language code not listed above, including an
                        // unexpected resource value.
                        return explain + ":\n支持: support, stand by\n" +
                                "1. I always go to the stadium to support my son when he plays the baseball game.\n" +
                                "2. Photographing inside the building is prohibited, but this time we received special support.\n" +
                                "3. The mayor Tanaka always thinks about the safety of the citizens first so he has gained a lot of support.\n" +
                                "4. When I visited the university for the first time in a long time, I was happy that the teachers supported me warmly.";
                }
            // Item 2 explains the grammar pattern behind the answer. It lists the forms the
            // pattern attaches to, then a meaning line, then the question sentence with the blank
            // filled and its translation.
            case 2:
                switch (language) {
                    case "vi":
                        return explain + ":\n" +
                                "\uff2e\u3055\u3048\uff36\u3070,\u2026\u2026\u3000Ch\u1ec9 c\u1ea7n\u2026.\n" +
                                "V\u00ed d\u1ee5: \n" +
                                "\u8b1d\u3063\u3066\u3055\u3048\u3059\u308c\u3070 \u8a31\u3057\u3066\u3042\u3052\u308b\u3088\u3002\n" +
                                "Ch\u1ec9 c\u1ea7n anh xin l\u1ed7i, t\u00f4i s\u1ebd tha th\u1ee9.";
                    case "fr":
                        // With language fr the result is the explain label, a colon, a line break,
                        // the three form lines, the meaning line, a blank line, the filled
                        // sentence and the French translation. The other non-escaped branches of
                        // this item differ only in the last two translated lines.
                        return explain + ":\n" +
                                "Noun+さえ＋Verb ば-form\n" +
                                "Verb-ます＋さえすれば\n" +
                                "Verb- てform＋さえいれば\n" +
                                "Signification: si seulement ... alors, aussi longtemps que\n\n" +
                                "熱さえさがれば、もう大丈夫です。\n" +
                                "Tant que la température corporelle baisse, tout va bien. ";
                    case "zh-CN":
                        return explain + ":\n" +
                                "Noun+さえ＋Verb ば-form\n" +
                                "Verb-ます＋さえすれば\n" +
                                "Verb- てform＋さえいれば\n" +
                                "含义：如果仅...那么，只要\n\n" +
                                "熱さえさがれば、もう大丈夫です。\n" +
                                "只要体温下降就可以了. ";
                    case "zh-TW":
                        return explain + ":\n" +
                                "Noun+さえ＋Verb ば-form\n" +
                                "Verb-ます＋さえすれば\n" +
                                "Verb- てform＋さえいれば\n" +
                                "含義：如果僅...那麼，只要\n\n" +
                                "熱さえさがれば、もう大丈夫です。\n" +
                                "只要體溫下降就可以了. ";
                    case "es":
                        return explain + ":\n" +
                                "Noun+さえ＋Verb ば-form\n" +
                                "Verb-ます＋さえすれば\n" +
                                "Verb- てform＋さえいれば\n" +
                                "Significado: si solo ... entonces, siempre y cuando\n\n" +
                                "熱さえさがれば、もう大丈夫です。\n" +
                                "Mientras la temperatura corporal baje, está bien. ";
                    case "ru":
                        return explain + ":\n" +
                                "Noun+さえ＋Verb ば-form\n" +
                                "Verb-ます＋さえすれば\n" +
                                "Verb- てform＋さえいれば\n" +
                                "Значение: если только ... тогда, пока\n\n" +
                                "熱さえさがれば、もう大丈夫です。\n" +
                                "Пока температура тела понижается, все в порядке.";
                    // The form lines are the same in every non-escaped branch, so a change to the
                    // pattern must be repeated in each of them.
                    default:
                        return explain + ":\n" +
                                "Noun+さえ＋Verb ば-form\n" +
                                "Verb-ます＋さえすれば\n" +
                                "Verb- てform＋さえいれば\n" +
                                "Meaning: if only...then, as long as\n\n" +
                                "熱さえさがれば、もう大丈夫です。\n" +
                                "As long as the body temperature goes down, it's okay. ";
                }
            // Item 3's explanation translates the question and its four choices rather than
            // stating why choice 2 is right; the numbering follows getQuestion's case 3.
            case 3:
                switch (language) {
                    case "vi":
                        return explain + ":\n" +
                                "B\u1ed1 v\u00e0 m\u1eb9 cu\u0309a \u00f4ng Smith quan t\u00e2m \u0111i\u1ec1u g\u00ec\n" +
                                "1. B\u1eefa s\u00e1ng theo ph\u01b0\u01a1ng T\u00e2y hay Nh\u1eadt B\u1ea3n\n" +
                                "2. C\u00f3 bao nhi\u00eau ph\u00f2ng ng\u1ee7\n" +
                                "3. C\u0103n ph\u00f2ng co\u0301 g\u0103\u0301n ke\u0300m b\u1ed3n t\u1eafm hay kh\u00f4ng\n" +
                                "4. C\u00f3 su\u1ed1i n\u01b0\u1edbc n\u00f3ng kh\u00f4ng";
                    case "fr":
                        return explain + ":\n" +
                                "Qu'est-ce que maman et papa ne se soucient pas?\n" +
                                "1. Que le petit-déjeuner soit occidental ou japonais\n" +
                                "2. Combien de chambres il y a\n" +
                                "3. Si la chambre a une baignoire\n" +
                                "4. S'il y a une source chaude";
                    case "zh-CN":
                        return explain + ":\n" +
                                "爸爸妈妈不在乎什么?\n" +
                                "1. 早餐是西式还是日式\n" +
                                "2. 有多少间卧室\n" +
                                "3. 房间是否有浴缸\n" +
                                "4. 是否有温泉";
                    case "zh-TW":
                        return explain + ":\n" +
                                "爸爸媽媽不在乎什麼?\n" +
                                "1. 早餐是西式還是日式\n" +
                                "2. 有多少間臥室\n" +
                                "3. 房間是否有浴缸\n" +
                                "4. 是否有溫泉";
                    case "es":
                        return explain + ":\n" +
                                "¿Qué es lo que a mamá y papá no les importa?\n" +
                                "1. Si el desayuno es occidental o japonés\n" +
                                "2. Cuantas habitaciones hay\n" +
                                "3. Si la habitación tiene baño\n" +
                                "4. Si hay una fuente termal";
                    case "ru":
                        return explain + ":\n" +
                                "Что это мама и папа не заботятся\n" +
                                "1. Будь то западный или японский завтрак\n" +
                                "2. Сколько здесь спален\n" +
                                "3. Есть ли в номере ванна\n" +
                                "4. Есть ли горячий источник";
                    default:
                        // Unlike the other branches of this item, the translated question shares
                        // one literal with the label, but the resulting text has the same layout.
                        return explain + ":\nWhat is it the mom and dad don't care about\n" +
                                "1. Whether breakfast is Western or Japanese\n" +
                                "2. How many bedrooms there are\n" +
                                "3. Whether the room has a bath\n" +
                                "4. Whether there is a hot spring";
                }
        }

        // Reached only when pos is not 1, 2 or 3. The empty result matches the defaults of the
        // other two lookups, so all three views stay blank together.
        return "";
    }
}
