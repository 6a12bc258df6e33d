/*
 * Contract for writing a point value into a char buffer and returning the character count.
 */
package app.format;

import com.belmevex.mytest.data.my_model.model_chart.PointValue;

public interface PointFormatter {
    //     将提供的点值格式化为可读的表示形式。
    public abstract int formatPointValue(char[] f, PointValue pointValue);
}
