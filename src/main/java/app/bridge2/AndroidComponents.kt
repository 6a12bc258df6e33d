/*
 * Implements Owner by exposing the application and context directly and building every other
 * service lazily on first read, through small factory values. Factories that receive this read
 * other members of this instance, so dependencies between these properties resolve on demand
 * rather than by declaration order.
 */
package app.bridge2

import android.app.Application
import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler

internal class AndroidComponents(
  override val application: Application,
  override val context: Context,
) : Owner {

  /**
   * Kotlin's default lazy mode is synchronized, so each initializer runs at most once even when
   * first accessed from several threads.
   */
  override val sharedPreferences: SharedPreferences by lazy(
    PreferencesGetter(this),
  )

  override val trackingSharedPreferences: SharedPreferences by lazy(
    ExamQuestionFragment(this),
  )

  /**
   * LevelActivityBase, MainHandlerFactory and AnswerBackCallback are passed without this, so they
   * cannot read other members.
   */
  override val android: AndroidApi by lazy(LevelActivityBase)

  override val mainHandler: Handler by lazy(MainHandlerFactory)

  override val deviceInfo: TutorialCloseDismissListener by lazy(
    PracticeExamComponent(this),
  )

  override val eventTracker: TextUtils2 by lazy(AnswerBackCallback)

  override val webViewCommandHandler: WebViewCommandHandler by lazy(
    ResourcesFactory(this),
  )

  override val sdkConfig: SdkConfig by lazy(ClickHandler(this))

  override val networkManager: NetworkManager by lazy(AdapterListener(this))

  private val deferredComponent by lazy(DeferredComponentFactory(this))

  @Suppress("UNCHECKED_CAST")
  private val impressionStore by lazy(MetricsGetter(this))

  override val mediaCache: MediaCache by lazy(WindowFactory(this))

  override val contentResolver: ContentResolver by lazy(ContentResolverFactory(this))
}
