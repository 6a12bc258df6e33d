package androidx.compose.ui.platform;

import androidx.collection.F_2;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;

// R8-renamed copy of a Jetpack Compose class (Compose is not in this build), named by the app's
// merged lambda group app.dispatch2.TaskRunner. No composition runs here, so nothing creates it;
// only the members the lambda group reads.
public final class H2_2 {
    /** The node's configuration when the copy was made. */
    public final SemanticsConfiguration a;

    public H2_2(SemanticsNode node, F_2 currentNodes) {
        this.a = node.d;
    }
}
