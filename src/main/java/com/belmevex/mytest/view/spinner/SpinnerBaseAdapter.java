/*
 * Shared row rendering for the spinner adapters. Subclasses supply getCount, getItem and
 * getRawItem. getView inflates a row or reuses one, formats getItem(position) through the
 * SpanFormatter, applies the text color and Alignment, and picks a background shape from the row's
 * place in the list. The subclasses' getItem reads hiddenIndex to skip one entry; it starts at 0,
 * and nothing in this class changes it.
 */
package com.belmevex.mytest.view.spinner;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belmevex.mytest.R;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;

public abstract class SpinnerBaseAdapter<T> extends BaseAdapter {
   public final SpanFormatter formatter;
   /**
    * Index of the entry left out of the visible rows; subclasses shift positions at or past it by
    * one.
    */
   public int hiddenIndex;
   public final int backgroundRes;
   public final int textColor;
   public final Alignment alignment;

   public SpinnerBaseAdapter(int textColor, int backgroundRes, SpanFormatter formatter, Alignment alignment) {
      this.formatter = formatter;
      this.backgroundRes = backgroundRes;
      this.textColor = textColor;
      this.alignment = alignment;
   }

   /**
    * Unshifted access to the underlying data, unlike getItem, which skips hiddenIndex.
    */
   public abstract Object getRawItem(int position);

   @Override
   public final long getItemId(int position) {
      // The id is the visible position, not tied to the item, so the same item gets a different id
      // when hiddenIndex moves across it.
      return position;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      Context context = parent.getContext();
      // A row is inflated only when no recycled view is given; the ViewHolder tag lets reused rows
      // skip findViewById.
      if (convertView == null) {
         convertView = View.inflate(context, R.layout.spinner_item_row, null);
         TextView label = (TextView) convertView.findViewById(R.id.textView_scan_manager_item);
         // Every branch of the rounding step below sets a new background on this same label, so
         // this resource is replaced before the row is returned.
         label.setBackground(ContextCompat.getDrawable(context, this.backgroundRes));
         SpinnerBaseAdapter.ViewHolder holder = new SpinnerBaseAdapter.ViewHolder();
         holder.label = label;
         convertView.setTag(holder);
      }

      TextView textView = ((SpinnerBaseAdapter.ViewHolder) convertView.getTag()).label;
      textView.setText(this.formatter.format(this.getItem(position)));
      textView.setTextColor(this.textColor);
      // The switch uses ordinal(), which equals value for Alignment: 1 is END, 2 is
      // CENTER_HORIZONTAL, and START or anything else falls to the default.
      switch (this.alignment.ordinal()) {
         case 1:
            textView.setGravity(Gravity.END);
            break;
         case 2:
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            break;
         default:
            textView.setGravity(Gravity.START);
      }

      // Rounded corners on the first and last rows only
      if (this.getCount() == 1) {
         // A list with exactly one visible row gets the rectangle call with 10 scaled by
         // DialogHelper; this check runs first, so a lone row at position 0 is not given the
         // first-row shape.
         textView.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE", ContextCompat.getColor(context, R.color.white), null, null, DialogHelper.scaleDimension(10.0F, context)));
      } else if (position == 0) {
         // First of several rows: of the eight radii, the first four are 40 and the rest 0.
         textView.setBackground(GradientDrawableUtils.createCornerDrawable(ContextCompat.getColor(context, R.color.white), new float[]{40.0F, 40.0F, 40.0F, 40.0F, 0.0F, 0.0F, 0.0F, 0.0F}));
      } else if (position == this.getCount() - 1) {
         // Last row: the array is reversed, so only the last four radii are 40. Example: with
         // getCount() 3, position 0 takes the shape above, 2 takes this one, and 1 takes the one
         // below.
         textView.setBackground(GradientDrawableUtils.createCornerDrawable(ContextCompat.getColor(context, R.color.white), new float[]{0.0F, 0.0F, 0.0F, 0.0F, 40.0F, 40.0F, 40.0F, 40.0F}));
      } else {
         // Middle rows use the same rectangle call as the single-row case, with a radius scaled
         // from 0.
         textView.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE", ContextCompat.getColor(context, R.color.white), null, null, DialogHelper.scaleDimension(0.0F, context)));
      }

      return convertView;
   }

   /**
    * Holds the label found once at inflation; it is stored as the row view's tag.
    */
   public static class ViewHolder {
      public TextView label;
   }
}
