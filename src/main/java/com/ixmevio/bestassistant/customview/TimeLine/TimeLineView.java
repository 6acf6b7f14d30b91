/*
 * Draws a horizontal timeline: each label gets an equal-width slot with a dot centred in it, a
 * line to the next dot, and the label wrapped underneath. setPointStrings replaces the labels and
 * the reached count, then requests both relayout and redraw. onMeasure and onDraw share lines(),
 * so the measured height matches the rows actually drawn.
 */
package com.ixmevio.bestassistant.customview.TimeLine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向时间轴: 一排节点和节点下的文字, 前reachedCount个节点(及其间的连线)已到达, 用主色画, 其余为灰色;
 * 文字宽过节点间距时折成几行
 */
public class TimeLineView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> pointStrings = new ArrayList<>();
    /**
     * Compared with each index as a float, so 2.5 marks dots 0, 1 and 2 as reached.
     */
    private float reachedCount;
    private final float density;

    public TimeLineView(Context context) {
        this(context, null);
    }

    public TimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(11 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * @param pointStrings 各节点的文字
     * @param reachedCount 已到达的节点数
     */
    public void setPointStrings(List<String> pointStrings, float reachedCount) {
        this.pointStrings = pointStrings;
        this.reachedCount = reachedCount;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int rows = 1;
        for (String text : pointStrings) rows = Math.max(rows, lines(text, width).size());
        // Height is 48dp for one row plus 14dp for each extra line of the tallest label; three
        // lines give 48 + 28 = 76dp.
        int height = (int) ((48 + 14 * (rows - 1)) * density);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    /**
     * 节点文字按每个节点所占的宽度断行
     */
    private List<String> lines(String text, int width) {
        // Each slot is the view width divided by the label count, less 4dp; Math.max keeps an
        // empty list from dividing by zero.
        float lineWidth = width / (float) Math.max(1, pointStrings.size()) - 4 * density;
        List<String> lines = new ArrayList<>();
        while (text.length() > 0) {
            // At least one character is taken per line, so the loop still ends when a slot is
            // narrower than one glyph.
            int n = Math.max(1, paint.breakText(text, true, lineWidth, null));
            lines.add(text.substring(0, n));
            text = text.substring(n);
        }
        return lines;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = pointStrings.size();
        if (count == 0) return;
        float step = getWidth() / (float) count;
        float y = 12 * density, radius = 5 * density;
        int reached = Color.parseColor("#3a8ef6"), unreached = Color.parseColor("#cccccc");
        paint.setStrokeWidth(2 * density);
        for (int i = 0; i < count; i++) {
            float x = step * i + step / 2;
            paint.setColor(i < reachedCount ? reached : unreached);
            // The segment to the next dot takes the next dot's colour, so it is blue only when
            // both ends are reached. The paint is then set back to this dot's colour for the
            // circle and its text.
            if (i < count - 1) {
                paint.setColor(i + 1 < reachedCount ? reached : unreached);
                canvas.drawLine(x, y, x + step, y, paint);
                paint.setColor(i < reachedCount ? reached : unreached);
            }
            canvas.drawCircle(x, y, radius, paint);
            List<String> lines = lines(pointStrings.get(i), getWidth());
            for (int line = 0; line < lines.size(); line++) {
                canvas.drawText(lines.get(line), x, y + radius + (16 + 14 * line) * density, paint);
            }
        }
    }
}
