package app.sharing

import com.facebook.share.ShareBuilder
import com.facebook.share.model.ShareModel

/**
 * Defines an interface for building a share model [M].
 *
 * @param <M> the model to build.
 * @param <B> this builder type.
 */
interface ShareModelBuilder<M : ShareModel, B : ShareModelBuilder<M, B>> : ShareBuilder<M, B>
