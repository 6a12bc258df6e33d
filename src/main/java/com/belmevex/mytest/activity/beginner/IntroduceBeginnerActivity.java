/*
 * Builds a paged introduction screen whose content is chosen by the integer "TYPE" intent extra.
 * Each branch fills lists of item records from string resources, wraps each list in a titled
 * model, serializes it to JSON with Gson and passes the string to one fragment per page. The
 * fragments go into a ViewPager through a list-backed pager adapter. A progress bar starts at one
 * page's share of the total, and a page-change listener gets the same page count. A banner ad is
 * loaded into its own container, and the pager's bottom margin follows the banner height, dropping
 * to zero when an ads-removal event arrives.
 */
package com.belmevex.mytest.activity.beginner;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.adapter.other.FragmentListPagerAdapter;
import com.belmevex.mytest.data.beginner.ObjectIntroduceBeginner;
import com.belmevex.mytest.fragment.beginner.IntroduceBeginnerFragment;
import com.belmevex.mytest.google.admod.BannerAdManager;
import com.belmevex.mytest.google.admod.BannerHeightListener;
import com.belmevex.mytest.google.admod.RemoveAdsEvent;
import com.google.gson.Gson;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;

/**
 * The lint check for resource IDs that may not be constants is suppressed because R.id and
 * R.drawable values are used as annotation arguments on the fields below.
 */
@SuppressLint("NonConstantResourceId")
@AndroidEntryPoint
public class IntroduceBeginnerActivity extends IntroduceBeginnerBase implements BannerHeightListener {
    /**
     * Used when the intent carries no "TYPE" extra, so a bare launch shows the first branch.
     */
    public static final int DEFAULT_TYPE = 0;
    /**
     * Holds the banner ad view; it is hidden entirely once ads are removed.
     */
    @BindView(R.id.container_ad_view)
    LinearLayout containerAdView;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Its layout params must be RelativeLayout params for setBannerHeight to have any effect.
     */
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    /**
     * Shows one page's share of the total as a percentage; its initial value is set at the end of
     * onCreate.
     */
    @BindView(R.id.pb_progress)
    ProgressBar pb_progress;

    @BindDrawable(R.drawable.ic_back)
    Drawable ic_back;

    /**
     * Reserves a bottom margin of the given height in pixels below the pager. The null check
     * covers calls made before binding has set the field. Layout params of any other type are left
     * unchanged, so the call then does nothing.
     */
    @Override
    public void setBannerHeight(int height) {
        if (view_pager != null)
            if (view_pager.getLayoutParams() instanceof RelativeLayout.LayoutParams)
                ((RelativeLayout.LayoutParams) view_pager.getLayoutParams()).setMargins(0, 0, 0, height);
    }

    /**
     * Runs the base handling first, then hides the banner container and resets the margin to 0 so
     * the pager takes back the space.
     */
    @Override
    public void onAdsmobEvent(RemoveAdsEvent e) {
        super.onAdsmobEvent(e);
        containerAdView.setVisibility(View.GONE);
        setBannerHeight(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up every id in the
        // content view and fails on a missing one; every bound field is null until then.
        setContentView(R.layout.activity_intro_beginner);

        ButterKnife.bind(this);

        // The manager is kept only as a local; the banner is loaded into the container after its
        // layer type has been switched.
        BannerAdManager bannerAdManager = new BannerAdManager(this);
        // Puts the ad container on a software layer, so it is drawn without hardware acceleration.
        // This is done before the banner view is added.
        containerAdView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        bannerAdManager.loadBanner(containerAdView);

        // Values other than 0, 1, 2, 3 and 9 match no branch. The fragment list then stays empty,
        // the title keeps its layout text, and the code after the branches handles a size of 0.
        int type = getIntent().getIntExtra("TYPE", DEFAULT_TYPE);
        ArrayList<Fragment> fragments = new ArrayList<>();

        // Only the exact code "vi" adds the optional items below; any other locale gets the
        // shorter lists.
        String lang = appHelper.getLocaleCode();

        // Three pages: a one-item intro, a list of four or five titled items, and a five-item
        // list.
        if (type == 0) {
            tv_title.setText(getString(R.string.beginner_title));
//            1. + tên bài
            ArrayList<ObjectIntroduceBeginner.Data> data1 = new ArrayList<>();
            // Each Data takes two texts, a boolean and an image address string. Here the second
            // text and the address are empty. The boolean is false for every item in this
            // activity.
            data1.add(new ObjectIntroduceBeginner.Data(getString(R.string.intro_beginner_1), "", false, ""));
            // A model takes a page title, its items and a mode number. Mode 0 is used for every
            // plain list page here; only the JLPT pages use 1 and 2.
            ObjectIntroduceBeginner model1 = new ObjectIntroduceBeginner(getString(R.string.beginner_title), data1, 0);
//            Thêm fragment vào list
            fragments.add(IntroduceBeginnerFragment.newInstance(new Gson().toJson(model1)));

//            2. + tên bài
            ArrayList<ObjectIntroduceBeginner.Data> data2 = new ArrayList<>();
            // In most items the first text is the higher-numbered string and the second is the one
            // just before it.
            data2.add(new ObjectIntroduceBeginner.Data(getString(R.string.intro_beginner_3), getString(R.string.intro_beginner_2), false, ""));
            data2.add(new ObjectIntroduceBeginner.Data(getString(R.string.intro_beginner_5), getString(R.string.intro_beginner_4), false, ""));
            data2.add(new ObjectIntroduceBeginner.Data(getString(R.string.intro_beginner_7), getString(R.string.intro_beginner_6), false, ""));
            data2.add(new ObjectIntroduceBeginner.Data(getString(R.string.intro_beginner_9), getString(R.string.intro_beginner_8), false, ""));
            // With "vi" this page has 5 items; with any other locale it has 4.
            if (lang.equals("vi"))
                data2.add(new ObjectIntroduceBeginner.Data(getString(R.string.intro_beginner_11), getString(R.string.intro_beginner_10), false, ""));
            // The model is turned into a JSON string with a fresh Gson, so each fragment gets a
            // plain string argument and rebuilds its own copy.
            ObjectIntroduceBeginner model2 = new ObjectIntroduceBeginner(getString(R.string.intro_beginner_28), data2, 0);
//            Thêm fragment vào list
            fragments.add(IntroduceBeginnerFragment.newInstance(new Gson().toJson(model2)));


//            3. Thêm tên bài
            ArrayList<ObjectIntroduceBeginner.Data> data3 = new ArrayList<>();
            data3.add(new ObjectIntroduceBeginner.Data(getString(R.string.intro_beginner_13), getString(R.string.intro_beginner_12), false, ""));
            data3.add(new ObjectIntroduceBeginner.Data(getString(R.string.intro_beginner_15), getString(R.string.intro_beginner_14), false, ""));
            data3.add(new ObjectIntroduceBeginner.Data(getString(R.string.intro_beginner_17), getString(R.string.intro_beginner_16), false, ""));
            // This item pairs string 18 with string 46 instead of the neighbouring number; keep
            // that pairing when reordering.
            data3.add(new ObjectIntroduceBeginner.Data(getString(R.string.intro_beginner_18), getString(R.string.intro_beginner_46), false, ""));
            data3.add(new ObjectIntroduceBeginner.Data(getString(R.string.intro_beginner_20), getString(R.string.intro_beginner_19), false, ""));
            ObjectIntroduceBeginner model3 = new ObjectIntroduceBeginner(getString(R.string.layer_10_title), data3, 0);
//            Thêm fragment vào list
            fragments.add(IntroduceBeginnerFragment.newInstance(new Gson().toJson(model3)));
        } else if (type == 1) {
            // Three pages: a four-item list, a level page with mode 1 and no items, and a last
            // page with mode 2 built from the same data1 list.
            tv_title.setText(getString(R.string.jlpt_title));
//            1. + tên bài
            ArrayList<ObjectIntroduceBeginner.Data> data1 = new ArrayList<>();
            // The first item has no second text, as on the other intro pages.
            data1.add(new ObjectIntroduceBeginner.Data(getString(R.string.intro_beginner_21), "", false, ""));
            data1.add(new ObjectIntroduceBeginner.Data(getString(R.string.intro_beginner_23), getString(R.string.intro_beginner_22), false, ""));
            data1.add(new ObjectIntroduceBeginner.Data(getString(R.string.intro_beginner_25), getString(R.string.intro_beginner_24), false, ""));
            data1.add(new ObjectIntroduceBeginner.Data(getString(R.string.intro_beginner_27), getString(R.string.intro_beginner_26), false, ""));
            // data1 is reused later in this branch for the mode-2 page, so both pages get
            // identical items.
            ObjectIntroduceBeginner model1 = new ObjectIntroduceBeginner(getString(R.string.intro_beginner_29), data1, 0);
//            Thêm fragment vào list
            fragments.add(IntroduceBeginnerFragment.newInstance(new Gson().toJson(model1)));

//            2. Thêm bài
            ObjectIntroduceBeginner model2 = new ObjectIntroduceBeginner(getString(R.string.jlpt_level_title), new ArrayList<>(), 1);
//            Thêm fragment vào list
            fragments.add(IntroduceBeginnerFragment.newInstance(new Gson().toJson(model2)));

//            3. Thêm tên bài
            ObjectIntroduceBeginner model3 = new ObjectIntroduceBeginner(getString(R.string.intro_jlpt_title_3), data1, 2);
//            Thêm fragment vào list
            fragments.add(IntroduceBeginnerFragment.newInstance(new Gson().toJson(model3)));
        } else if (type == 2) {
            // Three pages, each with one or two items and no images.
            tv_title.setText(getString(R.string.tv_katakana));
//            1. + tên bài
            ArrayList<ObjectIntroduceBeginner.Data> data1 = new ArrayList<>();
            data1.add(new ObjectIntroduceBeginner.Data(getString(R.string.intro_beginner_30), "", false, ""));
            ObjectIntroduceBeginner model1 = new ObjectIntroduceBeginner(getString(R.string.beginner_layer_title_1), data1, 0);
//            Thêm fragment vào list
            fragments.add(IntroduceBeginnerFragment.newInstance(new Gson().toJson(model1)));

//            2. + tên bài
            ArrayList<ObjectIntroduceBeginner.Data> data2 = new ArrayList<>();
            // The first text here is a layer title resource, not an intro string, so it matches
            // the title of the first page.
            data2.add(new ObjectIntroduceBeginner.Data(getString(R.string.beginner_layer_title_2), getString(R.string.intro_beginner_31), false, ""));
            // The second text is filled only for "vi"; with any other locale the item keeps just
            // its first text.
            data2.add(new ObjectIntroduceBeginner.Data(getString(R.string.intro_beginner_33), lang.equals("vi") ? getString(R.string.intro_beginner_32) : "", false, ""));
            ObjectIntroduceBeginner model2 = new ObjectIntroduceBeginner(getString(R.string.beginner_layer_title_3), data2, 0);
//            Thêm fragment vào list
            fragments.add(IntroduceBeginnerFragment.newInstance(new Gson().toJson(model2)));


//            3. Thêm tên bài
            ArrayList<ObjectIntroduceBeginner.Data> data3 = new ArrayList<>();
            // A single-item closing page whose title comes from intro_beginner_35.
            data3.add(new ObjectIntroduceBeginner.Data(getString(R.string.intro_beginner_34), "", false, ""));
            ObjectIntroduceBeginner model3 = new ObjectIntroduceBeginner(getString(R.string.intro_beginner_35), data3, 0);
//            Thêm fragment vào list
            fragments.add(IntroduceBeginnerFragment.newInstance(new Gson().toJson(model3)));
        } else if (type == 3) {
            // Four pages where most items carry an image address as the fourth argument; an empty
            // string means the item has no image.
            tv_title.setText(getString(R.string.tv_how_to_use_flashcard));
//            1. + tên bài
            ArrayList<ObjectIntroduceBeginner.Data> data1 = new ArrayList<>();
            // Both texts come from resources, but the image address is a fixed literal, so
            // changing an image means editing this string.
            data1.add(new ObjectIntroduceBeginner.Data(getString(R.string.intro_beginner_39), "", false, "https://cdn.example/uploads/static/faceb8ccc5bb8e876f15dd62617cd0c7.png"));
            data1.add(new ObjectIntroduceBeginner.Data(getString(R.string.intro_beginner_41), getString(R.string.intro_beginner_40), false, "https://cdn.example/uploads/static/b3a1a8331deede2e256b904e7b4b327a.png"));
            data1.add(new ObjectIntroduceBeginner.Data(getString(R.string.intro_beginner_42), "", false, "https://cdn.example/uploads/static/e3b3617c0806cc8644fa2984f78b9816.png"));
            data1.add(new ObjectIntroduceBeginner.Data(getString(R.string.intro_beginner_44), getString(R.string.intro_beginner_43), false, "https://cdn.example/uploads/static/194795a702fafc33dcc6fa9935b306aa.png"));
            ObjectIntroduceBeginner model1 = new ObjectIntroduceBeginner(getString(R.string.flashcard_to_flashcard), data1, 0);
//            Thêm fragment vào list
            fragments.add(IntroduceBeginnerFragment.newInstance(new Gson().toJson(model1)));

//            2. + tên bài
            ArrayList<ObjectIntroduceBeginner.Data> data2 = new ArrayList<>();
            // The first and last items of this page have no image; the four in between do.
            data2.add(new ObjectIntroduceBeginner.Data(getString(R.string.intro_beginner_45), "", false, ""));
            data2.add(new ObjectIntroduceBeginner.Data(getString(R.string.intro_beginner_47), "", false, "https://cdn.example/uploads/static/ce87a42d409f20ccea088e5d2de9a2ed.png"));
            data2.add(new ObjectIntroduceBeginner.Data(getString(R.string.intro_beginner_49), "", false, "https://cdn.example/uploads/static/4b4803cf231a6df4f5373dc2827f159a.png"));
            data2.add(new ObjectIntroduceBeginner.Data(getString(R.string.intro_beginner_51), "", false, "https://cdn.example/uploads/static/f82a8591b9671f4b392251cacfdbdfd5.png"));
            data2.add(new ObjectIntroduceBeginner.Data(getString(R.string.intro_beginner_53), "", false, "https://cdn.example/uploads/static/5f96abed37eff7e6d56bbc06d8b1ad48.png"));
            data2.add(new ObjectIntroduceBeginner.Data(getString(R.string.intro_beginner_36), "", false, ""));
            ObjectIntroduceBeginner model2 = new ObjectIntroduceBeginner(getString(R.string.flashcard_flashcard_title), data2, 0);
//            Thêm fragment vào list
            fragments.add(IntroduceBeginnerFragment.newInstance(new Gson().toJson(model2)));


//            3. Thêm tên bài
            ArrayList<ObjectIntroduceBeginner.Data> data3 = new ArrayList<>();
            // The third page's first item is the only one here that has both texts and an image.
            data3.add(new ObjectIntroduceBeginner.Data(getString(R.string.intro_beginner_37), getString(R.string.intro_beginner_38), false, "https://cdn.example/uploads/static/05a530bc3d16d75b3bf12220edc9495b.png"));
            data3.add(new ObjectIntroduceBeginner.Data(getString(R.string.intro_beginner_54), "", false, "https://cdn.example/uploads/static/dddb3d77c999e7f24c03f3a084e6369c.png"));
            data3.add(new ObjectIntroduceBeginner.Data(getString(R.string.intro_beginner_55), "", false, "https://cdn.example/uploads/static/641e657617dbe4d97295a652f16ea687.png"));
            data3.add(new ObjectIntroduceBeginner.Data(getString(R.string.intro_beginner_57), "", false, "https://cdn.example/uploads/static/d3e078137c4b5ea8f588e1df6f718d63.png"));
            data3.add(new ObjectIntroduceBeginner.Data(getString(R.string.intro_beginner_59), "", false, "https://cdn.example/uploads/static/fdacab961656f27fba82048b98866ee1.png"));
            ObjectIntroduceBeginner model3 = new ObjectIntroduceBeginner(getString(R.string.flashcard_quiz_title), data3, 0);
            // The quiz page model is added like the others, as a JSON string, and becomes the
            // third page.
            fragments.add(IntroduceBeginnerFragment.newInstance(new Gson().toJson(model3)));

//            4. Thêm tên bài
            ArrayList<ObjectIntroduceBeginner.Data> data4 = new ArrayList<>();
            // The fourth page holds two image items and uses the search title.
            data4.add(new ObjectIntroduceBeginner.Data(getString(R.string.intro_beginner_61), "", false, "https://cdn.example/uploads/static/758a73c5b3060a0869f19815540c7441.png"));
            data4.add(new ObjectIntroduceBeginner.Data(getString(R.string.intro_beginner_63), "", false, "https://cdn.example/uploads/static/efc046feb587bf2ff517b2b45860630c.png"));
            ObjectIntroduceBeginner model4 = new ObjectIntroduceBeginner(getString(R.string.flash_card_search_title), data4, 0);
            // With this page the branch has 4 pages, so the starting progress is 100 / 4 = 25.
            fragments.add(IntroduceBeginnerFragment.newInstance(new Gson().toJson(model4)));
        } else if (type == 9) {
            // Nine pages made from other branches: pages 1 and 2 match type 1, pages 3 to 5 match
            // type 2 and pages 6 to 9 match type 3. The items are built again rather than shared,
            // so a change to one of those branches has to be copied here to keep them the same.
            tv_title.setText(getString(R.string.example_flashcard));
//            1. + tên bài
            ArrayList<ObjectIntroduceBeginner.Data> data1 = new ArrayList<>();
            // Same four items as type 1's first page.
            data1.add(new ObjectIntroduceBeginner.Data(getString(R.string.intro_beginner_21), "", false, ""));
            data1.add(new ObjectIntroduceBeginner.Data(getString(R.string.intro_beginner_23), getString(R.string.intro_beginner_22), false, ""));
            data1.add(new ObjectIntroduceBeginner.Data(getString(R.string.intro_beginner_25), getString(R.string.intro_beginner_24), false, ""));
            data1.add(new ObjectIntroduceBeginner.Data(getString(R.string.intro_beginner_27), getString(R.string.intro_beginner_26), false, ""));
            ObjectIntroduceBeginner model1 = new ObjectIntroduceBeginner(getString(R.string.intro_beginner_29), data1, 0);
//            Thêm fragment vào list
            fragments.add(IntroduceBeginnerFragment.newInstance(new Gson().toJson(model1)));

//            2. Thêm bài
            ObjectIntroduceBeginner model2 = new ObjectIntroduceBeginner(getString(R.string.jlpt_level_title), new ArrayList<>(), 1);
//            Thêm fragment vào list
            fragments.add(IntroduceBeginnerFragment.newInstance(new Gson().toJson(model2)));

//            3. + tên bài
            ArrayList<ObjectIntroduceBeginner.Data> data3 = new ArrayList<>();
            // From here to page 5 the content repeats the three pages of type 2.
            data3.add(new ObjectIntroduceBeginner.Data(getString(R.string.intro_beginner_30), "", false, ""));
            ObjectIntroduceBeginner model3 = new ObjectIntroduceBeginner(getString(R.string.beginner_layer_title_1), data3, 0);
//            Thêm fragment vào list
            fragments.add(IntroduceBeginnerFragment.newInstance(new Gson().toJson(model3)));

//            4. + tên bài
            ArrayList<ObjectIntroduceBeginner.Data> data4 = new ArrayList<>();
            data4.add(new ObjectIntroduceBeginner.Data(getString(R.string.beginner_layer_title_2), getString(R.string.intro_beginner_31), false, ""));
            // As in type 2, the second text depends on the locale being exactly "vi".
            data4.add(new ObjectIntroduceBeginner.Data(getString(R.string.intro_beginner_33), lang.equals("vi") ? getString(R.string.intro_beginner_32) : "", false, ""));
            ObjectIntroduceBeginner model4 = new ObjectIntroduceBeginner(getString(R.string.beginner_layer_title_3), data4, 0);
//            Thêm fragment vào list
            fragments.add(IntroduceBeginnerFragment.newInstance(new Gson().toJson(model4)));

//            5. Thêm tên bài
            ArrayList<ObjectIntroduceBeginner.Data> data5 = new ArrayList<>();
            data5.add(new ObjectIntroduceBeginner.Data(getString(R.string.intro_beginner_34), "", false, ""));
            ObjectIntroduceBeginner model5 = new ObjectIntroduceBeginner(getString(R.string.intro_beginner_35), data5, 0);
//            Thêm fragment vào list
            fragments.add(IntroduceBeginnerFragment.newInstance(new Gson().toJson(model5)));

//            6. + tên bài
            ArrayList<ObjectIntroduceBeginner.Data> data6 = new ArrayList<>();
            // From here to page 9 the content repeats the four pages of type 3, including the same
            // image addresses.
            data6.add(new ObjectIntroduceBeginner.Data(getString(R.string.intro_beginner_39), "", false, "https://cdn.example/uploads/static/faceb8ccc5bb8e876f15dd62617cd0c7.png"));
            data6.add(new ObjectIntroduceBeginner.Data(getString(R.string.intro_beginner_41), getString(R.string.intro_beginner_40), false, "https://cdn.example/uploads/static/b3a1a8331deede2e256b904e7b4b327a.png"));
            data6.add(new ObjectIntroduceBeginner.Data(getString(R.string.intro_beginner_42), "", false, "https://cdn.example/uploads/static/e3b3617c0806cc8644fa2984f78b9816.png"));
            data6.add(new ObjectIntroduceBeginner.Data(getString(R.string.intro_beginner_44), getString(R.string.intro_beginner_43), false, "https://cdn.example/uploads/static/194795a702fafc33dcc6fa9935b306aa.png"));
            ObjectIntroduceBeginner model6 = new ObjectIntroduceBeginner(getString(R.string.flashcard_to_flashcard), data6, 0);
//            Thêm fragment vào list
            fragments.add(IntroduceBeginnerFragment.newInstance(new Gson().toJson(model6)));

//            7. + tên bài
            ArrayList<ObjectIntroduceBeginner.Data> data7 = new ArrayList<>();
            data7.add(new ObjectIntroduceBeginner.Data(getString(R.string.intro_beginner_45), "", false, ""));
            data7.add(new ObjectIntroduceBeginner.Data(getString(R.string.intro_beginner_47), "", false, "https://cdn.example/uploads/static/ce87a42d409f20ccea088e5d2de9a2ed.png"));
            data7.add(new ObjectIntroduceBeginner.Data(getString(R.string.intro_beginner_49), "", false, "https://cdn.example/uploads/static/4b4803cf231a6df4f5373dc2827f159a.png"));
            data7.add(new ObjectIntroduceBeginner.Data(getString(R.string.intro_beginner_51), "", false, "https://cdn.example/uploads/static/f82a8591b9671f4b392251cacfdbdfd5.png"));
            data7.add(new ObjectIntroduceBeginner.Data(getString(R.string.intro_beginner_53), "", false, "https://cdn.example/uploads/static/5f96abed37eff7e6d56bbc06d8b1ad48.png"));
            data7.add(new ObjectIntroduceBeginner.Data(getString(R.string.intro_beginner_36), "", false, ""));
            ObjectIntroduceBeginner model7 = new ObjectIntroduceBeginner(getString(R.string.flashcard_flashcard_title), data7, 0);
//            Thêm fragment vào list
            fragments.add(IntroduceBeginnerFragment.newInstance(new Gson().toJson(model7)));


//            8. Thêm tên bài
            ArrayList<ObjectIntroduceBeginner.Data> data8 = new ArrayList<>();
            data8.add(new ObjectIntroduceBeginner.Data(getString(R.string.intro_beginner_37), getString(R.string.intro_beginner_38), false, "https://cdn.example/uploads/static/05a530bc3d16d75b3bf12220edc9495b.png"));
            data8.add(new ObjectIntroduceBeginner.Data(getString(R.string.intro_beginner_54), "", false, "https://cdn.example/uploads/static/dddb3d77c999e7f24c03f3a084e6369c.png"));
            data8.add(new ObjectIntroduceBeginner.Data(getString(R.string.intro_beginner_55), "", false, "https://cdn.example/uploads/static/641e657617dbe4d97295a652f16ea687.png"));
            data8.add(new ObjectIntroduceBeginner.Data(getString(R.string.intro_beginner_57), "", false, "https://cdn.example/uploads/static/d3e078137c4b5ea8f588e1df6f718d63.png"));
            data8.add(new ObjectIntroduceBeginner.Data(getString(R.string.intro_beginner_59), "", false, "https://cdn.example/uploads/static/fdacab961656f27fba82048b98866ee1.png"));
            ObjectIntroduceBeginner model8 = new ObjectIntroduceBeginner(getString(R.string.flashcard_quiz_title), data8, 0);
            // The quiz page becomes page 8.
            fragments.add(IntroduceBeginnerFragment.newInstance(new Gson().toJson(model8)));

//            9. Thêm tên bài
            ArrayList<ObjectIntroduceBeginner.Data> data9 = new ArrayList<>();
            data9.add(new ObjectIntroduceBeginner.Data(getString(R.string.intro_beginner_61), "", false, "https://cdn.example/uploads/static/758a73c5b3060a0869f19815540c7441.png"));
            data9.add(new ObjectIntroduceBeginner.Data(getString(R.string.intro_beginner_63), "", false, "https://cdn.example/uploads/static/efc046feb587bf2ff517b2b45860630c.png"));
            ObjectIntroduceBeginner model9 = new ObjectIntroduceBeginner(getString(R.string.flash_card_search_title), data9, 0);
            // Page 9 completes the list, giving size 9 and a starting progress of 100 / 9 = 11.
            fragments.add(IntroduceBeginnerFragment.newInstance(new Gson().toJson(model9)));
        }


        // The adapter receives the finished list; pages appear in the order they were added above.
        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        view_pager.setAdapter(adapter);
        int size = fragments.size();
        // A limit equal to the page count keeps every created page fragment alive, so swiping back
        // does not rebuild them. With 0 pages, ViewPager raises the limit to its minimum of 1.
        view_pager.setOffscreenPageLimit(size);

        // The starting value uses integer division: 3 pages give 33, 4 give 25 and 9 give 11. Size
        // 0 is checked first to avoid division by zero. The ViewUtils call is used only from
        // Android N; older versions set the value directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ViewUtils.setProgressAnimated(pb_progress, (size == 0) ? 0 : 100 / size);
        } else {
            pb_progress.setProgress((size == 0) ? 0 : 100 / size);
        }

        // The listener is added after the adapter is in place and gets the same page count used
        // for the starting progress.
        view_pager.addOnPageChangeListener(new PageProgressListener(this, size));

        // The toolbar becomes the action bar first; the icon and click listener are then set on
        // the same toolbar.
        setSupportActionBar(toolBar);
        toolBar.setNavigationIcon(ic_back);
        toolBar.setNavigationOnClickListener(new FinishClickListener(this, 1));
        // Hides the action bar's own title, since the screen title is shown in tv_title.
        // getSupportActionBar can return null, hence the check.
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayShowTitleEnabled(false);
    }
}
