package com.belmevex.mytest.utils.word;

import java.util.ArrayList;
import java.util.Iterator;

public class TokenGenerator {
    /**
     * The part before the dot seeds the hash and masks the second half of the token. The part
     * after it is xored in before the final reduction.
     */
    public static String tokenSeed = "406249.3075489964";

    public TokenGenerator() {
    }

    /**
     * Makes key (the page's tkk value) the seed for every later token.
     */
    public TokenGenerator(String key) {
        tokenSeed = key;
    }

    public String getTokenKey() {
        return tokenSeed;
    }

    public String token(String text) {
        return generateToken(text);
    }

    // Each three-character group encodes: add or xor, shift direction, shift amount (hex digit)
    public static long applyOperations(long value, String operationSequence) {
        for (int i = 0; i < operationSequence.length() - 2; i += 3) {
            // Shift digit: 'a'-'f' map to 10-15 and '0'-'9' to 0-9. For example, "+-a" gives value
            // + (value << 10) and "^+6" gives value ^ (value >>> 6), in 32-bit int arithmetic.
            long power = operationSequence.charAt(i + 2);
            power = power >= 97 ? (power - 87) : (power - 48);

            power = (operationSequence.charAt(i + 1) == '+') ? ((int)value >>> power) : ((int)value << power);
            value = (operationSequence.charAt(i) == '+') ? (int)(value + power) : ((int)value ^ (int)power);
        }

        return value;
    }

    public static String generateToken(String text) {
        String[] tokenSeedArr = tokenSeed.split("\\.");
        long token = Integer.valueOf(tokenSeedArr[0]);
        ArrayList<Integer> array = new ArrayList<>();

        // Encode the text as UTF-8 bytes
        for (int i = 0; i < text.length(); i++) {
            int charCode = text.charAt(i);

            if (128 > charCode) {
                array.add(charCode);
            } else {
                if (2048 > charCode) {
                    array.add((charCode >> 6) | 192);
                } else {
                    if (55296 == (charCode & 64512) && i + 1 < text.length() && 56320 == (text.charAt(i + 1) & 64512)) {
                        charCode = (char) (65536 + ((charCode & 1023) << 10) + (text.charAt(i + 1) & 1023));
                        array.add((charCode >> 18) | 240);
                        array.add(((charCode >> 12) & 63) | 128);
                        i++;
                    } else {
                        array.add((charCode >> 12) | 224);
                    }

                    array.add(((charCode >> 6) & 63) | 128);
                }

                array.add((charCode & 63) | 128);
            }
        }

        for (int i : array) {
            token += i;
            token = applyOperations(token, "+-a^+6");
        }

        token = applyOperations(token, "+-3^+b+-f");
        token = (int) token ^ (int) Long.valueOf(tokenSeedArr[1]).longValue();

        if (0 > token) {
            // Reads the 32-bit value as unsigned: -1 becomes 2147483647 + 2147483648 = 4294967295.
            token = (token & 2147483647) + 2147483648L;
        }

        // Keeps the last six decimal digits. The result is that number, a dot, then that number
        // xored with the seed's first part.
        token = (long)(token % 1E6);

        return token + "." + ((int)token ^ Integer.valueOf(tokenSeedArr[0]));
    }

}
