package app.files;

/**
 * Parameters a FileHandler matches and times a file by; only the type is named by the tree.
 */
public final class FileParams {
}
