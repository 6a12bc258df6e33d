package app.ui;

/*
 * Part of the Five ad SDK that R8 moved into the app's packages. The SDK is not in this build and
 * ads load nothing; only the members the tree uses are here.
 */
/**
 * Told to refresh once a placement's config was handed on.
 */
public interface UpdateListener {
    void refresh();
}
