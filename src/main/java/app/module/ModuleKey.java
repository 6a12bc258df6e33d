/*
 * equals treats any two ModuleKey instances as equal, and hashCode returns one fixed value for all
 * of them; the nested Builder is empty.
 */
package app.module;

import com.google.android.gms.common.internal.Objects;

public class ModuleKey {
    public static class Builder {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ModuleKey)) {
            return false;
        }
        ModuleKey moduleKey = (ModuleKey) obj;
        return Objects.equal(null, null);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(0, null);
    }
}
