package com.belmevex.mytest.view.dialog;

import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.belmevex.mytest.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Sets up the bottom sheet of several dialogs once shown. actionId picks both the cast of target
 * and the callback, so the id and the target class must match or the cast throws
 * ClassCastException.
 */
public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final int actionId;
    public final BottomSheetDialogFragment target;

    public BottomSheetShowListener(BottomSheetDialogFragment target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        // dialog is always cast to BottomSheetDialog. Ids above 14 fall to the
        // BsWriteSearchFragment branch.
        switch (actionId) {
            // Cases 0, 4 and 5 leave the sheet's height alone and only configure the behavior.
            case 0: {
                BsDisplayFragment fragment = (BsDisplayFragment) target;

                // findViewById returns null when the sheet container is absent. The branch is then
                // skipped and the sheet keeps its default setup.
                FrameLayout bottomSheetDialog = ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
                if (bottomSheetDialog != null) {
                    // BottomSheetBehavior.from throws IllegalArgumentException when the view has
                    // no BottomSheetBehavior attached.
                    BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheetDialog);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    // Each callback receives the same behavior instance it is registered on, so it
                    // acts on this sheet only.
                    behavior.addBottomSheetCallback(
                            new PremiumBottomSheetCallback2(fragment, behavior));
                }
                break;
            }

            // The PayPal and Ru payment sheets take the full display height; the Vn sheet takes
            // 90%.
            case 1: { // BottomSheetPaymentPaypal
                BottomSheetPaymentPaypal fragment = (BottomSheetPaymentPaypal) target;

                final View view = ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
                if (view != null) {
                    final BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(view);
                    final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    // windowHeight stays 0 when the fragment is not attached to an activity.
                    int windowHeight = 0;
                    if (fragment.getActivity() != null) {
                        // heightPixels is the display height in pixels as reported by getMetrics,
                        // and the sheet is sized in the same unit.
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        fragment.getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                        windowHeight = displayMetrics.heightPixels;
                    }
                    // The zero check leaves the layout height untouched instead of setting it to 0
                    // px.
                    if (layoutParams != null && windowHeight != 0) {
                        layoutParams.height = windowHeight;
                    }
                    // Called even when the height was not changed, which re-applies the existing
                    // params.
                    view.setLayoutParams(layoutParams);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    behavior.addBottomSheetCallback(new PaypalSheetCallback(fragment, behavior));
                }
                break;
            }

            case 2: { // BottomSheetPaymentRu
                BottomSheetPaymentRu fragment = (BottomSheetPaymentRu) target;

                final View view = ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
                if (view != null) {
                    final BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(view);
                    final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    int windowHeight = 0;
                    if (fragment.getActivity() != null) {
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        fragment.getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                        windowHeight = displayMetrics.heightPixels;
                    }
                    if (layoutParams != null && windowHeight != 0) {
                        layoutParams.height = windowHeight;
                    }
                    view.setLayoutParams(layoutParams);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    behavior.addBottomSheetCallback(new RuSheetCallback(fragment, behavior));
                }
                break;
            }

            case 3: { // BottomSheetPaymentVn
                BottomSheetPaymentVn fragment = (BottomSheetPaymentVn)target;

                final View view = ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
                if (view != null) {
                    final BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(view);
                    final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    int windowHeight = 0;
                    if (fragment.getActivity() != null) {
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        fragment.getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                        windowHeight = displayMetrics.heightPixels;
                    }
                    if (layoutParams != null && windowHeight != 0) {
                        // 90% of the display, truncated by the int cast: a 2400 px display gives
                        // 2160 px, and 2399 px gives 2159 px.
                        layoutParams.height = (int) (windowHeight * 0.9);
                    }
                    view.setLayoutParams(layoutParams);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    behavior.addBottomSheetCallback(new PaymentSheetCallback2(fragment, behavior));
                }
                break;
            }

            case 4: { // BottomSheetQuitPractice
                BottomSheetQuitPractice fragment = (BottomSheetQuitPractice) target;

                FrameLayout bottomSheetDialog = ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
                if (bottomSheetDialog != null) {
                    BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheetDialog);
                    behavior.setSkipCollapsed(true);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    behavior.addBottomSheetCallback(new QuitSheetCallback(fragment, behavior));
                }
                break;
            }

            case 5: { // LevelSelectDialog
                LevelSelectDialog dialogSuper = (LevelSelectDialog)target;

                FrameLayout bottomSheetDialog = ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
                if (bottomSheetDialog != null) {
                    BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheetDialog);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    behavior.addBottomSheetCallback(new BottomSheetStateListener(dialogSuper, behavior));
                }
                break;
            }

            case 6: { // BsCreateExam
                BsCreateExam fragment = (BsCreateExam) target;

                final View view = ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
                if (view != null) {
                    final BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(view);
                    // No height is computed here. The current layout params are set back
                    // unchanged.
                    final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

                    view.setLayoutParams(layoutParams);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    behavior.addBottomSheetCallback(new CreateExamSheetCallback(fragment, behavior));
                }
                break;
            }

            case 7: { // BsDownloadTheoryFragment
                BsDownloadTheoryFragment fragment = (BsDownloadTheoryFragment) target;

                final View view = ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
                if (view != null) {
                    final BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(view);
                    final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    int windowHeight = 0;
                    if (fragment.getActivity() != null) {
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        fragment.getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                        windowHeight = displayMetrics.heightPixels;
                    }
                    if (layoutParams != null && windowHeight != 0) {
                        layoutParams.height = windowHeight;
                    }
                    view.setLayoutParams(layoutParams);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    behavior.setSkipCollapsed(false);
                    behavior.addBottomSheetCallback(new DownloadTheorySheetCallback(fragment, behavior));
                }
                break;
            }

            case 8: { // BsLogin
                BsLogin fragment = (BsLogin) target;

                final View view = ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
                if (view != null) {
                    final BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(view);
                    final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    int windowHeight = 0;
                    if (fragment.getActivity() != null) {
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        fragment.getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                        windowHeight = displayMetrics.heightPixels;
                    }
                    if (layoutParams != null) {
                        layoutParams.height = windowHeight;
                    }
                    view.setLayoutParams(layoutParams);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    behavior.setSkipCollapsed(false);
                    behavior.addBottomSheetCallback(new BsLoginSheetCallback(fragment, behavior));
                }
                break;
            }

            case 9: { // BsOverViewExamFragment
                BsOverViewExamFragment fragment = (BsOverViewExamFragment) target;

                final View view = ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
                if (view != null) {
                    final BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(view);
                    final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    int windowHeight = 0;
                    if (fragment.getActivity() != null) {
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        fragment.getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                        windowHeight = displayMetrics.heightPixels;
                    }
                    if (layoutParams != null && windowHeight != 0) {
                        layoutParams.height = windowHeight;
                    }
                    view.setLayoutParams(layoutParams);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    behavior.setSkipCollapsed(false);
                    behavior.addBottomSheetCallback(new BsOverViewSheetCallback(fragment, behavior));
                }
                break;
            }

            case 10: { // OverViewPracticeDialog
                OverViewPracticeDialog fragment = (OverViewPracticeDialog) target;

                final View view = ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
                if (view != null) {
                    final BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(view);
                    final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    int windowHeight = 0;
                    if (fragment.getActivity() != null) {
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        fragment.getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                        windowHeight = displayMetrics.heightPixels;
                    }
                    if (layoutParams != null) {
                        layoutParams.height = windowHeight;
                    }
                    view.setLayoutParams(layoutParams);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    behavior.setSkipCollapsed(false);
                    behavior.addBottomSheetCallback(new PaymentSheetCallback(fragment, behavior));
                }
                break;
            }

            // Pairs with PremiumBottomSheetCallback, which dismisses the fragment once the sheet
            // is hidden.
            case 11: { // Premium Bs
                BsPremiumFragment fragment = (BsPremiumFragment)target;

                final View view = ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
                if (view != null) {
                    final BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(view);
                    final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    int windowHeight = 0;
                    if(fragment.getActivity() != null)
                    {
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        fragment.getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                        windowHeight = displayMetrics.heightPixels;
                    }
                    if(layoutParams != null && windowHeight != 0)
                    {
                        layoutParams.height = windowHeight;
                    }
                    view.setLayoutParams(layoutParams);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    behavior.addBottomSheetCallback(new PremiumBottomSheetCallback(fragment, behavior));
                }
                break;
            }

            case 12: { // BsSeeMoreHistory
                BsSeeMoreHistory fragment = (BsSeeMoreHistory)target;

                final View view = ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
                if (view != null) {
                    final BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(view);
                    final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    int windowHeight = 0;
                    // The height comes from fragment.mainActivity rather than getActivity(), so it
                    // depends on that field being set.
                    if (fragment.mainActivity != null) {
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        fragment.mainActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                            windowHeight = displayMetrics.heightPixels;
                        }
                    if (layoutParams != null) {
                        layoutParams.height = windowHeight;
                    }
                    view.setLayoutParams(layoutParams);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    behavior.setSkipCollapsed(false);
                    behavior.addBottomSheetCallback(new SeeMoreBottomSheetCallback(fragment, behavior));
                }
                break;
            }

            case 13: { // SurveyDialogFragment
                SurveyDialogFragment fragment = (SurveyDialogFragment) target;

                final View view = ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
                if (view != null) {
                    final BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(view);
                    final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    int windowHeight = 0;
                    if (fragment.getActivity() != null) {
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        fragment.getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                        windowHeight = displayMetrics.heightPixels;
                    }
                    if (layoutParams != null && windowHeight != 0) {
                        // 80% of the display, truncated: a 2400 px display gives 1920 px.
                        layoutParams.height = (int)(windowHeight*0.8);
                    }
                    view.setLayoutParams(layoutParams);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    behavior.setSkipCollapsed(false);
                    behavior.addBottomSheetCallback(new SurveySheetCallback(fragment, behavior));
                }
                break;
            }

            case 14: { // BsVoiceSearchFragment
                BsVoiceSearchFragment fragment = (BsVoiceSearchFragment) target;

                final View view = ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
                if (view != null) {
                    final BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(view);
                    final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    int windowHeight = 0;
                    if (fragment.getActivity() != null) {
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        fragment.getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                        windowHeight = displayMetrics.heightPixels;
                    }
                    if (layoutParams != null && windowHeight != 0) {
                        layoutParams.height = windowHeight;
                    }
                    view.setLayoutParams(layoutParams);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    behavior.setSkipCollapsed(false);
                    behavior.addBottomSheetCallback(new SearchSheetCallback(fragment, behavior));
                }
                break;
            }

            default: { // BsWriteSearchFragment
                BsWriteSearchFragment fragment = (BsWriteSearchFragment) target;

                final View view = ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
                if (view != null) {
                    final BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(view);
                    final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    int windowHeight = 0;
                    if (fragment.getActivity() != null) {
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        fragment.getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                        windowHeight = displayMetrics.heightPixels;
                    }
                    if (layoutParams != null && windowHeight != 0) {
                        // Same 80% rule as the survey sheet.
                        layoutParams.height = (int) (windowHeight * 0.8);
                    }
                    view.setLayoutParams(layoutParams);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    behavior.setSkipCollapsed(false);
                    behavior.addBottomSheetCallback(new WriteSheetCallback(fragment, behavior));
                }
                break;
            }
        }
    }
}
