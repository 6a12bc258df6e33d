/*
 * Formats axis values and plain floats through one ValueFormatterHelper. The constructor takes the
 * decimal separator from the default locale when the platform NumberFormat is a DecimalFormat;
 * otherwise the helper keeps '.'.
 */
package app.format;

import com.belmevex.mytest.data.my_model.model_chart.AxisValue;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class DefaultAxisFormatter implements AxisFormatter {
    public final ValueFormatterHelper helper;

    public DefaultAxisFormatter() {
        helper = new ValueFormatterHelper();
        NumberFormat decimalFormat = NumberFormat.getInstance();
        if (decimalFormat instanceof DecimalFormat) {
            helper.decimalSeparator = ((DecimalFormat) decimalFormat).getDecimalFormatSymbols().getDecimalSeparator();

        }
    }

    @Override
    public final int formatValue(float value, char[] formattedValue, int autoDecimalDigits) {
        return helper.formatValue(formattedValue, value, autoDecimalDigits, null);
    }

    @Override
    public final int formatAxisValue(char[] formattedValue, AxisValue axisValue) {
        float value = axisValue.getValue();
        char[] label = axisValue.getLabelAsChars();
        // Axis values pass zero decimal digits, and a non-null label replaces the numeric text
        // entirely.
        return helper.formatValue(formattedValue, value, 0, label);
    }
}
