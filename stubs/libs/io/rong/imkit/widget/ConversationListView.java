/*
 * Stand-in for the chat service's conversation list (io.rong IMKit): the conversations opened since
 * login, the latest first, each with the cached name of its peer or group; tapping one opens it
 * again through RongIM's routing.
 */
package io.rong.imkit.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

public class ConversationListView extends LinearLayout {

    private final Runnable observer = this::show;

    public ConversationListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        RongIM.getInstance().addInfoObserver(observer);
        show();
    }

    @Override
    protected void onDetachedFromWindow() {
        RongIM.getInstance().removeInfoObserver(observer);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(android.view.View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE && isAttachedToWindow()) show();
    }

    /**
     * Rows show only a name taken from the Uri or the cache, with no last message or unread count,
     * unlike the service's conversation list.
     */
    private void show() {
        removeAllViews();
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (final Uri uri : RongIM.getInstance().getConversations()) {
            String targetId = uri.getQueryParameter("targetId");
            String name = uri.getQueryParameter("title");
            boolean group = uri.getPath().endsWith("/group");
            if (group) {
                Group g = RongIM.getInstance().getGroupInfo(targetId);
                if (g != null) name = g.getName();
            } else {
                UserInfo u = RongIM.getInstance().getUserInfo(targetId);
                if (u != null) name = u.getName();
            }
            TextView row = new TextView(getContext());
            row.setText(group ? "[群] " + name : name);
            row.setTextSize(15);
            row.setPadding(pad, pad, pad, pad);
            row.setOnClickListener(v -> RongIM.getInstance().open(getContext(), uri));
            addView(row);
        }
    }
}
