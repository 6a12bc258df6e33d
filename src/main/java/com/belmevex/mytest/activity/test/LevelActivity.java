/*
 * Lets the user pick one of five levels, loading the two background images with Glide. Picking a
 * level different from the stored one saves it, resets the push-user-attributes flag and sets
 * RESULT_OK; picking the current level closes the screen without setting a result, leaving the
 * default result. Back presses are ignored until a level button sets allowBack, and every finish
 * plays the slide-down exit animation.
 */
package com.belmevex.mytest.activity.test;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.BaseActivity;
import com.belmevex.mytest.utils.other.AnimationHelper;

public class LevelActivity extends BaseActivity {

    @BindView(R.id.iv_top)
    ImageView iv_top;
    @BindView(R.id.iv_bottom)
    ImageView iv_bottom;

    @BindDrawable(R.drawable.img_background_level_top)
    Drawable img_background_level_top;
    @BindDrawable(R.drawable.img_background_level_bottom)
    Drawable img_background_level_bottom;

    private boolean allowBack = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_level);
        ButterKnife.bind(this);

        Glide.with(this).load(img_background_level_top).into(iv_top);
        Glide.with(this).load(img_background_level_bottom).into(iv_bottom);
    }

    /**
     * The switch runs inside the scale animation's completion callback, with a scale of 0.98, so
     * the screen closes only after the press animation.
     */
    @OnClick({R.id.btn_n1, R.id.btn_n2, R.id.btn_n3, R.id.btn_n4, R.id.btn_n5})
    void action(final View view) {
        AnimationHelper.ScaleAnimation(view, () -> {
            switch (view.getId()) {
                case R.id.btn_n1:
                    // allowBack must be set before onBackPressed; otherwise the override below
                    // would ignore the call and the screen would stay open.
                    allowBack = true;
                    if (appHelper.getLevel() != 1) {
                        appHelper.setLevel(1);
                        appHelper.setPushUserAttributes(false);
                        setResult(RESULT_OK);
                    }
                    onBackPressed();
                    break;
                case R.id.btn_n2:
                    allowBack = true;
                    if (appHelper.getLevel() != 2) {
                        appHelper.setLevel(2);
                        appHelper.setPushUserAttributes(false);
                        setResult(RESULT_OK);
                    }
                    onBackPressed();
                    break;
                case R.id.btn_n3:
                    allowBack = true;
                    if (appHelper.getLevel() != 3) {
                        appHelper.setLevel(3);
                        appHelper.setPushUserAttributes(false);
                        setResult(RESULT_OK);
                    }
                    onBackPressed();
                    break;
                case R.id.btn_n4:
                    allowBack = true;
                    if (appHelper.getLevel() != 4) {
                        appHelper.setLevel(4);
                        appHelper.setPushUserAttributes(false);
                        setResult(RESULT_OK);
                    }
                    onBackPressed();
                    break;
                case R.id.btn_n5:
                    allowBack = true;
                    if (appHelper.getLevel() != 5) {
                        appHelper.setLevel(5);
                        appHelper.setPushUserAttributes(false);
                        setResult(RESULT_OK);
                    }
                    onBackPressed();
                    break;
                default:
                    break;
            }
        }, 0.98f);
    }

    // Back is only allowed once a level has been chosen
    @Override
    public void onBackPressed() {
        if (allowBack)
            finish();
    }

    /**
     * The transition is overridden after super.finish so that the exit uses the slide-down
     * animation whether the screen is closed by a level button or another path.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.no_animation, R.anim.slide_down);
    }
}
