/*
 * Collects three monthly targets (sales order count, contract total and payback total) from text
 * fields, asks for confirmation, then posts them to the server. A click on the confirm button runs
 * the checks in onViewClicked. The dialog's positive button then calls requestCreateGoal. A
 * successful response broadcasts a refresh event over EventBus and closes the screen. The values
 * travel as trimmed strings and are never parsed as numbers here.
 */
package com.ixmevio.bestassistant.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.ixmevio.commonlib.customview.dialog.AlertDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MakeGoalActivity extends BaseActivity {
    @BindView(R.id.et_sale_order_num)
    EditText et_sale_order_num;
    @BindView(R.id.et_contract_amount)
    EditText et_contract_amount;
    @BindView(R.id.et_payback_amount)
    EditText et_payback_amount;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_make_goal;
    }

    @Override
    protected void initView() {
        setMyTitle("定制目标");
    }

    @Override
    protected void initHttpData() {

    }
    @OnClick({R.id.bt_confirm_create})
    public void onViewClicked(View view) {
        // Fields are checked top to bottom, and the first empty one stops the flow with its own
        // toast. Because the input is trimmed, a field holding only spaces counts as empty.
        if (view.getId()==R.id.bt_confirm_create){
            final String singordernum = et_sale_order_num.getText().toString().trim();
            if (TextUtils.isEmpty(singordernum)){
                showToast("请填写月销售订单数");
                return;
            }
            final String contractamount = et_contract_amount.getText().toString().trim();
            if (TextUtils.isEmpty(contractamount)){
                showToast("请填写月合同总金额");
                return;
            }
            final String paybackamount = et_payback_amount.getText().toString().trim();
            if (TextUtils.isEmpty(paybackamount)){
                showToast("请填写月回款总金额");
                return;
            }
            // Nothing is sent until the user picks the positive button; the negative button's
            // listener does nothing.
            new AlertDialog(this)
                    .builder()
                    .setTitle("提示")
                    .setMsg("是否确定制定月目标？")
                    .setNegativeButton("否", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    })
                    .setPositiveButton("是", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestCreateGoal(singordernum,contractamount,paybackamount);
                        }
                    })
                    .show();
        }
    }

    private void requestCreateGoal(String singOrderNum,String contractAmount,String paybackAmount) {
        // The map keys are the server's parameter names and must stay as written; the caller's
        // trimmed strings go in unchanged.
        Map<String, String> map = new HashMap<>();
        map.put("singordernum", singOrderNum);
        map.put("contractamount", contractAmount);
        map.put("paybackamount", paybackAmount);
        HttpUtils.POST("createsalegoal/", map, new Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, Object object) {
                // The event is posted before the activity is removed, so listeners for
                // "refresh_goal_index" can reload goal data as this screen closes.
                EventBus.getDefault().post(new EventBusModel("refresh_goal_index"));
                removeActivity(MakeGoalActivity.this);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable throwable) {

            }
        });
    }
}
