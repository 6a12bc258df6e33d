package callback;

/** Run when the user closes an information dialog (GlobalHelper.showInfoDialog). */
public interface DialogCallback {
    void execute();
}
