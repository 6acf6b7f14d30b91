/*
 * Stand-in for the chat service's client (io.rong IMKit): a chat service is not rebuilt here. It
 * routes "start a chat" to the app's
 * conversation screen the way the service does (an ACTION_VIEW Intent with a
 * rong://<package>/conversation/<type>?targetId=..&title=.. Uri that the manifest's intent filter
 * matches), keeps the user and group info the app hands it, and calls the app's click listener
 * when a portrait in a conversation is tapped. No message is sent or received.
 */
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RongIM {

    /** Clicks inside a conversation that the app may handle (return true to stop the default). */
    public interface ConversationClickListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String targetId);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String targetId);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link, Message message);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    private static final RongIM INSTANCE = new RongIM();
    private static ConversationClickListener conversationClickListener;
    private final Map<String, UserInfo> users = new HashMap<>();
    private final Map<String, Group> groups = new HashMap<>();
    private final List<Runnable> infoObservers = new ArrayList<>();
    private final List<Uri> conversations = new ArrayList<>();

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** Connects with the user's chat token (nothing to connect to here). */
    public void connect(String token) {
    }

    /** Disconnects and stops receiving messages. */
    public void logout() {
        users.clear();
        groups.clear();
        conversations.clear();
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetId, title);
    }

    public void startGroupChat(Context context, String targetId, String title) {
        startConversation(context, Conversation.ConversationType.GROUP, targetId, title);
    }

    /** Opens the conversation screen through the app's intent filter for /conversation/<type>. */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon()
                .appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title).build();
        conversations.remove(uri);
        conversations.add(0, uri);
        notifyInfoObservers();
        open(context, uri);
    }

    /** The conversations opened since login, the latest first (their rong:// Uris). */
    public List<Uri> getConversations() {
        return new ArrayList<>(conversations);
    }

    /** Routes a conversation Uri to the activity whose intent filter matches it. */
    public void open(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        users.put(userInfo.getUserId(), userInfo);
        notifyInfoObservers();
    }

    public void refreshGroupInfoCache(Group group) {
        groups.put(group.getId(), group);
        notifyInfoObservers();
    }

    /** The user info the app handed over, or null. */
    public UserInfo getUserInfo(String userId) {
        return users.get(userId);
    }

    /** The group info the app handed over, or null. */
    public Group getGroupInfo(String groupId) {
        return groups.get(groupId);
    }

    public static void setConversationClickListener(ConversationClickListener listener) {
        conversationClickListener = listener;
    }

    public static ConversationClickListener getConversationClickListener() {
        return conversationClickListener;
    }

    /** Called (on the main thread) whenever a chat starts or cached user or group info changes. */
    public void addInfoObserver(Runnable observer) {
        infoObservers.add(observer);
    }

    public void removeInfoObserver(Runnable observer) {
        infoObservers.remove(observer);
    }

    private void notifyInfoObservers() {
        for (Runnable r : new ArrayList<>(infoObservers)) r.run();
    }
}
