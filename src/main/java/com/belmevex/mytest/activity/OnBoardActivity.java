/*
 * Runs a five-page onboarding pager whose pages report choices back through callbacks. The second
 * page reports a language, the third a level, the fourth a type, and the fifth a JSON string. The
 * language updates the button text and pages 1, 3, 4 and 5, while the level and type configure
 * page 5. The Next button advances one page at a time. On the last page it returns to the level
 * page if no level was reported; otherwise, with a network connection, it opens MainActivity with
 * the type and data and finishes.
 */
package com.belmevex.mytest.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmevex.mytest.R;
import com.belmevex.mytest.adapter.OnboardPagerAdapter;
import com.belmevex.mytest.fragment.Onboard1Fragment;
import com.belmevex.mytest.fragment.Onboard2Fragment;
import com.belmevex.mytest.fragment.Onboard3Fragment;
import com.belmevex.mytest.fragment.Onboard4Fragment;
import com.belmevex.mytest.fragment.Onboard5Fragment;
import com.belmevex.mytest.listener.PositionClickListener;
import com.belmevex.mytest.listener.StringCallback;
import com.belmevex.mytest.listener.VoidCallback;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class OnBoardActivity extends BaseActivity {
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.card_next)
    CardView card_next;
    @BindView(R.id.btn_next)
    TextView btn_next;
    @BindView(R.id.pb_onboard)
    ProgressBar pb_onboard;
    @BindView(R.id.pageIndicatorView)
    PageIndicatorView pageIndicatorView;
    @BindString(R.string.language)
    String language;
    @BindString(R.string.onboard_next_vn)
    String onboard_next_vn;
    @BindString(R.string.onboard_next_en)
    String onboard_next_en;
    @BindString(R.string.onboard_next_tw)
    String onboard_next_tw;
    @BindString(R.string.onboard_next_cn)
    String onboard_next_cn;
    @BindString(R.string.onboard_start_vn)
    String onboard_start_vn;
    @BindString(R.string.onboard_start_en)
    String onboard_start_en;
    @BindString(R.string.onboard_start_tw)
    String onboard_start_tw;
    @BindString(R.string.onboard_start_cn)
    String onboard_start_cn;
    @BindString(R.string.no_connect)
    String no_connect;
    @BindDrawable(R.drawable.bg_button_orange_2)
    Drawable bg_button_orange_2;

    /**
     * Kept so the callbacks can push updates into these pages; the second page needs no reference
     * because it only reports.
     */
    private Onboard1Fragment onboard1Fragment;
    private Onboard3Fragment onboard3Fragment;
    private Onboard4Fragment onboard4Fragment;
    private Onboard5Fragment onboard5Fragment;

    /**
     * Mirrors the pager's current page; set by onPageSelected and pre-incremented in action.
     */
    private int tabPosition = 0;
    /**
     * Becomes true once the level callback fires, which is the condition for leaving onboarding.
     */
    private boolean isSelectLevel = false;
    /**
     * Set before launching MainActivity so repeated taps on the last page do nothing.
     */
    private boolean isStartActivity = false;

    /**
     * Starts at 1 and changes only when the type page reports a different position, which is then
     * also sent to the last page.
     */
    private int type = 1;
    private String jsonObject = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_on_board);

        ButterKnife.bind(this);

        initUI();
    }

    private void initUI(){
        card_next.setBackground(bg_button_orange_2);
        // The callbacks read the fragment fields when they run, not when they are created, so the
        // fields may be assigned below.
        StringCallback languageCallback = language -> {
            setButtonNext(language, tabPosition);
            onboard1Fragment.setupLanguage(language);
            onboard3Fragment.setupLanguage(language);
            onboard4Fragment.setupLanguage(language);
            onboard5Fragment.setupLanguage(language);
        };

        VoidCallback levelCallback = () -> {
            isSelectLevel = true;
            // Uses the stored level when it is positive and 5 otherwise; for example, a stored
            // level of 0 gives 5.
            onboard5Fragment.setupLevel(appHelper.getLevel() > 0 ? appHelper.getLevel() : 5);
        };

        PositionClickListener typeCallback = position -> {
            if (type != position){
                type = position;
                onboard5Fragment.setupType(position);
            }
        };

        // The lambda parameter shadows the field, so this. is needed to store the string.
        StringCallback itemCallback = jsonObject -> this.jsonObject = jsonObject;

        List<Fragment> fragments = new ArrayList<>();
        onboard1Fragment = new Onboard1Fragment();
        fragments.add(onboard1Fragment);
        fragments.add(Onboard2Fragment.newInstance(languageCallback));
        onboard3Fragment = Onboard3Fragment.newInstance(levelCallback);
        fragments.add(onboard3Fragment);
        onboard4Fragment = Onboard4Fragment.newInstance(typeCallback);
        fragments.add(onboard4Fragment);
        onboard5Fragment = Onboard5Fragment.newInstance(itemCallback);
        fragments.add(onboard5Fragment);
        OnboardPagerAdapter onboardPagerAdapter = new OnboardPagerAdapter(getSupportFragmentManager(), fragments);
        // A limit of 5 keeps all five pages alive, so the referenced fragments stay created and
        // can receive callback updates.
        view_pager.setOffscreenPageLimit(5);
        view_pager.setAdapter(onboardPagerAdapter);
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabPosition = position;
                // The device language is preferred when it is non-empty; otherwise the resource
                // language string is used.
                setButtonNext(appHelper.getLanguageDevice().length() > 0 ? appHelper.getLanguageDevice() : language, position);
                switch (position){
                    case 0:
                        pageIndicatorView.setSelection(0);
                        break;
                    case 1:
                        pageIndicatorView.setSelection(1);
                        break;
                    case 2:
                        pageIndicatorView.setSelection(2);
                        break;
                    case 3:
                        pageIndicatorView.setSelection(3);
                        break;
                    case 4:
                        pageIndicatorView.setSelection(4);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Position 4, the last page, gets the start text and every other page gets the next text. A
     * language outside the four codes leaves the button text unchanged.
     */
    private void setButtonNext(String language, int position){
        switch (language){
            case "vi":
                btn_next.setText(position == 4 ? onboard_start_vn : onboard_next_vn);
                break;
            case "en":
                btn_next.setText(position == 4 ? onboard_start_en : onboard_next_en);
                break;
            case "zh-TW":
                btn_next.setText(position == 4 ? onboard_start_tw : onboard_next_tw);
                break;
            case "zh-CN":
                btn_next.setText(position == 4 ? onboard_start_cn : onboard_next_cn);
                break;
        }
    }

    @OnClick(R.id.btn_next)
    void action(View view){
        switch (view.getId()){
            case R.id.btn_next:
                if (tabPosition < 4){
                    // Pre-increment updates tabPosition before the page change; onPageSelected
                    // then sets it to the same value.
                    view_pager.setCurrentItem(++tabPosition);
                }
                else {
                    if (isSelectLevel){
                        if (!isStartActivity){
                            if (NetworkUtils.isNetworkAvailable(getApplicationContext())){
                                // The button is hidden and the progress bar shown while
                                // MainActivity starts.
                                card_next.setVisibility(View.INVISIBLE);
                                pb_onboard.setVisibility(View.VISIBLE);
                                isStartActivity = true;
                                // Marks onboarding as done before launching.
                                appHelper.setShowOnboard(false);

                                Intent intent = new Intent(this, MainActivity.class);
                                intent.putExtra("ON_BOARD", true);
                                intent.putExtra("TYPE", type);
                                // DATA stays empty if the last page never reported a string.
                                intent.putExtra("DATA", jsonObject);
                                startActivity(intent);
                                finish();
                            }
                            else {
                                Toast.makeText(getApplicationContext(), no_connect, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    else {
                        // Without a level, the user is sent to page 2, the page that received
                        // levelCallback.
                        view_pager.setCurrentItem(2);
                    }
                }
                break;
        }
    }
}
