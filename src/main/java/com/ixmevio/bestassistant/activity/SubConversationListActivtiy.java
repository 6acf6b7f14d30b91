/*
 * Shows the activity_subconversation_list layout through BaseActivity, with no view setup or data
 * loading of its own.
 */
package com.ixmevio.bestassistant.activity;

import com.ixmevio.bestassistant.R;

public class SubConversationListActivtiy extends BaseActivity {

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_subconversation_list;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initHttpData() {

    }
}
