/*
 * GridLayoutManager that reports it cannot scroll vertically, so the RecyclerView leaves vertical
 * scrolling to an enclosing scroll parent. Span count, orientation and direction pass straight to
 * the superclass.
 */
package com.ixmevio.bestassistant.customview.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 网格布局, 高度随全部内容撑开, 用于嵌在ScrollView中的图片列表
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
