package com.belmevex.mytest.binding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;

import com.belmevex.mytest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import static org.junit.Assert.assertNotNull;

/**
 * Each ButterKnife binding of the user, account, home and login screens, the exam result sheet and
 * the list rows finds every view it binds, of the bound type, in the layout its screen inflates. The screen object is allocated without its
 * constructor, since the binding only writes its fields and sets listeners on the views.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenBindingsTest {

    private static final Object[][] CASES = {
        {"com.belmevex.mytest.activity.user.SigninActivity", R.layout.activity_signin},
        {"com.belmevex.mytest.activity.user.RegisterActivity", R.layout.layout_setting_account},
        {"com.belmevex.mytest.activity.user.ConfirmResetPassActivity", R.layout.activity_confirm_reset_pass},
        {"com.belmevex.mytest.activity.user.AccountSettingsActivity", R.layout.activity_account_settings},
        {"com.belmevex.mytest.fragment.account_settings.ChangePasswordFragment", R.layout.fragment_change_password},
        {"com.belmevex.mytest.fragment.account_settings.EditUserProfileFragment", R.layout.fragment_edit_profile},
        {"com.belmevex.mytest.fragment.home.UpgradeFragment", R.layout.fragment_upgrade},
        {"com.belmevex.mytest.fragment.home.SettingFragment", R.layout.fragment_setting},
        {"com.belmevex.mytest.fragment.home.PracticeFragment", R.layout.fragment_practice},
        {"com.belmevex.mytest.adapter.VerbAdapter$ViewHolder", R.layout.item_verb_table},
        {"com.belmevex.mytest.view.dialog.BsLogin", R.layout.fragment_bs_login},
        {"com.belmevex.mytest.view.dialog.BsVoiceSearchFragment", R.layout.fragment_dialog_bs_voice_search},
        {"com.belmevex.mytest.activity.online_test.fragment.jlpt.ViewResultJLPTFragment", R.layout.fragment_view_result_test},
        {"com.belmevex.mytest.adapter.exam.AdapterImproveKind$MyViewHolder", R.layout.item_layout_improve_major_1},
        {"com.belmevex.mytest.adapter.exam.AdapterExamJLPT_NAT$MyViewTitle", R.layout.layout_title_common},
        {"com.belmevex.mytest.adapter.other.MeanAdapter$ViewHolder", R.layout.row_item_mean_layout},
        {"com.belmevex.mytest.adapter.other.HistoryAdapter$ViewHolder", R.layout.item_practice_row_left_2},
        {"com.belmevex.mytest.adapter.other.HistoryAdapter$ViewHolder_SeeMore", R.layout.item_see_more},
        {"com.belmevex.mytest.adapter.other.HistoryAdapter$ViewHolder_JLPT", R.layout.item_jlpt_row_left},
        {"com.belmevex.mytest.adapter.other.AnswerChooseAdapter$ViewHolder_Kind", R.layout.item_grading},
        {"com.belmevex.mytest.adapter.other.AnswerChooseAdapter$ViewHolder", R.layout.item_choosed_answer},
        {"com.belmevex.mytest.adapter.other.GrammarExampleAdapter$ViewHolder", R.layout.item_grammar_example},
    };

    @Test
    public void everyBindingFindsItsViews() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        Object unsafe = unsafeField.get(null);
        StringBuilder failures = new StringBuilder();
        for (Object[] c : CASES) {
            String name = (String) c[0];
            try {
                Class<?> target = Class.forName(name);
                ViewGroup parent = new FrameLayout(context);
                View root = LayoutInflater.from(context).inflate((Integer) c[1], parent, false);
                Object instance = unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, target);
                Class<?> binding = Class.forName(name + "_ViewBinding");
                Constructor<?> constructor = binding.getConstructor(target, View.class);
                assertNotNull(constructor.newInstance(instance, root));
                System.out.println("bound: " + name);
            } catch (Throwable e) {
                Throwable cause = e instanceof java.lang.reflect.InvocationTargetException ? e.getCause() : e;
                failures.append(name).append(": ").append(cause).append('\n');
            }
        }
        if (failures.length() > 0) {
            throw new AssertionError(failures.toString());
        }
    }
}
