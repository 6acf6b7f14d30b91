// Stand-in for MPAndroidChart (not served in a usable version): turns an axis or point value into
// its label (by default the number, without ".0" for whole numbers).
package com.github.mikephil.charting.formatter;

public class ValueFormatter {
    public String getFormattedValue(float value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }
}
