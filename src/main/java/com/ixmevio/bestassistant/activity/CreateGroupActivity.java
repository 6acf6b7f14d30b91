/*
 * Creates a group from a required name, an optional description, an optional picture and a member
 * list that always starts with the logged-in user when one is stored. Member choices arrive as an
 * EventBus event with code addGroupMembers, and handleEventBus rebuilds selectedMembers and
 * selectedIds from it. The picture comes from PictureSelector under request code 188, and its
 * compressed path is kept in compressPath. After confirmation, requestCreateGroup uploads the
 * fields and any picture to creategroup/, posts refresh_edit_group_list on success, and closes the
 * screen. EventBus registration in initView is paired with unregistration in onDestroy.
 */
package com.ixmevio.bestassistant.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.adapter.recyclerview.GroupDescMemberAdapter;
import com.ixmevio.bestassistant.model.AddGroupMemberModel;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.model.UserModel;
import com.ixmevio.bestassistant.utils.SPUtil;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.ixmevio.commonlib.customview.dialog.AlertDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateGroupActivity extends BaseActivity {
    @BindView(R.id.head_img)
    CircleImageView head_img;
    @BindView(R.id.et_group_name)
    EditText et_group_name;
    @BindView(R.id.et_group_desc)
    EditText et_group_desc;
    @BindView(R.id.tv_member_num)
    TextView tv_member_num;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Backs the horizontal member strip: the current user first when one is stored, then the
     * picked members.
     */
    private List<AddGroupMemberModel.DataBean> selectedMembers = new ArrayList<>();
    private GroupDescMemberAdapter groupDescMemberAdapter;
    /**
     * Stays empty until an image is picked, and an empty path means no picture is sent.
     */
    private String compressPath = "";
    /**
     * Id string from the last addGroupMembers event. It is sent unchanged as memberids and handed
     * to AddGroupMemberActivity, and stays empty until such an event arrives.
     */
    private String selectedIds = "";

    @Override
    protected void initView() {
        setMyTitle("创建群组");
        // Registration happens before the member screen can be opened, so its event can be
        // received here. The matching unregister in onDestroy ends the bus's reference to this
        // activity.
        EventBus.getDefault().register(this);
        initRecyclerview();
    }

    private void initRecyclerview() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerview.setLayoutManager(layoutManager);
        groupDescMemberAdapter = new GroupDescMemberAdapter();
        recyclerview.setAdapter(groupDescMemberAdapter);
        // The creator is added before the list reaches the adapter, so the strip shows the current
        // user from the start.
        addCreateUser();
        groupDescMemberAdapter.setNewData(selectedMembers);
        groupDescMemberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast relies on the adapter holding only AddGroupMemberModel.DataBean items.
                // Concatenating with an empty string turns the id into text for the extra.
                AddGroupMemberModel.DataBean bean = (AddGroupMemberModel.DataBean) adapter.getData().get(position);
                Intent intent = new Intent(CreateGroupActivity.this, MemberInfoActivity.class);
                intent.putExtra("id", bean.getId() + "");
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.head_img, R.id.ll_group_member, R.id.bt_create_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_img:
                showImagePicker();
                break;
            case R.id.ll_group_member:
                Intent intent = new Intent(this, AddGroupMemberActivity.class);
                // Hands the current id string over under the key selectedIds.
                intent.putExtra("selectedIds", selectedIds);
                startActivity(intent);
                break;
            case R.id.bt_create_group:
                // The name is the only required field; the description may be empty.
                String groupname = et_group_name.getText().toString().trim();
                if (TextUtils.isEmpty(groupname)) {
                    showToast("请填写群组名称");
                    return;
                }
                String groupdesc = et_group_desc.getText().toString().trim();
                // Nothing is sent until the user confirms. The negative listener is empty, so
                // choosing it sends no request.
                AlertDialog alertDialog = new AlertDialog(this).builder().setTitle("提示").setMsg("是否确定创建该群组？")
                        .setNegativeButton("否", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).setPositiveButton("是", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // compressPath and selectedIds are read from the fields when the
                                // positive button is pressed, so a picture chosen after opening
                                // the dialog would still be used.
                                requestCreateGroup(compressPath, groupname, groupdesc, selectedIds);
                            }
                        });
                alertDialog.show();
                break;
        }
    }

    /**
     * Opens single-image selection with cropping and compression. The 188 passed to forResult must
     * match the case in onActivityResult, or the picked image is ignored.
     */
    private void showImagePicker() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .hideBottomControls(true)// 是否隐藏uCrop工具栏 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验 true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .rotateEnabled(true)// 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(188);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick fails this check, leaving compressPath and the preview unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.size() > 0) {
                        // Only the first item is read because maxSelectNum is 1. The compressed
                        // path is used because compress(true) was requested.
                        compressPath = selectList.get(0).getCompressPath();
                        Logger.i(compressPath);
                        RequestOptions options = new RequestOptions().error(R.drawable.default_user_portrait)
                                .placeholder(R.drawable.default_user_portrait);
                        // Glide shows the default portrait while loading and if the file cannot be
                        // loaded.
                        Glide.with(this).load(compressPath).apply(options).into(head_img);
                    }
                    break;
            }
        }
    }

    private void requestCreateGroup(String compressPath, String groupname, String groupdesc, String memberids) {
        Map<String, String> map = new HashMap<>();
        map.put("name", groupname);
        map.put("desc", groupdesc);
        map.put("memberids", memberids);
        Map<String, String> map_files = new HashMap<>();
        // With an empty path the file map stays empty, so the group is created without a picture.
        if (!TextUtils.isEmpty(compressPath))
            map_files.put("grouppic", compressPath);
        Map<String, List<String>> map_params = new HashMap<>();
        HttpUtils.POST_WHITH_UPLOAD("creategroup/", map, map_files, map_params, false, null, new Callback() {

            @Override
            public void onSucceed(String json, String code, Object map) {
                // The refresh event is posted before closing so other subscribers can reload their
                // group lists.
                EventBus.getDefault().post(new EventBusModel("refresh_edit_group_list"));
                removeActivity(CreateGroupActivity.this);
            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable ex) {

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
    protected void initHttpData() {

    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_create_group_desc;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(EventBusModel eventBusModel) {
        String code = eventBusModel.getCode();
        // Only addGroupMembers is handled; every other code is ignored.
        switch (code) {
            case "addGroupMembers":
                selectedIds = (String) eventBusModel.getObject();
                // Clearing and then re-adding the creator makes each new selection replace the old
                // one rather than append, and keeps the creator first. Example: creator plus 3
                // picked members gives 4 entries and the label "(共4人)".
                selectedMembers.clear();
                addCreateUser();
                List<AddGroupMemberModel.DataBean> dataBeans = (List<AddGroupMemberModel.DataBean>) eventBusModel.getSecondObject();
                selectedMembers.addAll(dataBeans);
                groupDescMemberAdapter.setNewData(selectedMembers);
                // The count includes the creator, who is not among the picked members.
                tv_member_num.setText("(共" + selectedMembers.size() + "人)");
                break;
            default:
                break;
        }
    }

    private void addCreateUser() {
        // With no stored user, nothing is added and the strip holds only the picked members.
        UserModel userModel = SPUtil.getUser();
        if (userModel != null) {
            UserModel.DataBean dataBean = userModel.getData();
            AddGroupMemberModel.DataBean bean = new AddGroupMemberModel.DataBean();
            bean.setId(dataBean.getUserid());
            bean.setHeadpic(dataBean.getHeadpic());
            bean.setName(dataBean.getName());
            selectedMembers.add(bean);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops further events reaching a finished activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
