/*
 * Shows a paged, searchable list of members and hands the tapped member back through an EventBus
 * "selected_member" event, then closes the screen. The search box, pull-to-refresh and load-more
 * all call requestMemberlist, which posts keywords, page size, page index and departid to
 * "memberlist/". The fields keywords and currentPage are shared by these paths. A refresh or a new
 * keyword resets currentPage to 0 so the reply replaces the list, while load-more keeps it so the
 * reply is appended. currentPage only advances when a page comes back with items.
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
import com.ixmevio.bestassistant.adapter.recyclerview.CustomerFollowMemberAdapter;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.model.MemberModel;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择成员界面
 */
public class SelectedMemberlistActivity extends BaseActivity {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;

    private CustomerFollowMemberAdapter customerFollowMemberAdapter;
    /**
     * Last trimmed search text. It is compared with new input to skip repeat requests, and with
     * the snapshot taken at send time to drop stale replies.
     */
    private String keywords = "";
    /**
     * Kept as a string because the request map holds only strings.
     */
    private final String PAGE_SIZE = "12";
    /**
     * Zero-based index of the next page to request; 0 also tells the reply handler to replace the
     * list rather than append.
     */
    private int currentPage = 0;
    /**
     * Sent as the departid parameter on every request.
     */
    private String departid = "";

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_selected_memberlist;
    }

    /**
     * The first request goes out only after initRecyclerview has created the adapter, which the
     * reply handler fills.
     */
    @Override
    protected void initView() {
        setMyTitle("选择成员");
        initRefreshLayout();
        initRecyclerview();
        requestMemberlist();

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String et_content_str = s.toString().trim();
                // Compares trimmed text, so an edit from "ab" to "ab " sends no new request.
                if (!et_content_str.equals(keywords)) {
                    // The reset must come before the request so it asks for page 0 and the reply
                    // replaces the old results.
                    currentPage = 0;
                    keywords = et_content_str;
                    requestMemberlist();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Stops the spinner after 800 ms whether or not the request has returned.
                refreshlayout.finishRefresh(800);
                currentPage = 0;
                requestMemberlist();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // currentPage is not reset here: it already points one past the last non-empty
                // page, so this fetches the next page.
                refreshlayout.finishLoadMore(800);
                requestMemberlist();
            }
        });
    }

    private void initRecyclerview() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler_view.setLayoutManager(mLayoutManager);
        customerFollowMemberAdapter = new CustomerFollowMemberAdapter();
        recycler_view.setAdapter(customerFollowMemberAdapter);

        customerFollowMemberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Indexes into the list the adapter is currently showing, which is the same list
                // the tapped position refers to.
                List<MemberModel.DataBean.MemberlistBean> memberlist = adapter.getData();
                MemberModel.DataBean.MemberlistBean memberlistBean = memberlist.get(position);
                // Sends the member's id, head picture and name; listeners pick it out by the
                // "selected_member" code.
                EventBus.getDefault().post(new EventBusModel("selected_member",memberlistBean.getId(),memberlistBean.getHeadpic(),memberlistBean.getName()));
                removeActivity(SelectedMemberlistActivity.this);
            }
        });
    }

    private void requestMemberlist() {

        Map<String, String> map = new HashMap<>();
        // Snapshot of the search text at send time, checked again when the reply arrives.
        final String requestKeywords = keywords;
        map.put("keywords", keywords);
        map.put("pagesize", PAGE_SIZE);
        // Example: after the first page has loaded, currentPage is 1 and "1" is sent as pageindex.
        map.put("pageindex", currentPage + "");
        map.put("departid", departid);

        HttpUtils.POST("memberlist/", map, MemberModel.class, new Callback<MemberModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, MemberModel data) {
                // Drops replies for an older search. Typing "a" then "ab" sends two requests; if
                // the "a" reply arrives last, it is ignored here.
                if (!requestKeywords.equals(keywords)) {
                    return;
                }
                List<MemberModel.DataBean.MemberlistBean> memberlist = data.getData().getMemberlist();
                // Page 0 replaces the whole list, or switches to the no-data view when the result
                // is null or empty.
                if (currentPage == 0) {
                    if (memberlist != null) {
                        if (memberlist.size() > 0) {
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            customerFollowMemberAdapter.setNewData(memberlist);
                            // Advancing only on a non-empty page means that after 12 rows arrive,
                            // the next load-more asks for pageindex 1.
                            currentPage++;
                        } else {
                            recycler_view.setVisibility(View.GONE);
                            rl_no_data.setVisibility(View.VISIBLE);
                        }
                    } else {
                        recycler_view.setVisibility(View.GONE);
                        rl_no_data.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Later pages are appended. A null or empty page leaves the list and
                    // currentPage as they are and only shows a toast, so the next load-more asks
                    // for the same index again.
                    if (memberlist != null) {
                        if (memberlist.size() > 0) {
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            customerFollowMemberAdapter.addData(memberlist);
                            currentPage++;
                        } else {
                            showToast("暂无更多数据");
                        }
                    } else {
                        showToast("暂无更多数据");
                    }
                }
            }

            // Non-success statuses and failures leave the list, the no-data view and currentPage
            // unchanged.
            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable ex) {

            }

            @Override
            public void onFinish() {

            }
        });

    }

    /**
     * Left empty because loading starts from initView.
     */
    @Override
    protected void initHttpData() {

    }
}
