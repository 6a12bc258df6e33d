/*
 * Plain holder of one public, mutable String field that stays null until assigned.
 */
package app.marker;

public class TextHolder {
    public String text;
}
