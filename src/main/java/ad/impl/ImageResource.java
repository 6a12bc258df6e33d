/*
 * Describes an image by its url, an optional permanent url and its pixel size. permanent is
 * derived as "permanentUrl is non-null". equals and hashCode use all five fields, so equal
 * resources hash alike, and toString omits permanentUrl.
 */
package ad.impl;

import com.belmevex.mytest.utils.TextNumberHelpers;

import app.storage.CommonUtils;

import java.util.Objects;

public final class ImageResource {
    public final String url;
    public final String permanentUrl;
    public final int width;
    public final int height;
    public final boolean permanent;

    public ImageResource(String url, String permanentUrl, int width, int height) {
        this.url = url;
        this.permanentUrl = permanentUrl;
        // Set only here from the null check, so permanent always agrees with permanentUrl.
        this.permanent = permanentUrl != null;
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof ImageResource)) {
            return false;
        }
        ImageResource imageResource = (ImageResource) obj;
        // Objects.equals lets two null permanentUrls compare equal.
        return this.url.equals(imageResource.url) && Objects.equals(this.permanentUrl, imageResource.permanentUrl) && this.permanent == imageResource.permanent && this.width == imageResource.width && this.height == imageResource.height;
    }

    @Override
    public final int hashCode() {
        // Each later field is folded in with the usual multiply-by-31 step after the hashStart
        // value for url, and a null permanentUrl adds 0.
        return ((((((TextNumberHelpers.hashStart(31, 31, this.url) + (this.permanentUrl == null ? 0 : this.permanentUrl.hashCode())) * 31) + (this.permanent ? 1 : 0)) * 31) + this.width) * 31) + this.height;
    }

    @Override
    public final String toString() {
        return CommonUtils.appendAndToString(new StringBuilder("Resource{, url='").append(this.url).append("', isPermanent=").append(this.permanent)
                .append(", width=").append(this.width).append(", height="), this.height, '}');
    }
}
