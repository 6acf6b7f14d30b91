/*
 * Fetches follow-order template data when the screen opens and again whenever
 * "refresh_follow_order_temp_list" arrives on the event bus. Tapping either tile opens
 * EditFollowOrderTempActivity with that data and a type extra: "0" for the sale-order tile and "1"
 * for the sign-order tile. Taps made before the first successful reply do nothing, because
 * dataBean is still null.
 */
package com.ixmevio.bestassistant.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.model.FollowOrderTempModel;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowOrderTempTypeActivity extends BaseActivity {

    /**
     * Latest template payload. It is null until the first successful reply and replaced by each
     * later one.
     */
    private FollowOrderTempModel.DataBean dataBean;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_follow_order_temp_type;
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        setMyTitle("跟单模板类型");
        requestFollowOrderTemplist();
    }

    private void requestFollowOrderTemplist() {
        Map<String, String> map = new HashMap<>();
        // Sends an empty parameter map. Only a successful reply updates dataBean; any other
        // outcome keeps the previous value.
        HttpUtils.POST("followordertemplist/", map, FollowOrderTempModel.class, new Callback<FollowOrderTempModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, FollowOrderTempModel model) {
                dataBean = model.getData();
            }

            @Override
            public void onFailed(Throwable ex) {

            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Both tiles share this handler, and the view id picks the branch.
     */
    @OnClick({R.id.ll_sale_order, R.id.ll_sign_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sale_order:
                //销售订单模板
                if (dataBean != null) {
                    Intent intentSale = new Intent(FollowOrderTempTypeActivity.this, EditFollowOrderTempActivity.class);
                    // Both tiles pass the same payload; only the type extra differs between them.
                    intentSale.putExtra("dataBean", dataBean);
                    intentSale.putExtra("type", "0");
                    startActivity(intentSale);
                }
                break;
            case R.id.ll_sign_order:
                //签单模板
                if (dataBean != null) {
                    Intent intentSign = new Intent(FollowOrderTempTypeActivity.this, EditFollowOrderTempActivity.class);
                    intentSign.putExtra("dataBean", dataBean);
                    intentSign.putExtra("type", "1");
                    startActivity(intentSign);
                }
                break;
        }
    }

    /**
     * Runs on the main thread, and the matching code simply repeats the template request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(EventBusModel eventBusModel) {
        String code = eventBusModel.getCode();
        switch (code) {
            case "refresh_follow_order_temp_list":
                //模板修改后刷新界面
                requestFollowOrderTemplist();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
