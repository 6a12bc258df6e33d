/*
 * Shows a test result screen. The score, level and turn passed in the launching Intent decide
 * which of four result images appears and which localised advice message fills the title and body.
 * All setup happens in onCreate in a fixed order. The window is set to draw under a transparent
 * status bar, then the layout is inflated and its eight child views are checked and bundled into a
 * binding. The extras are read, the panels get rounded backgrounds, the score is ranked against
 * per-level limits, and the message chosen by language resource, rank and turn is split into title
 * and body before listeners built with this activity are attached; onResume logs an event each
 * time the screen returns to the foreground.
 */
package com.belmevex.mytest.activity.advise;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belmevex.mytest.R;

import jc.DimenUtils;

import com.belmevex.mytest.activity.BaseActivity;
import k9.ClickDispatcher;
import k9.ClickHandler;

import l9.GlobalLayoutListener;

import binding.ResultAdviseBinding;

import com.belmevex.mytest.utils.helper.GradientDrawableUtils;

import androidx.core.content.ContextCompat;

import androidx.viewbinding.ViewBindings;

/**
 * All of the screen's work happens in onCreate, and its only state is the public fields below.
 * Because they are public, objects that are handed this activity, such as the layout and click
 * listeners created in onCreate, can reach them.
 */
public class ResultAdviseActivity extends BaseActivity {
    /**
     * Starting value of score, level and turn. It remains only when getIntent() returns null;
     * otherwise each field is overwritten with its extra or with -1.
     */
    public static final int ZERO = 0;

    /**
     * Holds the root and the eight views found in onCreate. It is assigned before any styling, so
     * all later code in onCreate reaches views through it instead of searching the hierarchy
     * again.
     */
    public ResultAdviseBinding binding;

    /**
     * level selects the band of score limits, and only 1 through 5 are handled. score is both
     * displayed and ranked. turn picks one of two messages per rank: 1 selects the first, and any
     * other value, including -1 or ZERO, selects the second.
     */
    public int score = ZERO, level = ZERO, turn = ZERO;

    /**
     * Later steps depend on earlier ones. The binding must exist before the panels are styled, the
     * extras must be read before the score text and rank, and the rank must be known before the
     * image and message are chosen.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first for the Activity lifecycle, so any setup in BaseActivity
        // happens before the window is changed below.
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        // A status bar colour only takes effect when translucent status is off and the window
        // draws the system bar backgrounds, so both flags are adjusted before the colour is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // A transparent bar, together with the layout flags below, lets the top of the content
        // show through the status bar while the bar itself stays visible.
        window.setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_STABLE keeps the insets reported to the layout constant when system bars change.
        // LAYOUT_FULLSCREEN lays the content out as if the status bar were absent, so the top of
        // the layout sits behind it.
        window.getDecorView().setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // Inflated with no parent and not attached, so the root gets no layout params from a
        // parent; it is attached only by setContentView below.
        View root = getLayoutInflater().inflate(R.layout.activity_result_advise, null, false);
        // The guideline is not kept in the binding, but the layout must contain it
        requireView(root, R.id.guideline8);
        // Each lookup fails fast with a NullPointerException naming the missing id, so a layout
        // edit that drops or renames one of these views crashes here rather than later when the
        // view is used. Each cast throws ClassCastException if that view's type changes in the
        // layout.
        ImageView imageView = (ImageView) requireView(root, R.id.image_view);
        LinearLayout ln1 = (LinearLayout) requireView(root, R.id.ln_1);
        LinearLayout lnAdvise = (LinearLayout) requireView(root, R.id.ln_advise);
        LinearLayout lnPractice = (LinearLayout) requireView(root, R.id.ln_practice);
        TextView tvContent = (TextView) requireView(root, R.id.tv_content);
        TextView tvScore = (TextView) requireView(root, R.id.tv_score);
        TextView tvTitle = (TextView) requireView(root, R.id.tv_title);
        // Kept as a plain View because only its background is changed below.
        View view1 = requireView(root, R.id.view_1);
        // The inflated root is the ConstraintLayout itself, so this cast throws ClassCastException
        // if the layout's root element changes to another type.
        ConstraintLayout rootLayout = (ConstraintLayout) root;
        // Arguments are positional, and three are LinearLayouts and three are TextViews.
        // Reordering either these arguments or the constructor's parameters would compile but
        // silently swap views of the same type.
        binding = new ResultAdviseBinding(rootLayout, imageView, ln1, lnAdvise, lnPractice, tvContent, tvScore,
            tvTitle, view1);

        // From here the inflated tree is the activity's visible content, so everything styled
        // below is already attached to the window.
        setContentView(rootLayout);

        // When there is an Intent, a missing extra yields -1 rather than ZERO. A missing LEVEL
        // therefore leaves rank at -1 below. A missing SCORE displays -1 and, with a valid level,
        // ranks 1, because -1 is below every first limit.
        if (getIntent() != null) {
            Intent intent = getIntent();
            // Keys are case-sensitive strings that the launching code must use exactly. A key
            // spelled differently reads as missing and yields -1.
            level = intent.getIntExtra("LEVEL", -1);
            score = intent.getIntExtra("SCORE", -1);
            turn = intent.getIntExtra("TURN", -1);
        }

        if (binding != null) {
            // One base length of 40 dp is converted and truncated to an int, and each corner
            // radius below is a fraction of it: a quarter (10 dp), four tenths (16 dp) and a half
            // (20 dp). For example, if dpToPx returns 80, the radii are 20, 32 and 40 pixels.
            int dp40 = (int) DimenUtils.dpToPx(this, 40);
            // Fill colours are passed here as hex strings, while the practice panel's border below
            // takes a colour resource id, so the two helper methods expect different kinds of
            // colour argument.
            binding.view1.setBackground(GradientDrawableUtils.createRectColorDrawable(this, "#FFFFFF", (float) dp40 / 4));
            binding.ln1.setBackground(GradientDrawableUtils.createRectColorDrawable(this, "#48BCAA", 4 * (float) dp40 / 10));
            // The advise and practice panels share the same radius, half the base, so the two have
            // matching corners; one gets a filled drawable and the other a border drawable.
            binding.lnAdvise.setBackground(GradientDrawableUtils.createRectColorDrawable(this, "#48BCAA", (float) dp40 / 2));
            binding.lnPractice.setBackground(
                GradientDrawableUtils.createRectBorderDrawable(
                    this,
                    R.color.colorPrimary,
                    (float) dp40 / 2
                )
            );

            // Shows the raw value, so a missing SCORE extra appears as -1 and the case with no
            // Intent appears as 0.
            binding.tvScore.setText(String.valueOf(score));

            // -1 means no rank. It remains when level is outside 1 to 5, and then no image is set
            // and no inner switch case matches, so the message stays empty.
            int rank = -1;

            // The language code comes from a string resource, so the branch taken follows the
            // app's resources for the current configuration, not anything in the Intent.
            String language = getString(R.string.language);

            // Rank 1..4 from the score thresholds of each JLPT level
            if (level == 1) {
                // Each limit is inclusive. At level 1, a score of 85 is rank 1 and 86 is rank 2,
                // 110 is still rank 2, 111 to 120 is rank 3, and anything above 120 is rank 4.
                if (score <= 85) {
                    rank = 1;
                } else if (score <= 110) {
                    rank = 2;
                } else if (score <= 120) {
                    rank = 3;
                } else {
                    rank = 4;
                }
            } else if (level == 2) {
                // Levels 2 and 4 use the same limits: 70, 105 and 120. Tracing level 2 with a
                // score of 106: it is above 70 and 105 but not above 120, so rank becomes 3.
                if (score <= 70) {
                    rank = 1;
                } else if (score <= 105) {
                    rank = 2;
                } else if (score <= 120) {
                    rank = 3;
                } else {
                    rank = 4;
                }
            } else if (level == 3) {
                // Level 3 has the highest top limit of the five, 125. A score of 121 to 125 ranks
                // 3 here but would rank 4 at every other level.
                if (score <= 75) {
                    rank = 1;
                } else if (score <= 110) {
                    rank = 2;
                } else if (score <= 125) {
                    rank = 3;
                } else {
                    rank = 4;
                }
            } else if (level == 4) {
                if (score <= 70) {
                    rank = 1;
                } else if (score <= 105) {
                    rank = 2;
                } else if (score <= 120) {
                    rank = 3;
                } else {
                    rank = 4;
                }
            } else if (level == 5) {
                // Level 5 has the lowest first limit, 60, and a second limit of 100. A score of 65
                // is rank 2 here but rank 1 at levels 1 to 4.
                if (score <= 60) {
                    rank = 1;
                } else if (score <= 100) {
                    rank = 2;
                } else if (score <= 120) {
                    rank = 3;
                } else {
                    rank = 4;
                }
            }

            // Each rank maps to its own drawable. For rank -1 no branch runs, and the image view
            // keeps whatever the layout gave it.
            if (rank == 1) {
                binding.imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.result_advise_ic));
            } else if (rank == 2) {
                binding.imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.result_advise_ic_2));
            } else if (rank == 3) {
                binding.imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.result_advise_ic_3));
            } else if (rank == 4) {
                binding.imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.result_advise_ic_4));
            }

            // Keeps this empty value when no inner case matches, such as for rank -1, and the
            // split below then yields one empty part.
            String text = "";

            // A String switch compares with equals, so codes must match exactly, including case
            // and the region suffix in zh-CN and zh-TW. Any code without its own case gets the
            // English texts from default.
            switch (language) {
                case "zh-CN":
                    // Every inner switch has cases only for ranks 1 to 4 and no default, so any
                    // other rank passes through without assigning text.
                    switch (rank) {
                        case 1:
                            // The same test appears in every rank of every language: turn 1 gets
                            // the first message of the pair, and every other value gets the
                            // second.
                            if (turn == 1) {
                                text = "小心，现在可能会失分！\n只差一点点了！加油！\n经常和 Migii 一起学习，尽量不要犯基本错误，认真练习每个部分吧！";
                            } else {
                                text =
                                    "你可以征服这个关卡，但要小心！\n花更多时间使用 Migii 练习，以确保你已经掌握了基础知识。\n注意常见的错误哦！";
                            }
                            break;
                        // Rank 2 messages; like the other ranks, each has its title before the
                        // first newline.
                        case 2:
                            if (turn == 1) {
                                text =
                                    "通过分数！\n恭喜你达到了安全分数线！但是请确保在正式考试中取得更高的分数！\n继续使用 Migii 练习，争取最好的成绩吧！";
                            } else {
                                text =
                                    "太幸运了！你的分数已经安全了！\n你已经达到了合格线！不过要小心哦！\n让我们和 Migii 一起练习基本错误，争取更高的成绩吧！";
                            }
                            break;
                        case 3:
                            if (turn == 1) {
                                text =
                                    "冲刺 JLPT？\n12月的 JLPT 在等你哦！\n要自信地挑战 N?，不过请多和 Migii 一起复习，避免基础错误，取得最好的成绩吧！";
                            } else {
                                text =
                                    "JLPT不再是烦恼！\n祝贺你达成目标！但请注意，不要忽视学习。\n请与 Migii 一起练习，以避免小错误，并为更高水平的难题做好准备吧！";
                            }
                            break;
                        case 4:
                            if (turn == 1) {
                                text =
                                    "继续学习吧，前辈！\n以你现在的分数，你完全可以征服这个 JLPT 级别。\n继续与 Migii 一起学习和练习，向更高的级别迈进吧！";
                            } else {
                                text =
                                    "继续加油吧，前辈！\n真是太棒了！你的分数真令人羡慕！\n不过，不要自满，和 Migii 一起复习，以保持分数并提高到下一个水平吧！";
                            }
                            break;
                    }
                    break;
                // Traditional Chinese branch with the same structure as the one above: same ranks,
                // same turn test, and a break after each case.
                case "zh-TW":
                    switch (rank) {
                        case 1:
                            if (turn == 1) {
                                text = "小心，現在可能會失分！\n只差一點點了！加油！\n經常和 Migii 一起學習，盡量不要犯基本錯誤，認真練習每個部分吧！";
                            } else {
                                text =
                                    "你可以征服這個關卡，但要小心！\n花更多時間使用 Migii 練習，以確保你已經掌握了基礎知識。\n注意常見的錯誤哦！";
                            }
                            break;
                        case 2:
                            if (turn == 1) {
                                text =
                                    "通過分數！\n恭喜你達到了安全分數線！但請確保在正式考試中取得更高的分數！\n繼續使用 Migii 練習，爭取最好的成績吧！";
                            } else {
                                text =
                                    "太幸運了！你的分數已經安全了！\n你已經達到了合格線！不過要小心哦！\n讓我們和 Migii 一起練習基本錯誤，爭取更高的成績吧！";
                            }
                            break;
                        case 3:
                            if (turn == 1) {
                                text =
                                    "衝刺 JLPT？\n12月的 JLPT 正在等著你哦！\n你要自信地挑戰 N?，不過請多和 Migii 一起複習，避免基本錯誤，取得最好的成績吧！";
                            } else {
                                text =
                                    "JLPT不再是困擾！\n恭喜你達成了目標！但請注意，不要忽視學習。\n請與 Migii 一起練習，避免小錯誤，並為更高級別的難題做好準備吧！";
                            }
                            break;
                        case 4:
                            if (turn == 1) {
                                text =
                                    "繼續學習吧，前輩！\n以你現在的分數，你完全可以征服這個 JLPT 級別。\n繼續與 Migii 一起學習和練習，向更高的級別邁進吧！";
                            } else {
                                text =
                                    "繼續努力吧，前輩！\n真的很棒！你的分數真的令人羨慕！\n不過，別自滿，和 Migii 一起複習，以保持分數並升上下一個級別吧！";
                            }
                            break;
                    }
                    break;

                // Placing default among the cases does not change matching. Java takes default
                // only when no case label equals the value, so "in", "fr" and the later codes are
                // still reached.
                default:
                    switch (rank) {
                        case 1:
                            if (turn == 1) {
                                // Every message is a title line, a newline, then the body. The
                                // split below treats the first newline as the end of the title, so
                                // a message written without one would leave the body view
                                // unchanged.
                                text = "Be careful, you might lose points now!\nYou're almost there! Keep trying!\nStudy regularly with Migii, try not to make basic mistakes, and thoroughly practice each section!";
                            } else {
                                text = "Practice a little more!\nYou can conquer this level, but be careful!\nSpend more time practicing with Migii to make sure you've mastered the basics. Watch out for common mistakes!";
                            }

                            break;
                        case 2:
                            if (turn == 1) {
                                text = "Passing Score!\nCongratulations, you've reached the safe mark! But make sure to aim for a higher score in the real test!\nKeep practicing with Migii to get the best results!";
                            } else {
                                text = "Lucky you!! Your score is safe now!\nYou've hit the passing score! But be careful!\nLet's practice the basic mistakes with Migii to achieve even higher results!";
                            }
                            break;
                        case 3:
                            if (turn == 1) {
                                text = "Achieving the JLPT goal?\nThe December JLPT is waiting for you!\nBe confident in conquering N?. However, try to review more with Migii to avoid basic mistakes and achieve the best results!";
                            } else {
                                text = "JLPT is no longer a worry!\nCongratulations on achieving your goal! But be careful, don’t neglect your studies.\nPractice with Migii to avoid minor mistakes and be prepared for more difficult questions at higher levels!";
                            }
                            break;
                        case 4:
                            if (turn == 1) {
                                text = "Let's keep learning, Senpai!\nWith your current score, you can definitely conquer this JLPT level.\nKeep studying and practicing with Migii to aim for an even higher level!";
                            } else {
                                text = "Let's keep going, Senpai!\nThat's fantastic! Your score is truly admirable!\nHowever, don't be complacent; let's study with Migii to maintain your score and advance to the next level!";
                            }
                            break;
                    }
                    // Without this break, control would fall through into the "in" case below and
                    // replace the English text with that block's text.
                    break;

                // Each remaining block repeats the rank-then-turn structure. Adding a rank or
                // changing the turn rule means editing default and every language block to keep
                // them consistent.
                case "in":
                    switch (rank) {
                        case 1:
                            if (turn == 1) {
                                text = "Hati-hati, kamu bisa kehilangan poin sekarang!\nHampir selesai! Tetap semangat!\nBelajar secara teratur dengan Migii, usahakan untuk tidak membuat kesalahan dasar, dan latih setiap bagian dengan baik!";
                            } else {
                                text = "Latihan sedikit lagi!\nKamu bisa menaklukkan level ini, tapi berhati-hatilah!\nLuangkan lebih banyak waktu untuk berlatih dengan Migii agar yakin kamu sudah menguasai dasar-dasarnya. Perhatikan kesalahan umum yang sering terjadi!";
                            }
                            break;
                        case 2:
                            if (turn == 1) {
                                text = "Skor lulus!\nSelamat, kamu telah mencapai batas aman! Tapi pastikan untuk meraih skor yang lebih tinggi saat ujian yang sebenarnya!\nTerus berlatih dengan Migii untuk mendapatkan hasil yang terbaik!";
                            } else {
                                text = "Beruntung sekali! Skor Anda sudah aman!\nAnda sudah mencapai skor kelulusan! Tapi tetap hati-hati ya!\nAyo berlatih kesalahan dasar bersama Migii untuk meraih hasil yang lebih baik lagi!";
                            }
                            break;
                        case 3:
                            if (turn == 1) {
                                text = "Mencapai tujuan JLPT?\nJLPT bulan Desember menantimu!\nPercaya diri untuk menaklukkan N?. Namun, cobalah belajar lebih banyak dengan Migii agar tidak melakukan kesalahan dasar dan mendapatkan hasil terbaik!";
                            } else {
                                text = "JLPT tidak lagi menjadi kekhawatiran!\nSelamat atas pencapaian tujuan Anda!\nTapi hati-hati, jangan mengabaikan belajar. Latihan dengan Migii untuk menghindari kesalahan kecil dan bersiaplah untuk pertanyaan yang lebih sulit di level yang lebih tinggi!";
                            }
                            break;
                        case 4:
                            if (turn == 1) {
                                text = "Ayo terus belajar, Senpai!\nDengan skor saat ini, kamu pasti bisa menaklukkan level JLPT ini.\nTeruslah belajar dan berlatih dengan Migii untuk mencapai level yang lebih tinggi!";
                            } else {
                                text = "Ayo terus belajar, Senpai!\nSungguh luar biasa! Skormu benar-benar mengesankan!\nNamun, jangan merasa puas; mari belajar dengan Migii untuk mempertahankan skormu dan naik ke tingkat berikutnya!";
                            }
                            break;
                    }
                    break;

                case "fr":
                    switch (rank) {
                        case 1:
                            if (turn == 1) {
                                text = "Attention, tu risques de perdre des points maintenant !\nIl ne te manque plus qu'un petit effort ! Continue à essayer !\nÉtudie régulièrement avec Migii, essaie de ne pas faire d'erreurs de base, et pratique bien chaque section !";
                            } else {
                                text = "Pratiquez encore un peu !\nVous pouvez conquérir ce niveau, mais soyez prudent !\nPrenez plus de temps pour vous entraîner avec Migii afin d'être sûr d'avoir maîtrisé les bases. Faites attention aux erreurs courantes !";
                            }
                            break;
                        case 2:
                            if (turn == 1) {
                                text = "Score de passage atteint !\nFélicitations, vous avez atteint le seuil de sécurité ! Mais veillez à viser un score plus élevé lors du vrai examen !\nContinuez à vous entraîner avec Migii pour obtenir les meilleurs résultats !";
                            } else {
                                text = "Quelle chance ! Votre score est désormais en sécurité !\nVous avez atteint le score de réussite ! Mais soyez prudent !\nPratiquons les erreurs de base avec Migii pour atteindre des résultats encore plus élevés !";
                            }
                            break;
                        case 3:
                            if (turn == 1) {
                                text = "Atteindre l'objectif JLPT ?\nLe JLPT de décembre t'attend !\nSois confiant en conquérant N?, mais essaie de réviser davantage avec Migii pour éviter les erreurs de base et obtenir les meilleurs résultats !";
                            } else {
                                text = "Le JLPT n'est plus une préoccupation !\nFélicitations pour avoir atteint votre objectif !\nMais attention, ne négligez pas vos études. Entraînez-vous avec Migii pour éviter les petites erreurs et préparez-vous aux questions plus difficiles aux niveaux supérieurs !";
                            }
                            break;
                        case 4:
                            if (turn == 1) {
                                text = "Continuons à apprendre, Senpai !\nAvec ton score actuel, tu peux certainement conquérir ce niveau du JLPT.\nContinue d'étudier et de t'exercer avec Migii pour viser un niveau encore plus élevé !";
                            } else {
                                text = "Continuons, Senpai !\nC'est fantastique ! Votre score est vraiment admirable !\nCependant, ne soyez pas complaisant ; étudions avec Migii pour maintenir votre score et passer au niveau suivant !";
                            }
                            break;
                    }
                    break;

                case "pt":
                    switch (rank) {
                        case 1:
                            if (turn == 1) {
                                text = "Cuidado, você pode perder pontos agora!\nVocê está quase lá! Continue tentando!\nEstude regularmente com o Migii, evite cometer erros básicos e pratique bem cada seção!";
                            } else {
                                text = "Pratique um pouco mais!\nVocê pode conquistar este nível, mas cuidado!\nDedique mais tempo praticando com o Migii para ter certeza de que você dominou o básico. Fique atento aos erros comuns!";
                            }
                            break;
                        case 2:
                            if (turn == 1) {
                                text = "Nota de aprovação!\nParabéns, você atingiu a marca segura! Mas certifique-se de mirar uma pontuação mais alta no teste real!\nContinue praticando com o Migii para obter os melhores resultados!";
                            } else {
                                text = "Você teve sorte!! Sua pontuação está segura agora!\nVocê atingiu a nota de aprovação! Mas cuidado!\nVamos praticar os erros básicos com o Migii para obter resultados ainda melhores!";
                            }
                            break;
                        case 3:
                            if (turn == 1) {
                                text = "Alcançando a meta do JLPT?\nO JLPT de dezembro está esperando por você!\nConfie em si mesmo para conquistar o N?. No entanto, tente revisar mais com o Migii para evitar erros básicos e alcançar os melhores resultados!";
                            } else {
                                text = "O JLPT já não é mais uma preocupação!\nParabéns por alcançar sua meta! Mas cuidado, não descuide dos estudos.\nPratique com o Migii para evitar pequenos erros e esteja preparado para perguntas mais difíceis em níveis mais altos!";
                            }
                            break;
                        case 4:
                            if (turn == 1) {
                                text = "Vamos continuar estudando, Senpai!\nCom sua pontuação atual, você definitivamente pode conquistar este nível do JLPT.\nContinue estudando e praticando com o Migii para almejar um nível ainda mais alto!";
                            } else {
                                text = "Vamos continuar, Senpai!\nIsso é fantástico! Sua pontuação é realmente admirável!\nNo entanto, não fique complacente; vamos estudar com o Migii para manter sua pontuação e avançar para o próximo nível!";
                            }
                            break;
                    }
                    break;

                case "ko":
                    switch (rank) {
                        case 1:
                            if (turn == 1) {
                                text = "조심하세요, 점수를 잃을 수 있어요!\n거의 다 왔어요! 힘내세요!\nMigii와 정기적으로 공부하고 기본적인 실수를 하지 않도록 하고, 각 부분을 철저히 연습하세요!";
                            } else {
                                text = "조금 더 연습하세요!\n이 레벨을 정복할 수 있지만 조심하세요!\nMigii와 함께 연습하면서 기본을 확실히 마스터했는지 확인하세요. 흔히 저지르기 쉬운 실수를 주의하세요!";
                            }
                            break;
                        case 2:
                            if (turn == 1) {
                                text = "통과 점수!\n축하합니다, 안전한 점수에 도달했습니다! 하지만 실제 시험에서 더 높은 점수를 목표로 하세요!\n최고의 결과를 얻기 위해 Migii와 함께 계속 연습하세요!";
                            } else {
                                text = "정말 다행이에요! 당신의 점수가 안전해졌어요!\n합격 점수를 넘었어요! 하지만 조심하세요!\nMigii와 함께 기본 실수를 연습해서 더 높은 성적을 달성하세요!";
                            }
                            break;
                        case 3:
                            if (turn == 1) {
                                text = "JLPT 목표 달성?\n12월 JLPT가 당신을 기다리고 있어요!\nN?을 자신 있게 정복하세요. 하지만 기본적인 실수를 피하고 최상의 결과를 얻기 위해 Migii와 더 많이 복습하세요!";
                            } else {
                                text = "JLPT는 더 이상 걱정거리가 아닙니다!\n목표를 달성한 것을 축하합니다! 하지만 주의하세요, 공부를 소홀히 하지 마세요.\nMigii와 함께 연습하여 작은 실수를 피하고, 더 높은 수준의 어려운 문제에 대비하세요!";
                            }
                            break;
                        case 4:
                            if (turn == 1) {
                                // This message has a single newline, so its body is one line,
                                // while most others have a body split over two lines.
                                text = "공부 계속하자, 선배님!\n현재 점수로 이 JLPT 레벨을 정복할 수 있어요. Migii와 함께 공부하고 연습하면서 더 높은 레벨을 향해 나아가세요!";
                            } else {
                                text = "계속 해보자, 선배님!\n정말 대단해요! 당신의 점수는 정말 칭찬할 만해요!\n하지만 자만하지 말고, Migii와 함께 공부해서 점수를 유지하고 다음 단계로 나아가세요!";
                            }
                            break;
                    }
                    break;

                case "de":
                    switch (rank) {
                        case 1:
                            if (turn == 1) {
                                text = "Sei vorsichtig, du könntest jetzt Punkte verlieren!\nDu bist fast da! Gib nicht auf, weiter so!\nLerne regelmäßig mit Migii, vermeide grundlegende Fehler und übe jede Sektion gründlich!";
                            } else {
                                text = "Übe ein bisschen mehr!\nDu kannst dieses Level meistern, aber sei vorsichtig!\nVerbringe mehr Zeit mit dem Üben mit Migii, um sicherzustellen, dass du die Grundlagen beherrschst. Achte auf häufige Fehler!";
                            }
                            break;
                        case 2:
                            if (turn == 1) {
                                text = "Bestehensgrenze erreicht!\nGlückwunsch, du hast die sichere Marke erreicht! Aber strebe in der echten Prüfung nach einer höheren Punktzahl!\nÜbe weiter mit Migii, um die besten Ergebnisse zu erzielen!";
                            } else {
                                text = "Du hast Glück!! Deine Punktzahl ist sicher!\nDu hast die Bestehensgrenze erreicht! Aber sei vorsichtig!\nLass uns die grundlegenden Fehler mit Migii üben, um noch bessere Ergebnisse zu erzielen!";
                            }
                            break;
                        case 3:
                            if (turn == 1) {
                                text = "Erreichst du dein JLPT-Ziel?\nDer JLPT im Dezember wartet auf dich!\nSei selbstbewusst, N? zu erobern. Aber versuche, mit Migii mehr zu wiederholen, um grundlegende Fehler zu vermeiden und die besten Ergebnisse zu erzielen!";
                            } else {
                                text = "JLPT ist kein Problem mehr!\nGlückwunsch zum Erreichen deines Ziels! Aber sei vorsichtig, vernachlässige dein Studium nicht.\nÜbe mit Migii, um kleinere Fehler zu vermeiden und auf höhere Niveaus vorbereitet zu sein!";
                            }
                            break;
                        case 4:
                            if (turn == 1) {
                                text = "Weiter lernen, Senpai!\nMit deiner aktuellen Punktzahl kannst du dieses JLPT-Level definitiv erobern.\nLerne weiter und übe mit Migii, um ein noch höheres Niveau zu erreichen!";
                            } else {
                                text = "Weiter so, Senpai!\nDas ist fantastisch! Deine Punktzahl ist wirklich bewundernswert!\nAber sei nicht selbstgefällig; lass uns mit Migii weiterlernen, um deine Punktzahl zu halten und zum nächsten Level aufzusteigen!";
                            }
                            break;
                    }
                    break;

                case "ru":
                    switch (rank) {
                        case 1:
                            if (turn == 1) {
                                text = "Будь осторожен, сейчас можешь потерять очки!\nОсталось совсем немного! Держись!\nРегулярно учись с Migii, старайся не совершать элементарных ошибок и тщательно отрабатывай каждую часть!";
                            } else {
                                text = "Потренируйся ещё немного!\nТы можешь покорить этот уровень, но будь осторожен!\nПотрать больше времени на практику с Migii, чтобы убедиться, что ты освоил основы. Обрати внимание на распространённые ошибки!";
                            }
                            break;
                        case 2:
                            if (turn == 1) {
                                text = "Проходной балл!\nПоздравляем, вы достигли безопасного уровня! Но постарайтесь набрать более высокий балл на реальном экзамене!\nПродолжайте тренироваться с Migii, чтобы получить наилучшие результаты!";
                            } else {
                                text = "Какое везение! Ваш результат в безопасности!\nВы достигли проходного балла! Но будьте осторожны!\nДавайте потренируем основные ошибки с Migii, чтобы достичь еще более высоких результатов!";
                            }
                            break;
                        case 3:
                            if (turn == 1) {
                                text = "Достигаете цели JLPT?\nJLPT в декабре ждет вас!\nБудьте уверены в завоевании N?, но постарайтесь больше заниматься с Migii, чтобы избежать простых ошибок и достичь наилучших результатов!";
                            } else {
                                // This text has three newlines, but only the first is a split
                                // point; the body shown is the remaining three lines, with their
                                // newlines kept.
                                text = "JLPT больше не является проблемой!\nПоздравляю с достижением цели!\nНо будьте осторожны, не пренебрегайте учебой.\nПрактикуйтесь с Migii, чтобы избежать мелких ошибок и быть готовым к более сложным вопросам на более высоких уровнях!";
                            }
                            break;
                        case 4:
                            if (turn == 1) {
                                text = "Продолжай учиться, Сенпай!\nС твоим текущим баллом ты вполне можешь покорить этот уровень JLPT.\nПродолжай учиться и тренироваться с Migii, чтобы достичь еще более высокого уровня!";
                            } else {
                                text = "Давайте продолжим, Сенпай!\nЭто фантастика! Ваши баллы действительно впечатляют!\nОднако не расслабляйтесь; давайте учиться с Migii, чтобы сохранить свой результат и перейти на следующий уровень!";
                            }
                            break;
                    }
                    break;

                case "vi":
                    switch (rank) {
                        case 1:
                            if (turn == 1) {
                                text = "Đừng để điểm rơi!\nBạn có thể đăng ký thi cấp độ này nhưng khá rủi ro đó!\nHãy dành nhiều thời gian hơn để ôn tập cùng Migii, luyện từ phần điểm thấp nhất, cố gắng đừng để mắc các lỗi sai cơ bản nhé!";
                            } else {
                                text = "Luyện tập thêm một chút nữa nào!\nBạn có thể chinh phục cấp độ này nhưng hãy thật cẩn trọng nhé!\nHãy dành nhiều thời gian luyện tập với Migii để chắc chắn rằng bạn đã nắm vững kiến thức cơ bản. Chú ý những lỗi sai cơ bản dễ gặp nhé!";
                            }
                            break;
                        case 2:
                            if (turn == 1) {
                                text = "Điểm đạt yêu cầu!\nChúc mừng bạn đã chạm mốc an toàn! Nhưng hãy cố gắng để thi thật đạt điểm cao hơn nữa nhé!\nHãy tiếp tục ôn luyện với Migii để có được kết quả ưng ý nhất nhé!";
                            } else {
                                text = "Thật may quá! An toàn rồi!\nChạm mốc điểm đạt rồi! Tuy vậy hãy thật cẩn trọng nhé!\nHãy cùng Migii luyện tập các lỗi sai cơ bản để đạt được kết quả cao hơn nữa nhé!";
                            }
                            break;
                        case 3:
                            if (turn == 1) {
                                text = "Cán đích JLPT?\nJLPT tháng 12 đang đợi bạn đó!\nHãy tự tin chinh phục N? nhé. Tuy nhiên, hãy cố gắng ôn tập cùng Migii nhiều hơn để tránh các lỗi sai cơ bản và có được kết quả tốt nhất nhé!";
                            } else {
                                text = "JLPT không còn là nỗi lo!\nChúc mừng bạn đã đạt được mục tiêu!\nNhưng hãy chú ý, đừng lơ là việc học. Hãy cùng Migii luyện tập để tránh những lỗi sai nhỏ và chuẩn bị sẵn sàng cho những câu hỏi khó hơn ở cấp độ cao hơn nhé!";
                            }
                            break;
                        case 4:
                            if (turn == 1) {
                                text = "Học lên thôi nào Senpai!\nVới số điểm hiện tại, bạn hoàn toàn có thể chinh phục được JLPT cấp độ này rồi.\nHãy thường xuyên học và luyện đề cùng Migii để hướng tới cấp độ cao hơn nữa nhé!";
                            } else {
                                text = "Học lên thôi nào Senpai!\nThật tuyệt vời! Điểm số của bạn thật đáng ngưỡng mộ!\nTuy vậy, đừng chủ quan mà hãy cùng Migii ôn luyện để duy trì điểm số và học lên trình độ tiếp theo nhé!";
                            }
                            break;
                    }
                    break;

                case "es":
                    switch (rank) {
                        case 1:
                            if (turn == 1) {
                                text = "¡Cuidado, podrías perder puntos ahora!\n¡Ya casi llegas! ¡Sigue intentándolo!\nEstudia regularmente con Migii, intenta no cometer errores básicos y practica bien cada sección.";
                            } else {
                                text = "¡Practica un poco más!\nPuedes conquistar este nivel, pero ten cuidado.\nDedica más tiempo a practicar con Migii para asegurarte de haber dominado lo básico. ¡Presta atención a los errores comunes!";
                            }
                            break;
                        case 2:
                            if (turn == 1) {
                                text = "¡Puntuación aprobada!\n¡Felicidades, has alcanzado la marca segura! Pero asegúrate de apuntar a una puntuación más alta en el examen real.\n¡Sigue practicando con Migii para obtener los mejores resultados!";
                            } else {
                                text = "¡Qué suerte! ¡Tu puntaje está a salvo ahora!\n¡Has alcanzado la puntuación de aprobación! Pero ten cuidado.\n¡Practica los errores básicos con Migii para lograr resultados aún mejores!";
                            }
                            break;
                        case 3:
                            if (turn == 1) {
                                text = "¿Alcanzando la meta del JLPT?\n¡El JLPT de diciembre te está esperando!\nConfía en conquistar el N?, pero trata de repasar más con Migii para evitar errores básicos y lograr los mejores resultados.";
                            } else {
                                // As with the Russian rank 3 second message, this body keeps two
                                // inner newlines after the split.
                                text = "¡El JLPT ya no es un problema!\n¡Felicidades por alcanzar tu objetivo!\nPero ten cuidado, no descuides tus estudios.\nPractica con Migii para evitar errores pequeños y estar preparado para preguntas más difíciles en niveles superiores.";
                            }
                            break;
                        case 4:
                            if (turn == 1) {
                                text = "¡A seguir aprendiendo, Senpai!\nCon tu puntuación actual, definitivamente puedes conquistar este nivel de JLPT.\nSigue estudiando y practicando con Migii para apuntar a un nivel aún más alto.";
                            } else {
                                text = "¡Sigamos adelante, Senpai!\n¡Es fantástico! ¡Tu puntuación es verdaderamente admirable!\nSin embargo, no te confíes; estudia con Migii para mantener tu puntuación y avanzar al siguiente nivel.";
                            }
                            break;
                    }
                    break;
            }

            // A limit of 2 splits only at the first newline. For example, the English rank 2, turn
            // 1 text gives the title "Passing Score!" and a two-line body with its inner newline
            // kept.
            String[] parts = text.split("\n", 2);

            // A Java split always returns at least one element, so the title is always set. It is
            // set to an empty string when no message was chosen.
            if (parts.length > 0) {
                binding.tvTitle.setText(parts[0]);
            }
            // The body view changes only when the message contained a newline; otherwise
            // tv_content keeps the text it had from the layout.
            if (parts.length > 1) {
                binding.tvContent.setText(parts[1]);
            }

            // Registered after both texts are set, so the listener, which is given this activity,
            // is notified on global layout passes of the tree that includes the new body text.
            binding.tvContent.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));
        }

        if (binding != null) {
            // Taps on the advise panel go to a ClickDispatcher and taps on the practice panel go
            // to a ClickHandler. Both are given this activity and the value 1, and this class
            // defines no click handling of its own.
            binding.lnAdvise.setOnClickListener(new ClickDispatcher(this, 1));
            binding.lnPractice.setOnClickListener(new ClickHandler(this, 1));
        }
    }

    /**
     * Uses ViewBindings.findChildViewById, which searches beneath the root but skips the root
     * itself, so the root's own id cannot be requested this way.
     */
    private static View requireView(View root, int id) {
        View found = ViewBindings.findChildViewById(root, id);
        if (found == null) {
            // The numeric id is turned into its resource name (package:type/entry) only on
            // failure, so the message says which view is missing.
            String resourceName = root.getResources().getResourceName(id);
            // Every call happens before setContentView, so throwing here stops onCreate before a
            // partly bound screen is shown.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return found;
    }

    /**
     * Runs on every return to the foreground, not just the first display, so the event below is
     * logged again each time the user comes back to this screen.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // logEvent is inherited from BaseActivity. The event name is passed as written, with null
        // as the first argument.
        logEvent(null, "online_trial_exem_result");
    }
}
