/*
 * Looks up views by id in an inflated layout, casts each one to its expected widget type and
 * stores it in a PracticeFragment field, then loads the colors, drawables and error string that
 * the fragment keeps. Each clickable view is also kept in one of this binding's final fields and
 * gets its own debouncing listener. Every one of those listeners calls the same
 * PracticeFragment.action, so that method must tell the views apart by the View it receives. All
 * of the work happens in the constructor, which needs the layout to be inflated already; unbind
 * releases nothing.
 */
package com.belmevex.mytest.fragment.home;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.belmevex.mytest.R;

/**
 * One instance is built per fragment view, and its only state is the fifteen clickable views held
 * in the final fields below.
 */
public class PracticeFragment_ViewBinding implements Unbinder {
  /**
   * target receives the views and resources, and source is the root searched by id. A missing id
   * or a wrong widget type makes the ButterKnife Utils helpers throw IllegalStateException, naming
   * the field from the description string, so a layout that drops or retypes a view fails here at
   * bind time rather than later with a null field.
   */
  @ui.MainThreadOnly
  public PracticeFragment_ViewBinding(final PracticeFragment target, View source) {
    // findRequiredViewAsType is the one-call form of the find-then-castView pairs used below and
    // gives the same result.
    target.layout_content = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", NestedScrollView.class);
    // A scratch variable reused for every clickable view, so the same found instance gets the
    // target field, the binding field and the listener.
    View view;
    // The description names both the field and method 'action' because this view is bound for
    // both; the text is only used in the error message when the id is absent.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.place_holder, "field 'place_holder' and method 'action'");
    // castView checks the type against RelativeLayout; the returned view is the same object as the
    // scratch view.
    target.place_holder = butterknife.internal.Utils.castView(view, R.id.place_holder, "field 'place_holder'", RelativeLayout.class);
    // Final fields must be assigned exactly once in the constructor, so each clickable branch
    // below sets its own binding field, fifteen in all.
    viewPlaceHolder = view;
    // A new listener instance per view; all fifteen listener classes call target.action, so the
    // behaviour is chosen by the view passed in, not by the listener class.
    view.setOnClickListener(new PlaceHolderClickListener(target));
    // Non-clickable views are found and cast in one expression and get no binding field; only the
    // target keeps them.
    target.tv_content = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tv_content, "field 'tv_content'"), R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_title = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'", TextView.class);
    target.layout_practice_type = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.layout_practice_type, "field 'layout_practice_type'"), R.id.layout_practice_type, "field 'layout_practice_type'", LinearLayout.class);
    // Same four steps as place_holder: find, cast into the target field, keep in the binding,
    // attach a listener.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.layout_banner, "field 'layout_banner' and method 'action'");
    target.layout_banner = butterknife.internal.Utils.castView(view, R.id.layout_banner, "field 'layout_banner'", CardView.class);
    viewLayoutBanner = view;
    view.setOnClickListener(new LayoutBannerClickListener(target));
    target.iv_banner = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.iv_banner, "field 'iv_banner'"), R.id.iv_banner, "field 'iv_banner'", ImageView.class);
    target.layout_recommend = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.layout_recommend, "field 'layout_recommend'"), R.id.layout_recommend, "field 'layout_recommend'", LinearLayout.class);
    target.layout_vocab = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.layout_vocab, "field 'layout_vocab'"), R.id.layout_vocab, "field 'layout_vocab'", LinearLayout.class);
    target.tv_number_vocab = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tv_number_vocab, "field 'tv_number_vocab'"), R.id.tv_number_vocab, "field 'tv_number_vocab'", TextView.class);
    // The vocab, grammar and tip start buttons are cast to CardView, so the matching fragment
    // fields must be CardView or a supertype.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_start_vocab, "field 'btn_start_vocab' and method 'action'");
    target.btn_start_vocab = butterknife.internal.Utils.castView(view, R.id.btn_start_vocab, "field 'btn_start_vocab'", CardView.class);
    viewBtnStartVocab = view;
    view.setOnClickListener(new BtnStartVocabClickListener(target));
    target.tv_number_grammar = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tv_number_grammar, "field 'tv_number_grammar'"), R.id.tv_number_grammar, "field 'tv_number_grammar'", TextView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_start_grammar, "field 'btn_start_grammar' and method 'action'");
    target.btn_start_grammar = butterknife.internal.Utils.castView(view, R.id.btn_start_grammar, "field 'btn_start_grammar'", CardView.class);
    viewBtnStartGrammar = view;
    view.setOnClickListener(new BtnStartGrammarClickListener(target));
    target.tv_number_tip = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tv_number_tip, "field 'tv_number_tip'"), R.id.tv_number_tip, "field 'tv_number_tip'", TextView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_start_tip, "field 'btn_start_tip' and method 'action'");
    target.btn_start_tip = butterknife.internal.Utils.castView(view, R.id.btn_start_tip, "field 'btn_start_tip'", CardView.class);
    viewBtnStartTip = view;
    view.setOnClickListener(new BtnStartTipClickListener(target));
    target.layout_item_history = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.layout_item_history, "field 'layout_item_history'"), R.id.layout_item_history, "field 'layout_item_history'", RelativeLayout.class);
    // The two history tabs are TextViews rather than cards, but are bound in the same way.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_practice_history, "field 'btn_practice_history' and method 'action'");
    target.btn_practice_history = butterknife.internal.Utils.castView(view, R.id.btn_practice_history, "field 'btn_practice_history'", TextView.class);
    viewBtnPracticeHistory = view;
    view.setOnClickListener(new BtnPracticeHistoryClickListener(target));
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_jlpt_history, "field 'btn_jlpt_history' and method 'action'");
    target.btn_jlpt_history = butterknife.internal.Utils.castView(view, R.id.btn_jlpt_history, "field 'btn_jlpt_history'", TextView.class);
    viewBtnJlptHistory = view;
    view.setOnClickListener(new BtnJlptHistoryClickListener(target));
    target.linear_tab_history = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.linear_tab_history, "field 'linear_tab_history'"), R.id.linear_tab_history, "field 'linear_tab_history'", LinearLayout.class);
    target.card_start_history = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.card_start_history, "field 'card_start_history'"), R.id.card_start_history, "field 'card_start_history'", CardView.class);
    target.rv_history = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.rv_history, "field 'rv_history'"), R.id.rv_history, "field 'rv_history'", RecyclerView.class);
    target.btn_not_any = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.btn_not_any, "field 'btn_not_any'"), R.id.btn_not_any, "field 'btn_not_any'", TextView.class);
    target.layout_container = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.layout_container, "field 'layout_container'"), R.id.layout_container, "field 'layout_container'", RelativeLayout.class);
    target.pb_vocab = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.pb_vocab, "field 'pb_vocab'"), R.id.pb_vocab, "field 'pb_vocab'", ProgressBar.class);
    target.pb_grammar = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.pb_grammar, "field 'pb_grammar'"), R.id.pb_grammar, "field 'pb_grammar'", ProgressBar.class);
    target.pb_read = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.pb_read, "field 'pb_read'"), R.id.pb_read, "field 'pb_read'", ProgressBar.class);
    target.pb_listen = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.pb_listen, "field 'pb_listen'"), R.id.pb_listen, "field 'pb_listen'", ProgressBar.class);
    // The field is camelCase while the id is viewpager_banner; only the id drives the lookup.
    target.viewpagerBanner = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.viewpager_banner, "field 'viewpagerBanner'"), R.id.viewpager_banner, "field 'viewpagerBanner'", ViewPager.class);
    target.layout_test_practice = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.layout_test_practice, "field 'layout_test_practice'"), R.id.layout_test_practice, "field 'layout_test_practice'", RelativeLayout.class);
    target.tv_title_test_practice = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tv_title_test_practice, "field 'tv_title_test_practice'"), R.id.tv_title_test_practice, "field 'tv_title_test_practice'", TextView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_start_question, "field 'btn_start_question' and method 'action'");
    target.btn_start_question = butterknife.internal.Utils.castView(view, R.id.btn_start_question, "field 'btn_start_question'", CardView.class);
    viewBtnStartQuestion = view;
    view.setOnClickListener(new BtnStartQuestionClickListener(target));
    target.tv_number_question = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tv_number_question, "field 'tv_number_question'"), R.id.tv_number_question, "field 'tv_number_question'", TextView.class);
    target.layout_covering = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.layout_covering, "field 'layout_covering'"), R.id.layout_covering, "field 'layout_covering'", LinearLayout.class);
    target.card_process_route = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.card_process_route, "field 'card_process_route'"), R.id.card_process_route, "field 'card_process_route'", CardView.class);
    target.tv_target = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tv_target, "field 'tv_target'"), R.id.tv_target, "field 'tv_target'", TextView.class);
    target.pb_route = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.pb_route, "field 'pb_route'"), R.id.pb_route, "field 'pb_route'", ProgressBar.class);
    target.frame_pb_route = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.frame_pb_route, "field 'frame_pb_route'"), R.id.frame_pb_route, "field 'frame_pb_route'", FrameLayout.class);
    target.card_thumb = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.card_thumb, "field 'card_thumb'"), R.id.card_thumb, "field 'card_thumb'", RelativeLayout.class);
    // iv_thumb is never cast, so the field receives a plain View and its type in PracticeFragment
    // must be View or a supertype.
    target.iv_thumb = butterknife.internal.Utils.findRequiredView(source, R.id.iv_thumb, "field 'iv_thumb'");
    target.tv_day = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tv_day, "field 'tv_day'"), R.id.tv_day, "field 'tv_day'", TextView.class);
    // view_loading is a FrameLayout that also takes clicks, routed through
    // ViewLoadingClickListener like the other clickable views.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.view_loading, "field 'view_loading' and method 'action'");
    target.view_loading = butterknife.internal.Utils.castView(view, R.id.view_loading, "field 'view_loading'", FrameLayout.class);
    // Its binding field is named viewLoadingOverlay rather than after the id.
    viewLoadingOverlay = view;
    view.setOnClickListener(new ViewLoadingClickListener(target));
    target.relative_level_beginner = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.relative_level_beginner, "field 'relative_level_beginner'"), R.id.relative_level_beginner, "field 'relative_level_beginner'", RelativeLayout.class);
    target.linear_level_other = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.linear_level_other, "field 'linear_level_other'"), R.id.linear_level_other, "field 'linear_level_other'", LinearLayout.class);
    // The four skill cards (vocab, grammar, listen, read) repeat the clickable pattern; a further
    // card would need its own final field here and its own listener class.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.card_vocab, "field 'card_vocab' and method 'action'");
    target.card_vocab = butterknife.internal.Utils.castView(view, R.id.card_vocab, "field 'card_vocab'", CardView.class);
    viewCardVocab = view;
    view.setOnClickListener(new CardVocabClickListener(target));
    view = butterknife.internal.Utils.findRequiredView(source, R.id.card_grammar, "field 'card_grammar' and method 'action'");
    target.card_grammar = butterknife.internal.Utils.castView(view, R.id.card_grammar, "field 'card_grammar'", CardView.class);
    viewCardGrammar = view;
    view.setOnClickListener(new CardGrammarClickListener(target));
    view = butterknife.internal.Utils.findRequiredView(source, R.id.card_listen, "field 'card_listen' and method 'action'");
    target.card_listen = butterknife.internal.Utils.castView(view, R.id.card_listen, "field 'card_listen'", CardView.class);
    viewCardListen = view;
    view.setOnClickListener(new CardListenClickListener(target));
    view = butterknife.internal.Utils.findRequiredView(source, R.id.card_read, "field 'card_read' and method 'action'");
    target.card_read = butterknife.internal.Utils.castView(view, R.id.card_read, "field 'card_read'", CardView.class);
    viewCardRead = view;
    view.setOnClickListener(new CardReadClickListener(target));
    // The id is rvTakeNote, spelled the same as the field, unlike the snake_case ids around it.
    target.rvTakeNote = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.rvTakeNote, "field 'rvTakeNote'"), R.id.rvTakeNote, "field 'rvTakeNote'", RecyclerView.class);
    target.pbLoadingTakeNote = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.pb_loading_take_note, "field 'pbLoadingTakeNote'"), R.id.pb_loading_take_note, "field 'pbLoadingTakeNote'", ProgressBar.class);
    target.relative_note = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.relative_note, "field 'relative_note'"), R.id.relative_note, "field 'relative_note'", RelativeLayout.class);
    target.relative_recommend = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.relative_recommend, "field 'relative_recommend'"), R.id.relative_recommend, "field 'relative_recommend'", RelativeLayout.class);
    target.pb_recommend = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.pb_recommend, "field 'pb_recommend'"), R.id.pb_recommend, "field 'pb_recommend'", ProgressBar.class);
    target.card_percent_recommend = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.card_percent_recommend, "field 'card_percent_recommend'"), R.id.card_percent_recommend, "field 'card_percent_recommend'", CardView.class);
    target.tv_percent_recommend = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tv_percent_recommend, "field 'tv_percent_recommend'"), R.id.tv_percent_recommend, "field 'tv_percent_recommend'", TextView.class);
    target.tv_kind_recommend = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tv_kind_recommend, "field 'tv_kind_recommend'"), R.id.tv_kind_recommend, "field 'tv_kind_recommend'", TextView.class);
    // action_view_one and action_view_two have no fragment field: the description names only the
    // method, and these views are reachable solely through startButtonView and actionButtonView.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.action_view_one, "method 'action'");
    startButtonView = view;
    view.setOnClickListener(new ActionViewOneClickListener(target));
    view = butterknife.internal.Utils.findRequiredView(source, R.id.action_view_two, "method 'action'");
    actionButtonView = view;
    view.setOnClickListener(new ActionViewTwoClickListener(target));
    // The resources are resolved from the source view's Context, so they follow that view's theme
    // and configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat.getColor returns the resolved ARGB int rather than the resource id, so the
    // fragment fields hold colors ready to apply.
    target.colorGreen = ContextCompat.getColor(context, R.color.green);
    target.colorWhite = ContextCompat.getColor(context, R.color.white);
    target.colorGray = ContextCompat.getColor(context, R.color.color_gray_B);
    // The drawables are loaded once at bind time, and the fragment holds these exact instances in
    // its fields.
    target.back_recomment_green = ContextCompat.getDrawable(context, R.drawable.back_button_process_green);
    target.back_recomment_red = ContextCompat.getDrawable(context, R.drawable.back_button_process_red);
    target.back_recomment_yellow = ContextCompat.getDrawable(context, R.drawable.back_button_process_yellow);
    target.progress_bar_horizontal_yellow = ContextCompat.getDrawable(context, R.drawable.progress_bar_horizontal_small_yellow);
    target.progress_bar_horizontal_green = ContextCompat.getDrawable(context, R.drawable.progress_bar_horizontal_small_green);
    // The string is read through Resources directly because it needs no theme, unlike the colors
    // and drawables above.
    target.something_wrong = res.getString(R.string.something_wrong);
  }

  /**
   * Binding-held references to the clickable views, one per listener attached in the constructor;
   * unbind neither reads nor clears them.
   */
  public final View viewPlaceHolder;

  public final View viewLayoutBanner;

  public final View viewBtnStartVocab;

  public final View viewBtnStartGrammar;

  public final View viewBtnStartTip;

  public final View viewBtnPracticeHistory;

  public final View viewBtnJlptHistory;

  public final View viewBtnStartQuestion;

  /**
   * Holds view_loading, the same FrameLayout the constructor also stores in target.view_loading.
   */
  public final View viewLoadingOverlay;

  public final View viewCardVocab;

  public final View viewCardGrammar;

  public final View viewCardListen;

  public final View viewCardRead;

  /**
   * Holds action_view_one; unlike the fields above, no fragment field refers to this view.
   */
  public final View startButtonView;

  /**
   * Holds action_view_two, which is likewise reachable only through this binding.
   */
  public final View actionButtonView;

  /**
   * Nothing to release: the views went straight into the target and no listener view is kept.
   */
  @Override
  public void unbind() {
  }
}
