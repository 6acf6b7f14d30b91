/*
 * Shows a searchable, paged list of votes from the votelist/ endpoint, and lets the user open,
 * delete or share each one. Typing new search text, pull-to-refresh, a successful delete and a
 * refresh_vote_list event all reset currentPage to 0 and call requestVotelist. Load-more calls it
 * with the current page. keywords and currentPage are shared state: a response is applied only if
 * both still match the values captured when its request was sent, and currentPage advances only
 * after a non-empty page arrives. EventBus registration in initView is paired with unregistration
 * in onDestroy.
 */
package com.ixmevio.bestassistant.activity;

import android.content.Intent;
import android.graphics.Color;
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
import com.ixmevio.bestassistant.adapter.recyclerview.VoteAdapter;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.model.VoteModel;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.ixmevio.commonlib.customview.dialog.AlertDialog;
import com.ixmevio.sharelib.ShareUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VoteActivity extends BaseActivity {
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;

    /**
     * Trimmed search text last sent to the server. It starts empty, so the first request goes out
     * with no filter, and the text watcher compares new input against it before sending anything.
     */
    private String keywords = "";
    private VoteAdapter voteAdapter;
    /**
     * Sent as the pagesize parameter; it is kept as a String because it goes straight into the
     * request map.
     */
    private final String PAGE_SIZE = "12";//分页一页显示数
    /**
     * Index of the next page to request: 0 means the next response replaces the list, and any
     * higher value means it is appended. It is incremented only after a non-empty page is shown,
     * so after pages 0 and 1 load it is 2.
     */
    private int currentPage = 0;//当前分页

    @Override
    protected void initHttpData() {

    }

    @Override
    protected int getContentLayoutRes() {

        return R.layout.activity_vote;
    }

    @Override
    protected void initView() {
        // Registers handleEventBus with the bus. It must stay paired with the unregister in
        // onDestroy, or the bus keeps a reference to this activity after it is destroyed.
        EventBus.getDefault().register(this);

        setMyTitle("投票助手");
        getMyTitleBarView().setRightText("新建投票", Color.WHITE, 14, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaving this screen does not reload the list by itself; a refresh_vote_list
                // event handled below does.
                startActivity(NewVoteActivity.class);
            }
        });

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Trimming means leading or trailing spaces never trigger a search: changing abc
                // to abc followed by a space leaves searchKey equal to keywords, so no request is
                // sent.
                String searchKey = charSequence.toString().trim();
                if(!searchKey.equals(keywords)){
                    // A changed keyword restarts at page 0 so the reply replaces the list instead
                    // of appending. keywords is updated before the call because requestVotelist
                    // reads the field.
                    currentPage = 0;
                    keywords = searchKey;
                    requestVotelist();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Listeners and the adapter are set up before the first request, so its reply has an
        // adapter to fill.
        initRefreshLayout();
        initRecyclerview();

        requestVotelist();
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // finishRefresh(800) ends the refresh animation after a fixed delay, not when the
                // response arrives.
                refreshLayout.finishRefresh(800);
                currentPage = 0;
                requestVotelist();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // currentPage is not changed here because it already points one past the last page
                // shown.
                refreshLayout.finishLoadMore(800);
                requestVotelist();
            }
        });
    }

    private void initRecyclerview() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        recycler_view.setLayoutManager(manager);
        voteAdapter = new VoteAdapter();
        recycler_view.setAdapter(voteAdapter);

        voteAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions index the adapter's data list, which holds the VotelistBean items
                // given to setNewData and addData.
                VoteModel.DataBean.VotelistBean votelistBean = (VoteModel.DataBean.VotelistBean) adapter.getData().get(position);
                Intent intent = new Intent(VoteActivity.this, VoteDescActivity.class);
                // VoteDescActivity reads this extra under the same key voteid, so the two keys
                // must stay equal.
                intent.putExtra("voteid", votelistBean.getVoteid());
                startActivity(intent);
            }
        });

        voteAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                VoteModel.DataBean.VotelistBean votelistBean = (VoteModel.DataBean.VotelistBean) adapter.getData().get(position);
                // Child view ids not listed in this switch are ignored.
                switch (view.getId()){
                    case R.id.iv_delete://删除投票
                        // requestDeleteVote runs only from the positive button; the negative
                        // button's listener is empty.
                        AlertDialog alertDialog = new AlertDialog(VoteActivity.this).builder();
                        alertDialog.setTitle("提示").setMsg("是否确认删除该投票?");
                        alertDialog.setNegativeButton(
                                "否", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });
                        alertDialog.setPositiveButton(
                                "是", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // votelistBean was captured when the icon was clicked, so
                                        // the voteid is fixed even if the list reloads before the
                                        // user confirms.
                                        requestDeleteVote(votelistBean.getVoteid());
                                    }
                                }).show();
                        break;
                    case R.id.tv_share_vote://分享投票
                        // Passes the vote's content twice plus its voteyurl to ShareUtil.
                        ShareUtil.share(VoteActivity.this, R.mipmap.ic_launcher, votelistBean.getContent(), votelistBean.getContent(), votelistBean.getVoteyurl());
                        break;
                }
            }
        });
    }

    /**
     * Posts the voteid to deletevote/. Only on success does it reload from page 0 so the removed
     * vote disappears; other statuses and failures leave the list unchanged.
     */
    private void requestDeleteVote(String voteid) {
        Map<String, String> map = new HashMap<>();
        map.put("voteid", voteid);

        HttpUtils.POST("deletevote/", map, new Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, Object data) {
                currentPage = 0;
                requestVotelist();
            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable t) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void requestVotelist() {
        // With currentPage 2 the request carries keywords, pagesize 12 and pageindex 2, all as
        // strings.
        Map map = new HashMap();
        map.put("keywords", keywords);
        map.put("pagesize", PAGE_SIZE);
        map.put("pageindex", currentPage + "");
        // Snapshot of this request's keywords and page, compared in onSucceed. For example, typing
        // a and then ab sends two requests, and the reply for a is discarded because keywords no
        // longer matches.
        final String requestKeywords = keywords;
        final int requestPage = currentPage;
        HttpUtils.POST("votelist/", map, VoteModel.class, new Callback<VoteModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, VoteModel voteModel) {
                // A reply is also dropped if currentPage moved while it was in flight, e.g. a
                // refresh reset the page to 0 while a page-2 load was pending.
                if (!requestKeywords.equals(keywords) || requestPage != currentPage) {
                    return;
                }
                List<VoteModel.DataBean.VotelistBean> votelist = voteModel.getData().getVotelist();
                //刷新成功
                if(currentPage == 0){//下拉刷新
                    // A missing or empty first page shows the no-data view. currentPage stays 0,
                    // so a later load-more is also handled as a first page and replaces the list.
                    if(votelist != null){
                        if(votelist.size() > 0){
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            // setNewData replaces all items, and currentPage becomes 1 so the next
                            // load-more asks for page 1.
                            voteAdapter.setNewData(votelist);
                            currentPage++;
                        }else{
                            recycler_view.setVisibility(View.GONE);
                            rl_no_data.setVisibility(View.VISIBLE);
                        }
                    }else{
                        recycler_view.setVisibility(View.GONE);
                        rl_no_data.setVisibility(View.VISIBLE);
                    }
                }else{//上拉加载
                    if(votelist != null){
                        if(votelist.size() > 0){
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            // addData appends after the existing items: with 12 items shown, a
                            // second page of 12 gives 24, and currentPage becomes 2.
                            voteAdapter.addData(votelist);
                            currentPage++;
                        }else{
                            // An empty later page leaves currentPage unchanged, so the next
                            // load-more asks for the same page again.
                            showToast("暂无更多数据");
                        }
                    }else{
                        showToast("暂无更多数据");
                    }
                }
            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable t) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Runs on the main thread for every EventBusModel posted to the bus; only the code
     * refresh_vote_list reloads from page 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在主线程中执行
    public void handleEventBus(EventBusModel eventBusModel) {
        String code = eventBusModel.getCode();
        char caseIndex = 65535;
        // The hash switch narrows the candidates and the equals check confirms the exact string.
        // Any other code leaves caseIndex at its initial value, which the second switch has no
        // case for.
        switch (code.hashCode()) {
            case 189878383:
                if (code.equals("refresh_vote_list")) {
                    caseIndex = 0;
                    break;
                }
                break;
        }
        switch (caseIndex) {
            case 0:
                currentPage = 0;
                requestVotelist();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no further events reach this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
