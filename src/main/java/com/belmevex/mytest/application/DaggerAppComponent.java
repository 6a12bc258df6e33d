/*
 * Wires the app's objects together through a tree of dependency-injection components, each
 * reaching the single SingletonCImpl through its singletonCImpl field. SingletonCImpl owns five
 * lazily built, cached bindings: an OkHttpClient, two Retrofit service interfaces built on that
 * client, and the two repositories built on those interfaces. An ActivityRetainedCImpl hands out
 * activity builders. Each ActivityCImpl or FragmentCImpl fills repository fields on its screen,
 * and a ViewModelCImpl creates view models by class-name key. The root must exist first, and every
 * child builder needs its seed object (service, view, fragment, activity, SavedStateHandle,
 * lifecycle) set before build() is called.
 */
package com.belmevex.mytest.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.app.Service;
import android.util.Base64;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.MutableLiveData;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import app.di.ApplicationModule;
import app.di.OkHttpClientFactory;
import javax.inject.Provider;
import app.network.SearchApi;
import app.network.ServiceApi;

import com.belmevex.mytest.activity.BaseActivity;
import com.belmevex.mytest.activity.MainActivity;
import com.belmevex.mytest.activity.OnboardingActivity;
import com.belmevex.mytest.activity.SplashScreenActivity;
import com.belmevex.mytest.activity.beginner.AlphabetUnitActivity;
import com.belmevex.mytest.activity.beginner.CompleteAlphabetActivity;
import com.belmevex.mytest.activity.beginner.IntroduceBeginnerActivity;
import com.belmevex.mytest.activity.beginner.QuestionsAlphabetActivity;
import com.belmevex.mytest.activity.beginner.SummaryAlphabetActivity;
import com.belmevex.mytest.activity.competency_assessment.PrepareTestEvaluateActivity;
import com.belmevex.mytest.activity.competency_assessment.ResultTestEvaluateActivity;
import com.belmevex.mytest.activity.competency_assessment.TestEvaluateActivity;
import com.belmevex.mytest.activity.dict.CameraActivity;
import com.belmevex.mytest.activity.dict.DictActivity;
import com.belmevex.mytest.activity.jlpt.new_exam.AllAnswerSkillTestActivity;
import com.belmevex.mytest.activity.jlpt.new_exam.JLPTTestActivity;
import com.belmevex.mytest.activity.jlpt.new_exam.ListTestActivity;
import com.belmevex.mytest.activity.jlpt.new_exam.PrepareTestActivity;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultSkillTestActivity;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultTestActivity;
import com.belmevex.mytest.activity.online_test.activity.OnlineTestActivity;
import com.belmevex.mytest.activity.online_test.activity.kind_jlpt.JLPTOnlineExamActivity;
import com.belmevex.mytest.activity.online_test.activity.kind_test.PrepareOnlineTestActivity;
import com.belmevex.mytest.activity.online_test.activity.kind_test.ResultDetailOnlineTestActivity;
import com.belmevex.mytest.activity.online_test.activity.kind_test.ResultOnlineTestActivity;
import com.belmevex.mytest.activity.online_test.activity.kind_test.TestOnlineExamActivity;
import com.belmevex.mytest.activity.online_test.fragment.ListEventFragment;
import com.belmevex.mytest.activity.online_test.fragment.OverviewOnlineTestFragment;
import com.belmevex.mytest.activity.online_test.fragment.ShowAllChartsFragment;
import com.belmevex.mytest.activity.practice.LevelActivity;
import com.belmevex.mytest.activity.practice.PracticeAnswerActivity;
import com.belmevex.mytest.activity.practice.PracticeResultActivity;
import com.belmevex.mytest.activity.practice.PracticeUpgradeActivity;
import com.belmevex.mytest.activity.practice.TipsPrepareActivity;
import com.belmevex.mytest.activity.practice.WordReviewActivity;
import com.belmevex.mytest.activity.qr_exam.DetailViewPdfActivity;
import com.belmevex.mytest.activity.qr_exam.IntroduceQrCodeActivity;
import com.belmevex.mytest.activity.qr_exam.OverviewExamQrCodeActivity;
import com.belmevex.mytest.activity.qr_exam.QRScannerActivity;
import com.belmevex.mytest.activity.route.RouteEntranceActivity;
import com.belmevex.mytest.activity.route.RouteEvaluateActivity;
import com.belmevex.mytest.activity.take_note.CreateTakeNoteActivity;
import com.belmevex.mytest.activity.take_note.DetailTakeNoteActivity;
import com.belmevex.mytest.activity.take_note.ListTakeNoteActivity;
import com.belmevex.mytest.activity.theory.TheoryFlashcardActivity;
import com.belmevex.mytest.activity.theory.WordCardActivity;
import com.belmevex.mytest.activity.theory.game.GameTheoryV2Activity;
import com.belmevex.mytest.activity.theory.game.GameWriteActivity;
import com.belmevex.mytest.activity.theory.game.ResultGameActivity;
import com.belmevex.mytest.activity.theory.mina.MinaTheoryActivity;
import com.belmevex.mytest.activity.theory.new_theory.NewTheoryActivity;
import com.belmevex.mytest.activity.theory.new_theory.TheoryGrammarActivity;
import com.belmevex.mytest.activity.theory.new_theory.TheoryKanjiActivity;
import com.belmevex.mytest.activity.theory.new_theory.TheoryVocabActivity;
import com.belmevex.mytest.activity.user.AccountSettingsActivity;
import com.belmevex.mytest.activity.user.ConfirmResetPassActivity;
import com.belmevex.mytest.activity.user.DeleteDataActivity;
import com.belmevex.mytest.activity.user.DownloadManagerActivity;
import com.belmevex.mytest.activity.user.FAQActivity;
import com.belmevex.mytest.activity.user.InvoicesSkuActivity;
import com.belmevex.mytest.activity.user.JLPTTutorialActivity;
import com.belmevex.mytest.activity.user.LanguageVersionActivity;
import com.belmevex.mytest.activity.user.RegisterActivity;
import com.belmevex.mytest.activity.user.SigninActivity;
import com.belmevex.mytest.activity.user.event_certificate.EventGetCertificateActivity;
import com.belmevex.mytest.fragment.ExamDownloadFragment;
import com.belmevex.mytest.fragment.PracticeDownloadFragment;
import com.belmevex.mytest.fragment.account_settings.EditUserProfileFragment;
import com.belmevex.mytest.fragment.dict.DictSentenceFragment;
import com.belmevex.mytest.fragment.dict.DictVocabularyFragment;
import com.belmevex.mytest.fragment.home.HomeRouteFragment;
import com.belmevex.mytest.fragment.home.PracticeFragment;
import com.belmevex.mytest.fragment.home.SettingFragment;
import com.belmevex.mytest.fragment.home.UpgradeFragment;
import com.belmevex.mytest.fragment.route.RouteConfirmDialogFragment;
import com.belmevex.mytest.fragment.route.RouteDetailFragment;
import com.belmevex.mytest.fragment.route.RouteEntranceFragment;
import com.belmevex.mytest.fragment.route.RouteIntroFragment;
import com.belmevex.mytest.fragment.route.RouteLoadDataFragment;
import com.belmevex.mytest.fragment.route.RouteLoadEvaluateFragment;
import com.belmevex.mytest.fragment.route.RouteOptionsDialogFragment;
import com.belmevex.mytest.fragment.route.RoutePracticeFragment;
import com.belmevex.mytest.fragment.route.RouteResultEntranceFragment;
import com.belmevex.mytest.fragment.route.RouteResultEvaluateFragment;
import com.belmevex.mytest.mvvm.model.MaziiRepository;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.mvvm.view.activity.DetailGrammarTheoryActivity;
import com.belmevex.mytest.mvvm.view.activity.DetailedResultsActivity;
import com.belmevex.mytest.mvvm.view.activity.document.DocumentActivity;
import com.belmevex.mytest.mvvm.view.activity.document.DocumentContentActivity;
import com.belmevex.mytest.mvvm.view.activity.event.RecapActivity;
import com.belmevex.mytest.mvvm.view.activity.event.ResultAdviseActivity;
import com.belmevex.mytest.mvvm.view.activity.practice_question.PracticeTypeActivity;
import com.belmevex.mytest.mvvm.view.activity.practice_question.PrepareActivity;
import com.belmevex.mytest.mvvm.view.activity.search_exam.AnswerSheetActivity;
import com.belmevex.mytest.mvvm.view.activity.test_results.KnowledgeActivity;
import com.belmevex.mytest.mvvm.view.activity.test_results.SeeAnswerActivity;
import com.belmevex.mytest.mvvm.view.activity.test_results.StrategyActivity;
import com.belmevex.mytest.mvvm.view.activity.test_results.SuggestDocumentActivity;
import com.belmevex.mytest.mvvm.view.activity.test_results.TipSolvingProblemActivity;
import com.belmevex.mytest.mvvm.view.activity.theory_learn_progress.LearningProgressActivity;
import com.belmevex.mytest.mvvm.viewmodel.DetailResultsViewModel;
import com.belmevex.mytest.mvvm.viewmodel.DocumentContentViewModel;
import com.belmevex.mytest.mvvm.viewmodel.DocumentViewModel;
import com.belmevex.mytest.mvvm.viewmodel.ExplainSkillsViewModel;
import com.belmevex.mytest.mvvm.viewmodel.LearningProgressViewModel;
import com.belmevex.mytest.mvvm.viewmodel.NewTheoryFViewModel;
import com.belmevex.mytest.mvvm.viewmodel.PrepareViewModel;
import com.belmevex.mytest.mvvm.viewmodel.RecapViewModel;
import com.belmevex.mytest.mvvm.viewmodel.SuggestDocumentViewModel;
import com.belmevex.mytest.utils.other.AppSession;
import com.belmevex.mytest.view.dialog.BottomSheetPaymentVn;
import com.belmevex.mytest.view.dialog.BsLogin;
import com.belmevex.mytest.view.dialog.BsPremiumFragment;
import com.belmevex.mytest.view.dialog.SurveyDialogFragment;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;

import java.util.Objects;
import java.util.Set;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Hilt component implementations that wire the repositories into activities, fragments and view models.
 */
@DaggerGenerated
public final class DaggerAppComponent {
    public static final class Builder {
        public ApplicationModule applicationModule;
    }

    /**
     * Root component; one instance is passed down into every builder and child component, so every
     * repository handed out anywhere comes from the caches held here. It also serves as the
     * application-level entry point for the retained and service component builders.
     */
    public static final class SingletonCImpl extends HiltBaseClasses.HiltAppFlagsBase {
        /**
         * Self-reference handed to the builders created in retainedComponentBuilder and
         * serviceComponentBuilder.
         */
        public final SingletonCImpl singletonCImpl = this;
        public final ApplicationModule applicationModule;
        public final ApplicationContextModule applicationContextModule;
        /**
         * Caches the single OkHttpClient; both Retrofit branches (ids 1 and 4) read it, so both
         * services share one connection pool and one set of interceptors.
         */
        public final Provider okHttpClientProvider;
        /**
         * Caches the ServiceApi Retrofit proxy that SwaggerRepository wraps.
         */
        public final Provider swaggerApiProvider;
        /**
         * Caches the SwaggerRepository that nearly every activity and fragment field below
         * receives.
         */
        public final Provider swaggerRepositoryProvider;
        /**
         * Caches the SearchApi Retrofit proxy that MaziiRepository wraps.
         */
        public final Provider searchApiProvider;
        /**
         * Caches the MaziiRepository given to the dictionary and test screens that ask for it.
         */
        public final Provider maziiRepositoryProvider;

        /**
         * Nothing is built here; each provider only records an id, and the real object is made on
         * the first get(). Because a SwitchingProvider reads its sibling providers only inside
         * get(), the order of these assignments does not matter as long as all are set before any
         * get() runs. Worked chain: the first swaggerRepositoryProvider.get() runs id 0, which
         * calls swaggerApiProvider.get() (id 1), which calls okHttpClientProvider.get() (id 2).
         * Later calls return the cached objects without running any branch.
         */
        public SingletonCImpl(ApplicationContextModule applicationContextModule, ApplicationModule applicationModule) {
            this.applicationModule = applicationModule;
            this.applicationContextModule = applicationContextModule;
            // Id map used by SwitchingProvider.get: 0 SwaggerRepository, 1 ServiceApi, 2
            // OkHttpClient, 3 MaziiRepository, 4 SearchApi. DoubleCheck makes each binding built
            // at most once per SingletonCImpl, even if two threads call get() at the same time.
            okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 2));
            swaggerApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 1));
            swaggerRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 0));
            searchApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 4));
            maziiRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 3));
        }

        /**
         * Returns an empty immutable set, so no entries are reported for this flag.
         */
        @Override
        public final Set getDisableFragmentGetContextFix() {
            return ImmutableSet.of();
        }

        /**
         * Each call makes a fresh builder, so each build() yields a separate ActivityRetainedCImpl
         * with its own lifecycle, while all of them share this root.
         */
        @Override
        public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new ActivityRetainedCBuilder(singletonCImpl);
        }

        /**
         * Each call makes a fresh builder bound to this root; the resulting ServiceCImpl carries
         * no bindings.
         */
        @Override
        public final ServiceComponentBuilder serviceComponentBuilder() {
            return new ServiceCBuilder(singletonCImpl);
        }

        /**
         * One class serves all five singleton bindings, chosen by id, so each binding does not
         * need its own provider class. It implements the raw Provider, so get() returns Object and
         * every caller casts to the expected type.
         */
        public static final class SwitchingProvider<T> implements Provider {
            public final SingletonCImpl singletonCImpl;
            /**
             * Must be one of 0 to 4; any other value makes get() throw AssertionError.
             */
            public final int id;

            public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.id = id;
            }

            // Creates the singleton binding selected by id.
            @Override
            public final Object get() {
                SingletonCImpl component = singletonCImpl;
                int bindingId = id;
                // The nested checks select the branch by falling through. Id 0 fails the first
                // test and returns the SwaggerRepository at the bottom. Id 3 passes the tests for
                // 0, 1 and 2, fails the test for 3, and returns a MaziiRepository. Only id 4
                // reaches the innermost block. An id of 5 or more, or a negative id, passes all
                // five tests and throws.
                if (bindingId != 0) {
                    if (bindingId != 1) {
                        if (bindingId != 2) {
                            if (bindingId != 3) {
                                if (bindingId != 4) {
                                    throw new AssertionError(bindingId);
                                }
                                // May itself trigger building the shared client (id 2) if no other
                                // binding has needed it yet.
                                OkHttpClient client = (OkHttpClient) component.okHttpClientProvider.get();
                                // Retrofit asks converter factories in the order added, so the
                                // scalars converter takes String and primitive bodies and Gson
                                // handles everything else. The RxJava 2 call adapter lets
                                // SearchApi methods return RxJava 2 types. Retrofit rejects a base
                                // URL that does not end in a slash, so any change to it must keep
                                // the trailing slash.
                                SearchApi searchApi = new Retrofit.Builder().baseUrl("https://dictionary.example/api/").client(client)
                                        .addConverterFactory(ScalarsConverterFactory.create())
                                        .addConverterFactory(GsonConverterFactory.create())
                                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
                                        .create(SearchApi.class);
                                // Throws NullPointerException if Retrofit returned null, so a null
                                // SearchApi can never be cached by DoubleCheck.
                                dagger.internal.Preconditions.checkNotNull(searchApi);
                                return searchApi;
                            }
                            // Getting the SearchApi through its provider means building the first
                            // MaziiRepository also builds the SearchApi (id 4), and through it the
                            // OkHttpClient, if neither exists yet.
                            return new MaziiRepository((SearchApi) component.searchApiProvider.get());
                        }
                        // The client comes from the factory configured by applicationModule;
                        // DoubleCheck caches it, so the factory runs once per SingletonCImpl.
                        return OkHttpClientFactory.provideOkHttpClient(component.applicationModule);
                    }
                    // The same cached client used by the SearchApi branch.
                    OkHttpClient client = (OkHttpClient) component.okHttpClientProvider.get();
                    // Flag 0 is Base64.DEFAULT. The decoded bytes become the base URL through the
                    // platform default charset. Because the resulting ServiceApi is cached, the
                    // decode runs only once per SingletonCImpl. Retrofit throws
                    // IllegalArgumentException if the URL is malformed or lacks a trailing slash.
                    String baseUrl = new String(Base64.decode("aHR0cHM6Ly92Mi5taWdpaS5uZXQv", 0));
                    // Unlike the SearchApi builder, no call adapter factory is added here, so
                    // ServiceApi methods are limited to Retrofit's built-in return types.
                    // Converter order matches the SearchApi builder: scalars first, then Gson.
                    ServiceApi swaggerApi = new Retrofit.Builder().baseUrl(baseUrl).client(client)
                            .addConverterFactory(ScalarsConverterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create()).build().create(ServiceApi.class);
                    // Guards against caching a null ServiceApi, as for the SearchApi branch.
                    dagger.internal.Preconditions.checkNotNull(swaggerApi);
                    return swaggerApi;
                }
                // Id 0: wraps the cached ServiceApi, building it (and the client) on first use.
                return new SwaggerRepository((ServiceApi) component.swaggerApiProvider.get());
            }
        }
    }

    /**
     * Service-scoped component with no bindings of its own.
     */
    public static final class ServiceCImpl extends HiltBaseClasses.HiltViewBase {}

    /**
     * One instance per retained activity scope, made by ActivityRetainedCBuilder.build(). It owns
     * the retained lifecycle and is passed into the activity and view model components created
     * beneath it.
     */
    public static final class ActivityRetainedCImpl extends HiltBaseClasses.HiltReceiverBase {
        /**
         * Self-reference passed into each ActivityCBuilder.
         */
        public final ActivityRetainedCImpl activityRetainedCImpl = this;
        public final SingletonCImpl singletonCImpl;
        /**
         * DoubleCheck keeps one RetainedLifecycleImpl for the life of this component, so every
         * activity built beneath it sees the same lifecycle object.
         */
        public final Provider activityRetainedLifecycleProvider;

        public ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
            // The provider has no id because it serves a single binding.
            activityRetainedLifecycleProvider = DoubleCheck.provider(new ActivityRetainedCImpl.SwitchingProvider<>());
        }

        /**
         * Each call gives a new builder, but every builder shares this retained component and the
         * root. Activities built from the same retained component therefore share one retained
         * lifecycle.
         */
        @Override
        public final ActivityComponentBuilder activityComponentBuilder() {
            ActivityRetainedCImpl retained = activityRetainedCImpl;
            SingletonCImpl singleton = singletonCImpl;
            return new ActivityCBuilder(singleton, retained);
        }

        /**
         * The cast is needed because the provider is raw; the value is always the
         * RetainedLifecycleImpl created by the nested SwitchingProvider.
         */
        @Override
        public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return (ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get();
        }

        /**
         * Serves the single retained-lifecycle binding. It makes a new RetainedLifecycleImpl on
         * each get(), and the DoubleCheck wrapper in the constructor reduces that to one.
         */
        public static final class SwitchingProvider<T> implements Provider {
            @Override
            public final Object get() {
                return new RetainedLifecycleImpl();
            }
        }
    }

    /**
     * Created per view model request by ViewModelCBuilder.build(). Its nine providers are not
     * wrapped in DoubleCheck, so each get() constructs a new view model; any reuse across calls
     * has to come from the caller that stores the result.
     */
    public static final class ViewModelCImpl extends HiltBaseClasses.HiltViewModelBase {
        /**
         * Gives the switch in SwitchingProvider.get access to the root's cached repositories and
         * application module.
         */
        public final SingletonCImpl singletonCImpl;
        public final Provider detailResultsViewModelProvider;
        public final Provider documentContentViewModelProvider;
        public final Provider documentViewModelProvider;
        public final Provider explainSkillsViewModelProvider;
        public final Provider learningProgressViewModelProvider;
        public final Provider newTheoryFViewModelProvider;
        public final Provider prepareViewModelProvider;
        public final Provider recapViewModelProvider;
        public final Provider suggestDocumentViewModelProvider;

        /**
         * The retained component parameter is accepted but not kept; only the root is stored.
         */
        public ViewModelCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            // Ids 0 to 8 must line up with the case labels in SwitchingProvider.get; for example,
            // id 6 reaches case 6 and builds a PrepareViewModel.
            detailResultsViewModelProvider = new ViewModelCImpl.SwitchingProvider<>(singletonCImpl, this, 0);
            documentContentViewModelProvider = new ViewModelCImpl.SwitchingProvider<>(singletonCImpl, this, 1);
            documentViewModelProvider = new ViewModelCImpl.SwitchingProvider<>(singletonCImpl, this, 2);
            explainSkillsViewModelProvider = new ViewModelCImpl.SwitchingProvider<>(singletonCImpl, this, 3);
            learningProgressViewModelProvider = new ViewModelCImpl.SwitchingProvider<>(singletonCImpl, this, 4);
            newTheoryFViewModelProvider = new ViewModelCImpl.SwitchingProvider<>(singletonCImpl, this, 5);
            prepareViewModelProvider = new ViewModelCImpl.SwitchingProvider<>(singletonCImpl, this, 6);
            recapViewModelProvider = new ViewModelCImpl.SwitchingProvider<>(singletonCImpl, this, 7);
            suggestDocumentViewModelProvider = new ViewModelCImpl.SwitchingProvider<>(singletonCImpl, this, 8);
        }

        /**
         * Maps each view model's fully qualified class name to its provider. The names must match,
         * one for one, the keys that ActivityCImpl exposes, so a name listed there always finds a
         * provider here.
         */
        @Override
        public final ImmutableMap getHiltViewModelMap() {
            ImmutableMap.Builder builder = ImmutableMap.builder();
            builder.put("com.belmevex.mytest.mvvm.viewmodel.DetailResultsViewModel", detailResultsViewModelProvider);
            builder.put("com.belmevex.mytest.mvvm.viewmodel.DocumentContentViewModel", documentContentViewModelProvider);
            builder.put("com.belmevex.mytest.mvvm.viewmodel.DocumentViewModel", documentViewModelProvider);
            builder.put("com.belmevex.mytest.mvvm.viewmodel.ExplainSkillsViewModel", explainSkillsViewModelProvider);
            builder.put("com.belmevex.mytest.mvvm.viewmodel.LearningProgressViewModel", learningProgressViewModelProvider);
            builder.put("com.belmevex.mytest.mvvm.viewmodel.NewTheoryFViewModel", newTheoryFViewModelProvider);
            builder.put("com.belmevex.mytest.mvvm.viewmodel.PrepareViewModel", prepareViewModelProvider);
            builder.put("com.belmevex.mytest.mvvm.viewmodel.RecapViewModel", recapViewModelProvider);
            builder.put("com.belmevex.mytest.mvvm.viewmodel.SuggestDocumentViewModel", suggestDocumentViewModelProvider);
            // buildOrThrow throws IllegalArgumentException if a key is put twice, so a duplicated
            // name fails as soon as the map is built.
            return builder.buildOrThrow();
        }

        /**
         * One class serves all nine view model bindings by id, reading repositories from the root
         * and, in case 4, also through viewModelCImpl.
         */
        public static final class SwitchingProvider<T> implements Provider {
            public final SingletonCImpl singletonCImpl;
            public final ViewModelCImpl viewModelCImpl;
            /**
             * Range 0 to 8; any other value reaches the default branch and throws AssertionError.
             */
            public final int id;

            public SwitchingProvider(SingletonCImpl singletonCImpl, ViewModelCImpl viewModelCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.viewModelCImpl = viewModelCImpl;
                this.id = id;
            }

            // Creates the view model selected by id.
            @Override
            public final Object get() {
                SingletonCImpl component = singletonCImpl;
                int bindingId = id;
                // Worked example: id 5 enters case 5, fetches the Application and returns a
                // NewTheoryFViewModel built from it alone. Id 3 enters case 3 and fills fields on
                // a no-argument ExplainSkillsViewModel instead of passing arguments to a
                // constructor.
                switch (bindingId) {
                    case 0:
                        {
                            ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule);
                            SwaggerRepository repository = (SwaggerRepository) component.swaggerRepositoryProvider.get();
                            // DetailResultsViewModel is built from the repository alone.
                            return new DetailResultsViewModel(repository);
                        }
                    case 1:
                        {
                            Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule);
                            SwaggerRepository repository = (SwaggerRepository) component.swaggerRepositoryProvider.get();
                            // The Application comes from the application context module; the
                            // repository is the root's cached instance.
                            return new DocumentContentViewModel(application, repository);
                        }
                    case 2:
                        {
                            Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule);
                            SwaggerRepository repository = (SwaggerRepository) component.swaggerRepositoryProvider.get();
                            return new DocumentViewModel(application, repository);
                        }
                    case 3:
                        {
                            // Case 3 sets fields after construction, so the object is only
                            // complete once all four assignments below have run; a new field added
                            // to this model must be set here as well.
                            Context context = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule);
                            SwaggerRepository repository = (SwaggerRepository) component.swaggerRepositoryProvider.get();
                            ExplainSkillsViewModel model = new ExplainSkillsViewModel();
                            // The model starts with a new, empty MutableLiveData that holds no
                            // value yet.
                            model.examLiveData = new MutableLiveData<>();
                            model.repository = repository;
                            // Preferences come from the AppSession instance returned for the
                            // application context, so every ExplainSkillsViewModel reads the same
                            // preferences.
                            model.preferences = AppSession.getInstance(context.getApplicationContext()).preferences;
                            // The application context is stored rather than the value passed in,
                            // so the model keeps no narrower context.
                            model.context = context.getApplicationContext();
                            return model;
                        }
                    case 4:
                        {
                            Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule);
                            SwaggerRepository repository = (SwaggerRepository) component.swaggerRepositoryProvider.get();
                            // The repository is passed to the constructor and then assigned again
                            // to the field.
                            LearningProgressViewModel model = new LearningProgressViewModel(application, repository);
                            // viewModelCImpl.singletonCImpl is the same root as component, so this
                            // is the same cached SwaggerRepository the constructor received.
                            model.repository = (SwaggerRepository) viewModelCImpl.singletonCImpl.swaggerRepositoryProvider.get();
                            return model;
                        }
                    case 5:
                        {
                            Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule);
                            // NewTheoryFViewModel needs only the Application, so no repository is
                            // fetched.
                            return new NewTheoryFViewModel(application);
                        }
                    case 6:
                        {
                            Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule);
                            SwaggerRepository repository = (SwaggerRepository) component.swaggerRepositoryProvider.get();
                            // Built, like cases 1, 2, 7 and 8, from the Application and the cached
                            // repository.
                            return new PrepareViewModel(application, repository);
                        }
                    case 7:
                        {
                            Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule);
                            SwaggerRepository repository = (SwaggerRepository) component.swaggerRepositoryProvider.get();
                            return new RecapViewModel(application, repository);
                        }
                    case 8:
                        {
                            Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule);
                            SwaggerRepository repository = (SwaggerRepository) component.swaggerRepositoryProvider.get();
                            return new SuggestDocumentViewModel(application, repository);
                        }
                    default:
                        // Reached only for an id outside 0 to 8.
                        throw new AssertionError(bindingId);
                }
            }
        }
    }

    /**
     * One instance per activity, made by ActivityCBuilder.build(). Each inject method writes
     * repositories into public fields of one activity type. Every SwaggerRepository written comes
     * from the root's single cached provider, so all screens share one instance. It also gives the
     * view model key set and factory to activities and, through FragmentCImpl, to fragments.
     */
    public static final class ActivityCImpl extends HiltBaseClasses.HiltActivityBase {
        /**
         * Self-reference passed into each FragmentCBuilder.
         */
        public final ActivityCImpl activityCImpl = this;
        public final SingletonCImpl singletonCImpl;
        public final ActivityRetainedCImpl activityRetainedCImpl;

        public ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        /**
         * Views built here get a ViewCImpl, which carries no bindings.
         */
        @Override
        public final ViewComponentBuilder viewComponentBuilder() {
            return new ViewCBuilder();
        }

        @Override
        public final void inject(BaseActivity activity) {
            // Sets the field that every screen based on BaseActivity reads; the cached repository
            // is fetched on each call, not copied.
            activity.swaggerRepository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final FragmentComponentBuilder fragmentComponentBuilder() {
            // Passes this component so each fragment can delegate its view model factory back to
            // its activity.
            return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
        }

        @Override
        public final void inject(TestEvaluateActivity activity) {
            // Gets the shared repository; the first call anywhere in the app triggers building the
            // client, ServiceApi and repository.
            activity.swaggerRepository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void injectMembers(GameWriteActivity activity) {
            // One field, filled from the shared cache.
            activity.swaggerRepository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void inject(SigninActivity activity) {
            // Both fields end up pointing at the same cached SwaggerRepository, since DoubleCheck
            // returns one object for every get().
            SingletonCImpl singleton = singletonCImpl;
            activity.swaggerRepository = (SwaggerRepository) singleton.swaggerRepositoryProvider.get();
            activity.repository = (SwaggerRepository) singleton.swaggerRepositoryProvider.get();
        }

        @Override
        public final void injectInto(ListTakeNoteActivity activity) {
            // Same pattern as SigninActivity: two fields, one shared instance.
            SingletonCImpl singleton = singletonCImpl;
            activity.swaggerRepository = (SwaggerRepository) singleton.swaggerRepositoryProvider.get();
            activity.repository = (SwaggerRepository) singleton.swaggerRepositoryProvider.get();
        }

        @Override
        public final void injectResultTestActivity(ResultTestActivity activity) {
            // Both fields receive the one cached repository.
            SingletonCImpl singleton = singletonCImpl;
            activity.swaggerRepository = (SwaggerRepository) singleton.swaggerRepositoryProvider.get();
            activity.repository = (SwaggerRepository) singleton.swaggerRepositoryProvider.get();
        }

        @Override
        public final void inject(TheoryFlashcardActivity activity) {
            activity.swaggerRepository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void inject(DownloadManagerActivity activity) {
            activity.swaggerRepository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void injectQuestionsAlphabetActivity(QuestionsAlphabetActivity activity) {
            activity.swaggerRepository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void inject(EventGetCertificateActivity activity) {
            SingletonCImpl singleton = singletonCImpl;
            activity.swaggerRepository = (SwaggerRepository) singleton.swaggerRepositoryProvider.get();
            activity.repository = (SwaggerRepository) singleton.swaggerRepositoryProvider.get();
        }

        @Override
        public final void inject(WordReviewActivity activity) {
            // The cast makes the second assignment target the field as declared in BaseActivity.
            // Java resolves field access by static type, so if WordReviewActivity declares its own
            // swaggerRepository, these two lines set two different fields, both to the one cached
            // instance.
            SingletonCImpl singleton = singletonCImpl;
            activity.swaggerRepository = (SwaggerRepository) singleton.swaggerRepositoryProvider.get();
            ((BaseActivity) activity).swaggerRepository = (SwaggerRepository) singleton.swaggerRepositoryProvider.get();
        }

        @Override
        public final void injectMembers(ResultSkillTestActivity activity) {
            // swaggerRepository3 receives the same cached instance as swaggerRepository.
            SingletonCImpl singleton = singletonCImpl;
            activity.swaggerRepository = (SwaggerRepository) singleton.swaggerRepositoryProvider.get();
            activity.swaggerRepository3 = (SwaggerRepository) singleton.swaggerRepositoryProvider.get();
        }

        @Override
        public final void injectActivity(JLPTOnlineExamActivity activity) {
            // As in WordReviewActivity, the cast targets the BaseActivity declaration of the
            // field.
            SingletonCImpl singleton = singletonCImpl;
            activity.swaggerRepository = (SwaggerRepository) singleton.swaggerRepositoryProvider.get();
            ((BaseActivity) activity).swaggerRepository = (SwaggerRepository) singleton.swaggerRepositoryProvider.get();
        }

        @Override
        public final void inject(PrepareTestEvaluateActivity activity) {
            activity.swaggerRepository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void inject(ListTestActivity activity) {
            // apiRepository is another name for the same shared SwaggerRepository.
            SingletonCImpl singleton = singletonCImpl;
            activity.swaggerRepository = (SwaggerRepository) singleton.swaggerRepositoryProvider.get();
            activity.apiRepository = (SwaggerRepository) singleton.swaggerRepositoryProvider.get();
        }

        @Override
        public final void inject(DetailTakeNoteActivity activity) {
            SingletonCImpl singleton = singletonCImpl;
            activity.swaggerRepository = (SwaggerRepository) singleton.swaggerRepositoryProvider.get();
            activity.repository = (SwaggerRepository) singleton.swaggerRepositoryProvider.get();
        }

        @Override
        public final void injectResultOnlineTestActivity(ResultOnlineTestActivity activity) {
            SingletonCImpl singleton = singletonCImpl;
            activity.swaggerRepository = (SwaggerRepository) singleton.swaggerRepositoryProvider.get();
            activity.repository = (SwaggerRepository) singleton.swaggerRepositoryProvider.get();
        }

        @Override
        public final void inject(TestOnlineExamActivity activity) {
            // This activity receives both repositories: repository is the MaziiRepository, while
            // swaggerRepository and swaggerRepository7 share one SwaggerRepository. The
            // MaziiRepository get() may build the SearchApi on first use.
            SingletonCImpl singleton = singletonCImpl;
            activity.swaggerRepository = (SwaggerRepository) singleton.swaggerRepositoryProvider.get();
            activity.repository = (MaziiRepository) singleton.maziiRepositoryProvider.get();
            activity.swaggerRepository7 = (SwaggerRepository) singleton.swaggerRepositoryProvider.get();
        }

        @Override
        public final void injectSuggestDocumentActivity(SuggestDocumentActivity activity) {
            activity.swaggerRepository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void inject(TheoryGrammarActivity activity) {
            activity.swaggerRepository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void inject(DeleteDataActivity activity) {
            SingletonCImpl singleton = singletonCImpl;
            activity.swaggerRepository = (SwaggerRepository) singleton.swaggerRepositoryProvider.get();
            SwaggerRepository repository = (SwaggerRepository) singleton.swaggerRepositoryProvider.get();
        }

        @Override
        public final void injectSummaryAlphabetActivity(SummaryAlphabetActivity activity) {
            activity.swaggerRepository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void injectDetailViewPdfActivity(DetailViewPdfActivity activity) {
            activity.swaggerRepository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void inject(AnswerSheetActivity activity) {
            activity.swaggerRepository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void inject(DetailedResultsActivity activity) {
            SingletonCImpl singleton = singletonCImpl;
            activity.swaggerRepository = (SwaggerRepository) singleton.swaggerRepositoryProvider.get();
            SwaggerRepository repository = (SwaggerRepository) singleton.swaggerRepositoryProvider.get();
        }

        @Override
        public final void inject(IntroduceBeginnerActivity activity) {
            activity.swaggerRepository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        /**
         * Builds a new key set and a new ViewModelCBuilder on every call, including calls routed
         * here from FragmentCImpl. The returned factory later sets the SavedStateHandle and
         * lifecycle on the builder before build().
         */
        @Override
        public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Keys 6 to 8 are copied in from this array. The array length, the copy count and the
            // size of the keys array must all change together when a view model is added or
            // removed.
            String[] remainingKeys = {"com.belmevex.mytest.mvvm.viewmodel.PrepareViewModel",
                    "com.belmevex.mytest.mvvm.viewmodel.RecapViewModel",
                    "com.belmevex.mytest.mvvm.viewmodel.SuggestDocumentViewModel"};
            // Nine slots, one per view model class; indexes 0 to 5 are filled directly.
            Object[] keys = new Object[9];
            keys[0] = "com.belmevex.mytest.mvvm.viewmodel.DetailResultsViewModel";
            keys[1] = "com.belmevex.mytest.mvvm.viewmodel.DocumentContentViewModel";
            keys[2] = "com.belmevex.mytest.mvvm.viewmodel.DocumentViewModel";
            keys[3] = "com.belmevex.mytest.mvvm.viewmodel.ExplainSkillsViewModel";
            keys[4] = "com.belmevex.mytest.mvvm.viewmodel.LearningProgressViewModel";
            keys[5] = "com.belmevex.mytest.mvvm.viewmodel.NewTheoryFViewModel";
            // Copies three elements from index 0 of remainingKeys into slots 6, 7 and 8. A
            // destination shorter than 9 or a source shorter than 3 would throw
            // ArrayIndexOutOfBoundsException at runtime.
            System.arraycopy(remainingKeys, 0, keys, 6, 3);
            // copyOf keeps the order of first appearance and drops duplicates, so a repeated name
            // would quietly shrink the set instead of failing.
            ImmutableSet keySet = ImmutableSet.copyOf(keys);
            ActivityRetainedCImpl retained = activityRetainedCImpl;
            SingletonCImpl singleton = singletonCImpl;
            // The builder is unfinished; the factory must supply the SavedStateHandle and
            // lifecycle before calling build(), or build() throws IllegalStateException.
            ViewModelCBuilder builder = new ViewModelCBuilder(singleton, retained);
            return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keySet, builder);
        }

        @Override
        public final Set<String> getViewModelKeys() {
            // The same nine keys, in the same order, as getHiltInternalFactoryFactory hands on.
            return ImmutableSet.of("com.belmevex.mytest.mvvm.viewmodel.DetailResultsViewModel",
                    "com.belmevex.mytest.mvvm.viewmodel.DocumentContentViewModel",
                    "com.belmevex.mytest.mvvm.viewmodel.DocumentViewModel",
                    "com.belmevex.mytest.mvvm.viewmodel.ExplainSkillsViewModel",
                    "com.belmevex.mytest.mvvm.viewmodel.LearningProgressViewModel",
                    "com.belmevex.mytest.mvvm.viewmodel.NewTheoryFViewModel",
                    "com.belmevex.mytest.mvvm.viewmodel.PrepareViewModel",
                    "com.belmevex.mytest.mvvm.viewmodel.RecapViewModel",
                    "com.belmevex.mytest.mvvm.viewmodel.SuggestDocumentViewModel");
        }

        /**
         * A fresh builder on each call, bound to the same root and retained component as this
         * activity.
         */
        @Override
        public final ViewModelComponentBuilder getViewModelComponentBuilder() {
            return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
        }

        @Override
        public final void injectJLPTTestActivity(JLPTTestActivity activity) {
            SingletonCImpl singleton = singletonCImpl;
            // The first of two fields; the MaziiRepository below comes from a separate cached
            // provider.
            activity.swaggerRepository = (SwaggerRepository) singleton.swaggerRepositoryProvider.get();
            // This activity gets the MaziiRepository singleton in its repository field, next to
            // swaggerRepository.
            activity.repository = (MaziiRepository) singleton.maziiRepositoryProvider.get();
        }

        @Override
        public final void inject(PracticeTypeActivity activity) {
            activity.swaggerRepository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void injectPrepareOnlineTestActivity(PrepareOnlineTestActivity activity) {
            SingletonCImpl singleton = singletonCImpl;
            activity.swaggerRepository = (SwaggerRepository) singleton.swaggerRepositoryProvider.get();
            ((BaseActivity) activity).swaggerRepository = (SwaggerRepository) singleton.swaggerRepositoryProvider.get();
        }

        @Override
        public final void injectLevel(LevelActivity activity) {
            activity.swaggerRepository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void inject(PrepareActivity activity) {
            activity.swaggerRepository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void inject(OnlineTestActivity activity) {
            activity.swaggerRepository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void inject(LearningProgressActivity activity) {
            activity.swaggerRepository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void inject(TipSolvingProblemActivity activity) {
            activity.swaggerRepository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void inject(DictActivity activity) {
            activity.swaggerRepository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void injectMainActivity(MainActivity activity) {
            // swaggerRepository2 receives the same cached instance as swaggerRepository.
            SingletonCImpl singleton = singletonCImpl;
            activity.swaggerRepository = (SwaggerRepository) singleton.swaggerRepositoryProvider.get();
            activity.swaggerRepository2 = (SwaggerRepository) singleton.swaggerRepositoryProvider.get();
        }

        @Override
        public final void inject(DocumentActivity activity) {
            activity.swaggerRepository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void injectMembers(QRScannerActivity activity) {
            SingletonCImpl singleton = singletonCImpl;
            activity.swaggerRepository = (SwaggerRepository) singleton.swaggerRepositoryProvider.get();
            activity.repository = (SwaggerRepository) singleton.swaggerRepositoryProvider.get();
        }

        @Override
        public final void injectSeeAnswerActivity(SeeAnswerActivity activity) {
            activity.swaggerRepository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void injectWordCardActivity(WordCardActivity activity) {
            activity.swaggerRepository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void injectActivity(TheoryVocabActivity activity) {
            activity.swaggerRepository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void injectPracticeUpgrade(PracticeUpgradeActivity activity) {
            // Gets both repositories; then, through the BaseActivity cast, the inherited field is
            // set a second time to the same SwaggerRepository.
            SingletonCImpl singleton = singletonCImpl;
            activity.swaggerRepository = (SwaggerRepository) singleton.swaggerRepositoryProvider.get();
            // maziiRepository is the root's single cached MaziiRepository, shared with the
            // dictionary fragments and test screens.
            activity.maziiRepository = (MaziiRepository) singleton.maziiRepositoryProvider.get();
            ((BaseActivity) activity).swaggerRepository = (SwaggerRepository) singleton.swaggerRepositoryProvider.get();
        }

        @Override
        public final void injectResultDetailOnlineTestActivity(ResultDetailOnlineTestActivity activity) {
            // The second assignment targets the BaseActivity declaration, as in
            // WordReviewActivity.
            SingletonCImpl singleton = singletonCImpl;
            activity.swaggerRepository = (SwaggerRepository) singleton.swaggerRepositoryProvider.get();
            ((BaseActivity) activity).swaggerRepository = (SwaggerRepository) singleton.swaggerRepositoryProvider.get();
        }

        @Override
        public final void injectPracticeAnswer(PracticeAnswerActivity activity) {
            activity.swaggerRepository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void inject(InvoicesSkuActivity activity) {
            SingletonCImpl singleton = singletonCImpl;
            // Both fields refer to the one cached SwaggerRepository.
            activity.swaggerRepository = (SwaggerRepository) singleton.swaggerRepositoryProvider.get();
            activity.repository = (SwaggerRepository) singleton.swaggerRepositoryProvider.get();
        }

        @Override
        public final void inject(DocumentContentActivity activity) {
            activity.swaggerRepository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void injectCompleteAlphabet(CompleteAlphabetActivity activity) {
            activity.swaggerRepository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void inject(OnboardingActivity activity) {
            // Two fields, one shared instance, as for the other onboarding and account screens.
            SingletonCImpl singleton = singletonCImpl;
            activity.swaggerRepository = (SwaggerRepository) singleton.swaggerRepositoryProvider.get();
            activity.repository = (SwaggerRepository) singleton.swaggerRepositoryProvider.get();
        }

        @Override
        public final void injectTipsPrepare(TipsPrepareActivity activity) {
            activity.swaggerRepository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void inject(KnowledgeActivity activity) {
            activity.swaggerRepository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void inject(RouteEntranceActivity activity) {
            // Two fields, one shared instance.
            SingletonCImpl singleton = singletonCImpl;
            activity.swaggerRepository = (SwaggerRepository) singleton.swaggerRepositoryProvider.get();
            activity.repository = (SwaggerRepository) singleton.swaggerRepositoryProvider.get();
        }

        @Override
        public final void inject(ResultTestEvaluateActivity activity) {
            activity.swaggerRepository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void inject(JLPTTutorialActivity activity) {
            activity.swaggerRepository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void inject(DetailGrammarTheoryActivity activity) {
            activity.swaggerRepository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void injectMinaTheoryActivity(MinaTheoryActivity activity) {
            // Both fields refer to the same cached repository.
            SingletonCImpl singleton = singletonCImpl;
            activity.swaggerRepository = (SwaggerRepository) singleton.swaggerRepositoryProvider.get();
            activity.repository = (SwaggerRepository) singleton.swaggerRepositoryProvider.get();
        }

        @Override
        public final void inject(NewTheoryActivity activity) {
            // Both fields refer to the same cached repository.
            SingletonCImpl singleton = singletonCImpl;
            activity.swaggerRepository = (SwaggerRepository) singleton.swaggerRepositoryProvider.get();
            activity.repository = (SwaggerRepository) singleton.swaggerRepositoryProvider.get();
        }

        @Override
        public final void injectAlphabetUnit(AlphabetUnitActivity activity) {
            activity.swaggerRepository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void injectOverviewExamQrCodeActivity(OverviewExamQrCodeActivity activity) {
            activity.swaggerRepository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void inject(TheoryKanjiActivity activity) {
            activity.swaggerRepository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void inject(SplashScreenActivity activity) {
            // The splash screen holds its repository in the field named repository.
            activity.repository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void inject(LanguageVersionActivity activity) {
            activity.swaggerRepository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void injectResultAdviseActivity(ResultAdviseActivity activity) {
            activity.swaggerRepository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void inject(RouteEvaluateActivity activity) {
            activity.swaggerRepository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void injectRecapActivity(RecapActivity activity) {
            activity.swaggerRepository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void injectMembers(GameTheoryV2Activity activity) {
            // Both fields refer to the same cached repository.
            SingletonCImpl singleton = singletonCImpl;
            activity.swaggerRepository = (SwaggerRepository) singleton.swaggerRepositoryProvider.get();
            activity.repository = (SwaggerRepository) singleton.swaggerRepositoryProvider.get();
        }

        @Override
        public final void injectResultGameActivity(ResultGameActivity activity) {
            activity.swaggerRepository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void injectStrategyActivity(StrategyActivity activity) {
            activity.swaggerRepository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void injectMembers(PrepareTestActivity activity) {
            // Both fields refer to the same cached repository.
            SingletonCImpl singleton = singletonCImpl;
            activity.swaggerRepository = (SwaggerRepository) singleton.swaggerRepositoryProvider.get();
            activity.repository = (SwaggerRepository) singleton.swaggerRepositoryProvider.get();
        }

        @Override
        public final void inject(PracticeResultActivity activity) {
            // Both fields refer to the same cached repository.
            SingletonCImpl singleton = singletonCImpl;
            activity.swaggerRepository = (SwaggerRepository) singleton.swaggerRepositoryProvider.get();
            activity.repository = (SwaggerRepository) singleton.swaggerRepositoryProvider.get();
        }

        @Override
        public final void inject(RegisterActivity activity) {
            // Both fields refer to the same cached repository.
            SingletonCImpl singleton = singletonCImpl;
            activity.swaggerRepository = (SwaggerRepository) singleton.swaggerRepositoryProvider.get();
            activity.repository = (SwaggerRepository) singleton.swaggerRepositoryProvider.get();
        }

        @Override
        public final void inject(ConfirmResetPassActivity activity) {
            activity.swaggerRepository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void inject(FAQActivity activity) {
            activity.swaggerRepository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void inject(AccountSettingsActivity activity) {
            activity.swaggerRepository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void inject(CameraActivity activity) {
            activity.swaggerRepository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void injectAllAnswerSkillTestActivity(AllAnswerSkillTestActivity activity) {
            activity.swaggerRepository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void injectIntroduceQrCodeActivity(IntroduceQrCodeActivity activity) {
            activity.swaggerRepository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void inject(CreateTakeNoteActivity activity) {
            // Both fields refer to the same cached repository.
            SingletonCImpl singleton = singletonCImpl;
            activity.swaggerRepository = (SwaggerRepository) singleton.swaggerRepositoryProvider.get();
            activity.repository = (SwaggerRepository) singleton.swaggerRepositoryProvider.get();
        }
    }

    /**
     * View component with no bindings of its own.
     */
    public static final class ViewCImpl extends HiltBaseClasses.HiltServiceBase {}

    /**
     * One instance per fragment, made by FragmentCBuilder.build(). It fills repository fields on
     * fragments and dialogs and passes view model factory requests up to the activity component
     * that built it.
     */
    public static final class FragmentCImpl extends HiltBaseClasses.HiltFragmentBase {
        public final SingletonCImpl singletonCImpl;
        /**
         * Kept so getHiltInternalFactoryFactory can delegate to the host activity's component.
         */
        public final ActivityCImpl activityCImpl;

        /**
         * The retained component is accepted but not stored; only the root and the activity
         * component are kept.
         */
        public FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public final ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
            // Views built within a fragment get a ViewWithFragmentCImpl, which carries no
            // bindings.
            return new ViewWithFragmentCBuilder();
        }

        @Override
        public final void inject(BsLogin login) {
            // The login sheet gets the same cached repository as every activity.
            login.swaggerRepository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Delegating means a fragment and its activity expose the same nine view model keys,
            // though each call still builds a new factory object.
            return activityCImpl.getHiltInternalFactoryFactory();
        }

        @Override
        public final void injectSurveyDialog(SurveyDialogFragment dialog) {
            // The survey dialog's field is named repository, not swaggerRepository.
            dialog.repository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void injectRouteEntranceFragment(RouteEntranceFragment fragment) {
            fragment.swaggerRepository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void injectExamDownloadFragment(ExamDownloadFragment fragment) {
            fragment.repository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void inject(PracticeFragment fragment) {
            fragment.repository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void inject(OverviewOnlineTestFragment fragment) {
            fragment.swaggerRepository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void injectConfirmDialog(RouteConfirmDialogFragment dialog) {
            dialog.repository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void injectRouteFragment(HomeRouteFragment fragment) {
            fragment.repository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void inject(DictSentenceFragment fragment) {
            // The sentence dictionary fragment takes the MaziiRepository, not the
            // SwaggerRepository.
            fragment.repository = (MaziiRepository) singletonCImpl.maziiRepositoryProvider.get();
        }

        @Override
        public final void inject(ShowAllChartsFragment fragment) {
            fragment.repository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void inject(UpgradeFragment fragment) {
            fragment.swaggerRepository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void injectRouteLoadEvaluateFragment(RouteLoadEvaluateFragment fragment) {
            fragment.swaggerRepository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void injectPracticeDownloadFragment(PracticeDownloadFragment fragment) {
            fragment.repository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void injectRouteLoadDataFragment(RouteLoadDataFragment fragment) {
            fragment.swaggerRepository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void injectBsPremiumFragment(BsPremiumFragment fragment) {
            fragment.swaggerRepository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void inject(BottomSheetPaymentVn paymentSheet) {
            paymentSheet.repository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void inject(RouteResultEntranceFragment fragment) {
            fragment.repository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void injectSettingFragment(SettingFragment fragment) {
            fragment.swaggerRepository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void injectOptionsDialog(RouteOptionsDialogFragment dialog) {
            dialog.repository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void inject(ListEventFragment fragment) {
            fragment.repository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void inject(DictVocabularyFragment fragment) {
            // Like DictSentenceFragment, this fragment takes the shared MaziiRepository.
            fragment.repository = (MaziiRepository) singletonCImpl.maziiRepositoryProvider.get();
        }

        @Override
        public final void inject(EditUserProfileFragment fragment) {
            fragment.repository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void injectRouteDetailFragment(RouteDetailFragment fragment) {
            fragment.swaggerRepository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void inject(RouteResultEvaluateFragment fragment) {
            fragment.swaggerRepository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void inject(RouteIntroFragment fragment) {
            fragment.repository = (SwaggerRepository) singletonCImpl.swaggerRepositoryProvider.get();
        }

        @Override
        public final void injectFragment(RoutePracticeFragment fragment) {
            // Only the MaziiRepository is set here; this fragment receives no SwaggerRepository.
            fragment.maziiRepository = (MaziiRepository) singletonCImpl.maziiRepositoryProvider.get();
        }
    }

    /**
     * Component for views inside fragments, with no bindings of its own.
     */
    public static final class ViewWithFragmentCImpl extends HiltBaseClasses.HiltApplicationBase {}

    /**
     * Requires service() before build(). A null service throws NullPointerException at once, while
     * build() without a prior service() call throws IllegalStateException. The service itself is
     * not passed on to ServiceCImpl.
     */
    public static final class ServiceCBuilder implements HiltBaseClasses.HiltViewBase.Builder {
        public Service service;
        public final SingletonCImpl singletonCImpl;

        public ServiceCBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public final ServiceComponentBuilder service(Service service) {
            // Rejects null at the point it is passed, so build() only has to catch the case where
            // the setter was never called.
            Objects.requireNonNull(service);
            this.service = service;
            return this;
        }

        @Override
        public final ServiceComponent build() {
            // Throws IllegalStateException naming Service if service() was never called.
            dagger.internal.Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceCImpl();
        }
    }

    /**
     * Both savedStateHandle() and viewModelLifecycle() must be called before build(). These
     * setters do not check for null, so a null value passes the setter and fails later in build().
     */
    public static final class ViewModelCBuilder implements HiltBaseClasses.HiltViewModelBase.Builder {
        public SavedStateHandle savedStateHandle;
        public ViewModelLifecycle viewModelLifecycle;
        public final SingletonCImpl singletonCImpl;
        public final ActivityRetainedCImpl activityRetainedCImpl;

        public ViewModelCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            // Stored only for the build() check; ViewModelCImpl does not receive it.
            savedStateHandle = handle;
            return this;
        }

        @Override
        public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            viewModelLifecycle = lifecycle;
            return this;
        }

        @Override
        public final ViewModelComponent build() {
            // Each check throws IllegalStateException naming the missing type, so a missing handle
            // or lifecycle is reported before any view model is built.
            dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            dagger.internal.Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            // The new ViewModelCImpl receives only the root and retained component, not the handle
            // or lifecycle.
            return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl);
        }
    }

    /**
     * Builder for ViewCImpl. The view must be set through view() before build().
     */
    public static final class ViewCBuilder implements HiltBaseClasses.HiltServiceBase.Builder {
        public View view;

        @Override
        public final ViewComponentBuilder view(View view) {
            // Null is rejected here with NullPointerException; the check in build() catches a
            // builder that never had view() called.
            Objects.requireNonNull(view);
            this.view = view;
            return this;
        }

        @Override
        public final ViewComponent build() {
            // Throws IllegalStateException if view() was never called; the view is not passed to
            // ViewCImpl.
            dagger.internal.Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewCImpl();
        }
    }

    /**
     * Builder for ViewWithFragmentCImpl. The view must be set through view() before build().
     */
    public static final class ViewWithFragmentCBuilder implements HiltBaseClasses.HiltApplicationBase.Builder {
        public View view;

        @Override
        public final ViewWithFragmentComponentBuilder view(View view) {
            // Null throws at once, as in ViewCBuilder.
            Objects.requireNonNull(view);
            this.view = view;
            return this;
        }

        @Override
        public final ViewWithFragmentComponent build() {
            // Throws IllegalStateException if view() was never called; the new component keeps no
            // reference to the view.
            dagger.internal.Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentCImpl();
        }
    }

    /**
     * Carries the root, retained and activity components so the built FragmentCImpl can reach the
     * activity's view model factory. fragment() must be called before build().
     */
    public static final class FragmentCBuilder implements HiltBaseClasses.HiltFragmentBase.Builder {
        public Fragment fragment;
        public final SingletonCImpl singletonCImpl;
        public final ActivityRetainedCImpl activityRetainedCImpl;
        public final ActivityCImpl activityCImpl;

        public FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public final FragmentComponentBuilder fragment(Fragment fragment) {
            // A null fragment throws NullPointerException here rather than at build().
            Objects.requireNonNull(fragment);
            this.fragment = fragment;
            return this;
        }

        @Override
        public final FragmentComponent build() {
            // Throws IllegalStateException if fragment() was never called; the fragment itself is
            // not handed to FragmentCImpl.
            dagger.internal.Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            ActivityCImpl activity = activityCImpl;
            SingletonCImpl singleton = singletonCImpl;
            ActivityRetainedCImpl retained = activityRetainedCImpl;
            return new FragmentCImpl(singleton, retained, activity);
        }
    }

    /**
     * Made by ActivityRetainedCImpl.activityComponentBuilder(); activity() must be called before
     * build().
     */
    public static final class ActivityCBuilder implements HiltBaseClasses.HiltActivityBase.Builder {
        public Activity activity;
        public final SingletonCImpl singletonCImpl;
        public final ActivityRetainedCImpl activityRetainedCImpl;

        public ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public final ActivityComponentBuilder activity(Activity activity) {
            // This setter does not check for null, so a null activity is only caught by the check
            // in build().
            this.activity = activity;
            return this;
        }

        @Override
        public final ActivityComponent build() {
            // Throws IllegalStateException if no activity was set; the activity itself is not
            // passed to ActivityCImpl.
            dagger.internal.Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityCImpl(singletonCImpl, activityRetainedCImpl);
        }
    }

    /**
     * Needs no seed object; every build() returns a new ActivityRetainedCImpl tied to the shared
     * root.
     */
    public static final class ActivityRetainedCBuilder implements HiltBaseClasses.HiltReceiverBase.Builder {
        public final SingletonCImpl singletonCImpl;

        public ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public final ActivityRetainedComponent build() {
            // A new retained component means a new retained lifecycle, since its DoubleCheck cache
            // starts empty.
            return new ActivityRetainedCImpl(singletonCImpl);
        }
    }
}
