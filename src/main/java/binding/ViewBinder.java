package binding;

import android.view.View;

import butterknife.internal.Utils;

/**
 * The view lookups of the generated *_ViewBinding classes, done by ButterKnife's own Utils: a
 * required view that is missing, or a view of the wrong type, throws with the field's description.
 */
public final class ViewBinder {

    private ViewBinder() {
    }

    public static View findRequiredView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static View findView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static View requireView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }

    public static <T> T requireViewAs(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }

    public static <T> T cast(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }
}
