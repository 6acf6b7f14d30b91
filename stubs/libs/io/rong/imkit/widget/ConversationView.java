/*
 * Stand-in for the chat service's conversation page (io.rong IMKit): shows whom the conversation
 * of the host activity's Uri is with (the name and portrait the app handed to RongIM's cache) and
 * says that messages are not carried. Tapping the portrait of a private chat's peer calls the
 * app's ConversationClickListener, as the service's page does.
 */
package io.rong.imkit.widget;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.Locale;

public class ConversationView extends LinearLayout {

    private final TextView portrait;
    private final Runnable observer = this::show;

    public ConversationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        portrait = new TextView(context);
        portrait.setTextSize(16);
        portrait.setPadding(pad, pad, pad, pad);
        portrait.setBackgroundColor(0xFFE3F2FD);
        addView(portrait);
        TextView note = new TextView(context);
        note.setText("聊天服务未接入: 消息不会发送");
        note.setTextColor(0xFF999999);
        note.setPadding(0, pad, 0, 0);
        addView(note);
        portrait.setOnClickListener(v -> {
            Uri uri = uri();
            if (uri == null || type(uri) != Conversation.ConversationType.PRIVATE) return;
            String targetId = uri.getQueryParameter("targetId");
            UserInfo info = RongIM.getInstance().getUserInfo(targetId);
            if (info == null) info = new UserInfo(targetId, uri.getQueryParameter("title"), null);
            RongIM.ConversationClickListener l = RongIM.getConversationClickListener();
            if (l != null) l.onUserPortraitClick(getContext(), Conversation.ConversationType.PRIVATE, info, targetId);
        });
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

    private Uri uri() {
        return getContext() instanceof Activity ? ((Activity) getContext()).getIntent().getData() : null;
    }

    private static Conversation.ConversationType type(Uri uri) {
        return Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
    }

    /** The peer's (or group's) cached name, or the conversation's title until the info arrives. */
    private void show() {
        Uri uri = uri();
        if (uri == null) return;
        String targetId = uri.getQueryParameter("targetId");
        String name = uri.getQueryParameter("title");
        if (type(uri) == Conversation.ConversationType.GROUP) {
            Group group = RongIM.getInstance().getGroupInfo(targetId);
            if (group != null) name = group.getName();
        } else {
            UserInfo user = RongIM.getInstance().getUserInfo(targetId);
            if (user != null) name = user.getName();
        }
        portrait.setText(name);
    }
}
