package androidx.compose.ui.semantics;

// A Jetpack Compose class (Compose is not in this build), here because the app's merged lambda group
// app.dispatch2.TaskRunner reads it. No composition runs here, so nothing creates it; only the
// members the lambda group reads, under the R8 names it uses.
public interface SemanticsOwner {
    /** The unmerged root node. */
    SemanticsNode a();
}
