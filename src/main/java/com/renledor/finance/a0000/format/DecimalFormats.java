/*
 * Shared number patterns with zero to four fixed fraction digits, padded with zeros and rounded
 * half-even: twoDecimals turns 1.5 into "1.50", and zeroDecimals turns 2.5 into "2".
 */
package com.renledor.finance.a0000.format;

import java.text.DecimalFormat;

public class DecimalFormats {
    public static final DecimalFormat zeroDecimals = new DecimalFormat("0");
    public static final DecimalFormat oneDecimal = new DecimalFormat("0.0");
    public static final DecimalFormat twoDecimals = new DecimalFormat("0.00");
    public static final DecimalFormat threeDecimals = new DecimalFormat("0.000");
    public static final DecimalFormat fourDecimals = new DecimalFormat("0.0000");
}
