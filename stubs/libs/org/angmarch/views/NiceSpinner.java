// Stand-in for NiceSpinner (not served in a usable version): a TextView showing the selected entry
// (its toString) of the attached list, with a small arrow at its end. A tap opens a ListPopupWindow
// with the other entries (the shown one is left out); picking one shows it and tells the listener
// with the entry's index in the list. setSelectedIndex shows an entry without telling the listener
// and throws IllegalArgumentException for an index outside the list.
package org.angmarch.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

public class NiceSpinner extends AppCompatTextView {
    private final List<Object> items = new ArrayList<>();
    private final Paint arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path arrow = new Path();
    private final int arrowSize;
    private int selectedIndex;
    private OnSpinnerItemSelectedListener listener;
    private ListPopupWindow popup;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        arrowSize = Math.round(8 * getResources().getDisplayMetrics().density);
        setClickable(true);
        setSingleLine(true);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight() + arrowSize * 2, getPaddingBottom());
    }

    public <T> void attachDataSource(List<T> list) {
        items.clear();
        if (list != null) items.addAll(list);
        selectedIndex = 0;
        setText(items.isEmpty() ? "" : String.valueOf(items.get(0)));
    }

    public void setSelectedIndex(int position) {
        if (position < 0 || position >= items.size()) {
            throw new IllegalArgumentException("Position must be lower than adapter count!");
        }
        selectedIndex = position;
        setText(String.valueOf(items.get(position)));
    }

    public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (!isEnabled() || items.size() < 2) return true;
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
            return true;
        }
        final List<Integer> shown = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (i == selectedIndex) continue;
            shown.add(i);
            labels.add(String.valueOf(items.get(i)));
        }
        popup = new ListPopupWindow(getContext());
        popup.setAnchorView(this);
        popup.setModal(true);
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, labels));
        popup.setOnItemClickListener((parent, view, row, id) -> {
            int index = shown.get(row);
            setSelectedIndex(index);
            popup.dismiss();
            if (listener != null) listener.onItemSelected(this, view, index, index);
        });
        popup.show();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getScrollX() + getWidth() - getPaddingRight() + arrowSize, cy = getScrollY() + getHeight() / 2f;
        arrow.reset();
        arrow.moveTo(cx - arrowSize / 2f, cy - arrowSize / 4f);
        arrow.lineTo(cx + arrowSize / 2f, cy - arrowSize / 4f);
        arrow.lineTo(cx, cy + arrowSize / 4f);
        arrow.close();
        arrowPaint.setColor(getCurrentTextColor());
        canvas.drawPath(arrow, arrowPaint);
    }
}
