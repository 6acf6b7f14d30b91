/*
 * Shows a work-statistics dashboard: six counters and a three-column grid of work-efficiency
 * entries, all filled from one "workstatisticsindex/" request made at the end of initView. Tapping
 * one of six counter rows opens WorkStatisticsDescActivity with a "type" extra from "0" to "5"
 * naming the row. Users without the work-report VIP flag see the VIP dialog, but the data is still
 * requested and shown.
 */
package com.ixmevio.bestassistant.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.adapter.recyclerview.WorkEfficientAdapter;
import com.ixmevio.bestassistant.model.UserModel;
import com.ixmevio.bestassistant.model.WorkStatisticsIndexModel;
import com.ixmevio.bestassistant.utils.CommentUtil;
import com.ixmevio.bestassistant.utils.SPUtil;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkStatisticsActivity extends BaseActivity {

    @BindView(R.id.tv_new_customer_num)
    TextView tv_new_customer_num;
    @BindView(R.id.tv_flollow_user_num)
    TextView tv_flollow_user_num;
    @BindView(R.id.tv_customerjznum)
    TextView tv_customerjznum;
    @BindView(R.id.tv_contractordernum)
    TextView tv_contractordernum;
    @BindView(R.id.tv_contractamount)
    TextView tv_contractamount;
    @BindView(R.id.tv_contractcustomernum)
    TextView tv_contractcustomernum;
    /**
     * Time-range filters sent with the request; they start empty and this class does not change
     * them.
     */
    private String starttime = "";
    private String endtime = "";
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Created in initRecyclerview and filled by the success callback of
     * requestWorkStatisticsIndex.
     */
    private WorkEfficientAdapter workEfficientAdapter;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_work_statics;
    }

    /**
     * Kept empty; the request is made from initView.
     */
    @Override
    protected void initHttpData() {

    }

    @Override
    protected void initView() {
        setMyTitle("工作统计报表");
        UserModel userModel = SPUtil.getUser();
        if (userModel != null) {
            UserModel.DataBean dataBean = userModel.getData();
            // The VIP check only shows a dialog; it does not stop the list setup or the request
            // below.
            if (!dataBean.isWorkreportvip()) {
                // 非会员提示开通
                CommentUtil.showVipDialog(this);
            }
        }

        // The adapter must exist before the response arrives, because onSucceed writes into it.
        initRecyclerview();

        requestWorkStatisticsIndex();
    }

    /**
     * Public, so it can be called again to reload; the time range is read at call time. Failures
     * and other statuses are not handled, so the views keep their earlier values.
     */
    public void requestWorkStatisticsIndex() {
        Map<String, String> map = new HashMap<>();
        map.put("starttime", starttime);
        map.put("endtime", endtime);
        HttpUtils.POST("workstatisticsindex/", map, WorkStatisticsIndexModel.class, new Callback<WorkStatisticsIndexModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailed(Throwable ex) {

            }

            @Override
            public void onSucceed(String json, String code, WorkStatisticsIndexModel model) {
                WorkStatisticsIndexModel.DataBean dataBean = model.getData();
                // Each number is joined with "" to make a String, since setText with an int would
                // be read as a string resource id.
                tv_new_customer_num.setText(dataBean.getNewcustomernum() + "");
                tv_flollow_user_num.setText(dataBean.getFolloupcustomernum() + "");
                tv_customerjznum.setText(dataBean.getCustomerjznum() + "");
                tv_contractordernum.setText(dataBean.getContractordernum() + "");
                tv_contractamount.setText(dataBean.getContractamount() + "");
                tv_contractcustomernum.setText(dataBean.getContractcustomernum() + "");
                //设置工作效率列表
                List<WorkStatisticsIndexModel.DataBean.WorkeffeclistBean> workeffeclist = dataBean.getWorkeffeclist();
                // setNewData replaces the whole grid, so repeated loads do not pile up entries.
                workEfficientAdapter.setNewData(workeffeclist);
            }
        });
    }

    /**
     * Each counter row maps to a fixed detail type: rl_new_customer "0", rl_follow_customer "1",
     * rl_jz_customer "2", rl_contract_order "3", rl_contract_amount "4", rl_contract_customer "5".
     */
    @OnClick({R.id.rl_new_customer, R.id.rl_follow_customer, R.id.rl_jz_customer, R.id.rl_contract_order, R.id.rl_contract_amount, R.id.rl_contract_customer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_new_customer:
                Intent intent0 = new Intent(WorkStatisticsActivity.this, WorkStatisticsDescActivity.class);
                intent0.putExtra("type", "0");
                startActivity(intent0);
                break;
            case R.id.rl_follow_customer:
                Intent intent1 = new Intent(WorkStatisticsActivity.this, WorkStatisticsDescActivity.class);
                intent1.putExtra("type", "1");
                startActivity(intent1);
                break;
            case R.id.rl_jz_customer:
                Intent intent2 = new Intent(WorkStatisticsActivity.this, WorkStatisticsDescActivity.class);
                intent2.putExtra("type", "2");
                startActivity(intent2);
                break;
            case R.id.rl_contract_order:
                Intent intent3 = new Intent(WorkStatisticsActivity.this, WorkStatisticsDescActivity.class);
                intent3.putExtra("type", "3");
                startActivity(intent3);
                break;
            case R.id.rl_contract_amount:
                Intent intent4 = new Intent(WorkStatisticsActivity.this, WorkStatisticsDescActivity.class);
                intent4.putExtra("type", "4");
                startActivity(intent4);
                break;
            case R.id.rl_contract_customer:
                Intent intent5 = new Intent(WorkStatisticsActivity.this, WorkStatisticsDescActivity.class);
                intent5.putExtra("type", "5");
                startActivity(intent5);
                break;
        }
    }

    private void initRecyclerview() {
        // Three columns, so seven entries fill two full rows and one more with a single cell.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(WorkStatisticsActivity.this, 3);
        recyclerview.setLayoutManager(gridLayoutManager);
        workEfficientAdapter = new WorkEfficientAdapter();
        recyclerview.setAdapter(workEfficientAdapter);

        workEfficientAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

}
