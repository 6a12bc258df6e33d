/*
 * Supplies the one prefixed log tag used when delegating constrained work.
 */
package app.dispatch2

import androidx.work.Logger

object LogTags {
    val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")
}
