/*
 * Seven plain constants; ordinals follow declaration order, from VOCAB at 0.
 */
package com.belmevex.mytest.data.enums;

public enum EnumDialogPremium {
    VOCAB,
    GRAMMAR,
    LISTENING,
    READING,
    TEST,
    OTHER,
    INDONESIA,
}
