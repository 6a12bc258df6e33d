package sollanex;

/**
 * One entry of a sample-to-chunk (stsc) group. The parser reads past the entry's fields without
 * keeping them, so the entry holds none.
 */
public final class StscEntry {
}
