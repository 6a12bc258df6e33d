/*
 * Binds WordCardActivity's views, one color and two click handlers from an inflated layout. Each
 * field is looked up by id and cast to its declared type, so a missing view or a wrong type fails
 * at bind time with the field's name in the message. bg_setting and btn_setting both get debounced
 * listeners that call the activity's action method. unbind nulls every bound view field and leaves
 * the int colorGreen_5 as it is.
 */
package com.belmevex.mytest.activity.theory;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import com.belmevex.mytest.view.spinner.CustomSpinner;
import com.yuyakaido.android.cardstackview.CardStackView;

import androidx.annotation.UiThread;

public class WordCardActivity_ViewBinding implements Unbinder {
  /** The bound target, cleared by unbind. */
  private WordCardActivity boundTarget;


   /**
    * The two views that received click listeners: bg_setting and btn_setting.
    */
   public final View view, view2;

   @UiThread
   public WordCardActivity_ViewBinding(final WordCardActivity target, View source) {
    this.boundTarget = target;
      // This helper does the lookup and the cast in one call. The lines below do the same in two
      // steps, giving the id and description again for the cast error.
      target.tvReview = Utils.findRequiredViewAsType(source,
       R.id.tv_review, "field 'tvReview'", TextView.class);
      target.tvRemember = Utils.castView(Utils.findRequiredView(
       source, R.id.tv_remember, "field 'tvRemember'"), R.id.tv_remember, "field 'tvRemember'", TextView.class);
      target.btnInfor = Utils.castView(Utils.findRequiredView(source, R.id.btn_infor, "field 'btnInfor'"),
       R.id.btn_infor, "field 'btnInfor'", CardView.class);
      target.tvGreatJob = Utils.castView(Utils.findRequiredView(source, R.id.tv_great_job,
       "field 'tvGreatJob'"), R.id.tv_great_job, "field 'tvGreatJob'", TextView.class);
      target.progressBar = Utils.castView(Utils.findRequiredView(source, R.id.progress_bar,
       "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
      target.btnRefresh = Utils.castView(Utils.findRequiredView(source, R.id.btn_refresh,
       "field 'btnRefresh'"), R.id.btn_refresh, "field 'btnRefresh'", Button.class);
      target.pb_login = Utils.castView(Utils.findRequiredView(source, R.id.pb_login,
       "field 'pb_login'"), R.id.pb_login, "field 'pb_login'", ProgressBar.class);
      target.cardStackView = Utils.castView(Utils.findRequiredView(source, R.id.card_stack_view,
       "field 'cardStackView'"), R.id.card_stack_view, "field 'cardStackView'", CardStackView.class);
      target.btnClose = Utils.castView(Utils.findRequiredView(source, R.id.btn_close,
       "field 'btnClose'"), R.id.btn_close, "field 'btnClose'", ImageView.class);
      target.btnShuffleExchange = Utils.castView(Utils.findRequiredView(source, R.id.btn_swap_questions,
       "field 'btnShuffleExchange'"), R.id.btn_swap_questions, "field 'btnShuffleExchange'", ImageView.class);
      target.layout_setting = Utils.castView(Utils.findRequiredView(source, R.id.layout_setting,
       "field 'layout_setting'"), R.id.layout_setting, "field 'layout_setting'", CardView.class);
      target.sp_size = Utils.castView(Utils.findRequiredView(
       source, R.id.sp_size, "field 'sp_size'"), R.id.sp_size, "field 'sp_size'", CustomSpinner.class);
      target.sp_display = Utils.castView(Utils.findRequiredView(
       source, R.id.sp_display, "field 'sp_display'"), R.id.sp_display, "field 'sp_display'", CustomSpinner.class);
      // bg_setting is both a field and a click target, so its error description names both.
      view = target.bg_setting =
       Utils.findRequiredView(source, R.id.bg_setting, "field 'bg_setting' and method 'action'");
      // The debouncing listener ignores further clicks until it re-enables itself on the next
      // main-thread post, so a quick double tap calls action once.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public final void doClick(View clicked) {
            target.action(clicked);
         }
      });
      target.containerAdView = Utils.castView(Utils.findRequiredView(
       source, R.id.ll_container_adview, "field 'containerAdView'"), R.id.ll_container_adview, "field 'containerAdView'", LinearLayout.class);
      target.constraint_parent = Utils.castView(Utils.findRequiredView(source, R.id.constraint_parent,
       "field 'constraint_parent'"), R.id.constraint_parent, "field 'constraint_parent'", ConstraintLayout.class);
      // btn_setting has no field. It is looked up only to attach the click listener.
      view2 = Utils.findRequiredView(source, R.id.btn_setting, "method 'action'");
      view2.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public final void doClick(View clicked) {
            target.action(clicked);
         }
      });
      // The color is resolved once, at bind time, from the source view's context.
      target.colorGreen_5 = ContextCompat.getColor(source.getContext(),
       R.color.colorGreen_5);
   }

  /**
   * Releases the bound views: the target's view fields are cleared. A second call throws, as
   * ButterKnife's generated bindings do.
   */
  @Override
  public void unbind() {
    // The target is read and then cleared before the fields are nulled, so a second call reaches
    // the check and throws.
    WordCardActivity target = this.boundTarget;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.boundTarget = null;
    target.tvReview = null;
    target.tvRemember = null;
    target.btnInfor = null;
    target.tvGreatJob = null;
    target.progressBar = null;
    target.btnRefresh = null;
    target.pb_login = null;
    target.cardStackView = null;
    target.btnClose = null;
    target.btnShuffleExchange = null;
    target.layout_setting = null;
    target.sp_size = null;
    target.sp_display = null;
    target.bg_setting = null;
    target.containerAdView = null;
    target.constraint_parent = null;
  }
}
