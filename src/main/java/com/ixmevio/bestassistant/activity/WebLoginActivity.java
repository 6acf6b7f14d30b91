/*
 * Hosts a QR scanning fragment and, when a scan yields a 32-character string, opens
 * ConfirmWebLoginActivity with it in the extra relsult. Any other result, including an empty one,
 * and any failed decode only shows a toast. The activity closes itself when a web_login_success
 * event arrives; it registers with EventBus in initView and unregisters in onDestroy.
 */
package com.ixmevio.bestassistant.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebLoginActivity extends BaseActivity {

    @Override
    protected void initHttpData() {

    }

    @Override
    protected int getContentLayoutRes() {

        return R.layout.activity_web_login;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);

        setMyTitle("登录网页版");

        CaptureFragment captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);
        // analyzeCallback is a field assigned when the object is constructed, so it is already set
        // when initView hands it to the fragment.
        captureFragment.setAnalyzeCallback(analyzeCallback);
        // replace puts the scanner into fl_my_container in place of anything already there.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
    }

    /**
     * 二维码解析回调函数
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            //长度判断，防止二维码非法
            if(!TextUtils.isEmpty(result)){
                // Only exactly 32 characters is accepted; a result of 31 or 33 characters shows
                // the error toast.
                if(result.length() == 32){
                    Intent intent = new Intent(WebLoginActivity.this, ConfirmWebLoginActivity.class);
                    // The receiving activity must read the same key, spelled relsult.
                    intent.putExtra("relsult", result);
                    startActivity(intent);
                }else{
                    showToast("二维码错误");
                }
            }else{
                showToast("二维码错误");
            }

        }

        @Override
        public void onAnalyzeFailed() {
            showToast("解析失败");
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)//在主线程中执行
    public void handleEventBus(EventBusModel eventBusModel) {
        String code = eventBusModel.getCode();
        char caseIndex = 65535;
        // The hash switch is followed by an equals check, so only the exact string
        // web_login_success sets caseIndex to 0.
        switch (code.hashCode()) {
            case -1762879614:
                if (code.equals("web_login_success")) {
                    caseIndex = 0;
                    break;
                }
                break;
        }
        switch (caseIndex) {
            case 0:
                // Other event codes are ignored, leaving the scanner screen open.
                removeActivity(this);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
