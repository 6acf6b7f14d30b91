// Stand-in for SmartRefreshLayout v1 (not served in a usable version): the interface a refresh
// layout is seen through in the listeners; SmartRefreshLayout implements it.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {
    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Starts a refresh as if pulled down; false if one is already running. */
    boolean autoRefresh();

    /** Ends the refresh; the content slides back after the delay (ms). */
    RefreshLayout finishRefresh(int delayed);

    /** Ends the load-more; the content slides back after the delay (ms). */
    RefreshLayout finishLoadMore(int delayed);
}
