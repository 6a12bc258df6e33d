/*
 * Success callback that copies an AppSet ID result's id and scope into the owner's two lazily
 * created holders.
 */
package app.bridge2

import com.google.android.gms.appset.AppSetIdInfo

internal class AppSetIdInfoHandler(private val owner: AnimationClickAction) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        // A null result leaves both holders untouched; a value of any other type throws
        // ClassCastException.
        val info = result as AppSetIdInfo?
        info?.let {
            owner.appSetIdLazy.value.set(info.id)
            owner.scopeLazy.value.set(info.scope)
        }
    }
}
