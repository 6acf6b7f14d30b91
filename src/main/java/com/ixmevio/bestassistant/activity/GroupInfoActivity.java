/*
 * Shows the details of one group whose id arrives as the string extra "id". initView sets the
 * title, posts that id to groupdesc/ when it is present, and builds a horizontal member strip. The
 * success handler then fills in the group portrait, name and description, the creator's portrait
 * and name, the member count and the strip. Tapping a member opens MemberInfoActivity with that
 * member's id. The handler writes into the adapter, so it depends on initRecyclerview having run
 * before the reply is handled.
 */
package com.ixmevio.bestassistant.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.adapter.recyclerview.GroupDescMemberAdapter;
import com.ixmevio.bestassistant.model.AddGroupMemberModel;
import com.ixmevio.bestassistant.model.GroupInfoModel;
import com.ixmevio.bestassistant.utils.http.Api;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
  群组信息
*/
public class GroupInfoActivity extends BaseActivity {

    @BindView(R.id.create_circleimageview)
    CircleImageView create_circleimageview;

    @BindView(R.id.head_img)
    CircleImageView head_img;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.tv_create_name)
    TextView tv_create_name;

    @BindView(R.id.tv_group_desc)
    TextView tv_group_desc;

    @BindView(R.id.tv_group_name)
    TextView tv_group_name;

    @BindView(R.id.tv_member_num)
    TextView tv_member_num;

    /**
     * Holds the members from the latest reply; each success clears and refills it, then hands it
     * to the adapter.
     */
    private List<AddGroupMemberModel.DataBean> selectedMembers;
    private GroupDescMemberAdapter groupDescMemberAdapter;

    /**
     * Creates the member list up front so the reply handler can clear it straight away.
     */
    public GroupInfoActivity(){
        selectedMembers = new ArrayList<>();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_group_desc;
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected void initView() {
        setMyTitle("群组详情");
        Intent intent = getIntent();
        if (intent != null){
            String id = intent.getStringExtra("id");
            // With no non-empty id no request is made, so the page keeps the layout's default
            // texts and an empty member strip.
            if (!TextUtils.isEmpty(id)){
                requestGroupDesc(id);
            }
        }

        initRecyclerview();
    }

    private void initRecyclerview(){
        // Horizontal and not reversed, so members scroll sideways in list order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        recyclerview.setLayoutManager(layoutManager);
        groupDescMemberAdapter = new GroupDescMemberAdapter();
        recyclerview.setAdapter(groupDescMemberAdapter);

        groupDescMemberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The position indexes the adapter's current data, which is the list set by the
                // last successful reply.
                AddGroupMemberModel.DataBean data = (AddGroupMemberModel.DataBean) baseQuickAdapter.getData().get(i);

                Intent intent = new Intent(GroupInfoActivity.this,MemberInfoActivity.class);
                // Concatenation turns the id into text, so the extra is stored as a String; for
                // example, 42 becomes "42".
                intent.putExtra("id",""+data.getId());
                startActivity(intent);
            }
        });
    }

    private void requestGroupDesc(String id){
        Map<String,String> params = new HashMap<>();
        params.put("id",id);

        HttpUtils.POST("groupdesc/",params,GroupInfoModel.class,new Callback<GroupInfoModel>(){

            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, GroupInfoModel object) {
                // Everything shown comes from data.groupinfo and data.memberlist of a single
                // reply.
                GroupInfoModel.DataBean data = object.getData();
                GroupInfoModel.DataBean.GroupinfoBean groupinfo = data.getGroupinfo();

                RequestOptions options = new RequestOptions().error(R.drawable.default_user_portrait).placeholder(R.drawable.default_user_portrait);
                // The server returns a relative picture path that is appended to the server base;
                // the same options show the default portrait while loading and on error.
                Glide.with(GroupInfoActivity.this).load(Api.getBaseUrl()+groupinfo.getGroupheadpic()).apply(options).into(head_img);

                String name = groupinfo.getName();
                // An empty or null text leaves whatever the layout already shows instead of
                // blanking the view.
                if (!TextUtils.isEmpty(name)){
                    tv_group_name.setText(name);
                }

                String desc = groupinfo.getDesc();
                if (!TextUtils.isEmpty(desc)){
                    tv_group_desc.setText(desc);
                }

                Glide.with(GroupInfoActivity.this).load(Api.getBaseUrl()+groupinfo.getCreateuserheadpic()).apply(options).into(create_circleimageview);

                String createusername = groupinfo.getCreateusername();
                if (!TextUtils.isEmpty(createusername)){
                    tv_create_name.setText(createusername);
                }

                List<AddGroupMemberModel.DataBean> memberlist = data.getMemberlist();
                // Clearing before adding keeps a repeated load from appending a second copy of the
                // members.
                selectedMembers.clear();
                selectedMembers.addAll(memberlist);

                // The count is the size of the list just loaded; five members give "全部成员(5)".
                tv_member_num.setText("全部成员("+selectedMembers.size()+")");

                groupDescMemberAdapter.setNewData(selectedMembers);
            }

            // Other statuses, failures and the start and finish events are ignored, so the screen
            // stays as it was.
            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable throwable) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

}
