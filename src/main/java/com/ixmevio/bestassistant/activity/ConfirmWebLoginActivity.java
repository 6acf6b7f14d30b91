/*
 * Confirms a web login with a code passed in by the screen that opened it. The confirm button
 * posts that code to the server; success broadcasts a web_login_success event and closes the
 * screen, while a 401 reply shows the server's message and closes it. Cancel closes it without a
 * request.
 */
package com.ixmevio.bestassistant.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.ixmevio.bestassistant.utils.http.JsonUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ConfirmWebLoginActivity extends BaseActivity {
    /**
     * Holds the code from the "relsult" extra; it becomes null if the extra is absent, which the
     * empty check before the request also covers.
     */
    private String relsult = "";

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_confirm_web_login;
    }

    @Override
    protected void initView() {
        setMyTitle("");
        Intent intent = getIntent();
        if (intent != null){
            relsult = intent.getStringExtra("relsult");
        }
    }

    @Override
    protected void initHttpData() {

    }

    @OnClick({R.id.bt_confirm_login, R.id.rl_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm_login:
                // With an empty or null code the button does nothing and the screen stays open.
                if(!TextUtils.isEmpty(relsult)){
                    requestWebLogin(relsult);
                }
                break;
            case R.id.rl_cancel:
                removeActivity(this);
                break;
        }
    }
    private void requestWebLogin(String relsult){
        Map<String,String> map = new HashMap<>();
        map.put("codecontent",relsult);
        HttpUtils.POST("appwebcodelogin/", map, false,null, new Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onOtherStatus(String json, String code) {
              // Only code 401 is handled: the reply's desc field is shown and the screen closes;
              // any other status leaves the screen open with no message.
              if ("401".equals(code)){
                  String desc = JsonUtils.getSinglePara(json, "desc");
                  showToast(desc);
                  removeActivity(ConfirmWebLoginActivity.this);
              }
            }

            @Override
            public void onFailed(Throwable ex) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSucceed(String json, String code, Object bean) {
                // Other screens subscribed to the default EventBus react to this code; the post
                // happens before the screen closes.
                EventBus.getDefault().post(new EventBusModel("web_login_success"));
                removeActivity(ConfirmWebLoginActivity.this);
            }
        });
    }
}
