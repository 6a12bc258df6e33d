package androidx.compose.ui.contentcapture;

import androidx.collection.F_2;
import androidx.collection.s0_2;
import androidx.compose.ui.platform.H2_2;
import androidx.compose.ui.platform.coreshims.ContentCaptureSessionCompat;
import androidx.compose.ui.platform.m_2;
import androidx.compose.ui.semantics.SemanticsNode;

// R8-renamed copy of a Jetpack Compose class (Compose is not in this build), named by the app's
// merged lambda group app.dispatch2.TaskRunner. No composition runs here, so nothing creates it;
// only the members the lambda group reads.
public abstract class a_2 {
    /** The compose view. */
    public m_2 a;
    /** The content capture session, or null. */
    public ContentCaptureSessionCompat c;
    /** The nodes of the last run. */
    public s0_2 n;
    /** The root of the last run. */
    public H2_2 o;
    /** Whether a run is pending. */
    public boolean p;

    /** Whether content capture is on. */
    public abstract boolean c();

    /** The current nodes. */
    public abstract F_2 b();

    public abstract void j(SemanticsNode node, H2_2 previous);

    public abstract void k(SemanticsNode node, H2_2 previous);
}
