/*
 * Routes a load result. A null error runs LoadFailureAction, and otherwise ErrorHandler runs with
 * that error. Each handler is built fresh from the same interactor and request.
 */
package app.bridge2

import com.chartboost.sdk.impl.J0_2

internal class LoadAdAction(private val interactor: J0_2, private val appRequest: AppRequest) :
    Function1<LoadResult, Unit> {
    override fun invoke(loadResult: LoadResult) {
        val tag = LoadLogTags.tag
        val error = loadResult.error
        if (error == null) {
            LoadFailureAction(interactor, appRequest)(loadResult)
        } else {
            ErrorHandler(interactor, appRequest)(loadResult, error)
        }
    }
}
