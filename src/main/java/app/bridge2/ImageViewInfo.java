/*
 * Captures an ImageView as a possible obstruction: a ViewReference to it, its class's canonical
 * name, reason OTHER and a fixed description.
 */
package app.bridge2;

import android.widget.ImageView;

public class ImageViewInfo {
    public final ViewReference imageView;
    public final String canonicalName;
    public final ObstructionReason obstruction;
    public final String description;

    public ImageViewInfo(ImageView imageView) {
        this.obstruction = ObstructionReason.OTHER;

        this.imageView = new ViewReference(imageView);
        // getCanonicalName returns null for anonymous or local classes, so this field can be null.
        this.canonicalName = imageView.getClass().getCanonicalName();
        this.description = "Industry Icon";
    }
}
