/*
 * Plays a frame animation inside one FrameLayout. Each run shows the current image, then
 * reschedules itself on the owning layout's main-thread handler after the animation's duration.
 * Image views are built on first use and kept in a per-frame cache, so later loops reuse them. The
 * layout shows the first frame by calling run() directly, and later frames come only from the
 * handler.
 */
package app.layout;

import ad.impl.ImageResource;

import app.dispatch.ErrorCode;
import app.dispatch.IoError;
import app.layout.data.Animation;
import app.ui.ViewUtils;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class FrameAnimator implements Runnable {
    public final Animation animation;
    /**
     * One slot per image, filled lazily; its length is fixed at construction from the image count.
     */
    public final ImageView[] cache;
    public final FrameLayout frame;
    public int index;
    public final ResizableCustomLayout owner;

    public FrameAnimator(ResizableCustomLayout owner, Animation animation, FrameLayout frame) {
        this.owner = owner;
        this.animation = animation;
        this.frame = frame;
        this.cache = new ImageView[animation.images.size()];
        this.index = 0;
    }

    @Override
    public void run() {
        ImageView[] images = cache;
        ViewGroup targetFrame = frame;
        ResizableCustomLayout target = owner;

        try {
            ImageView view = images[index];
            Animation animation = this.animation;

            if (view == null && animation.images.size() > index) {
                view = target.adContext.tracker.createImageView(
                        target.context,
                        (ImageResource) animation.images.get(index));
                images[index] = view;
            }

            for (int i = 0; i < targetFrame.getChildCount(); i++) {
                ViewUtils.detach(targetFrame.getChildAt(i));
            }

            // -1 is MATCH_PARENT, so the current frame fills the container.
            targetFrame.addView(view, new FrameLayout.LayoutParams(-1, -1));

            // With 3 images and no auto loop, frames 0, 1 and 2 show and index ends at 3, so
            // nothing more is posted and the last frame stays. With auto loop the index wraps to 0
            // and the cycle repeats.
            if (++index >= animation.images.size()) {
                if (animation.autoLoop) {
                    index = 0;
                }
            }

            if (index < animation.images.size()) {
                target.handler.postDelayed(this, animation.durationMs);
            }
        } catch (Exception exception) {
            target.logger.report(new IoError(
                    ErrorCode.RESIZABLE_CUSTOM_LAYOUT_CREATE_ANIMATED_IMAGE,
                    null,
                    exception,
                    null));
        }
    }
}
