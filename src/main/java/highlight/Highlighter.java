package highlight;

/**
 * interface that allows custom highlighting behaviour
 */
public interface  Highlighter {

    /**
     * Returns the Highlight object of the
     * selected value at the given touch point inside the chart.
     *
     * @param x the x touch position
     * @param y the y touch position
     * @return the corresponding Highlight object
     */
    Highlight getHighlight(float x, float y);
}
