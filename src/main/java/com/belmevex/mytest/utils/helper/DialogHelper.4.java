package com.belmevex.mytest.utils.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Pair;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import callback.ActionCallback;
import app.callback2.EnabledListener;
import app.callback2.ItemActionListener;
import co.lujun.androidtagview.TagContainerLayout;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.take_note.CreateTakeNoteCallback;
import com.belmevex.mytest.data.ads_inhouse.AdsInHouseJSONObject;
import com.belmevex.mytest.data.user.UserProfileMigii;
import com.belmevex.mytest.mvvm.view.activity.document.DocumentDialogClickListener;
import com.belmevex.mytest.utils.other.AppSession;
import com.belmevex.mytest.view.PackageItemTransferItemView;
import com.belmevex.mytest.view.invoice.ItemOtherAccountNumber;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import app.storage.CommonUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import listener.ClickListener;

/**
 * Static helpers that build the app's dialogs and bottom sheets and decide whether in-house
 * banners apply.
 */
public class DialogHelper {

    // Scales a value by the device's _10sdp dimension, normalised to density.
    public static float scaleByDensity(float value, Context context) {
        if (context == null) return value;
        // Density factor relative to 160 dpi, for example 480 dpi gives 3.0.
        float density = context.getResources().getDisplayMetrics().densityDpi / 160f;
        // This returns a scaled value, not pixels. For example, if _10sdp resolves to 36 px at
        // density 3.0, the factor is 36 / 30 = 1.2, so 20 becomes 24.
        return (value * context.getResources().getDimension(R.dimen._10sdp)) / (10 * density);
    }

    public static void showTagPicker(Activity activity, CreateTakeNoteCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_tag_picker, null);
        TagContainerLayout boxTag = view.findViewById(R.id.tag_container);
        EditText EDtag = view.findViewById(R.id.edt_tag);
        TextView TVcancel = view.findViewById(R.id.cancel);
        TextView TVconfirm = view.findViewById(R.id.confirm);
        TVcancel.setBackground(GradientDrawableUtils.createRectColorDrawable(activity, "#F0F0F0", 10));
        TVconfirm.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE", ContextCompat.getColor(activity, R.color.ic_blue), null, null, scaleDimension(10, activity)));
        EDtag.setBackground(GradientDrawableUtils.createRectDrawable(activity, R.color.GreyLight, R.color.BorderGrey, 1, 10));
        builder.setView(view);
        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        // Colour 0 is fully transparent, so only the inflated layout's own rounded shapes show.
        if (window != null) CommonUtils.setWindowBackgroundColor(dialog.getWindow(), 0);
        List<String> tags = new ArrayList<>();
        tags.add(activity.getString(R.string.all));
        tags.add(activity.getString(R.string.canhbao));
        tags.add(activity.getString(R.string.key));
        tags.add(activity.getString(R.string.quantrong));
        tags.add(activity.getString(R.string.quytac));
        tags.add(activity.getString(R.string.thacmac));
        List<int[]> colors = new ArrayList<>();
        int blue = Color.parseColor("#3DD0FF"), red = Color.parseColor("#EF494F"), orange = Color.parseColor("#FE9A05"), yellow = Color.parseColor("#F1D863");
        // Only the first four tags get their own colour set. Each array uses -1, which is
        // Color.WHITE, in its third slot.
        colors.add(new int[]{blue, blue, -1, blue});
        colors.add(new int[]{red, red, -1, red});
        colors.add(new int[]{orange, orange, -1, orange});
        colors.add(new int[]{yellow, yellow, -1, yellow});
        // Remaining tags fall back to the blue colour set
        for (int i = 0; i < tags.size() && colors.size() != tags.size(); i++) colors.add(new int[]{blue, blue, -1, blue});
        // The tag list and colour list are handed over together and are equal in length at this
        // point.
        boxTag.z = tags;
        boxTag.b = colors;
        boxTag.c();
        boxTag.setOnTagClickListener(new TakeNoteTagClickListener(boxTag, callback, dialog));
        TVcancel.setOnClickListener(new ActionClickListener(dialog, 9));
        TVconfirm.setOnClickListener(new DialogButtonListener(EDtag, callback, dialog, 0));
        dialog.setOnDismissListener(new EmptyDismissListener());
        dialog.show();
    }

    /**
     * Returns true only for a non-null activity and a "package" banner with a non-empty package
     * name, and then only as isPackageInstalled decides. A null bannerObject throws.
     */
    public static boolean handlePackageBanner(Activity activity, AdsInHouseJSONObject.BannerObject bannerObject) {
        if (activity != null) {
            if (bannerObject.getAction() != null && !bannerObject.getAction().isEmpty() && bannerObject.getAction().equals("package") && bannerObject.getPackage() != null && !bannerObject.getPackage().isEmpty()) {
                return isPackageInstalled(activity, bannerObject.getPackage());
            } 
        }
        return false;
    }

    // A rating banner with a non-zero link value is hidden for users on a day-based premium plan.
    public static boolean shouldShowRatingBanner(Activity activity, AdsInHouseJSONObject.BannerObject bannerObject) {
        if (activity != null) {
            if (bannerObject.getAction() != null && bannerObject.getAction().equals("rating")) {
                int time = 0;
                if (bannerObject.getLink() != null) {
                    // A null or non-numeric link leaves time at 0, so the banner is shown. Beyond
                    // being non-zero, the parsed number is not used.
                    try { time = Integer.parseInt(bannerObject.getLink()); } catch (NumberFormatException ignore) {}
                }
                if (time == 0) return true;
                // The profile is read only when the link is non-zero.
                UserProfileMigii userProfile = AppSession.getInstance(activity).preferenceHelper.getUserProfile();
                // A missing profile or missing premium object counts as not premium, so the banner
                // is shown.
                if (userProfile != null && userProfile.getPremium() != null) {
                    String productId = userProfile.getPremium().getProductId();
                    // The check is a substring test. An id containing "days" anywhere hides the
                    // banner, and a null id shows it.
                    return productId == null || !productId.contains("days");
                }
                return true;
            }
        }
        return true;
    }

    /**
     * Returns time1 minus time2 in milliseconds; for example, 5000 and 2000 give 3000. Wrapping
     * through Date leaves both values unchanged. The subtraction can overflow for extreme longs.
     */
    public static long getTimeDifference(long time1, long time2) {
        Date d1 = new Date(time1);
        Date d2 = new Date(time2);
        return d1.getTime() - d2.getTime();
    }

    /**
     * packageInfo must hold at least one element, and element 0 must be an ArrayList. discountText
     * must be non-null. A null activity shows nothing.
     */
    public static void showPackageDetailSheet(int selectedDurationMonths, int option, ArrayList packageInfo, String originalPrice, String discountText, Activity activity, ActionCallback callback, EnabledListener enabledListener, String productId, float discountRate, ItemActionListener itemActionListener, Drawable imageResource, FirebaseAnalytics firebaseAnalytics) {
        if (activity == null) return;
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_package);
        ItemOtherAccountNumber itemOptionPackage = bottomSheetDialog.findViewById(R.id.item_option_package);
        ImageView IVexit = bottomSheetDialog.findViewById(R.id.exit);
        TextView TVnameBottomSheetPackage = bottomSheetDialog.findViewById(R.id.name_bottom_sheet_package);
        TextView TVpriceOneTime = bottomSheetDialog.findViewById(R.id.price_one_time);
        TextView TVpriceOneYear = bottomSheetDialog.findViewById(R.id.price_one_year);
        TextView updateExclusive = bottomSheetDialog.findViewById(R.id.update_exclusive);
        PackageItemTransferItemView updateTransferPackageOtherYear1 = bottomSheetDialog.findViewById(R.id.update_transfer_package_other_year_1);
        PackageItemTransferItemView updateTransferPackageOtherYear2 = bottomSheetDialog.findViewById(R.id.update_transfer_package_other_year_2);
        PackageItemTransferItemView updateTransferPackageOtherYear3 = bottomSheetDialog.findViewById(R.id.update_transfer_package_other_year_3);
        CardView linearLayoutOneType = bottomSheetDialog.findViewById(R.id.one_type);
        RelativeLayout layoutTag1 = bottomSheetDialog.findViewById(R.id.layout_tag_1);
        TextView textTag1 = bottomSheetDialog.findViewById(R.id.text_tag_1);
        ImageView imageTag1 = bottomSheetDialog.findViewById(R.id.image_tag_1);
        RelativeLayout layoutTag2 = bottomSheetDialog.findViewById(R.id.layout_tag_2);
        TextView textTag2 = bottomSheetDialog.findViewById(R.id.text_tag_2);
        ImageView imageTag2 = bottomSheetDialog.findViewById(R.id.image_tag_2);
        RelativeLayout layoutTag3 = bottomSheetDialog.findViewById(R.id.layout_tag_3);
        TextView textTag3 = bottomSheetDialog.findViewById(R.id.text_tag_3);
        ImageView imageTag3 = bottomSheetDialog.findViewById(R.id.image_tag_3);
        RelativeLayout layoutTag4 = bottomSheetDialog.findViewById(R.id.layout_tag_4);
        TextView textTag4 = bottomSheetDialog.findViewById(R.id.text_tag_4);
        ImageView imageTag4 = bottomSheetDialog.findViewById(R.id.image_tag_4);
        RelativeLayout layoutTag5 = bottomSheetDialog.findViewById(R.id.layout_tag_5);
        TextView textTag5 = bottomSheetDialog.findViewById(R.id.text_tag_5);
        ImageView imageTag5 = bottomSheetDialog.findViewById(R.id.image_tag_5);
        RelativeLayout layoutTag6 = bottomSheetDialog.findViewById(R.id.layout_tag_6);
        TextView textTag6 = bottomSheetDialog.findViewById(R.id.text_tag_6);
        ImageView imageTag6 = bottomSheetDialog.findViewById(R.id.image_tag_6);

        ImageView imgBCP = bottomSheetDialog.findViewById(R.id.img_bcp);
        if (imgBCP != null) {
            if (imageResource != null) {
                imgBCP.setImageDrawable(imageResource);
                imgBCP.setVisibility(View.VISIBLE);
            } else {
                imgBCP.setVisibility(View.GONE);
            }
        }

        // Rows start out bound from element 0, which matches the first button being drawn as
        // selected below. An empty packageInfo throws here.
        bindDoubleStringRows(activity, (ArrayList) packageInfo.get(0), layoutTag1, textTag1, imageTag1, layoutTag2, textTag2, imageTag2, layoutTag3, textTag3, imageTag3, layoutTag4, textTag4, imageTag4, layoutTag5, textTag5, imageTag5, layoutTag6, textTag6, imageTag6, firebaseAnalytics);
        LinearLayout layoutBottomSheetCP = bottomSheetDialog.findViewById(R.id.layout_bottom_sheet_cp);
        TextView buttonOneYear = bottomSheetDialog.findViewById(R.id.bt_cp_Year1);
        TextView buttonTwoYear = bottomSheetDialog.findViewById(R.id.bt_cp_Year2);
        // The tab switch is wired only when all three views exist. It is shown only when there is
        // a second group to switch to.
        if (layoutBottomSheetCP != null && buttonOneYear != null && buttonTwoYear != null) {
            if (packageInfo.size() >= 2) layoutBottomSheetCP.setVisibility(View.VISIBLE);
            else layoutBottomSheetCP.setVisibility(View.GONE);
            GradientDrawable selectedBackground = GradientDrawableUtils.createDrawable("RECTANGLE", ContextCompat.getColor(activity, R.color.ic_premium2), null, null, scaleDimension(16, activity));
            int unselectedColor = ContextCompat.getColor(activity, R.color.colorPremium2);
            buttonOneYear.setBackground(selectedBackground);
            buttonOneYear.setTextColor(Color.WHITE);
            buttonTwoYear.setBackground(null);
            buttonTwoYear.setTextColor(unselectedColor);
            // Both listeners share one selected background. The trailing 0 and 1 tell the two
            // buttons apart.
            buttonOneYear.setOnClickListener(new TabSelectListener(buttonOneYear, selectedBackground, buttonTwoYear, unselectedColor, activity, packageInfo, layoutTag1, textTag1, imageTag1, layoutTag2, textTag2, imageTag2, layoutTag3, textTag3, imageTag3, layoutTag4, textTag4, imageTag4, layoutTag5, textTag5, imageTag5, layoutTag6, textTag6, imageTag6, firebaseAnalytics, 0));
            buttonTwoYear.setOnClickListener(new TabSelectListener(buttonTwoYear, selectedBackground, buttonOneYear, unselectedColor, activity, packageInfo, layoutTag1, textTag1, imageTag1, layoutTag2, textTag2, imageTag2, layoutTag3, textTag3, imageTag3, layoutTag4, textTag4, imageTag4, layoutTag5, textTag5, imageTag5, layoutTag6, textTag6, imageTag6, firebaseAnalytics, 1));
        }
        if (TVnameBottomSheetPackage != null) TVnameBottomSheetPackage.setText(originalPrice);
        if (updateExclusive != null) {
            // An empty text hides the label. Otherwise it is wrapped in brackets, for example
            // "-20%" becomes "(-20%)".
            if (!discountText.isEmpty()) {
                updateExclusive.setVisibility(View.VISIBLE);
                updateExclusive.setText("(" + discountText + ")");
            } else updateExclusive.setVisibility(View.GONE);
        }
        PreferenceHelper preferenceHelper = AppSession.getInstance(activity).preferenceHelper;
        // Each option gets a third of the screen width minus the margin on both sides. For
        // example, if scaleDimension(28) is 84 on a 1080 px screen, (1080 - 168) / 3 = 304. The
        // int cast truncates.
        if (itemOptionPackage != null) itemOptionPackage.setupOptions(productId, (int) ((preferenceHelper.getWidthScreen() - (scaleDimension(28, activity) * 2)) / 3), option, itemActionListener);
        if (TVpriceOneTime != null) TVpriceOneTime.setText(String.format(activity.getString(R.string.number_month_package), 1));
        if (TVpriceOneYear != null) TVpriceOneYear.setText(String.format(activity.getString(R.string.number_month_package), 2));
        if (updateTransferPackageOtherYear1 != null) {
            // Only the row whose months equal selectedDurationMonths receives the caller's option.
            // The rows for 24, 12 and 3 months otherwise get 0.
            Pair<Long, Integer> pair = getSalePriceAndPercent(preferenceHelper, 24, selectedDurationMonths == 24 ? option : 0);
            updateTransferPackageOtherYear1.bindItem(activity.getString(R.string.nam2), pair.first, productId, discountRate, pair.second);
        }
        if (updateTransferPackageOtherYear2 != null) {
            Pair<Long, Integer> pair = getSalePriceAndPercent(preferenceHelper, 12, selectedDurationMonths == 12 ? option : 0);
            updateTransferPackageOtherYear2.bindItem(activity.getString(R.string.one_year), pair.first, productId, discountRate, pair.second);
        }
        if (updateTransferPackageOtherYear3 != null) {
            Pair<Long, Integer> pair = getSalePriceAndPercent(preferenceHelper, 3, selectedDurationMonths == 3 ? option : 0);
            updateTransferPackageOtherYear3.bindItem(activity.getString(R.string.three_months), pair.first, productId, discountRate, pair.second);
        }
        // One mutable flag, starting true, is shared by the click listener and the dismiss
        // listener so both see the same state.
        AtomicBoolean isUpdateExclusiveClicked = new AtomicBoolean(true);
        if (linearLayoutOneType != null) linearLayoutOneType.setOnClickListener(new DocumentDialogClickListener(firebaseAnalytics, isUpdateExclusiveClicked, callback, bottomSheetDialog, 2));
        if (IVexit != null) IVexit.setOnClickListener(new ClickListener(bottomSheetDialog, 13));
        bottomSheetDialog.setOnDismissListener(new DismissCallbackListener(enabledListener, isUpdateExclusiveClicked, 0));
        bottomSheetDialog.show();
    }
}
