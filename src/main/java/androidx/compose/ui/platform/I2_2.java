package androidx.compose.ui.platform;

import androidx.compose.ui.semantics.SemanticsNode;

// R8-renamed copy of a Jetpack Compose class (Compose is not in this build), named by the app's
// merged lambda group app.dispatch2.TaskRunner. No composition runs here, so nothing creates it;
// only the members the lambda group reads.
public abstract class I2_2 {
    public SemanticsNode a;
}
