package com.belmevex.mytest.adapter;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.online_test.fragment.jlpt.ViewResultJLPTFragment;
import com.belmevex.mytest.adapter.exam.AdapterExamJLPT_NAT;
import com.belmevex.mytest.adapter.exam.AdapterImproveKind;
import com.belmevex.mytest.adapter.other.AnswerChooseAdapter;
import com.belmevex.mytest.adapter.other.GrammarExampleAdapter;
import com.belmevex.mytest.adapter.other.HistoryAdapter;
import com.belmevex.mytest.adapter.other.MeanAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/** The holders' ButterKnife bindings find every view they bind in the layout their adapter inflates. */
@RunWith(RobolectricTestRunner.class)
public class HolderBindingsTest {

    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    private View inflate(int layout) {
        return LayoutInflater.from(context).inflate(layout, new FrameLayout(context), false);
    }

    /** Binds the target to the layout and checks that each of its view fields got a view. */
    private static void assertBound(Object target, View view) throws IllegalAccessException {
        Unbinder unbinder = ButterKnife.bind(target, view);
        assertNotSame("no binding found for " + target.getClass().getName(), Unbinder.EMPTY, unbinder);
        assertViewsSet(target);
    }

    private static void assertViewsSet(Object target) throws IllegalAccessException {
        for (Field field : target.getClass().getDeclaredFields()) {
            if (View.class.isAssignableFrom(field.getType())) {
                field.setAccessible(true);
                assertNotNull(target.getClass().getSimpleName() + "." + field.getName(), field.get(target));
            }
        }
    }

    @Test
    public void holdersBindTheirLayouts() throws IllegalAccessException {
        View view = inflate(R.layout.item_layout_improve_major_1);
        assertBound(new AdapterImproveKind.MyViewHolder(view), view);
        view = inflate(R.layout.layout_title_common);
        assertBound(new AdapterExamJLPT_NAT.MyViewTitle(view), view);
        view = inflate(R.layout.row_item_mean_layout);
        assertBound(new MeanAdapter.ViewHolder(view), view);
        view = inflate(R.layout.item_practice_row_left_2);
        assertBound(new HistoryAdapter.ViewHolder(view), view);
        view = inflate(R.layout.item_see_more);
        assertBound(new HistoryAdapter.ViewHolder_SeeMore(view), view);
        view = inflate(R.layout.item_jlpt_row_left);
        assertBound(new HistoryAdapter.ViewHolder_JLPT(view), view);
        view = inflate(R.layout.item_grading);
        assertBound(new AnswerChooseAdapter.ViewHolder_Kind(view), view);
        // These two holders bind themselves in their constructors.
        assertViewsSet(new AnswerChooseAdapter.ViewHolder(inflate(R.layout.item_choosed_answer), false));
        assertViewsSet(new GrammarExampleAdapter.ViewHolder(inflate(R.layout.item_grammar_example)));
    }

    @Test
    public void resultFragmentBindsItsLayout() throws IllegalAccessException {
        ViewResultJLPTFragment fragment = ViewResultJLPTFragment.newInstance(1, 100, "N3");
        View view = inflate(R.layout.fragment_view_result_test);
        assertBound(fragment, view);
    }
}
