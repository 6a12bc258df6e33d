/*
 * Formats a point's y value through a ValueFormatterHelper, setting the helper's decimal separator
 * from the default locale whenever the platform NumberFormat is a DecimalFormat.
 */
package app.format;

import com.belmevex.mytest.data.my_model.model_chart.PointValue;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class DefaultPointFormatter implements PointFormatter {

    public final ValueFormatterHelper help = new ValueFormatterHelper();

    public DefaultPointFormatter() {
        NumberFormat nf = NumberFormat.getInstance();
        if (nf instanceof DecimalFormat) {
            DecimalFormat df = (DecimalFormat) nf;
            help.decimalSeparator = df.getDecimalFormatSymbols().getDecimalSeparator();
        }
    }

    @Override
    public final int formatPointValue(char[] formattedValue, PointValue pointValue) {
        float value = pointValue.getY();
        char[] label = pointValue.getLabelAsChars();
        // Only y is formatted, with zero decimals; a label on the point takes precedence over the
        // number.
        return help.formatValue(formattedValue, value, 0, label);
    }
}
