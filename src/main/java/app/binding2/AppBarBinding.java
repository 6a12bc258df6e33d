/*
 * Groups an AppBarLayout with two image views and a title text view so callers reach them through
 * one object. It only stores what its constructor receives and has no lookup or inflate method, so
 * whoever builds it must find the views first.
 */
package app.binding2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;

import z1.b_2;

public final class AppBarBinding implements b_2 {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final TextView titleTextView;

  public AppBarBinding(@NonNull AppBarLayout appBarLayout, @NonNull ImageView firstImageView,
      @NonNull ImageView secondImageView, @NonNull TextView titleTextView) {
    this.appBarLayout = appBarLayout;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.titleTextView = titleTextView;
  }
}
