/*
 * Pairs a FuriganaTextView with a plain TextView; both references are fixed by the constructor,
 * and there is no lookup or root accessor.
 */
package app.binding2;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belmevex.mytest.view.furiganaview.FuriganaTextView;

import z1.b_2;

public final class FuriganaTextBinding implements b_2 {
  @NonNull
  public final FuriganaTextView furiganaTextView;

  @NonNull
  public final TextView textView;

  public FuriganaTextBinding(@NonNull FuriganaTextView furiganaTextView,
      @NonNull TextView textView) {
    this.furiganaTextView = furiganaTextView;
    this.textView = textView;
  }
}
