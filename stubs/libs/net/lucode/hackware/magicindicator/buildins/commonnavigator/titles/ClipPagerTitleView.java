// Stand-in for MagicIndicator (not served in a usable version): a tab title drawn in the text
// color, with the part of it that the indicator covers drawn in the clip color: all of it when
// selected, a growing or shrinking slice while the page scrolls in or out. It is a TextView, so
// getText() reads it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class ClipPagerTitleView extends AppCompatTextView implements IPagerTitleView {
    private int clipColor;
    private float clipPercent;
    private boolean clipFromLeft = true;

    public ClipPagerTitleView(Context context) {
        super(context);
        int pad = UIUtil.dip2px(context, 10);
        setPadding(pad, 0, pad, 0);
        setGravity(Gravity.CENTER);
        setTextSize(16);
        setMaxLines(1);
    }

    public void setClipColor(int clipColor) {
        this.clipColor = clipColor;
        invalidate();
    }

    @Override public void onSelected(int index, int totalCount) { clip(1f, true); }
    @Override public void onDeselected(int index, int totalCount) { clip(0f, true); }
    @Override public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) { clip(1f - leavePercent, !leftToRight); }
    @Override public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) { clip(enterPercent, leftToRight); }

    private void clip(float percent, boolean fromLeft) {
        clipPercent = percent;
        clipFromLeft = fromLeft;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.translate(getScrollX(), getScrollY()); // the view's own coordinates, whatever TextView scrolled
        Paint paint = getPaint();
        String text = String.valueOf(getText());
        Paint.FontMetrics fm = paint.getFontMetrics();
        float x = (getWidth() - paint.measureText(text)) / 2f;
        float y = (getHeight() - fm.bottom - fm.top) / 2f;
        paint.setColor(getCurrentTextColor());
        canvas.drawText(text, x, y, paint);
        if (clipPercent > 0f) {
            float w = getWidth() * clipPercent;
            if (clipFromLeft) canvas.clipRect(0, 0, w, getHeight());
            else canvas.clipRect(getWidth() - w, 0, getWidth(), getHeight());
            paint.setColor(clipColor);
            canvas.drawText(text, x, y, paint);
        }
        canvas.restore();
    }
}
