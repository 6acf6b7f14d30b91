/*
 * Shows the company name and number from the stored user and offers two actions: opening
 * CompanyIndexActivity, and disbanding the company. The disband card is visible only when the
 * stored auth type is 1. Disbanding needs two confirmations in a row before disbandCompany sends
 * the request. On success it calls App.removeAllActivity, clears the stored user, calls
 * RongUtils.exitRong and starts LoginActivity.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.app.App;
import com.ixmevio.bestassistant.constant.SpConsts;
import com.ixmevio.bestassistant.model.UserModel;
import com.ixmevio.bestassistant.rongyun.RongUtils;
import com.ixmevio.bestassistant.utils.SPUtil;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.ixmevio.commonlib.customview.dialog.AlertDialog;

import java.util.HashMap;
import java.util.Map;

public class CompanyActivity extends BaseActivity {

    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.tv_company_code)
    TextView tv_company_code;
    @BindView(R.id.card_view_unbind)
    CardView card_view_unbind;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_company;
    }

    @Override
    protected void initView() {
        setMyTitle("");
        // When no user is stored, the views keep their layout defaults, including the card's
        // visibility.
        UserModel userModel = SPUtil.getUser();
        if (userModel != null) {
            UserModel.DataBean user = userModel.getData();
            tv_company_name.setText(user.getCompanyname());
            tv_company_code.setText("公司编号:" + user.getCompanycode());
            // Only auth type 1 shows the card; any other value, such as 0 or 2, hides it.
            if (user.getAuthtype() == 1) {
                card_view_unbind.setVisibility(View.VISIBLE);
            } else {
                card_view_unbind.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initHttpData() {

    }

    @OnClick({R.id.ll_company, R.id.ll_unbind_company})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_company:
                startActivity(CompanyIndexActivity.class);
                break;
            case R.id.ll_unbind_company:
                new AlertDialog(this).builder()
                        .setTitle("提示")
                        .setMsg("是否确认解散公司?")
                        .setNegativeButton("否", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .setPositiveButton("是", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The second dialog opens from the first dialog's positive button,
                                // so the request is sent only after two "yes" taps. Either "no"
                                // sends nothing.
                                new AlertDialog(CompanyActivity.this).builder()
                                        .setTitle("提示")
                                        .setMsg("解散后数据不能恢复，是否继续？")
                                        .setNegativeButton("否", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                            }
                                        })
                                        .setPositiveButton("是", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                disbandCompany();
                                            }
                                        }).show();
                            }
                        }).show();

                break;
        }
    }

    /**
     * Posts an empty map to disbandcompany/. Only onSucceed acts on the result, and it runs the
     * sign-out sequence below.
     */
    private void disbandCompany() {
        Map<String, String> map = new HashMap<>();
        HttpUtils.POST("disbandcompany/", map, new Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, Object model) {
                // App.removeAllActivity runs before startActivity, so LoginActivity is started
                // after the existing activities have been handed to it.
                App.removeAllActivity();
                SPUtil.put(SpConsts.USER_IFNO, "");//清除已解散公司的用户, 否则登录页会直接进入
                RongUtils.exitRong();
                startActivity(LoginActivity.class);
            }

            // Other status codes and failures keep the user here and show a message.
            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable e) {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
