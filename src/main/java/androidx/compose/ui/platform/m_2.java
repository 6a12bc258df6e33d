package androidx.compose.ui.platform;

import android.content.Context;
import android.view.ViewGroup;

import androidx.compose.ui.semantics.SemanticsOwner;

// R8-renamed copy of a Jetpack Compose class (Compose is not in this build), named by the app's
// merged lambda group app.dispatch2.TaskRunner. No composition runs here, so nothing creates it;
// only the members the lambda group reads.
public abstract class m_2 extends ViewGroup {

    public m_2(Context context) {
        super(context);
    }

    /** Measures and lays out pending nodes. */
    public abstract void u(boolean sendPointerUpdate);

    public abstract SemanticsOwner getSemanticsOwner();
}
