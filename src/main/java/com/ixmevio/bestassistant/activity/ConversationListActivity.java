/*
 * Inflates the conversation list layout through getContentLayoutRes and adds no view setup or data
 * loading of its own.
 */
package com.ixmevio.bestassistant.activity;

import com.ixmevio.bestassistant.R;

public class ConversationListActivity extends BaseActivity {

    @Override
    protected void initView() {


    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_conversation_list;
    }

    @Override
    protected void initHttpData() {

    }
}
