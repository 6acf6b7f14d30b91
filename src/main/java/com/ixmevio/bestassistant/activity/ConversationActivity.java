/*
 * Hosts a RongIM chat screen opened through a URI that carries the title, the target id and, in
 * its last path segment, the conversation type. For a group, it fetches the group's details and
 * adds a title-bar button that opens the group info screen. For other types, it fetches the user's
 * details. Either response is pushed into RongIM's user or group cache, so the chat UI can show
 * the name and avatar. A click listener passed to RongIM opens a member's info screen when their
 * portrait is tapped.
 */
package com.ixmevio.bestassistant.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.RongGroupModel;
import com.ixmevio.bestassistant.model.RongUserModel;
import com.ixmevio.bestassistant.utils.http.Api;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.orhanobut.logger.Logger;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ConversationActivity extends BaseActivity{


    @Override
    protected void initView() {
        Intent intent = getIntent();
        Uri uri = intent.getData();
        // Final because the group-info button's anonymous listener captures it.
        final String targetId;
        // Without a URI, no title is set and nothing is fetched; only the click listener is
        // installed.
        if(null!=uri){
            //聊天界面的标题
            String title = uri.getQueryParameter("title");
            targetId = uri.getQueryParameter("targetId");
            setMyTitle(title);
            // The last path segment is upper-cased with Locale.US to match the enum names whatever
            // the device locale; for example, "group" becomes GROUP. A segment that matches no
            // constant makes valueOf throw IllegalArgumentException.
            Conversation.ConversationType conversationType = Conversation.ConversationType.valueOf(intent.getData().getLastPathSegment().toUpperCase(Locale.US));
            if(Conversation.ConversationType.GROUP==conversationType){
                getRongGroupInfo(targetId);
                getMyTitleBarView().setRightImg(R.drawable.group_info_icon, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ConversationActivity.this, GroupInfoActivity.class);
                        intent.putExtra("id",targetId);
                        startActivity(intent);
                    }
                });
            }else{
                getRongUserInfo(targetId);
            }

        }

        RongIM.getInstance();
        // The listener is set through a static RongIM method, not on this activity's views.
        RongIM.setConversationClickListener(new MyConversationClickListener());
    }


    /**
     * Fetches one user's name and avatar by id and refreshes RongIM's user cache; failures are
     * ignored, so the cache keeps what it had.
     */
    private void getRongUserInfo(String userid) {
        Map<String,String> param=new HashMap<>();
        param.put("id",userid);

        HttpUtils.POST("getronguserinfobyid/", param, RongUserModel.class, new Callback<RongUserModel>() {
            @Override
            public void onSucceed(String json, String code, RongUserModel data) {
                RongUserModel.DataBean dataBean = data.getData();
                // The numeric id becomes a string through concatenation, and the avatar path
                // becomes an absolute URI by prefixing the API base URL.
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(dataBean.getId()+"",dataBean.getName(), Uri.parse(Api.getBaseUrl()+dataBean.getHeadpic())));
            }

            @Override
            public void onFailed(Throwable ex) {

            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });

    }

    /**
     * Same pattern as the user lookup, but for a group, and it updates RongIM's group cache.
     */
    private void getRongGroupInfo(String id){
        Map<String, String> param = new HashMap<>();
        param.put("id",id);
        HttpUtils.POST("getronggroupbyid/", param, RongGroupModel.class, new Callback<RongGroupModel>() {
            @Override
            public void onSucceed(String json, String code, RongGroupModel data) {
                RongGroupModel.DataBean dataBean = data.getData();
                // The group's avatar path is likewise made absolute by prefixing the API base URL.
                Group group = new Group(dataBean.getId(), dataBean.getName(),Uri.parse(Api.getBaseUrl()+dataBean.getGroupheadpic()));
                RongIM.getInstance().refreshGroupInfoCache(group);
            }

            @Override
            public void onFailed(Throwable ex) {

            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });


    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_conversation;
    }

    @Override
    protected void initHttpData() {


    }

    /**
     * Only the portrait click does anything; every callback returns false.
     */
    private class MyConversationClickListener implements RongIM.ConversationClickListener{

        @Override
        public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
            // Opens the member screen with the id of the tapped user.
            Intent intent = new Intent(context, MemberInfoActivity.class);
            intent.putExtra("id",userInfo.getUserId());
            startActivity(intent);
            // Logs the tapped user's info as JSON after the navigation starts.
            Logger.json(JSONObject.toJSONString(userInfo));
            // Returns false even though it has started an activity.
            return false;
        }

        @Override
        public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {

            return false;
        }

        @Override
        public boolean onMessageClick(Context context, View view, Message message) {
            return false;
        }

        @Override
        public boolean onMessageLinkClick(Context context, String s, Message message) {
            return false;
        }

        @Override
        public boolean onMessageLongClick(Context context, View view, Message message) {
            return false;
        }
    }
}
