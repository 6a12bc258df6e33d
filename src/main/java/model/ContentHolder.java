/*
 * Immutable wrapper holding one Settings2 content value.
 */
package model;

public final class ContentHolder {

    public final Settings2 content;

    public ContentHolder(Settings2 content) {
        this.content = content;
    }
}
