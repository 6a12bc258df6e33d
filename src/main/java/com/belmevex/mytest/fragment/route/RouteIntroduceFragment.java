/*
 * Presents a four-page introduction in a scaling ViewPager with a dots indicator and one button
 * that steps through the pages. onViewCreated fills the pager with four tutorial fragments, sets
 * pageCount and registers a RouteIntroducePageListener for page changes. action compares
 * currentPage with pageCount to decide between advancing and finishing. On the last page, the
 * intro is marked seen in preferences and onFinishAction runs if set. onResume logs a screen-view
 * event whose source is read from AppSession and then cleared there.
 */
package com.belmevex.mytest.fragment.route;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmevex.mytest.R;
import com.belmevex.mytest.fragment.BaseEventFragment;
import com.belmevex.mytest.fragment.JLPTTutorialFragment.TutorialRoadmap1Fragment;
import com.belmevex.mytest.fragment.JLPTTutorialFragment.TutorialRoadmap2Fragment;
import com.belmevex.mytest.fragment.JLPTTutorialFragment.TutorialRoadmap3Fragment;
import com.belmevex.mytest.fragment.JLPTTutorialFragment.TutorialRoadmap4Fragment;
import com.belmevex.mytest.fragment.home.HomeRouteCallback;
import com.belmevex.mytest.adapter.other.FragmentListPagerAdapter2;
import com.belmevex.mytest.utils.other.AppSession;
import com.jinqiu.view.scaleviewpager.ScaleViewPager;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.ArrayList;
import java.util.List;

public class RouteIntroduceFragment extends BaseEventFragment {
    @BindView(R.id.scaleViewPager)
    ScaleViewPager scaleViewPager;
    @BindView(R.id.dotsIndicator)
    DotsIndicator dotsIndicator;
    @BindView(R.id.btn_start)
    CardView btn_start;
    @BindView(R.id.tv_start)
    TextView tv_start;

    @BindString(R.string.let_start)
    String let_start;
    @BindString(R.string.next_2)
    String next;

    public HomeRouteCallback onFinishAction;

    /**
     * currentPage starts at 0, and pageCount is 0 until onViewCreated sets it to the number of
     * pages.
     */
    public int currentPage = 0;
    public int pageCount = 0;

    public RouteIntroduceFragment() {
    }

    @OnClick({R.id.btn_start})
    public void action(View v) {
        int id = v.getId();
        if (id == R.id.btn_start) {
            logEvent(null, "roadmap_continue_click");
            // With four pages, the button finishes only when currentPage is 3. From pages 0 to 2
            // it scrolls smoothly to the next page.
            if(currentPage == pageCount - 1){
                preferences.setIntroScreenSeen("route");

                // Without a callback, the intro is still recorded as seen but nothing else
                // happens.
                if(onFinishAction != null){
                    onFinishAction.execute();
                }
            }else{
                scaleViewPager.setCurrentItem(currentPage + 1, true);
            }
        }
    }

    //region override method
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_route_introduce, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // bindview
        ButterKnife.bind(this, view);

        ArrayList<Fragment> audioFragments = new ArrayList<>();
        audioFragments.add(new TutorialRoadmap1Fragment());
        audioFragments.add(new TutorialRoadmap2Fragment());
        audioFragments.add(new TutorialRoadmap3Fragment());
        audioFragments.add(new TutorialRoadmap4Fragment());

        // The child fragment manager makes the tutorial pages belong to this fragment rather than
        // to the activity.
        FragmentListPagerAdapter2 audioAdapter = new FragmentListPagerAdapter2(getChildFragmentManager(), audioFragments);
        scaleViewPager.setAdapter(audioAdapter);
        scaleViewPager.setCoverWidth(40);
        scaleViewPager.setMaxScale(1f);
        // Pages are scaled between 0.75 and 1 as they move through the pager.
        scaleViewPager.setMinScale(0.75f);
        scaleViewPager.setPageMargin(80);
        dotsIndicator.setViewPager(scaleViewPager);

        // pageCount comes from the list itself, so adding or removing a tutorial page changes
        // which page counts as the last one.
        pageCount = audioFragments.size();

        scaleViewPager.addOnPageChangeListener(new RouteIntroducePageListener(this));

        btn_start.setBackgroundResource(R.drawable.bg_button_green_12_2);
    }
    @Override
    public void onResume() {
        // The token is read and then reset to an empty string, so a given source is reported once.
        // Later resumes report "roadmap_tab" unless something sets the token again.
        AppSession appSession = AppSession.getInstance(getContext());
        String source = appSession.token;
        AppSession.getInstance(getContext()).token = "";
        Bundle b = new Bundle();
        if(!source.isEmpty()){
            b.putString("source", source);
        }else{
            b.putString("source", "roadmap_tab");
        }
        // The event is logged before super.onResume runs.
        logEvent(b, "roadmap_scr_view");
        super.onResume();
    }
    //endregion
}
