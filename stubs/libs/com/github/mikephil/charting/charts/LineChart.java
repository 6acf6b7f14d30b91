// Stand-in for MPAndroidChart (not served in a usable version): a View that draws its LineData on a
// Canvas: y grid lines with their values at the left (the range runs from 0, or the lowest value
// below it, to the highest), one x label per point of the first line (through the XAxis formatter),
// each line through its points with a dot and, when enabled, the value at each point. With no
// points it writes the no-data text in the middle. setData draws the new data at once.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final ValueFormatter numbers = new ValueFormatter();
    private final float dp;
    private LineData data;
    private static final String NO_DATA = "No chart data available.";

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
        paint.setTextSize(10 * dp);
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() { return data; }
    public XAxis getXAxis() { return xAxis; }

    @Override
    protected void onDraw(Canvas canvas) {
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = 0, maxY = -Float.MAX_VALUE;
        if (data != null) {
            for (LineDataSet set : data.getDataSets()) {
                for (Entry e : set.getValues()) {
                    minX = Math.min(minX, e.getX());
                    maxX = Math.max(maxX, e.getX());
                    minY = Math.min(minY, e.getY());
                    maxY = Math.max(maxY, e.getY());
                }
            }
        }
        paint.setStyle(Paint.Style.FILL);
        if (maxX < minX) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(NO_DATA, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        if (maxY <= minY) maxY = minY + 1;
        if (maxX == minX) { minX -= 0.5f; maxX += 0.5f; }
        float left = getPaddingLeft() + 36 * dp, right = getWidth() - getPaddingRight() - 16 * dp;
        float top = getPaddingTop() + 16 * dp, bottom = getHeight() - getPaddingBottom() - 20 * dp;
        float sx = (right - left) / (maxX - minX), sy = (bottom - top) / (maxY - minY);

        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setStrokeWidth(dp / 2);
        for (int i = 0; i <= 5; i++) {
            float v = minY + (maxY - minY) * i / 5f, y = bottom - (v - minY) * sy;
            paint.setColor(Color.LTGRAY);
            canvas.drawLine(left, y, right, y, paint);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(numbers.getFormattedValue(Math.round(v * 10) / 10f), left - 4 * dp, y + 3 * dp, paint);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        for (Entry e : data.getDataSets().get(0).getValues()) {
            canvas.drawText(xAxis.getValueFormatter().getFormattedValue(e.getX()),
                    left + (e.getX() - minX) * sx, bottom + 14 * dp, paint);
        }
        for (LineDataSet set : data.getDataSets()) {
            path.reset();
            boolean first = true;
            for (Entry e : set.getValues()) {
                float x = left + (e.getX() - minX) * sx, y = bottom - (e.getY() - minY) * sy;
                if (first) path.moveTo(x, y); else path.lineTo(x, y);
                first = false;
            }
            paint.setColor(set.getColor());
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getLineWidth() * dp);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            for (Entry e : set.getValues()) {
                float x = left + (e.getX() - minX) * sx, y = bottom - (e.getY() - minY) * sy;
                canvas.drawCircle(x, y, 3 * dp, paint);
                if (set.isDrawValuesEnabled()) canvas.drawText(numbers.getFormattedValue(e.getY()), x, y - 6 * dp, paint);
            }
        }
    }
}
