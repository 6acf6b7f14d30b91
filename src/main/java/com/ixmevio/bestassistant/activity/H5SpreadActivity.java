/*
 * A two-entry menu screen: the vote row starts VoteActivity and the activity row starts
 * ActivitySpreadActivity, both through a class-based startActivity helper, and no data is loaded.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;

import butterknife.OnClick;

import com.ixmevio.bestassistant.R;

public class H5SpreadActivity extends BaseActivity {

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_h5_spread;
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected void initView() {
        setMyTitle("h5推广");

    }

    @OnClick({R.id.ll_vote, R.id.ll_activity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_vote:
                startActivity(VoteActivity.class);
                break;
            case R.id.ll_activity:
                startActivity(ActivitySpreadActivity.class);
                break;
        }
    }
}
