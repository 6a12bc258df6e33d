/*
 * Handles most callbacks of the upgrade screen in one class that implements four listener
 * interfaces, with the kind number choosing what each method does. showVideoDialog ignores kind
 * and plays a video in a dialog. onSelect logs a payment-failure reason, routes the support
 * choices, or stores a user-update JSON. execute handles taps on contact shortcuts, voucher
 * selection, offer icons, the sale dialog and the FAQ screen, and onResponse fills the certificate
 * list one page at a time. Every branch reads and writes fields of the shared UpgradeFragment, so
 * each instance has to be built with the kind meant for the interface it is registered under.
 */
package com.belmevex.mytest.fragment.home;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import app.callback2.Command;
import api.callback.ResponseCallback;
import app.callback2.SelectListener;
import app.storage.CommonUtils;
import video.VideoListener;

import com.belmevex.mytest.utils.AppHelpers;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.MainActivity;
import com.belmevex.mytest.activity.user.FAQActivity;
import com.belmevex.mytest.adapter.other.CertificateAdapter;
import com.belmevex.mytest.data.PackagePremiumObject;
import com.belmevex.mytest.data.UserUpdateJSONObject;
import com.belmevex.mytest.data.user.DataCertificateImage;
import com.belmevex.mytest.data.user.ObjectCertificateLoadMore;
import com.belmevex.mytest.fragment.BaseEventFragment;
import com.belmevex.mytest.utils.helper.ActionClickListener;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.belmevex.mytest.view.dialog.BsSupportCountryCode;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import retrofit2.Response;

/**
 * Each method compares kind on its own, so one number can mean different things. For example, 1
 * selects the first certificate page in onResponse but falls to the default branch of both
 * onSelect and execute.
 */
public final class UpgradeCallback implements Command, VideoListener, SelectListener, ResponseCallback {
    public final int kind;
    public final UpgradeFragment fragment;

    public UpgradeCallback(UpgradeFragment mainFragment, int i2) {
        this.kind = i2;
        this.fragment = mainFragment;
    }

    @Override
    public void showVideoDialog(int index, String linkVideo) {
        if (fragment.mainActivity != null) {
            Bundle bundle = new Bundle();
            // The index is logged one-based, so the first video reports 1.
            bundle.putInt("KOC", index + 1);
            fragment.logEvent(bundle, "premium_video_KOC_click");
            Activity activity = fragment.mainActivity;
            if (activity != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyAlertDialogTheme_Rounded);
                View inflate = activity.getLayoutInflater().inflate(R.layout.dialog_watch_video_full, (ViewGroup) null);
                CardView cardViewDialog = (CardView) inflate.findViewById(R.id.cv_content);
                VideoView videoview = (VideoView) inflate.findViewById(R.id.videoview);
                ImageView imgClose = (ImageView) inflate.findViewById(R.id.img_close);
                cardViewDialog.setBackground(GradientDrawableUtils.createRectColorDrawable(activity, "#FFFFFF", 10.0f, 10.0f));
                builder.setView(inflate);
                AlertDialog dialog = builder.create();
                if (dialog.getWindow() != null) {
                    // The dialog window is given color 0, which in ARGB is fully transparent.
                    CommonUtils.setWindowBackgroundColor(dialog.getWindow(), 0);
                }
                imgClose.setOnClickListener(new ActionClickListener(dialog, 24));
                // Playback is started before the dialog is shown, with the media controller
                // anchored to the video view.
                Uri parse = Uri.parse(linkVideo);
                MediaController mediaController = new MediaController(activity);
                mediaController.setAnchorView(videoview);
                videoview.setMediaController(mediaController);
                videoview.setVideoURI(parse);
                videoview.requestFocus();
                videoview.start();
                dialog.show();
            }
        }
    }

    @Override
    public void onSelect(String option) {
        final UpgradeFragment upgradeFragment;
        switch (this.kind) {
            // Only logs the option under "reasons"; no dialog is opened.
            case 9:
                ((BaseEventFragment) this.fragment).getClass();
                Bundle bundle = new Bundle();
                bundle.putString("reasons", option);
                ((BaseEventFragment) this.fragment).logEvent(bundle, "dialog_payment_fail_click");
                return;
            case 10:
                upgradeFragment = (UpgradeFragment) this.fragment;
                // Only the exact strings "support" and "reason" do anything; every other option is
                // ignored.
                if (option.equals("support")) {
                    // The stored country code goes into the bottom sheet's arguments under
                    // "COUNTRY_CODE". The sheet is shown through the child fragment manager only
                    // while the fragment is attached.
                    Bundle bundleCountry = AppHelpers.bundleOf("COUNTRY_CODE", upgradeFragment.preferences.getCountryCode());
                    BsSupportCountryCode supportDialog = new BsSupportCountryCode();
                    supportDialog.setArguments(bundleCountry);
                    if (!supportDialog.isAdded() && upgradeFragment.isAdded()) {
                        supportDialog.show(upgradeFragment.getChildFragmentManager(), supportDialog.getTag());
                        return;
                    }
                    return;
                } else if (!option.equals("reason") || upgradeFragment.getActivity() == null) {
                    return;
                } else {
                    // Opens the edit dialog with the user's id number and the repository; without
                    // an activity this step is skipped.
                    DialogHelper.showEditDialog(upgradeFragment.getActivity(), upgradeFragment.preferences.getUserIdNumber(), upgradeFragment.swaggerRepository);
                    return;
                }
            default:
                upgradeFragment = (UpgradeFragment) this.fragment;
                upgradeFragment.getClass();
                // Null or empty input is ignored. Malformed JSON is swallowed by the catch and
                // leaves userUpdateObject null, so only a parse that yields a user with a user
                // list goes further.
                if (option != null && !option.isEmpty()) {
                    UserUpdateJSONObject userUpdateObject = null;
                    try {
                        userUpdateObject = new Gson().fromJson(option, UserUpdateJSONObject.class);
                    } catch (JsonSyntaxException e) {
                    }
                    if (userUpdateObject != null && userUpdateObject.getUser() != null && userUpdateObject.getUser().getUserList() != null) {
                        SharedPreferences sharedPreferences = upgradeFragment.preferences.sharedPreferences;
                        if (sharedPreferences != null) {
                            // The raw JSON is saved under "user_update" before binding, so the
                            // stored copy matches what is shown. Binding still happens when
                            // preferences holds no SharedPreferences.
                            AppHelpers.putString("user_update", sharedPreferences, option);
                        }
                        upgradeFragment.bindUserUpdate(userUpdateObject.getUser());
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public void execute() {
        int monthNumber;
        final UpgradeFragment upgradeFragment = (UpgradeFragment) this.fragment;
        switch (this.kind) {
            case 0:
                if (upgradeFragment.getActivity() != null) {
                    // ACTION_DIAL opens the dialer with the number filled in without placing a
                    // call. A missing dialer or a SecurityException is swallowed, and the click is
                    // logged whether or not an activity exists.
                    Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + upgradeFragment.hotline_number));
                    try {
                        upgradeFragment.getActivity().startActivity(callIntent);
                    } catch (SecurityException | ActivityNotFoundException e) {
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putString("Kind", "call");
                upgradeFragment.logEvent(bundle, "premium_support_click");
                return;
            case 2:
                if (upgradeFragment.premiumPackageAdapter != null) {
                    // getSelectedPair gives the chosen package and its position; with no selection
                    // the month count is 0 and the position sent is -1.
                    Pair<PackagePremiumObject, Integer> selectedItem = upgradeFragment.premiumPackageAdapter.getSelectedPair();
                    if (selectedItem != null) {
                        PackagePremiumObject selectedItemObject = (PackagePremiumObject) selectedItem.first;
                        // The checks run in this order using contains, so the first match wins. A
                        // SKU containing "mytest_jlpt_pre_1year" gives 12, the lifetime package is
                        // reported as 24, and a SKU matching none gives 0.
                        if (selectedItemObject.getSkuId().contains("mytest_jlpt_pre_lifetime")) {
                            monthNumber = 24;
                        } else if (selectedItemObject.getSkuId().contains("mytest_jlpt_pre_1year")) {
                            monthNumber = 12;
                        } else if (selectedItemObject.getSkuId().contains("mytest_jlpt_pre_3months")) {
                            monthNumber = 3;
                        } else if (selectedItemObject.getSkuId().contains("mytest_jlpt_pre_6months")) {
                            monthNumber = 6;
                        } else {
                            monthNumber = 0;
                        }
                    } else {
                        monthNumber = 0;
                    }
                    // All packages are serialized, not just the selected one, and an empty string
                    // is sent when the adapter has no items. The result goes to onUpdate with the
                    // month count and position.
                    String json = upgradeFragment.premiumPackageAdapter.items != null ? new Gson().toJson(upgradeFragment.premiumPackageAdapter.items) : "";
                    ((UpgradeFragment.UpgradeSelectionListener) upgradeFragment.packageSelectListener).onUpdate(monthNumber, selectedItem != null ? ((Integer) selectedItem.second).intValue() : -1, json);
                    upgradeFragment.logEvent(null, "premium_voucher_click");
                    return;
                }
                return;
            case 3:
                // Runs only when offerAnimationState is 2. Setting it to 1 first means another tap
                // during the exit animation does nothing.
                if (upgradeFragment.offerAnimationState == 2 && upgradeFragment.getContext() != null) {
                    upgradeFragment.offerAnimationState = 1;
                    ArrayList iconList = upgradeFragment.getSupportIcons();
                    // Collections.reverse works in place on the list returned by getSupportIcons,
                    // so animateIconOut, starting at index 0, handles the last icon first.
                    Collections.reverse(iconList);
                    upgradeFragment.animateIconOut(0, iconList);
                    return;
                }
                return;
            case 4:
                if (upgradeFragment.getActivity() != null) {
                    // Shows the stored QR image in an image-only dialog; the click is logged even
                    // when there is no activity.
                    DialogHelper.showImageOnlyDialog(upgradeFragment.getActivity(), upgradeFragment.qr_snap_chat);
                }
                Bundle bundleSnapChat = new Bundle();
                bundleSnapChat.putString("Kind", "snap_chat");
                upgradeFragment.logEvent(bundleSnapChat, "premium_support_click");
                return;
            case 5:
                // The sale dialog opens only when three things hold: the user has no premium, the
                // fragment's upgradeCallback is set, and billing is either not connected or the
                // activity has no pending items. Otherwise the tap does nothing.
                if (!upgradeFragment.preferences.hasPremium() && upgradeFragment.upgradeCallback != null) {
                    MainActivity mainActivity = upgradeFragment.upgradeCallback.activity;
                    if (!mainActivity.billingConnected || mainActivity.pendingList == null || mainActivity.pendingList.isEmpty()) {
                        DialogHelper.showSaleDialog(mainActivity, 0, null, mainActivity.swaggerRepository);
                        return;
                    }
                    return;
                }
                return;
            case 6:
                // Request code 111 identifies the FAQ result when it comes back to the fragment.
                upgradeFragment.startActivityForResult(new Intent(upgradeFragment.mainActivity, FAQActivity.class), 111);
                return;
            case 11:
                if (upgradeFragment.getActivity() != null) {
                    // This shortcut and the two below act only when an activity exists, but each
                    // logs the same event with its own Kind value either way.
                    DialogHelper.sendFeedbackEmail(upgradeFragment.getActivity());
                }
                Bundle bundleEmail = new Bundle();
                bundleEmail.putString("Kind", "email");
                upgradeFragment.logEvent(bundleEmail, "premium_support_click");
                return;
            case 12:
                if (upgradeFragment.getActivity() != null) {
                    DialogHelper.openUrl(upgradeFragment.getActivity(), "https://wa.me/+84900000000");
                }
                Bundle bundleWhatsApp = new Bundle();
                bundleWhatsApp.putString("Kind", "whats_app");
                upgradeFragment.logEvent(bundleWhatsApp, "premium_support_click");
                return;
            default:
                // Any kind not listed above, including 1, 7, 8, 9 and 10, lands here.
                if (upgradeFragment.getActivity() != null) {
                    DialogHelper.openUrl(upgradeFragment.getActivity(), "https://zalo.me/0900000000");
                }
                Bundle bundleZalo = new Bundle();
                bundleZalo.putString("Kind", "zalo");
                upgradeFragment.logEvent(bundleZalo, "premium_support_click");
                return;
        }
    }

    @Override
    public void onResponse(Response response) {
        final UpgradeFragment upgradeFragment;
        switch (this.kind) {
            // First page: the new items are appended to pendingItems and a fresh
            // CertificateAdapter is built over that list. Without a context no adapter is created,
            // and the notify calls below are skipped.
            case 1:
                upgradeFragment = (UpgradeFragment) this.fragment;
                // isLoadingMore is cleared on every response, including a null one or one without
                // a body.
                upgradeFragment.isLoadingMore = false;
                int size = 0;
                if (response != null && response.body() != null && ((DataCertificateImage) response.body()).getData() != null) {
                    size = ((DataCertificateImage) response.body()).getData().size();
                    Iterator<String> it = ((DataCertificateImage) response.body()).getData().iterator();
                    while (it.hasNext()) {
                        upgradeFragment.pendingItems.add(new ObjectCertificateLoadMore(0, it.next()));
                    }
                    if (upgradeFragment.getContext() != null) {
                        // The cast requires the fragment's context to be a Hilt
                        // FragmentContextWrapper.
                        upgradeFragment.certificateAdapter = new CertificateAdapter(upgradeFragment.pendingItems, (ViewComponentManager.FragmentContextWrapper) upgradeFragment.getContext());
                        upgradeFragment.rv_certificate.setAdapter(upgradeFragment.certificateAdapter);
                    }
                }
                // A page of exactly 10 counts as full, and a placeholder with type -1 is added as
                // the load-more row. Anything shorter, including a failed or empty response, ends
                // paging.
                if (size == 10) {
                    upgradeFragment.pendingItems.add(new ObjectCertificateLoadMore(-1, ""));
                    if (upgradeFragment.certificateAdapter != null) {
                        upgradeFragment.certificateAdapter.hasLoadMore = true;
                        upgradeFragment.certificateAdapter.items = upgradeFragment.pendingItems;
                    }
                    return;
                }
                // When paging ends, isLoadingCertificates is set, any trailing placeholder is
                // removed, and the fragment's certificates list is appended after the loaded
                // pages. Example: with 7 loaded items and 3 certificates, positions 7 to 9 are
                // inserted.
                upgradeFragment.isLoadingCertificates = true;
                int lastPos = upgradeFragment.pendingItems.size() - 1;
                if (lastPos >= 0 && upgradeFragment.pendingItems.get(lastPos).getTypeView() == -1) {
                    upgradeFragment.pendingItems.remove(lastPos);
                    if (upgradeFragment.certificateAdapter != null) {
                        upgradeFragment.certificateAdapter.hasLoadMore = false;
                        upgradeFragment.certificateAdapter.items = upgradeFragment.pendingItems;
                        upgradeFragment.certificateAdapter.notifyItemRemoved(lastPos);
                    }
                }
                int insertStart = upgradeFragment.pendingItems.size();
                upgradeFragment.pendingItems.addAll(upgradeFragment.certificates);
                if (upgradeFragment.certificateAdapter != null) {
                    upgradeFragment.certificateAdapter.notifyItemRangeInserted(insertStart, upgradeFragment.certificates.size());
                }
                return;
            default:
                // Later pages remove the old load-more placeholder first, so the new items follow
                // the previous page directly. Example: 11 entries (10 plus a placeholder) and a
                // page of 10 mean the placeholder at 10 is removed, items land at 10 to 19, and a
                // new placeholder goes to 20.
                upgradeFragment = (UpgradeFragment) this.fragment;
                upgradeFragment.isLoadingMore = false;
                int size2 = 0;
                if (response != null && response.body() != null && ((DataCertificateImage) response.body()).getData() != null) {
                    size2 = ((DataCertificateImage) response.body()).getData().size();
                    int position = upgradeFragment.pendingItems.size() - 1;
                    if (position >= 0 && upgradeFragment.pendingItems.get(position).getTypeView() == -1) {
                        upgradeFragment.pendingItems.remove(position);
                        if (upgradeFragment.certificateAdapter != null) {
                            upgradeFragment.certificateAdapter.hasLoadMore = false;
                            upgradeFragment.certificateAdapter.items = upgradeFragment.pendingItems;
                            upgradeFragment.certificateAdapter.notifyItemRemoved(position);
                        }
                    }
                    ArrayList<ObjectCertificateLoadMore> listNoAds = new ArrayList<>();
                    Iterator<String> it2 = ((DataCertificateImage) response.body()).getData().iterator();
                    while (it2.hasNext()) {
                        listNoAds.add(new ObjectCertificateLoadMore(0, it2.next()));
                    }
                    int pageStart = upgradeFragment.pendingItems.size();
                    upgradeFragment.pendingItems.addAll(listNoAds);
                    if (upgradeFragment.certificateAdapter != null) {
                        upgradeFragment.certificateAdapter.notifyItemRangeInserted(pageStart, listNoAds.size());
                    }
                }
                if (size2 == 10) {
                    upgradeFragment.pendingItems.add(new ObjectCertificateLoadMore(-1, ""));
                    if (upgradeFragment.certificateAdapter != null) {
                        upgradeFragment.certificateAdapter.hasLoadMore = true;
                        upgradeFragment.certificateAdapter.items = upgradeFragment.pendingItems;
                    }
                    return;
                }
                // This is the same end-of-paging step as for the first page. The placeholder check
                // is repeated because a failed response skipped the removal above.
                upgradeFragment.isLoadingCertificates = true;
                int lastPos2 = upgradeFragment.pendingItems.size() - 1;
                if (lastPos2 >= 0 && upgradeFragment.pendingItems.get(lastPos2).getTypeView() == -1) {
                    upgradeFragment.pendingItems.remove(lastPos2);
                    if (upgradeFragment.certificateAdapter != null) {
                        upgradeFragment.certificateAdapter.hasLoadMore = false;
                        upgradeFragment.certificateAdapter.items = upgradeFragment.pendingItems;
                        upgradeFragment.certificateAdapter.notifyItemRemoved(lastPos2);
                    }
                }
                int insertStart2 = upgradeFragment.pendingItems.size();
                upgradeFragment.pendingItems.addAll(upgradeFragment.certificates);
                if (upgradeFragment.certificateAdapter != null) {
                    upgradeFragment.certificateAdapter.notifyItemRangeInserted(insertStart2, upgradeFragment.certificates.size());
                }
                return;
        }
    }
}
