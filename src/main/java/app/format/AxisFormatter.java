/*
 * Contract for writing a float or an axis value into a caller's char buffer and returning the
 * number of characters written.
 */
package app.format;

import com.belmevex.mytest.data.my_model.model_chart.AxisValue;

public interface AxisFormatter {
    // 将提供的浮点值格式化为可读的字符串表示形式-------------------
    int formatValue(float value, char[] formattedValue, int autoDecimalDigits);

    // 将提供的轴值格式化为可读的字符串表示形式-------------
    int formatAxisValue(char[] formattedValue, AxisValue axisValue);
}
