/*
 * Fills the about screen with its title and the app version name shown after a "v", and dials the
 * number shown in the phone view when that view is tapped, with the tap passed through
 * CommentUtil's repeat-click guard.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.utils.CommentUtil;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        setMyTitle("关于");

        tv_version.setText("v" + CommentUtil.getAppVersionName());

        CommentUtil.preventRepeatedClick(tv_phone, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials whatever text the view shows, trimmed of surrounding spaces.
                CommentUtil.callPhoneTel(AboutActivity.this, tv_phone.getText().toString().trim());
            }
        });
    }

    /**
     * This screen makes no request.
     */
    @Override
    protected void initHttpData() {

    }
}
