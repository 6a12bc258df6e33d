/*
 * Shows a premium upgrade screen with two plan cards, a restore button, a payment-report link and
 * a carousel of three review pages that advances on its own, with a dot indicator. After the view
 * is created, views are bound, initUI fills in prices or marks the plan already owned from
 * preferenceHelper, and setDataIndicator builds the pager and starts a 3-second CountDownTimer.
 * Each time the timer finishes, it advances the page, wrapping from the third page back to the
 * first, and calls setTimeSale to count time_remain down by 3 and show the days, hours and minutes
 * left. setSale and setPrice are public, so other code can push discount badges, original prices
 * and current prices into the views, and both check the views for null first. Card taps go to the
 * PositionClickListener given to newInstance as codes 0, 1 or 3, and onDestroyView cancels the
 * timer.
 */
package com.belmevex.mytest.fragment;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.MainActivity;
import com.belmevex.mytest.adapter.PagerIndicatorReviewAdapter;
import com.belmevex.mytest.listener.PositionClickListener;
import com.belmevex.mytest.model.SaleOff;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.GlobalHelper;
import com.belmevex.mytest.utils.evenbus.EventSigninHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.rd.PageIndicatorView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class UpgradeFragment extends BaseFragment {

    @BindView( R.id.view_pager_premium )
    ViewPager view_pager_premium;
    @BindView( R.id.pageIndicatorView )
    PageIndicatorView pageIndicatorView;

    /**
     * Index of the page the timer moves to next; onFinish reads it back from the pager before each
     * step, so swipes by the user are never overwritten.
     */
    private int currentPage = 0;
    /**
     * One timer drives both the paging and the sale countdown; the touch listener cancels it and
     * restarts it, and onDestroyView cancels it.
     */
    private CountDownTimer timer;
    /**
     * Set only through newInstance and never put in the arguments bundle, so it is null on an
     * instance made any other way.
     */
    private PositionClickListener itemClick;

    private PagerIndicatorReviewAdapter mPageAdapter;

    @BindView( R.id.tv_price_month_6 )
    TextView tv_price_month_6;
    @BindView( R.id.tv_price_forever )
    TextView tv_price_forever;

    @BindView( R.id.item_month_6 )
    CardView item_month_6;
    @BindView( R.id.item_forever )
    CardView item_forever;

    @BindView( R.id.tv_report_payment )
    TextView tv_report_payment;
    @BindView( R.id.tv_report_payment_ipVN )
    TextView tv_report_payment_ipVN;
    @BindView( R.id.btn_restore )
    TextView btn_restore;
    @BindString( R.string.did_upgrade )
    String did_upgrade;

    @BindView( R.id.view_off_month_6 )
    FrameLayout view_off_month_6;
    @BindView( R.id.view_off_forever )
    FrameLayout view_off_forever;
    @BindView( R.id.tv_off_month_6 )
    TextView tv_off_month_6;
    @BindView( R.id.tv_off_forever )
    TextView tv_off_forever;
    @BindView( R.id.view_month_6_origin )
    RelativeLayout view_month_6_origin;
    @BindView( R.id.view_forever_origin )
    RelativeLayout view_forever_origin;
    @BindView( R.id.tv_price_month_6_origin )
    TextView tv_price_month_6_origin;
    @BindView( R.id.tv_price_forever_origin )
    TextView tv_price_forever_origin;
    @BindString( R.string.sale_off )
    String sale_off;

    @BindView(R.id.tv_name_forever)
    TextView tv_name_forever;
    @BindView(R.id.tv_name_month_6)
    TextView tv_name_month_6;

    @BindView( R.id.layout_time )
    LinearLayout layout_time;
    @BindView( R.id.tv_day )
    TextView tv_day;
    @BindView( R.id.tx_day )
    TextView tx_day;
    @BindString( R.string.day )
    String day;
    @BindString( R.string.days )
    String days;
    @BindView( R.id.tv_hour )
    TextView tv_hour;
    @BindView( R.id.tx_hour )
    TextView tx_hour;
    @BindString( R.string.hour )
    String hour;
    @BindString( R.string.hours )
    String hours;
    @BindView( R.id.tv_min )
    TextView tv_min;
    @BindView( R.id.tx_min )
    TextView tx_min;
    @BindString( R.string.min )
    String min;
    @BindString( R.string.mins )
    String mins;
    @BindView( R.id.tv_offer )
    TextView tv_offer;

    /**
     * Count of what remains of the sale, which setTimeSale lowers by 3 on every 3-second tick; 0
     * or below leaves the countdown views as they are.
     */
    private int time_remain;

    /**
     * Use this factory rather than the constructor, because the click handlers call itemClick
     * without a null check.
     */
    public static UpgradeFragment newInstance(PositionClickListener itemClick){
        UpgradeFragment upgradeFragment = new UpgradeFragment();
        upgradeFragment.setListener(itemClick);
        return upgradeFragment;
    }

    private void setListener(PositionClickListener itemClick) {
        this.itemClick = itemClick;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_upgrade, container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to run before initUI and setDataIndicator, since both touch the bound views
        // at once.
        ButterKnife.bind(this,view);
        initUI();
        setDataIndicator();
    }

    private void initUI() {
        // Waits for the first layout, when the label has a real width, then makes both name labels
        // squares of that width; the listener removes itself so it runs once for each initUI call.
        tv_name_forever.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @SuppressWarnings("deprecation")
                    @Override
                    public void onGlobalLayout() {
                        tv_name_forever.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int w = tv_name_forever.getWidth();
                        // If layout still reports width 0, a 64dp square is used; without a
                        // context the width stays 0.
                        if(w == 0&&getContext()!=null) w = (int) GlobalHelper.convertDpToPixel(64,getContext());
                        // One LayoutParams object is shared by both labels, so both always get the
                        // same size and margins.
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(w,w);
                        // Without a context the margin falls back to a raw 12 pixels rather than
                        // 12dp.
                        int pixel = getContext()!=null?(int) GlobalHelper.convertDpToPixel(12,getContext()):12;
                        layoutParams.setMargins(0,pixel,0,pixel);
                        tv_name_forever.setLayoutParams(layoutParams);
                        tv_name_month_6.setLayoutParams(layoutParams);
                    }
                }
        );

        // For a non-premium user both cards show the stored price strings, and the country code
        // picks which of the two report links is visible.
        if (!preferenceHelper.isPremium()){
            tv_price_month_6.setText(preferenceHelper.getPre6Money());
            item_month_6.setVisibility(View.VISIBLE);

            tv_price_forever.setText(preferenceHelper.getPreForeverMoney());
            item_forever.setVisibility(View.VISIBLE);

            // Both "VN" and "vn" are matched, so only an exact upper or lower case code counts; a
            // null code would throw here.
            if (!preferenceHelper.getCountryCode().equals("VN")&&!preferenceHelper.getCountryCode().equals("vn")){
                tv_report_payment.setVisibility(View.VISIBLE);
                tv_report_payment_ipVN.setVisibility(View.GONE);
            }else {
                tv_report_payment.setVisibility(View.GONE);
                tv_report_payment_ipVN.setVisibility(View.VISIBLE);
            }

        }
        else{
            // Set to 3 so the first setTimeSale after upgrading drops it to 0 and hides the offer
            // and countdown, e.g. 3 − 3 = 0, which is below 1.
            time_remain = 3;
            // Type strings other than the two cases change nothing, leaving the cards as the
            // layout first shows them.
            switch (preferenceHelper.getTypePremium()){
                case "premium6months":
                    tv_price_month_6.setText(did_upgrade);
                    btn_restore.setVisibility(View.GONE);
                    tv_report_payment.setVisibility(View.GONE);
                    tv_report_payment_ipVN.setVisibility(View.GONE);

                    view_off_forever.setVisibility(View.GONE);
                    view_forever_origin.setVisibility(View.GONE);
                    view_off_month_6.setVisibility(View.GONE);
                    view_month_6_origin.setVisibility(View.GONE);
                    break;
                // A lifetime owner loses the 6-month card completely, while a 6-month owner still
                // sees the forever card so they can upgrade.
                case "premiumforever":
                    tv_price_forever.setText(did_upgrade);
                    item_month_6.setVisibility(View.GONE);
                    btn_restore.setVisibility(View.GONE);
                    tv_report_payment.setVisibility(View.GONE);
                    tv_report_payment_ipVN.setVisibility(View.GONE);

                    view_off_forever.setVisibility(View.GONE);
                    view_forever_origin.setVisibility(View.GONE);
                    break;
            }

        }
    }

    private void setDataIndicator() {
        // With three pages, a limit of 3 keeps every review fragment alive, so auto paging never
        // recreates one.
        view_pager_premium.setOffscreenPageLimit(3);

        List<ReviewPremiumFragment> fragments = new ArrayList<>();
        // Page order holds the arguments 3, 1, 2; the indicator only follows the page position,
        // not these values.
        fragments.add(ReviewPremiumFragment.newInstance(3));
        fragments.add(ReviewPremiumFragment.newInstance(1));
        fragments.add(ReviewPremiumFragment.newInstance(2));

        // onDestroyView clears mPageAdapter, so each new view builds a fresh adapter and wires up
        // the pager and timer once; the else branch only runs when this is called again on a view
        // that is still alive.
        if (mPageAdapter == null) {
            mPageAdapter = new PagerIndicatorReviewAdapter(getChildFragmentManager(), fragments);
            view_pager_premium.setAdapter(mPageAdapter);

            setupViewPager();
        } else {
            mPageAdapter.setNewFragments(fragments);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupViewPager() {
        // The timer must exist before the touch listener, which calls cancel and start on it.
        setupAutoPager();
        // Pause auto paging while the user touches the pager
        view_pager_premium.setOnTouchListener(
                (view, motionEvent) -> {
                    // Touch down stops auto paging and touch up or cancel restarts a full 3-second wait.
                    // Returning false leaves the swipe to the ViewPager.
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            timer.cancel();
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            timer.start();
                            break;
                    }

                    return false;
                });
        view_pager_premium.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Modulo 3 keeps the indicator within its three dots even if the adapter reports
                // more positions.
                pageIndicatorView.setSelection(position % 3);
            }
        });
    }

    private void setupAutoPager() {
        // The 1000 ms tick does nothing; only onFinish matters, so the step runs every 3000 ms.
        timer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long milisUntilFinish) {
            }

            @Override
            public void onFinish() {
                // Starts from the page shown now, so after a manual swipe to page 1 the next step
                // goes to 2, then wraps 2 → 3 → 0.
                currentPage = view_pager_premium.getCurrentItem();
                currentPage++;
                if (currentPage == 3) {
                    currentPage = 0;
                }
                // Page changes can throw while the fragment is being torn down; the error is
                // logged and the countdown and restart still run.
                try {
                    view_pager_premium.setCurrentItem(currentPage, true);
                } catch (OutOfMemoryError e) {
                    Log.e("error", "OutOfMemoryError");
                } catch (IllegalStateException e) {
                    Log.e("error", "IllegalStateException");
                }
                // The sale countdown rides on the paging timer, which is why setTimeSale subtracts
                // exactly 3.
                setTimeSale();
                // Restarting from inside onFinish makes a CountDownTimer loop for as long as
                // nothing cancels it.
                timer.start();
            }
        };
        timer.start();
    }

    /**
     * Reads a JSON array of PercentSale from preferences; bad JSON leaves list null, and then
     * nothing is shown and time_remain stays as it was.
     */
    public void setSale() {
        if (preferenceHelper!=null&&preferenceHelper.getSalePremium()!=null&&!preferenceHelper.getSalePremium().isEmpty()){
            ArrayList<SaleOff.PercentSale> list = null;
            try {
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // PercentSale objects rather than maps.
                Type typeList = new TypeToken<ArrayList<SaleOff.PercentSale>>(){}.getType();
                list = new Gson().fromJson(preferenceHelper.getSalePremium(),typeList);
            } catch (JsonSyntaxException ignored) {

            }
            if (list!=null&&!list.isEmpty()){
                for (SaleOff.PercentSale percentSale: list){
                    if (percentSale.getPremium()!=null&&percentSale.getPercent()!=null){
                        // A percent that is not a number stays 0 and is skipped by the check
                        // below, as are zero and negative values.
                        int percent = 0;
                        try {
                            percent = Integer.parseInt(percentSale.getPercent());
                        } catch (NumberFormatException ignored) {

                        }
                        if (percent<1) continue;

                        // Unknown premium keys are ignored; the price and currency declared in the
                        // first case share the switch scope, which is why the second case only
                        // assigns them.
                        switch (percentSale.getPremium()){
                            case "pre6months":
                                if (view_off_month_6!=null)
                                    view_off_month_6.setVisibility(View.VISIBLE);
                                if (tv_off_month_6!=null){
                                    tv_off_month_6.setText(String.format(sale_off,percent+"%"));
                                    // Only a MainActivity host is told the percent; with several
                                    // entries, the last one handled wins.
                                    if (getActivity() instanceof MainActivity) ((MainActivity)getActivity()).setPercentSale(percent);
                                }
                                // Works back to the price before the discount, e.g. a stored
                                // 293300 at 30% gives 293300 × 100 / 70 = 419000, with integer
                                // division dropping any remainder.
                                long price = preferenceHelper.getPrice6Month()*100L/(100-percent);
                                String currency = preferenceHelper.getCurrency()!=null?preferenceHelper.getCurrency():"VND";
                                if (view_month_6_origin!=null&&tv_price_month_6_origin!=null){
                                    view_month_6_origin.setVisibility(View.VISIBLE);
                                    String s = currency + " " +getPrice(price);
                                    tv_price_month_6_origin.setText(s);
                                }
                                break;
                            case "preforevermonths":
                                if (view_off_forever!=null)
                                    view_off_forever.setVisibility(View.VISIBLE);
                                if (tv_off_forever!=null){
                                    tv_off_forever.setText(String.format(sale_off,percent+"%"));
                                    if (getActivity() instanceof MainActivity) ((MainActivity)getActivity()).setPercentSale(percent);
                                }
                                // Same recovery for the lifetime plan, using its stored price and
                                // the same percent rule.
                                price = preferenceHelper.getPriceForever()*100L/(100-percent);
                                currency = preferenceHelper.getCurrency()!=null?preferenceHelper.getCurrency():"VND";
                                if (view_forever_origin!=null&&tv_price_forever_origin!=null){
                                    view_forever_origin.setVisibility(View.VISIBLE);
                                    String s = currency + " " +getPrice(price);
                                    tv_price_forever_origin.setText(s);
                                }
                                break;
                        }
                    }
                }
                if (preferenceHelper!=null&&preferenceHelper.getTimeSaleEnd()!=null&&!preferenceHelper.getTimeSaleEnd().isEmpty()){
                    // Refreshed only when at least one sale entry was parsed, and divided by 1000
                    // into the unit that setTimeSale counts down.
                    time_remain = (int) (GlobalHelper.getTimeSale(preferenceHelper.getTimeSaleEnd()) / 1000);
                }
            }
        }
    }

    /**
     * Each missing preference string falls back to a fixed VND price, so a label is never set to
     * null.
     */
    public void setPrice() {
        if (tv_price_month_6!=null)
            tv_price_month_6.setText(preferenceHelper!=null&&preferenceHelper.getPre6Money()!=null?preferenceHelper.getPre6Money():"VND 419,000");
        if (tv_price_forever!=null)
        tv_price_forever.setText(preferenceHelper!=null&&preferenceHelper.getPreForeverMoney()!=null?preferenceHelper.getPreForeverMoney():"VND 829,000");
    }

    /**
     * A first bounce at 0.96 plays on every tap; the plan and restore buttons then play a second
     * one at 0.98 before acting, while the report links send the email straight after the first.
     */
    @OnClick({
            R.id.item_month_6,
            R.id.item_forever,
            R.id.btn_restore,
            R.id.tv_report_payment,
            R.id.tv_report_payment_ipVN
    })
    void action(View view){
        AnimationHelper.animateBounce(view, () -> {
            switch (view.getId()) {
                case R.id.item_month_6:
                    AnimationHelper.animateBounce(view, () -> {
                        // A premium user tapping the plan they already own does nothing; any other
                        // case sends code 1.
                        if (!preferenceHelper.isPremium())
                            itemClick.positionClicked(1);
                        else if (!preferenceHelper.getTypePremium().equals("premium6months"))
                            itemClick.positionClicked(1);
                    },0.98f);
                    break;
                case R.id.item_forever:
                    AnimationHelper.animateBounce(view, () -> {
                        // Code 0 asks for the lifetime plan and is skipped only for a user who
                        // already owns it.
                        if (!preferenceHelper.isPremium())
                            itemClick.positionClicked(0);
                        else if (!preferenceHelper.getTypePremium().equals("premiumforever"))
                            itemClick.positionClicked(0);
                    },0.98f);
                    break;
                case R.id.btn_restore:
                    AnimationHelper.animateBounce(view, () -> {
                        // Restore (code 3) is only sent for non-premium users; premium users also
                        // have the button hidden by initUI.
                        if (!preferenceHelper.isPremium())
                            itemClick.positionClicked(3);
                    },0.98f);
                    break;
                case R.id.tv_report_payment:
                case R.id.tv_report_payment_ipVN:
                    sendEmail();
                    break;
            }
        },0.96f);
    }

    /**
     * SENDTO with a mailto URI limits the chooser to email apps; users in VN get a body template
     * asking for purchase details, name, phone and email.
     */
    private void sendEmail() {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:support@feedback.example"));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback Mytest");
        if (!preferenceHelper.getCountryCode().equals("VN")&&!preferenceHelper.getCountryCode().equals("vn"))
            intent.putExtra(Intent.EXTRA_TEXT, "App version: 26 ");
        else
            intent.putExtra(Intent.EXTRA_TEXT, String.format("%s \n%s: \n\n%s: \n%s: \n%s: ",
                "App version: 26"
                , "Thông tin đặt mua MyTest"
                , "Họ Tên"
                , "Số Điện Thoại"
                , "Email"
            ));

        // With no email app the exception is only printed and the tap does nothing.
        try {
            startActivity(Intent.createChooser(intent, "Send email using:"));
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Scales a long amount down by 1,000,000 and picks one of three text forms based on the
     * result.
     */
    private String getPrice(long price) {
        double price_price = 0;
        String string = "";
        // Above 9999 after scaling, the amount is cut to whole thousands, e.g. 419,500,000,000 →
        // 419 × 1000 → "419000".
        if (price / 1000000 > 9999) {
            long price_temp = price / 1000000000;
            string = String.valueOf(price_temp*1000);
        } else if (price / 1000000 > 999) {
            string = String.valueOf(price / 1000000);
        } else {
            // Below 1000 after scaling, a decimal is kept, e.g. 2,500,000 → "2.5" and 419000 →
            // "0.419".
            price_price = ((double) price) / 1000000;
            string = String.valueOf(price_price);
        }
        return string;
    }

    /**
     * Runs every 3 seconds from the timer; once time_remain reaches 0 or below it stops, and the
     * views keep whatever visibility they last had.
     */
    private void setTimeSale() {
        if (time_remain > 0) {
            time_remain -=3;
            tv_offer.setVisibility(View.VISIBLE);
            layout_time.setVisibility(View.VISIBLE);

            // Splits the total into its parts, e.g. 90000 gives 1 day, 25 % 24 = 1 hour and 1500 %
            // 60 = 0 minutes.
            int minutes = (time_remain / 60) % 60;
            int hours = (time_remain / 3600) % 24;
            int day = (time_remain / 86400);

            tv_day.setText(String.valueOf(day));
            tv_hour.setText(String.valueOf(hours));
            tv_min.setText(String.valueOf(minutes));

            // Values below 2 (0 and 1) take the singular label, so 0 minutes reads with the
            // singular minute string.
            tx_day.setText(String.valueOf(day < 2 ? this.day : this.days));
            tx_hour.setText(String.valueOf(hours < 2 ? this.hour : this.hours));
            tx_min.setText(String.valueOf(minutes < 2 ? this.min : this.mins));

            // The last step hides the offer and countdown, so a countdown that runs out leaves no
            // zeros on screen.
            if (time_remain<1){
                tv_offer.setVisibility(View.GONE);
                layout_time.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops onFinish from reaching views that no longer exist once the view is
        // gone.
        if (timer != null) timer.cancel();
        // Clearing this forces setDataIndicator to attach a new adapter and timer to the next
        // view.
        mPageAdapter = null;
        super.onDestroyView();
    }

    @Override
    public void onSigninEvent(@NonNull EventSigninHelper event) {
        // When premium status changes, initUI runs again to swap prices for the upgraded state;
        // the pager and timer are left alone.
        if (event.getStateChange() == EventSigninHelper.StateChange.PREMIUM) initUI();
        super.onSigninEvent(event);
    }
}
