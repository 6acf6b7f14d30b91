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
 * 横向时间轴: 一排节点和节点下的文字, 前reachedCount个节点(及其间的连线)已到达, 用主色画, 其余为灰色
 */
public class TimeLineView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> pointStrings = new ArrayList<>();
    private float reachedCount;
    private final float density;

    public TimeLineView(Context context) {
        this(context, null);
    }

    public TimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    /**
     * @param pointStrings 各节点的文字
     * @param reachedCount 已到达的节点数
     */
    public void setPointStrings(List<String> pointStrings, float reachedCount) {
        this.pointStrings = pointStrings;
        this.reachedCount = reachedCount;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (48 * density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = pointStrings.size();
        if (count == 0) return;
        float step = getWidth() / (float) count;
        float y = 12 * density, radius = 5 * density;
        int reached = Color.parseColor("#3a8ef6"), unreached = Color.parseColor("#cccccc");
        paint.setTextSize(11 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeWidth(2 * density);
        for (int i = 0; i < count; i++) {
            float x = step * i + step / 2;
            paint.setColor(i < reachedCount ? reached : unreached);
            if (i < count - 1) {
                paint.setColor(i + 1 < reachedCount ? reached : unreached);
                canvas.drawLine(x, y, x + step, y, paint);
                paint.setColor(i < reachedCount ? reached : unreached);
            }
            canvas.drawCircle(x, y, radius, paint);
            canvas.drawText(pointStrings.get(i), x, y + radius + 16 * density, paint);
        }
    }
}
