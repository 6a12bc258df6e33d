/*
 * Declares the Dagger component tree that Hilt uses for this app. The tree has a singleton root,
 * HiltAppFlagsBase, and scoped subcomponents for activity-retained, activity, fragment, view,
 * view-with-fragment, service and ViewModel lifetimes. Each subcomponent has a Builder that
 * extends Hilt's matching builder interface, so Hilt's component managers can create it. Parents
 * reach their children through builder entry points: singleton → activity-retained and service,
 * activity-retained → activity, activity → fragment and view, fragment → view-with-fragment. A
 * component that implements a screen's injector or entry-point interface makes Dagger implement
 * that interface's methods inside the component, with that component's scope.
 */
package com.belmevex.mytest.application;

import com.belmevex.mytest.activity.MainActivityInjector;
import com.belmevex.mytest.activity.SplashScreenInjector;
import com.belmevex.mytest.activity.OnboardingMembersInjector;
import com.belmevex.mytest.activity.beginner.IntroduceBeginnerComponent;
import com.belmevex.mytest.activity.beginner.QuestionsAlphabetActivityInjector;
import com.belmevex.mytest.activity.beginner.SummaryAlphabetActivityInjector;
import com.belmevex.mytest.activity.jlpt.new_exam.PrepareTestMembersInjector;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultSkillMembersInjector;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultTestComponent;
import com.belmevex.mytest.activity.online_test.activity.kind_test.TestOnlineExamInjector;
import com.belmevex.mytest.activity.online_test.activity.kind_test.ResultOnlineTestInjector;
import com.belmevex.mytest.activity.practice.TipsPrepareComponent;
import com.belmevex.mytest.activity.practice.WordReviewActivityInjector;
import com.belmevex.mytest.activity.theory.new_theory.TheoryVocabInjector;
import com.belmevex.mytest.activity.theory.new_theory.KanjiActivityInjector;
import com.belmevex.mytest.activity.user.InvoicesSkuActivityInjector;
import com.belmevex.mytest.activity.user.JLPTTutorialComponent;
import com.belmevex.mytest.activity.user.LanguageVersionComponent;
import com.belmevex.mytest.activity.user.RegisterActivityComponent;
import com.belmevex.mytest.activity.user.FAQInjector;
import com.belmevex.mytest.fragment.home.HomeRouteInjector;
import com.belmevex.mytest.fragment.home.PracticeFragmentComponent;
import com.belmevex.mytest.fragment.home.SettingFragmentInjector;
import com.belmevex.mytest.fragment.home.UpgradeFragmentInjector;
import com.belmevex.mytest.fragment.practice.PracticeAudioEntryPoint;
import com.belmevex.mytest.fragment.practice.exam.ExamHiltBinding;
import com.belmevex.mytest.fragment.route.RouteResultEntranceComponent;
import com.belmevex.mytest.fragment.route.RouteResultEvaluateFragmentInjector;
import com.belmevex.mytest.fragment.route.RouteEntranceInjector;
import com.belmevex.mytest.fragment.route.RouteLoadDataInjector;
import com.belmevex.mytest.fragment.route.RouteLoadEvaluateInjector;
import com.belmevex.mytest.fragment.route.RouteOptionsDialogComponent;
import com.belmevex.mytest.fragment.route.RouteConfirmDialogComponent;
import com.belmevex.mytest.fragment.route.RouteFragmentComponent;
import com.belmevex.mytest.fragment.route.RouteDetailFragmentInjector;
import com.belmevex.mytest.fragment.ExamDownloadFragmentInjector;
import com.belmevex.mytest.mvvm.view.activity.test_results.StrategyActivityComponent;
import com.belmevex.mytest.mvvm.view.activity.test_results.SuggestDocumentActivityComponent;
import com.belmevex.mytest.view.dialog.PremiumFragmentInjector;
import com.belmevex.mytest.view.dialog.SurveyDialogEntryPoint;
import com.belmevex.mytest.view.dialog.BottomSheetPaymentInjector;

/**
 * Final holder with no members of its own; it only groups the nested component, builder and module
 * types.
 */
public final class HiltBaseClasses {

  @dagger.hilt.android.scopes.ActivityScoped
  @dagger.Subcomponent
  public static abstract class HiltActivityBase implements com.belmevex.mytest.activity.BaseActivityComponent, MainActivityInjector, SplashScreenInjector, OnboardingMembersInjector, com.belmevex.mytest.activity.beginner.AlphabetUnitComponent, com.belmevex.mytest.activity.beginner.CompleteAlphabetComponent, com.belmevex.mytest.activity.beginner.BaseComponent, IntroduceBeginnerComponent, QuestionsAlphabetActivityInjector, SummaryAlphabetActivityInjector, com.belmevex.mytest.activity.competency_assessment.PrepareTestEvaluateEntryPoint, com.belmevex.mytest.activity.competency_assessment.ResultTestEvaluateEntryPoint, com.belmevex.mytest.activity.competency_assessment.TestEvaluateActivityComponent, com.belmevex.mytest.activity.dict.CameraActivityComponent, com.belmevex.mytest.activity.dict.DictActivityInjector, com.belmevex.mytest.activity.jlpt.new_exam.AllAnswerSkillTestComponent, com.belmevex.mytest.activity.jlpt.new_exam.JLPTTestComponent, com.belmevex.mytest.activity.jlpt.new_exam.ListTestActivityInjector, PrepareTestMembersInjector, ResultSkillMembersInjector, ResultTestComponent, com.belmevex.mytest.activity.online_test.activity.OnlineTestEntryPoint, com.belmevex.mytest.activity.online_test.activity.kind_jlpt.ExamActivityInjector, com.belmevex.mytest.activity.online_test.activity.kind_test.PrepareOnlineTestInjector, com.belmevex.mytest.activity.online_test.activity.kind_test.ResultDetailInjector, ResultOnlineTestInjector, TestOnlineExamInjector, com.belmevex.mytest.activity.practice.LevelComponent, com.belmevex.mytest.activity.practice.PracticeAnswerComponent, com.belmevex.mytest.activity.practice.PracticeResultActivityComponent, com.belmevex.mytest.activity.practice.PracticeUpgradeComponent, TipsPrepareComponent, WordReviewActivityInjector, com.belmevex.mytest.activity.qr_exam.DetailViewPdfInjector, com.belmevex.mytest.activity.qr_exam.IntroduceQrInjector, com.belmevex.mytest.activity.qr_exam.OverviewQrInjector, com.belmevex.mytest.activity.qr_exam.QRScannerActivityInjector, com.belmevex.mytest.activity.route.RouteEntranceInjector, com.belmevex.mytest.activity.route.RouteEvaluateInjector, com.belmevex.mytest.activity.take_note.CreateTakeNoteComponent, com.belmevex.mytest.activity.take_note.DetailTakeNoteComponent, com.belmevex.mytest.activity.take_note.ListTakeNoteComponent, com.belmevex.mytest.activity.theory.TheoryFlashcardInjector, com.belmevex.mytest.activity.theory.WordCardActivityInjector, com.belmevex.mytest.activity.theory.game.GameTheoryV2Injector, com.belmevex.mytest.activity.theory.game.GameWriteInjector, com.belmevex.mytest.activity.theory.game.ResultGameInjector, com.belmevex.mytest.activity.theory.mina.MinaTheoryInjector, com.belmevex.mytest.activity.theory.new_theory.NewTheoryBaseActivity, com.belmevex.mytest.activity.theory.new_theory.NewTheoryListActivity, KanjiActivityInjector, TheoryVocabInjector, com.belmevex.mytest.activity.user.AccountSettingsComponent, com.belmevex.mytest.activity.user.ConfirmResetPassInjector, com.belmevex.mytest.activity.user.DeleteDataInjector, com.belmevex.mytest.activity.user.DownloadManagerInjector, FAQInjector, InvoicesSkuActivityInjector, JLPTTutorialComponent, LanguageVersionComponent, RegisterActivityComponent, com.belmevex.mytest.activity.user.SigninActivityComponent, com.belmevex.mytest.activity.user.event_certificate.EventGetCertificateComponent, com.belmevex.mytest.mvvm.view.activity.DetailGrammarTheoryInjector, com.belmevex.mytest.mvvm.view.activity.DetailedResultsComponent, com.belmevex.mytest.mvvm.view.activity.document.DocumentActivityInjector, com.belmevex.mytest.mvvm.view.activity.document.DocumentContentInjector, com.belmevex.mytest.mvvm.view.activity.event.RecapInjector, com.belmevex.mytest.mvvm.view.activity.event.ResultAdviseInjector, com.belmevex.mytest.mvvm.view.activity.practice_question.PracticeTypeInjector, com.belmevex.mytest.mvvm.view.activity.practice_question.PrepareActivityEntryPoint, com.belmevex.mytest.mvvm.view.activity.search_exam.AnswerSheetInjector, com.belmevex.mytest.mvvm.view.activity.test_results.KnowledgeEntryPoint, com.belmevex.mytest.mvvm.view.activity.test_results.SeeAnswerActivityComponent, StrategyActivityComponent, SuggestDocumentActivityComponent, com.belmevex.mytest.mvvm.view.activity.test_results.TipSolvingProblemInjector, com.belmevex.mytest.mvvm.view.activity.theory_learn_progress.LearningProgressInjector, dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
    // Hilt's ActivityComponentManager takes this builder from the retained parent, passes it the
    // activity, and calls build() once per activity instance.
    @dagger.Subcomponent.Builder
    public static interface Builder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    }
  }

  @dagger.hilt.android.scopes.FragmentScoped
  @dagger.Subcomponent
  public static abstract class HiltFragmentBase implements com.belmevex.mytest.activity.online_test.fragment.ListEventFragmentEntryPoint, com.belmevex.mytest.activity.online_test.fragment.OverviewOnlineTestFragmentEntryPoint, com.belmevex.mytest.activity.online_test.fragment.ShowAllChartsFragmentComponent, com.belmevex.mytest.fragment.EntryPointMarker, ExamDownloadFragmentInjector, com.belmevex.mytest.fragment.PracticeDownloadFragmentInjector, com.belmevex.mytest.fragment.account_settings.FragmentInjector, com.belmevex.mytest.fragment.dict.DictSentenceFragmentInjector, com.belmevex.mytest.fragment.dict.DictVocabularyFragmentInjector, HomeRouteInjector, PracticeFragmentComponent, SettingFragmentInjector, UpgradeFragmentInjector, com.belmevex.mytest.fragment.home.new_exam.ExamHomeEntryPoint, com.belmevex.mytest.fragment.practice.PracticeEntryPoint, PracticeAudioEntryPoint, com.belmevex.mytest.fragment.practice.exam.ExamHiltScope, ExamHiltBinding, RouteConfirmDialogComponent, RouteDetailFragmentInjector, com.belmevex.mytest.fragment.route.RouteIntroComponent, RouteEntranceInjector, RouteLoadDataInjector, RouteLoadEvaluateInjector, RouteOptionsDialogComponent, RouteFragmentComponent, RouteResultEntranceComponent, RouteResultEvaluateFragmentInjector, com.belmevex.mytest.mvvm.view.fragment.FragmentEntryPoint, com.belmevex.mytest.mvvm.view.fragment.TheoryEntryPoint, BottomSheetPaymentInjector, com.belmevex.mytest.view.dialog.BsLoginInjector, PremiumFragmentInjector, SurveyDialogEntryPoint, dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.android.internal.managers.ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
    // Receives the fragment instance and builds one component per fragment, using the activity
    // component obtained through FragmentComponentBuilderEntryPoint as its parent.
    @dagger.Subcomponent.Builder
    public static interface Builder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    }
  }

  /**
   * Despite its name, this is the ViewScoped ViewWithFragmentComponent, the component for views
   * created inside a fragment. It lists no injector interfaces, so it injects no view type.
   */
  @dagger.hilt.android.scopes.ViewScoped
  @dagger.Subcomponent
  public static abstract class HiltApplicationBase implements dagger.hilt.android.components.ViewWithFragmentComponent, dagger.hilt.internal.GeneratedComponent {
    /**
     * Receives the view and builds the view-with-fragment component under the fragment component.
     */
    @dagger.Subcomponent.Builder
    public static interface Builder extends dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * ViewScoped ViewComponent for views whose parent is the activity component rather than a
   * fragment. Like the view-with-fragment component, it lists no injectors.
   */
  @dagger.hilt.android.scopes.ViewScoped
  @dagger.Subcomponent
  public static abstract class HiltServiceBase implements dagger.hilt.android.components.ViewComponent, dagger.hilt.internal.GeneratedComponent {
    /**
     * Built through the activity component's ViewComponentBuilderEntryPoint, with the view passed
     * in before build().
     */
    @dagger.Subcomponent.Builder
    public static interface Builder extends dagger.hilt.android.internal.builders.ViewComponentBuilder {
    }
  }

  @dagger.Component
  @javax.inject.Singleton
  public static abstract class HiltAppFlagsBase implements AppEntryPoint, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.components.SingletonComponent, dagger.hilt.internal.GeneratedComponent {
  }

  @dagger.Module
  @dagger.hilt.migration.DisableInstallInCheck
  public static interface ApplicationEntryPoint {
  }

  @dagger.Module
  @dagger.hilt.migration.DisableInstallInCheck
  public static interface ActivityEntryPoint {
  }

  @dagger.Module
  @dagger.hilt.migration.DisableInstallInCheck
  public static interface FragmentEntryPoint {
  }

  @dagger.Module
  @dagger.hilt.migration.DisableInstallInCheck
  public static interface ViewEntryPoint {
  }

  @dagger.Module
  @dagger.hilt.migration.DisableInstallInCheck
  public static interface ServiceEntryPoint {
  }

  @dagger.hilt.android.scopes.ViewModelScoped
  @dagger.Subcomponent
  public static abstract class HiltViewModelBase implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
    /**
     * Given the ViewModel's SavedStateHandle before build(), so each ViewModel gets its own
     * component holding its own saved state.
     */
    @dagger.Subcomponent.Builder
    public static interface Builder extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    }
  }

  /**
   * Despite its name, this is the ActivityRetainedScoped ActivityRetainedComponent, which outlives
   * configuration changes of its activity. Its ActivityComponentBuilderEntryPoint makes every
   * activity component a child of it. The lifecycle entry point exposes ActivityRetainedLifecycle
   * to Hilt's retained-component manager.
   */
  @dagger.hilt.android.scopes.ActivityRetainedScoped
  @dagger.Subcomponent
  public static abstract class HiltReceiverBase implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
    /**
     * Created through the singleton root's activity-retained builder entry point, once per logical
     * activity rather than once per recreated activity instance.
     */
    @dagger.Subcomponent.Builder
    public static interface Builder extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Despite its name, this is the ServiceScoped ServiceComponent, one per service instance. It
   * lists no service injectors, so no service gets members injected through it.
   */
  @dagger.hilt.android.scopes.ServiceScoped
  @dagger.Subcomponent
  public static abstract class HiltViewBase implements dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent {
    /**
     * Receives the service instance; the root's ServiceComponentBuilderEntryPoint is what lets
     * Hilt's ServiceComponentManager reach this builder.
     */
    @dagger.Subcomponent.Builder
    public static interface Builder extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    }
  }

  @dagger.Module
  @dagger.hilt.migration.DisableInstallInCheck
  public static interface WorkerEntryPoint {
  }

  @dagger.Module
  @dagger.hilt.migration.DisableInstallInCheck
  public static interface ViewModelEntryPoint {
  }
}
