/*
 * Shows a static value-added-services page with no server request; its one action, a title-bar
 * button, hands the activity to CommentUtil.callCustomTel.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.utils.CommentUtil;

public class VipActivity extends BaseActivity {
    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_vip;
    }

    @Override
    protected void initView() {
        setMyTitle("增值服务");
        getMyTitleBarView().setRightText("联系客服开通", -1, 14f, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentUtil.callCustomTel(VipActivity.this);
            }
        });
    }

    @Override
    protected void initHttpData() {

    }
}
