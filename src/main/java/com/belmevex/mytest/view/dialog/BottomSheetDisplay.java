/*
 * Shows a bottom-sheet display-settings panel. It inflates a layout and binds its views and
 * strings through ButterKnife, then loads the shared DisplaySettings from SettingsManager into
 * switches and spinners and attaches listeners that receive that same settings object. The TYPE
 * argument set by newInstance decides whether the swipe, auto-next, font and highlight rows are
 * shown. The views exist only after onCreateView has bound them, so all of this setup runs in
 * onViewCreated. On dismissal, the dismiss callback runs before the base class handles the dialog.
 */
package com.belmevex.mytest.view.dialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.applovin.impl.ht_2;
import com.belmevex.mytest.R;
import com.belmevex.mytest.view.spinner.CustomSpinner;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import prefs.DisplaySettings;
import prefs.SettingsManager;

import checklistener.AutoNextCheckListener;
import checklistener.SwipeModeCheckListener;
import checklistener.HighlightCheckListener;

import callback.DismissCallback;

import shape.ShapeUtils;

@SuppressLint("NonConstantResourceId")
public class BottomSheetDisplay extends BottomSheetDialogFragment {

  /**
   * A missing TYPE argument falls back to this value, and it is also the one type that shows every
   * row.
   */
  public static final int DEFAULT_TYPE = 0;
  @BindView(R.id.card_content)
  public CardView card_content;
  @BindView(R.id.linear_rotate_setting)
  public LinearLayout linear_rotate_setting;
  @BindView(R.id.sc_swipe_mode)
  public SwitchButton sc_swipe_mode;
  @BindView(R.id.sc_auto_next)
  public SwitchButton sc_auto_next;
  @BindView(R.id.sc_highlight)
  public SwitchButton sc_highlight;
  @BindView(R.id.sp_rotate)
  public CustomSpinner sp_rotate;
  @BindView(R.id.sp_size)
  public CustomSpinner sp_size;
  @BindView(R.id.sp_font)
  public CustomSpinner sp_font;
  @BindView(R.id.relative_swipe)
  public RelativeLayout relative_swipe;
  @BindView(R.id.relative_auto)
  public RelativeLayout relative_auto;
  @BindView(R.id.relative_high_light)
  public RelativeLayout relative_high_light;
  @BindView(R.id.relative_font)
  public RelativeLayout relative_font;
  @BindString(R.string.default_text)
  public String default_text;
  @BindString(R.string.rotate_vertically)
  public String rotate_vertically;
  @BindString(R.string.rotate_horizontally)
  public String rotate_horizontally;
  /**
   * Both callbacks live only in fields, not in the arguments Bundle, so a fragment re-created from
   * saved state has them null; onDismiss checks for that.
   */
  public DismissCallback dismissCallback, changeCallback;

  public static BottomSheetDisplay newInstance(
      int type, DismissCallback callback, DismissCallback changeCallback) {
    Bundle bundle = new Bundle();
    bundle.putInt("TYPE", type);
    BottomSheetDisplay fragment = new BottomSheetDisplay();

    fragment.dismissCallback = callback;
    fragment.changeCallback = changeCallback;
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public final void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The style is applied in onCreate, before the dialog is built, so the sheet uses the app's
    // bottom-sheet theme.
    setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
  }

  @Nullable @Override
  public final View onCreateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.bottom_display_setting, container, false);
    // Binding fills every @BindView and @BindString field from this view, and onViewCreated
    // depends on it having run.
    ButterKnife.bind(this, v);
    return v;
  }

  @Override
  public final void onDismiss(@NonNull DialogInterface dialog) {
    if (dismissCallback != null) dismissCallback.execute();
    super.onDismiss(dialog);
  }

  @SuppressLint("SetTextI18n") @Override
  public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // With no arguments, the rows keep the visibility set in the layout.
    if (getArguments() != null) {
      // The extra setting rows are only shown for type 0
      int type = getArguments().getInt("TYPE", DEFAULT_TYPE);
      relative_swipe.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
      relative_auto.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
      relative_font.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
      relative_high_light.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
    }

    card_content.setBackground(
        ShapeUtils.getCornerBackground(
            requireContext(),
            R.color.colorPrimary_2,
            new float[] {40, 40, 40, 40, 0, 0, 0, 0}));
    linear_rotate_setting.setBackground(ShapeUtils.getRoundBackground(requireContext(), "#FFFFFF", 4f));
    // The same DisplaySettings instance is passed to each listener below, so their changes apply
    // to the object read here.
    DisplaySettings displaySettings = SettingsManager.getInstance(getContext()).settings;
    sc_auto_next.setChecked(displaySettings.isAutoNext());
    sc_swipe_mode.setChecked(displaySettings.isSwipeMode());
    sc_highlight.setChecked(displaySettings.isHighlight());

    // The size list holds the 21 strings "10" to "30", so a stored index of 0 selects 10 and an
    // index of 20 selects 30.
    List<String> size = new ArrayList<>();
    for (int i = 10; i <= 30; i++)
      size.add(String.valueOf(i));
    sp_size.setItems(size);
    sp_size.setSelectedIndex(displaySettings.getFontSizeIndex());
    sp_size.setOnSpinnerItemSelectedListener(new sizelistener.SizeSelectListener(displaySettings, 13));

    sc_auto_next.setOnCheckedChangeListener(new AutoNextCheckListener(displaySettings, 18));
    sc_swipe_mode.setOnCheckedChangeListener(
        new SwipeModeCheckListener(displaySettings, 18));
    sc_highlight.setOnCheckedChangeListener(new HighlightCheckListener(displaySettings, 16));

    List<String> fonts = new ArrayList<>();
    fonts.add(default_text);
    fonts.add("Ms Mincho");
    sp_font.setItems(fonts);
    // The stored font index is used only when it names one of the two entries; for example, a
    // stored 2 falls back to 0, the default font.
    sp_font.setSelectedIndex(displaySettings.getFontIndex() < fonts.size() ? displaySettings.getFontIndex() : 0);
    sp_font.setOnSpinnerItemSelectedListener(
        new ht_2(fonts, displaySettings, size));

    List<String> rotates = new ArrayList<>();
    rotates.add(rotate_vertically);
    rotates.add(rotate_horizontally);
    sp_rotate.setItems(rotates);
    // Index 1 is horizontal and 0 is vertical, matching the order in which the items were added.
    sp_rotate.setSelectedIndex(displaySettings.isRotateHorizontal() ? 1 : 0);
    sp_rotate.setOnSpinnerItemSelectedListener(
        new rotatelistener.RotateSelectListener(2, this, displaySettings));
  }
}
