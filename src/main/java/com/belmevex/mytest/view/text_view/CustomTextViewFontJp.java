/*
 * A TextView that, when built from XML attributes, replaces its typeface with the font at the
 * given path, fetched through the shared TypefaceCache.
 */
package com.belmevex.mytest.view.text_view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.belmevex.mytest.mvvm.model.TypefaceCache;

public class CustomTextViewFontJp extends AppCompatTextView {

  public CustomTextViewFontJp(Context context, AttributeSet attrs) {
    super(context, attrs);
    Typeface tf = TypefaceCache.getTypeface(context, "/my_fonts/droid_sans_japanese.TTF");
    // If the cache returns no font, the view keeps its default typeface.
    if (tf != null) {
      this.setTypeface(tf);
    }
  }

}
