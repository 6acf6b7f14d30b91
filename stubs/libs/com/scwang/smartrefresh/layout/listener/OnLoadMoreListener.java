// Stand-in for SmartRefreshLayout v1 (not served in a usable version): called when the user pulls
// the content up past the threshold while it is scrolled to its end.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
