package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import app.binding2.AdContainerBinding;
import com.belmevex.mytest.view.spinner.CustomSpinner;
import com.github.ybq.android.spinkit.SpinKitView;
import com.suke.widget.SwitchButton;

/**
 * Holds the views the screen looks up, exactly as passed in; the caller has already checked each one.
 */
public final class ActivityPrepareBinding implements z1.b_2 {

    public final CoordinatorLayout root;

    public final ImageView btnBack;

    public final ImageView btnInfo;

    public final LinearLayout layoutOptions;

    public final CardView cardButton;

    public final LinearLayout btnStart;

    public final ImageView imgMark;

    public final SpinKitView progressLoading;

    public final AdContainerBinding adContainer;

    public final RelativeLayout layoutContent;

    public final LinearLayout layoutBorder;

    public final LinearLayout layoutTips;

    public final NestedScrollView scrollView;

    public final LinearLayout layoutHeader;

    public final SwitchButton switchSetting;

    public final SwitchButton switchMode;

    public final CustomSpinner spinner;

    public final TextView tvTitle;

    public final TextView tvSubtitle;

    public final TextView tvTips;

    public final TextView tvMark;

    public final TextView tvLabel;

    public final TextView tvContent;

    public final TextView tvNote;

    public final TextView tvPremium;
    /** Text views under the names the prepare observer reads (matched by the order of their ids). */
    public final TextView infoText;
    public final TextView statusText;
    public final TextView typeText;

    public ActivityPrepareBinding(CoordinatorLayout root,
            ImageView btnBack,
            ImageView btnInfo,
            LinearLayout layoutOptions,
            CardView cardButton,
            LinearLayout btnStart,
            ImageView imgMark,
            SpinKitView progressLoading,
            AdContainerBinding adContainer,
            RelativeLayout layoutContent,
            LinearLayout layoutBorder,
            LinearLayout layoutTips,
            NestedScrollView scrollView,
            LinearLayout layoutHeader,
            SwitchButton switchSetting,
            SwitchButton switchMode,
            CustomSpinner spinner,
            TextView tvTitle,
            TextView tvSubtitle,
            TextView tvTips,
            TextView tvMark,
            TextView tvLabel,
            TextView tvContent,
            TextView tvNote,
            TextView tvPremium) {
        this.root = root;
        this.btnBack = btnBack;
        this.btnInfo = btnInfo;
        this.layoutOptions = layoutOptions;
        this.cardButton = cardButton;
        this.btnStart = btnStart;
        this.imgMark = imgMark;
        this.progressLoading = progressLoading;
        this.adContainer = adContainer;
        this.layoutContent = layoutContent;
        this.layoutBorder = layoutBorder;
        this.layoutTips = layoutTips;
        this.scrollView = scrollView;
        this.layoutHeader = layoutHeader;
        this.switchSetting = switchSetting;
        this.switchMode = switchMode;
        this.spinner = spinner;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvTips = tvTips;
        this.tvMark = tvMark;
        this.tvLabel = tvLabel;
        this.tvContent = tvContent;
        this.tvNote = tvNote;
        this.tvPremium = tvPremium;
        this.infoText = tvLabel;
        this.statusText = tvContent;
        this.typeText = tvNote;
    }

    public CoordinatorLayout getRoot() {
        return root;
    }

}
