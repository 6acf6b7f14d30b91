// Stand-in for SmartRefreshLayout v1 (not served in a usable version): called when the user pulls
// the content down past the threshold, or on autoRefresh().
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
