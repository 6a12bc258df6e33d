/*
 * Shows a swipeable introduction of three pages. onCreate builds three fragments, each with an
 * empty argument bundle, and gives them with titles to ExamPagerAdapter. It then sets the
 * ScaleViewPager's scaling and spacing, links the dots indicator to the pager, and lets the back
 * button close the screen through FinishClickListener. Views come from ButterKnife.bind, which
 * must run right after setContentView.
 */
package com.belmevex.mytest.activity.beginner;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.fragment.beginner.introduce.GioiThieu1Fragment;
import com.belmevex.mytest.fragment.beginner.introduce.GioiThieu2Fragment;
import com.belmevex.mytest.fragment.beginner.introduce.GioiThieu3Fragment;
import com.jinqiu.view.scaleviewpager.ScaleViewPager;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import adapter.ExamPagerAdapter;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;

@AndroidEntryPoint
@SuppressLint({"NonConstantResourceId"})
public class GioiThieuBangCCActivity extends HiltActivityBase {
    // Passed as the type argument of the back button's FinishClickListener.
    public static final int DEFAULT_VALUE = 0;
    @BindView(R.id.btn_back)
    ImageView btn_back;
    @BindView(R.id.dots_indicator)
    DotsIndicator dots_indicator;
    @BindView(R.id.scaleViewPager)
    ScaleViewPager scaleViewPager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gioi_thieu_bang_cc);
        ButterKnife.bind(this);
        // Two lists filled in step, so fragment i pairs with title i.
        ArrayList<Fragment> arrayList = new ArrayList<>();
        ArrayList<String> arrayList2 = new ArrayList<>();
        // The list order is GioiThieu2Fragment, then GioiThieu1Fragment, then GioiThieu3Fragment.
        GioiThieu2Fragment gioiThieu2Fragment = new GioiThieu2Fragment();
        gioiThieu2Fragment.setArguments(new Bundle());
        arrayList.add(gioiThieu2Fragment);
        arrayList2.add("Fragment2");
        GioiThieu1Fragment gioiThieu1Fragment = new GioiThieu1Fragment();
        gioiThieu1Fragment.setArguments(new Bundle());
        arrayList.add(gioiThieu1Fragment);
        arrayList2.add("Fragment1");
        GioiThieu3Fragment gioiThieu3Fragment = new GioiThieu3Fragment();
        gioiThieu3Fragment.setArguments(new Bundle());
        arrayList.add(gioiThieu3Fragment);
        arrayList2.add("Fragment3");
        ExamPagerAdapter examPagerAdapter = new ExamPagerAdapter(getSupportFragmentManager(), arrayList, arrayList2);
        this.scaleViewPager.setAdapter(examPagerAdapter);
        // Neighboring pages show at scale 0.9 while the current page stays at 1.0, with a cover
        // width of 40 and a page margin of 80.
        this.scaleViewPager.setCoverWidth(40.0f);
        this.scaleViewPager.setMaxScale(1.0f);
        this.scaleViewPager.setMinScale(0.9f);
        this.scaleViewPager.setPageMargin(80);
        // Linked after setAdapter, so the indicator attaches to a pager that already holds its
        // three pages.
        this.dots_indicator.setViewPager(this.scaleViewPager);
        this.btn_back.setOnClickListener(new FinishClickListener(this, DEFAULT_VALUE));
    }
}
