// Stand-in for MPAndroidChart (not served in a usable version): labels x values 0, 1, 2 ... with
// the given strings (an x value outside them, or between two, has no label).
package com.github.mikephil.charting.formatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IndexAxisValueFormatter extends ValueFormatter {
    private final List<String> values;

    public IndexAxisValueFormatter(Collection<String> values) {
        this.values = new ArrayList<>(values);
    }

    @Override
    public String getFormattedValue(float value) {
        int i = Math.round(value);
        return i >= 0 && i < values.size() && Math.abs(value - i) < 0.01f ? values.get(i) : "";
    }
}
