/*
 * Binds messages into rows showing title, date and content. Rows for read messages are drawn
 * partly transparent.
 */
package com.ixmevio.bestassistant.adapter.recyclerview;

import android.widget.LinearLayout;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.MessageModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MessageAdapter extends BaseQuickAdapter<MessageModel, BaseViewHolder> {

    public MessageAdapter() {
        super(R.layout.item_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageModel item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_date, item.getDateTime());
        helper.setText(R.id.tv_content, item.getContent());

        LinearLayout llMain = helper.getView(R.id.ll_main);
        // Read rows use 70% opacity. Unread rows are reset to full opacity so a recycled dimmed
        // view is not carried over.
        boolean isRead = item.getIsread();
        if (isRead) {
            llMain.setAlpha(0.7f);
        } else {
            llMain.setAlpha(1.0f);
        }
    }
}
