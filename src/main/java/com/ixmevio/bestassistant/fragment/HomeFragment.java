/*
 * Message tab page: it uses the shared title-bar shell with no back button and the title 消息, and
 * starts with the unread-count label hidden.
 */
package com.ixmevio.bestassistant.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmevio.bestassistant.R;

/**
 * "消息"页: 新消息入口与未读数
 */
public class HomeFragment extends BaseFragment {

    @BindView(R.id.tv_new_message_count)
    TextView tv_new_message_count;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View view) {
        getMyTitleBarView().isVisiableBack(false);
        setMyTitle("消息");
        // GONE rather than INVISIBLE, so the label takes no room in its row until it is shown.
        tv_new_message_count.setVisibility(View.GONE);
    }

    @Override
    protected void initHttpData() {

    }

    @OnClick({R.id.ll_new_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_new_message:
                break;
        }
    }
}
