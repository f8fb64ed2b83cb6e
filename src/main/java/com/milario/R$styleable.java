/*
 * Holds an array of five attribute ids and named positions into it, where indexes 0, 2, 3 and 4
 * are given constants.
 */
package com.milario;

public final class R$styleable {
    public static final int[] attributeIds = {
            2130968794,
            2130968997,
            2130969189,
            2130969218,
            2130969230
    };
    public static final int index0 = 0;
    public static final int index2 = 2;
    public static final int index3 = 3;
    public static final int index4 = 4;

    private R$styleable() {
    }
}
