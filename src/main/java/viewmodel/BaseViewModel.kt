/*
 * Base for Android view models that exposes the application context and the preferences from the
 * AppSession instance, both resolved once at construction.
 */
package viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import com.belmevex.mytest.utils.helper.PreferenceHelper
import com.belmevex.mytest.utils.other.AppSession

abstract class BaseViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val context: Context = application.applicationContext
    /**
     * Read after context, since the session lookup needs it.
     */
    @JvmField
    val repository: PreferenceHelper = AppSession.getInstance(context).preferences
}
