/*
 * Switches a two-tab header and refills six rows, each a layout, a title and an icon, with the
 * data list for this listener's mode. On each click it marks tab1Text as selected with the shared
 * GradientDrawable and white text, clears tab2Text's background, and gives tab2Text
 * unselectedColor. It then takes one inner list from lists and hands it to
 * DialogHelper.bindDoubleStringRows, together with the activity, the eighteen row views and
 * analytics. Mode 0 takes lists[0], and every other mode takes lists[1]. All state lives in final
 * fields set by the constructor.
 */
package com.belmevex.mytest.utils.helper;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public final class TabSelectListener implements View.OnClickListener {
                /**
                 * Tab header labels; both branches of onClick restyle tab1Text as selected and
                 * tab2Text as unselected.
                 */
                public final TextView tab1Text;
                /**
                 * Applied by reference as tab1Text's background on every click; the same drawable
                 * instance is reused each time.
                 */
                public final GradientDrawable selectedBackground;
                public final TextView tab2Text;
                /**
                 * A resolved color int, not a resource id, because it goes straight into
                 * setTextColor.
                 */
                public final int unselectedColor;
                public final Activity activity;
                /**
                 * A list of lists: index 0 feeds mode 0 and index 1 every other mode. It needs at
                 * least two entries, each an ArrayList, or the click throws.
                 */
                public final ArrayList lists;
                /**
                 * The six layout, title and icon groups are passed positionally to
                 * bindDoubleStringRows, so their order must match that method's parameter order.
                 */
                public final RelativeLayout tab1Layout;
                public final TextView tab1Title;
                public final ImageView tab1Icon;
                public final RelativeLayout tab2Layout;
                public final TextView tab2Title;
                public final ImageView tab2Icon;
                public final RelativeLayout tab3Layout;
                public final TextView tab3Title;
                public final ImageView tab3Icon;
                public final RelativeLayout tab4Layout;
                public final TextView tab4Title;
                public final ImageView tab4Icon;
                public final RelativeLayout tab5Layout;
                public final TextView tab5Title;
                public final ImageView tab5Icon;
                public final RelativeLayout tab6Layout;
                public final TextView tab6Title;
                public final ImageView tab6Icon;
                /**
                 * Passed through unchanged to bindDoubleStringRows; this class never logs events
                 * itself.
                 */
                public final FirebaseAnalytics analytics;
                public final int mode;

                /**
                 * Takes twenty-six arguments. Each row triple is stored in the fields with the
                 * matching number, so swapping two triples here swaps which rows receive which
                 * data.
                 */
                public TabSelectListener(TextView tab1Text, GradientDrawable selectedBackground, TextView tab2Text, int unselectedColor, Activity activity, ArrayList lists, RelativeLayout tab1Layout, TextView tab1Title, ImageView tab1Icon,
                        RelativeLayout tab2Layout, TextView tab2Title, ImageView tab2Icon,
                        RelativeLayout tab3Layout, TextView tab3Title, ImageView tab3Icon,
                        RelativeLayout tab4Layout, TextView tab4Title, ImageView tab4Icon,
                        RelativeLayout tab5Layout, TextView tab5Title, ImageView tab5Icon,
                        RelativeLayout tab6Layout, TextView tab6Title, ImageView tab6Icon, FirebaseAnalytics analytics, int mode) {
                    this.mode = mode;
                    this.tab1Text = tab1Text;
                    this.selectedBackground = selectedBackground;
                    this.tab2Text = tab2Text;
                    this.unselectedColor = unselectedColor;
                    this.activity = activity;
                    this.lists = lists;
                    this.tab1Layout = tab1Layout;
                    this.tab1Title = tab1Title;
                    this.tab1Icon = tab1Icon;
                    this.tab2Layout = tab2Layout;
                    this.tab2Title = tab2Title;
                    this.tab2Icon = tab2Icon;
                    this.tab3Layout = tab3Layout;
                    this.tab3Title = tab3Title;
                    this.tab3Icon = tab3Icon;
                    this.tab4Layout = tab4Layout;
                    this.tab4Title = tab4Title;
                    this.tab4Icon = tab4Icon;
                    this.tab5Layout = tab5Layout;
                    this.tab5Title = tab5Title;
                    this.tab5Icon = tab5Icon;
                    this.tab6Layout = tab6Layout;
                    this.tab6Title = tab6Title;
                    this.tab6Icon = tab6Icon;
                    this.analytics = analytics;
                }

                @Override
                public final void onClick(View view) {
                    // Mode 0 binds lists[0]; every other value, negatives included, binds
                    // lists[1].
                    switch (mode) {
                        case 0:
                            // Styling is applied before binding, so the header changes even if
                            // binding then throws.
                            tab1Text.setBackground(selectedBackground);
                            tab1Text.setTextColor(Color.WHITE);
                            // Passing null removes tab2Text's background drawable entirely.
                            tab2Text.setBackground(null);
                            tab2Text.setTextColor(unselectedColor);

                            // Unchecked cast on a raw list: a non-list element throws
                            // ClassCastException here.
                            ArrayList list1 = (ArrayList) lists.get(0);
                            DialogHelper.bindDoubleStringRows(activity, list1,
                                    tab1Layout, tab1Title, tab1Icon,
                                    tab2Layout, tab2Title, tab2Icon,
                                    tab3Layout, tab3Title, tab3Icon,
                                    tab4Layout, tab4Title, tab4Icon,
                                    tab5Layout, tab5Title, tab5Icon,
                                    tab6Layout, tab6Title, tab6Icon,
                                    analytics);
                            break;
                        default:
                            // Same header styling as mode 0; tab1Text is marked selected in this
                            // branch too.
                            tab1Text.setBackground(selectedBackground);
                            tab1Text.setTextColor(Color.WHITE);
                            tab2Text.setBackground(null);
                            tab2Text.setTextColor(unselectedColor);

                            // Reads the second inner list; an outer list with only one entry
                            // throws IndexOutOfBoundsException here.
                            ArrayList list2 = (ArrayList) lists.get(1);
                            DialogHelper.bindDoubleStringRows(activity, list2,
                                    tab1Layout, tab1Title, tab1Icon,
                                    tab2Layout, tab2Title, tab2Icon,
                                    tab3Layout, tab3Title, tab3Icon,
                                    tab4Layout, tab4Title, tab4Icon,
                                    tab5Layout, tab5Title, tab5Icon,
                                    tab6Layout, tab6Title, tab6Icon,
                                    analytics);
                    }
                }
            }
