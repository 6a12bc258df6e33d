/*
 * Binds the splash screen's logo, branding and star images onto a SplashScreenActivity instance
 * and stores its language string. Each view is looked up under the source root by id and cast to
 * ImageView before it is assigned to target. Binding fails if any id is missing or has the wrong
 * type.
 */
package com.belmevex.mytest.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.belmevex.mytest.R;

import butterknife.internal.Utils;
import androidx.core.content.ContextCompat;

public class SplashScreenActivity_ViewBinding implements Unbinder {
  /**
   * Utils throws on a missing id or a view that is not an ImageView, so every id used here must
   * exist in the inflated layout.
   */
  public SplashScreenActivity_ViewBinding(SplashScreenActivity target, View source) {
    target.iv_bg_logo = Utils.castView(Utils.findRequiredView(source, R.id.iv_bg_logo, "field 'iv_bg_logo'"), R.id.iv_bg_logo, "field 'iv_bg_logo'", ImageView.class);
    target.iv_logo_mytest_bg = Utils.castView(Utils.findRequiredView(source, R.id.iv_logo_mytest_bg, "field 'iv_logo_mytest_bg'"), R.id.iv_logo_mytest_bg, "field 'iv_logo_mytest_bg'", ImageView.class);
    target.iv_logo_mytest_character = Utils.castView(Utils.findRequiredView(source, R.id.iv_logo_mytest_character, "field 'iv_logo_mytest_character'"), R.id.iv_logo_mytest_character, "field 'iv_logo_mytest_character'", ImageView.class);
    // img_bg is looked up and type-checked but not stored, so the layout must still hold an
    // ImageView with that id or binding throws.
    Utils.castView(Utils.findRequiredView(source, R.id.img_bg, "field 'img_bg'"), R.id.img_bg, "field 'img_bg'", ImageView.class);
    target.getClass();
    // Despite the tv prefix, the view bound here must be an ImageView.
    target.tv_migii = Utils.castView(Utils.findRequiredView(source, R.id.tv_migii, "field 'tv_migii'"), R.id.tv_migii, "field 'tv_migii'", ImageView.class);
    target.img_migii = Utils.castView(Utils.findRequiredView(source, R.id.img_migii, "field 'img_migii'"), R.id.img_migii, "field 'img_migii'", ImageView.class);
    target.iv_star_1 = Utils.castView(Utils.findRequiredView(source, R.id.iv_star_1, "field 'iv_star_1'"), R.id.iv_star_1, "field 'iv_star_1'", ImageView.class);
    target.iv_star_2 = Utils.castView(Utils.findRequiredView(source, R.id.iv_star_2, "field 'iv_star_2'"), R.id.iv_star_2, "field 'iv_star_2'", ImageView.class);
    target.iv_star_3 = Utils.castView(Utils.findRequiredView(source, R.id.iv_star_3, "field 'iv_star_3'"), R.id.iv_star_3, "field 'iv_star_3'", ImageView.class);

    Context context = source.getContext();
    Resources resources = context.getResources();
    ContextCompat.getColor(context, R.color.colorGreen_6);
    target.getClass();
    ContextCompat.getColor(context, R.color.colorWhite);
    target.getClass();
    // languageCode is read once from the source view's resources, so it matches the configuration
    // in effect at bind time.
    target.languageCode = resources.getString(R.string.language);
  }

  @Override
  public void unbind() {
  }
}
