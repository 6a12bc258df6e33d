/*
 * Writes a number or a label right-aligned into the end of a char buffer and returns how many
 * trailing characters hold the text. Digits are produced from the least significant end, moving
 * leftward from the last slot. Prefix and suffix are final zero-length arrays, so their copy steps
 * and length terms add nothing.
 */
package app.format;

import android.util.Log;

import app.math.Pow10Table;

public class ValueFormatterHelper {
    public final char[] prefix = new char[0];

    public final char[] suffix = new char[0];

    public char decimalSeparator = '.';

    public final int formatValue(char[] charArray, float value, int autoDecimalDigits, char[] label) {
        int charsNumber;
        int i = 1;
        if (label != null) {
            charsNumber = label.length;
            if (charsNumber > charArray.length) {
                Log.w("ValueFormatterHelper", "Label length is larger than buffer size(64chars), some chars will be skipped!");
                charsNumber = charArray.length;
            }
            // A label is copied to the buffer's tail. An oversize label is cut to the buffer
            // length, keeping its first characters.
            System.arraycopy(label, 0, charArray, charArray.length - charsNumber, charsNumber);
        } else {
            charsNumber = 0;
            int charIndex = charArray.length;
            int sign = this.prefix.length;
            int l = charIndex - sign;
            char decimalSeparator = this.decimalSeparator;
            if (autoDecimalDigits >= 7) {
                charArray[l - i] = '.';
                charsNumber++;
            } else if (value != 0.0F) {
                // i is reused as the negative flag, and the digits are built from the absolute
                // value.
                if (value < 0.0F) {
                    i = 1;
                    value = -value;
                } else {
                    i = 0;
                }
                if (autoDecimalDigits > 7)
                    autoDecimalDigits = 6;
                // The value is scaled by the table entry at autoDecimalDigits and rounded, so the
                // decimals become whole digits.
                long longValue = Math.round((value * Pow10Table.values[autoDecimalDigits]));
                int arrayIndex = l - 1;
                // Each pass emits one digit, and the separator goes in once autoDecimalDigits
                // digits are written. A scaled 1234 with two decimals writes 4, 3, '.', 2, 1,
                // giving "12.34" and five characters.
                while (longValue != 0L || charsNumber < autoDecimalDigits + 1) {
                    int digit = (int) (longValue % 10L);
                    longValue /= 10L;
                    charArray[arrayIndex--] = (char) (48 + digit);
                    if (++charsNumber == autoDecimalDigits) {
                        charArray[arrayIndex--] = decimalSeparator;
                        charsNumber++;
                    }
                }
                // When the separator is the leftmost character, a leading zero is added. A scaled
                // 5 with two decimals becomes "0.05".
                if ((charArray[arrayIndex + 1] == decimalSeparator)) {
                    charArray[arrayIndex--] = 48;
                    charsNumber++;
                }
                // arrayIndex already points at the free slot left of the text, so the minus sign
                // lands directly before it.
                if (i != 0) {
                    charArray[arrayIndex] = '-';
                    charsNumber++;
                }
            } else {
                charArray[l - i] = '0';
                charsNumber++;
            }
        }
        if ((this.prefix.length > 0))
            System.arraycopy(this.prefix, 0, charArray, charArray.length - this.prefix.length, this.prefix.length);
        if (this.suffix.length > 0)
            System.arraycopy(suffix, 0, charArray, charArray.length - charsNumber - this.prefix.length - this.suffix.length, this.suffix.length);
        // The caller reads this many characters from the end of the buffer.
        return charsNumber + this.suffix.length + this.prefix.length;
    }
}
