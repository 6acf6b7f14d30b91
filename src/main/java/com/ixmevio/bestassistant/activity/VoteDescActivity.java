/*
 * Shows one vote's details, fetched from votedesc/ using the voteid extra, which VoteActivity sets
 * when a list item is clicked. initView reads the id, sets up pull-to-refresh and loads once; each
 * refresh posts the same id again and rewrites every view from the response. Options one and two
 * are always shown, while options three and four appear only when the server sends a non-empty
 * name for them.
 */
package com.ixmevio.bestassistant.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.VoteDescModel;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

public class VoteDescActivity extends BaseActivity {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_create_username)
    TextView tv_create_username;
    @BindView(R.id.ll_op3)
    LinearLayout ll_op3;
    @BindView(R.id.ll_op4)
    LinearLayout ll_op4;
    @BindView(R.id.tv_opt1)
    TextView tv_opt1;
    @BindView(R.id.tv_opt2)
    TextView tv_opt2;
    @BindView(R.id.tv_opt3)
    TextView tv_opt3;
    @BindView(R.id.tv_opt4)
    TextView tv_opt4;
    /**
     * Stays null if the activity starts without an intent or without this extra; the request is
     * still sent with that value in the map.
     */
    private String voteid;

    @Override
    protected void initHttpData() {

    }

    @Override
    protected int getContentLayoutRes() {

        return R.layout.activity_vote_desc;
    }

    @Override
    protected void initView() {
        setMyTitle("投票详情");

        Intent intent = getIntent();
        if(intent != null){
            voteid = intent.getStringExtra("voteid");
        }

        initRefreshLayout();

        requestVoteDesc();
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Ends the refresh animation after a fixed 800 ms rather than when the response
                // arrives.
                refreshLayout.finishRefresh(800);
                requestVoteDesc();
            }
        });
        // Only pull-to-refresh is used because the detail is a single record with no further
        // pages.
        refreshLayout.setEnableLoadMore(false);
    }

    private void requestVoteDesc() {
        Map<String, String> map = new HashMap<>();
        map.put("voteid", voteid);
        HttpUtils.POST("votedesc/", map, VoteDescModel.class, new Callback<VoteDescModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, VoteDescModel voteDescModel) {
                VoteDescModel.DataBean data = voteDescModel.getData();
                // The content is followed by two spaces and the view count in a labelled bracket;
                // for example, accessnum 5 appends the label and 5.
                tv_content.setText(data.getContent() + "  （浏览量:" + data.getAccessnum() + ")");
                tv_end_time.setText(data.getEndtime());
                tv_create_username.setText(data.getCreateusername());

                String optname1 = data.getOptname1();
                // Options one and two are set unconditionally; by Java string concatenation, a
                // null name would appear as the text null.
                tv_opt1.setText(optname1 + "  (投票数:" + data.getOptnum1() +")");

                String optname2 = data.getOptname2();
                tv_opt2.setText(optname2 + "  (投票数:" + data.getOptnum2() +")");


                String optname3 = data.getOptname3();
                // TextUtils.isEmpty treats null and empty alike, so either hides the whole row.
                // Visibility is set in both branches so that a refresh can hide a row shown by an
                // earlier response.
                if(!TextUtils.isEmpty(optname3)){
                    ll_op3.setVisibility(View.VISIBLE);
                    tv_opt3.setText(optname3 + "  (投票数:" + data.getOptnum3() +")");
                }else{
                    ll_op3.setVisibility(View.GONE);
                }

                String optname4 = data.getOptname4();
                if(!TextUtils.isEmpty(optname4)){
                    ll_op4.setVisibility(View.VISIBLE);
                    tv_opt4.setText(optname4 + "  (投票数:" + data.getOptnum4() +")");
                }else{
                    ll_op4.setVisibility(View.GONE);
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

}
