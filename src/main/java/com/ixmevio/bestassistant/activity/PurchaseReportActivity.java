/*
 * Shows a searchable, paged purchase report list. initView warns users who are not stock VIPs with
 * a dialog, then wires the search box, the pull-to-refresh/load-more layout and the list, and
 * fetches the first page. Every fetch goes through requestPurchaseReportlist, which posts the
 * current keywords, page size and currentPage. Its success callback either replaces the list (page
 * 0) or appends to it, and advances currentPage only when rows came back. Typing new keywords and
 * pulling to refresh both reset currentPage to 0 before fetching, while load-more reuses whatever
 * page index the last success left.
 */
package com.ixmevio.bestassistant.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.adapter.recyclerview.PurchaseReportAdapter;
import com.ixmevio.bestassistant.model.PurchaseReportModel;
import com.ixmevio.bestassistant.model.UserModel;
import com.ixmevio.bestassistant.utils.CommentUtil;
import com.ixmevio.bestassistant.utils.SPUtil;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PurchaseReportActivity extends BaseActivity {

    @BindView( R.id.rl_search )
    RelativeLayout rl_search;
    @BindView( R.id.refreshLayout )
    SmartRefreshLayout refreshLayout;
    @BindView( R.id.et_content )
    EditText et_content;
    @BindView( R.id.recycler_view )
    RecyclerView recycler_view;
    @BindView( R.id.rl_no_data )
    RelativeLayout rl_no_data;
    private PurchaseReportAdapter purchaseReportAdapter;
    /**
     * Last keywords sent to the server. It starts empty, so the first request is unfiltered, and
     * the watcher compares against it to skip repeated queries.
     */
    private String keywords = "";
    /**
     * Sent as the "pagesize" parameter; it is a String because the request params map holds only
     * strings.
     */
    private final String PAGE_SIZE = "12";
    /**
     * Zero-based index of the next page to request; the value 0 also tells the success callback to
     * replace the list rather than append to it.
     */
    private int currentPage = 0;
    private int requestSeq = 0;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_purchase_report;
    }

    @Override
    protected void initView() {
        setMyTitle( "采购报表" );

        UserModel userModel = SPUtil.getUser();
        // The dialog does not stop setup: the list is still initialised and fetched below. When no
        // user is saved, the check is skipped.
        if ( userModel != null && !userModel.getData().isStockvip() ) {
            CommentUtil.showVipDialog( this );
        }

        et_content.addTextChangedListener( new TextWatcher() {
            @Override
            public void beforeTextChanged( CharSequence s, int start, int count, int after ) {
            }

            @Override
            public void onTextChanged( CharSequence s, int start, int before, int count ) {
                String inputKeywords = s.toString().trim();
                // The trimmed text is compared, so adding only spaces, e.g. going from "abc" to
                // "abc ", does not start a new query.
                if ( !inputKeywords.equals( keywords ) ) {
                    // Reset before fetching so the result replaces the old list instead of being
                    // appended to it.
                    currentPage = 0;
                    keywords = inputKeywords;
                    requestPurchaseReportlist();
                }
            }

            @Override
            public void afterTextChanged( Editable s ) {
            }
        } );

        initRefreshLayout();
        initRecyclerview();
        requestPurchaseReportlist();
    }

    //初始化刷新加载控件
    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener( new OnRefreshListener() {
            @Override
            public void onRefresh( @NonNull RefreshLayout refreshLayout ) {
                // The indicator is closed after a fixed 800 ms delay, whenever the request itself
                // completes.
                refreshLayout.finishRefresh( 800 );
                currentPage = 0;
                requestPurchaseReportlist();
            }
        } );
        refreshLayout.setOnLoadMoreListener( new OnLoadMoreListener() {
            @Override
            public void onLoadMore( @NonNull RefreshLayout refreshLayout ) {
                refreshLayout.finishLoadMore( 800 );
                // No reset here: the request uses the index left by the last successful page, e.g.
                // after two loaded pages it sends pageindex 2.
                requestPurchaseReportlist();
            }
        } );
    }

    private void initRecyclerview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager( this );
        linearLayoutManager.setOrientation( RecyclerView.VERTICAL );
        recycler_view.setLayoutManager( linearLayoutManager );
        purchaseReportAdapter = new PurchaseReportAdapter();
        recycler_view.setAdapter( purchaseReportAdapter );
    }

    private void requestPurchaseReportlist() {
        Map<String, String> params = new HashMap<>();
        params.put( "keywords", keywords );
        params.put( "pagesize", PAGE_SIZE );
        // Example: the first load sends pageindex 0; once 12 rows arrive, currentPage becomes 1,
        // so the next load-more asks for page 1.
        params.put( "pageindex", "" + currentPage );
        final int seq = ++requestSeq;
        HttpUtils.POST( "purchasereport/", params, PurchaseReportModel.class,
                new Callback<PurchaseReportModel>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSucceed( String json, String code,
                                           PurchaseReportModel purchaseReportModel ) {
                        if (seq != requestSeq) {
                            return;
                        }
                        List<PurchaseReportModel.DataBean.PurchaseCommoditylistBean> purchaseCommoditylist =
                                purchaseReportModel.getData().getPurchaseCommoditylist();
                        // Page 0 means a fresh load, so an empty or null list switches the screen
                        // to the no-data view.
                        if ( currentPage == 0 ) {
                            if ( purchaseCommoditylist != null ) {
                                if ( purchaseCommoditylist.size() > 0 ) {
                                    recycler_view.setVisibility( View.VISIBLE );
                                    rl_no_data.setVisibility( View.GONE );
                                    purchaseReportAdapter.setNewData( purchaseCommoditylist );
                                    // Advanced only when rows arrived, so the next load-more
                                    // requests the following page.
                                    currentPage++;
                                } else {
                                    recycler_view.setVisibility( View.GONE );
                                    rl_no_data.setVisibility( View.VISIBLE );
                                }
                            } else {
                                recycler_view.setVisibility( View.GONE );
                                rl_no_data.setVisibility( View.VISIBLE );
                            }
                        } else {
                            // Later page: rows are appended. An empty or null page only shows a
                            // toast and leaves currentPage unchanged, so the next load-more asks
                            // for the same index again.
                            if ( purchaseCommoditylist != null ) {
                                if ( purchaseCommoditylist.size() > 0 ) {
                                    recycler_view.setVisibility( View.VISIBLE );
                                    rl_no_data.setVisibility( View.GONE );
                                    purchaseReportAdapter.addData( purchaseCommoditylist );
                                    currentPage++;
                                } else {
                                    showToast( "暂无更多数据" );
                                }
                            } else {
                                showToast( "暂无更多数据" );
                            }
                        }
                    }

                    @Override
                    public void onFailed( Throwable throwable ) {

                    }

                    @Override
                    public void onOtherStatus( String json, String code ) {

                    }

                    @Override
                    public void onFinish() {

                    }

                } );
    }

    /**
     * Nothing is loaded here; the first request is made at the end of initView.
     */
    @Override
    protected void initHttpData() {

    }
}
