/*
 * Holds a tag built by joining a fixed prefix with the given string through CommonUtils.concatTwo.
 */
package app.unity;

import app.storage.CommonUtils;

public class UnityScarTag {
    public final String tag;

    public UnityScarTag(String str) {
        this.tag = CommonUtils.concatTwo("UnityScar", str);
    }
}
