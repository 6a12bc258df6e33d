/*
 * Runs one deferred action that takes a single int: mode picks the branch and the type target is
 * cast to, and position is the int that branch consumes, such as a stroke count, a line limit, an
 * adapter position, a page index, a grammar id, a category or a selection index. A target of the
 * wrong type fails with ClassCastException only when run. Branches 11 and 13 query databases and
 * pass results on through runOnUiThread or a main-looper Handler.
 */
package app.draw;

import android.graphics.Path;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.res.ResourcesCompat;

import com.applovin.impl.J_2;
import com.applovin.impl.sdk.h_2;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.belmevex.mytest.adapter.other.PackagePremiumAdapter;
import com.belmevex.mytest.adapter.theory.AdapterGameDefine;
import com.belmevex.mytest.adapter.theory.TheoryFlashcardVocabAdapter;
import com.belmevex.mytest.data.LineStrokeObject;
import com.belmevex.mytest.data.TextPoint;
import com.belmevex.mytest.data.theory.TheoryGrammarObject;
import com.belmevex.mytest.database.TheoryDatabase;
import com.belmevex.mytest.mvvm.view.activity.DetailGrammarTheoryActivity;
import com.belmevex.mytest.mvvm.view.fragment.NewTheoryFragment;
import com.belmevex.mytest.mvvm.viewmodel.NewTheoryFViewModel;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.view.dialog.BsPremiumFragment;
import com.inmobi.media.D1_2;
import com.inmobi.media.D5_2;
import com.inmobi.media.s1_2;
import com.inmobi.media.u_2;
import com.inmobi.media.w5_2;
import com.tiktok.appevents.TTAppEventLogger;

import app.callback2.Command;
import download.ActionRunnable;

import java.io.File;
import java.util.List;

public final class DispatchRunnable implements Runnable {
    public final int mode;
    public final int position;
    public final Object target;

    /**
     * Fixed to mode 4, so run passes position and this target to u_2.b.
     */
    public DispatchRunnable(int position, s1_2 target) {
        this.mode = 4;
        this.position = position;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                WriteGameView view = (WriteGameView) target;
                // clear base canvas
                view.baseCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                try {
                    // Redraw the first `position` strokes onto the base canvas.
                    int i = 0;
                    // Strokes 0 to position-1 are replayed in order; position 3 redraws strokes 0,
                    // 1 and 2 onto the cleared canvas.
                    while (i < position) {
                        List<TextPoint> points = ((LineStrokeObject) view.lineObjects.get(i)).getPointList();
                        Path guide = view.guidePath;
                        // Each stroke starts at its first point, and guidePath is reset after
                        // drawing so the next stroke neither joins nor redraws this one.
                        guide.moveTo(points.get(0).getX(), points.get(0).getY());
                        for (TextPoint p : points) {
                            guide.lineTo(p.getX(), p.getY());
                        }
                        view.baseCanvas.drawPath(guide, view.strokePaint);
                        guide.reset();
                        view.invalidate();
                        Command listener = view.completeListener;
                        // completeListener runs once per replayed stroke for as long as finished
                        // is false.
                        if (listener != null && !view.finished) {
                            listener.execute();
                        }
                        i++;
                    }
                } catch (IndexOutOfBoundsException ex) {
                    // Stop redrawing once a stroke or point is missing.
                }
                return;
            }
            // Here position is the failure reason reported to the font callback.
            case 1:
                ((ResourcesCompat.FontCallback) target).onFontRetrievalFailed(position);
                return;
            // Modes 2 to 8 only forward target and position to static methods; mode 4 puts
            // position first.
            case 2:
                D1_2.x((D1_2) target, position);
                return;
            case 3:
                D5_2.a((D5_2) target, position);
                return;
            case 4:
                u_2.b(position, (s1_2) target);
                return;
            case 5:
                w5_2.a((w5_2) target, position);
                return;
            case 6:
                com.applovin.impl.adview.a_2.q((com.applovin.impl.adview.a_2) target, position);
                return;
            case 7:
                h_2.b((h_2.a_2) target, position);
                return;
            case 8:
                MaxAdPlacer.a((MaxAdPlacer) target, position);
                return;
            case 9: {
                AdapterGameDefine.ViewHolder holder = (AdapterGameDefine.ViewHolder) target;
                // position becomes the line limit; with 2 the text shows two lines and ends in an
                // ellipsis when longer.
                holder.tv_item.setMaxLines(position);
                holder.tv_item.setEllipsize(TextUtils.TruncateAt.END);
                return;
            }
            case 10:
                ((TheoryFlashcardVocabAdapter) target).notifyItemChanged(position);
                return;
            case 11: {
                DetailGrammarTheoryActivity activity = (DetailGrammarTheoryActivity) target;
                // The file sits in the app's files directory under the name DialogHelper derives
                // from the archive address.
                String dbName = DialogHelper.toDbFileName("https://data.example/theory/jlpt_v1/en/en.zip");
                File dbFile = new File(activity.getFilesDir(), dbName);
                try {
                    activity.databaseOne = new TheoryDatabase(activity, DialogHelper.getDataZipUrl(activity));
                    // databaseTwo opens only when that file exists with nonzero length; if
                    // databaseOne's constructor throws, it is never tried.
                    if (dbFile.exists() && dbFile.length() > 0L) {
                        activity.databaseTwo = new TheoryDatabase(activity, "https://data.example/theory/jlpt_v1/en/en.zip");
                    }
                } catch (Exception e) {
                    // Databases that fail to open stay unset.
                }
                TheoryDatabase databaseOne = activity.databaseOne;
                if (databaseOne != null) {
                    // position is the grammar id; nothing is posted when no database opened or no
                    // grammar has that id.
                    int id = position;
                    TheoryGrammarObject grammar = databaseOne.queryGrammarById(id);
                    if (grammar != null) {
                        activity.runOnUiThread(new J_2(id, 6, activity, grammar, dbFile));
                    }
                }
                return;
            }
            case 12:
                ((NewTheoryFragment) target).binding.viewPager.setCurrentItem(position);
                return;
            case 13: {
                NewTheoryFViewModel vm = (NewTheoryFViewModel) target;
                PreferenceHelper repository = vm.repository;
                TheoryDatabase database = vm.database;
                int count = 0;
                // Category by position: 0 kanji, 1 words, 2 grammar, each counted at the stored
                // level; any other position posts a count of 0.
                if (position == 0) {
                    count = database.countKanjiByLevel(repository.getLevel());
                } else if (position == 1) {
                    count = database.countWordsByLevel(repository.getLevel());
                } else if (position == 2) {
                    count = database.countGrammarByLevel(repository.getLevel());
                }
                // The count reaches the view model on the main thread through ActionRunnable with
                // selector 3 and the same position.
                new Handler(Looper.getMainLooper()).post(new ActionRunnable(position, count, 3, vm));
                return;
            }
            case 14: {
                PackagePremiumAdapter adapter = ((BsPremiumFragment) target).packageAdapter;
                // A fragment without a package adapter ignores the selection; otherwise the whole
                // list is rebound so both old and new selected rows redraw.
                if (adapter != null) {
                    adapter.selectedIndex = position;
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            // Negative modes and modes above 14 all go to TTAppEventLogger.b.
            default:
                TTAppEventLogger.b((TTAppEventLogger) target, position);
                return;
        }
    }

    /**
     * General form: the caller picks mode, so target must already have the type that branch casts
     * to.
     */
    public DispatchRunnable(Object target, int position, int mode) {
        this.mode = mode;
        this.target = target;
        this.position = position;
    }
}
