/*
 * Butter Knife unbinder whose unbind() does nothing, so calling it releases no views.
 */
package binding;

import butterknife.Unbinder;

public final class ViewUnbinder implements Unbinder {

    @Override
    public void unbind() {
    }
}
