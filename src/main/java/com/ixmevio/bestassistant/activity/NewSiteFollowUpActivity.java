/*
 * Lets the user create a site follow-up with a title, a description, a chosen customer, a member
 * list and up to four photos, then posts it to the server with the photos attached as files.
 * Customer and member choices come back from other screens as EventBus events, and handleEventBus
 * uses them to fill customerid, selectedIds and selectedMembers. Photos come back through
 * onActivityResult into picSelectList. The create button checks the title and the customer, asks
 * for confirmation, collects the photo paths and calls requestApi, whose success broadcasts a
 * refresh event and closes the screen.
 */
package com.ixmevio.bestassistant.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.adapter.recyclerview.GridImageAdapter;
import com.ixmevio.bestassistant.adapter.recyclerview.GroupDescMemberAdapter;
import com.ixmevio.bestassistant.customview.layoutmanager.FullyGridLayoutManager;
import com.ixmevio.bestassistant.model.AddGroupMemberModel;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.model.UserModel;
import com.ixmevio.bestassistant.utils.SPUtil;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.ixmevio.commonlib.customview.dialog.AlertDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewSiteFollowUpActivity extends BaseActivity  {

    @BindView(R.id.et_group_name)
    EditText etGroupName;
    @BindView(R.id.ll_follow_title)
    LinearLayout llFollowTitle;
    @BindView(R.id.et_group_desc)
    EditText etGroupDesc;
    @BindView(R.id.tv_member_num)
    TextView tvMemberNum;
    @BindView(R.id.ll_group_member)
    LinearLayout llGroupMember;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.pic_follow)
    RecyclerView mRecyclerViewPic;
    @BindView(R.id.bt_create_follow)
    Button btCreateFollow;
    @BindView(R.id.tv_customer_name)
    TextView tv_customer_name;

    /**
     * Shows picSelectList as a grid; a tap on an item's imageview child opens the picker, and a
     * tap on the item itself previews it.
     */
    private GridImageAdapter companyAdapter;
    private String compressPath = "";
    /**
     * Member ids exactly as received from the member picker event; they are sent unchanged as
     * memberids and passed back to the picker as its starting selection.
     */
    private String selectedIds = "";

    private List<LocalMedia> picSelectList = new ArrayList<>();
    private GroupDescMemberAdapter groupDescMemberAdapter;
    /**
     * When a user is stored, the creator added by addCreateUser comes first, followed by the
     * members from the latest picker event.
     */
    private List<AddGroupMemberModel.DataBean> selectedMembers = new ArrayList<>();

    /**
     * Limits both the picker selection and the grid adapter; the grid also has four columns, so
     * four photos fill one row.
     */
    private final int MAX_SELECT_COUNT = 4;
    /**
     * Empty until a selected_customer event arrives; the create button refuses to submit while it
     * is empty.
     */
    private String customerid = "";

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_site_follow_up_new;
    }

    @Override
    protected void initHttpData() {


    }

    @Override
    protected void initView() {
        setMyTitle("新建跟进");
        initRefreshLayout();
        initRecyclerview();
        initPicRecyclerview();
        // Registered after the adapters exist, because the event handler updates
        // groupDescMemberAdapter, tvMemberNum and tv_customer_name; onDestroy undoes the
        // registration.
        EventBus.getDefault().register(this);
    }

    private void initPicRecyclerview() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mRecyclerViewPic.setLayoutManager(manager);
        companyAdapter = new GridImageAdapter();
        // The adapter starts with the same list object, but onActivityResult later replaces the
        // field with a new list, so it must call setList again there.
        companyAdapter.setList(picSelectList);
        companyAdapter.setSelectMax(MAX_SELECT_COUNT);
        mRecyclerViewPic.setAdapter(companyAdapter);
        companyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the field at click time, so it always indexes the latest selection; the
                // adapter position is used directly as the list index. Only media type 1 opens the
                // preview, and other types do nothing.
                if (picSelectList.size() > 0) {
                    LocalMedia media = picSelectList.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(NewSiteFollowUpActivity.this).themeStyle(R.style.picture_default_style)
                                    .openExternalPreview(position, picSelectList);
                            break;
                    }
                }
            }
        });
        companyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the child with id imageview opens the picker; other child clicks are
                // ignored.
                if (view.getId() == R.id.imageview) {
                    showImagePicker();
                }
            }
        });
    }

    /**
     * return localMedia 结果回调
     *
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        intent
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the current photos untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // The result replaces the whole selection rather than adding to it. Because
                    // showImagePicker passes picSelectList as the preselected media, photos the
                    // user keeps in the picker remain in the new list.
                    picSelectList = PictureSelector.obtainMultipleResult(data);
                    companyAdapter.setList(picSelectList);
                    companyAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    private void showImagePicker() {
        // Opens the gallery for images only, in multiple choice with 1 to MAX_SELECT_COUNT picks,
        // the camera allowed, compression on and cropping off; the result arrives in
        // onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(MAX_SELECT_COUNT)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .imageFormat(PictureMimeType.PNG)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .previewEggs(true)
                .cropCompressQuality(60)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .selectionMedia(picSelectList)
                .isDragFrame(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void initRefreshLayout() {

    }

    /**
     * Builds the request from the current form. The title and content are read from the inputs
     * without trimming, customerid and memberids come from the fields the events filled, and list
     * holds local photo paths sent under the file key imglist. The caller shows the progress
     * dialog first, and every callback except onStart dismisses it.
     */
    void requestApi(List<String> list) {
        Map<String, String> params = new HashMap<>();
        params.put("title", etGroupName.getText().toString());
        params.put("content", etGroupDesc.getText().toString());
        params.put("customerid", customerid);

        params.put("memberids", selectedIds);

        Map<String, List<String>> fileParams = new HashMap<>();
        fileParams.put("imglist", list);
        String url = "createsitefollowup/";
        HttpUtils.POST_WHITH_UPLOAD(url, params, new HashMap<String, String>(), fileParams, false, null, new Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, Object object) {
                dismissProgressDialog();
                // Posted before the activity is removed, so any screen listening for this code can
                // reload its follow-up list.
                EventBus.getDefault().post(new EventBusModel("refresh_site_follow_up_list"));
                removeActivity(NewSiteFollowUpActivity.this);
            }

            @Override
            public void onOtherStatus(String json, String code) {
                // HttpUtils has shown the answer's desc for any other status.
                dismissProgressDialog();
            }

            @Override
            public void onFailed(Throwable ex) {
                dismissProgressDialog();
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });

    }

    /**
     * Reads the logged-in user from SPUtil and appends it to selectedMembers as a member bean;
     * nothing is added if no user is stored. Callers clear the list first when they rebuild it, or
     * the creator would appear twice.
     */
    private void addCreateUser() {
        UserModel userModel = SPUtil.getUser();
        if (userModel != null) {
            UserModel.DataBean data = userModel.getData();
            AddGroupMemberModel.DataBean groupmemberBean = new AddGroupMemberModel.DataBean();
            groupmemberBean.setId(data.getUserid());
            groupmemberBean.setHeadpic(data.getHeadpic());
            groupmemberBean.setName(data.getName());
            selectedMembers.add(groupmemberBean);
        }
    }

    private void initRecyclerview() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerview.setLayoutManager(manager);

        groupDescMemberAdapter = new GroupDescMemberAdapter();
        recyclerview.setAdapter(groupDescMemberAdapter);

        addCreateUser();
        groupDescMemberAdapter.setNewData(selectedMembers);

        groupDescMemberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the member detail screen for the tapped entry, passing its id as a string
                // made by concatenating it with an empty string.
                List<AddGroupMemberModel.DataBean> data = adapter.getData();
                AddGroupMemberModel.DataBean groupmemberBean = data.get(position);
                Intent intent = new Intent(NewSiteFollowUpActivity.this, MemberInfoActivity.class);
                intent.putExtra("id", groupmemberBean.getId() + "");
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.bt_create_follow, R.id.ll_group_member, R.id.ll_customer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_create_follow:
                // The title must contain non-whitespace text; a title of only spaces counts as
                // empty.
                if (TextUtils.isEmpty(etGroupName.getText().toString().trim())) {
                    showToast("请填写标题");
                    return;
                }
                if (TextUtils.isEmpty(customerid)) {
                    showToast("请选择客户");
                    return;
                }
                String groupDesc = etGroupDesc.getText().toString().trim();
                new AlertDialog(NewSiteFollowUpActivity.this).builder().setTitle("提示").setMsg("是否确定创建跟进？").setNegativeButton("否", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).setPositiveButton("是", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Paths are taken when the user confirms, so the upload reflects the
                        // photos selected at that moment; with no photos an empty list is passed.
                        List<String> list = new ArrayList<>();
                        for (LocalMedia media : picSelectList) {
                            String path = media.getPath();
                            list.add(path);
                        }
                        showProgressDialog();
                        requestApi(list);
                    }
                }).show();
                break;
            case R.id.ll_group_member:
                Intent intent = new Intent(this, AddGroupMemberActivity.class);
                // Passes the current ids so the picker can start from the existing selection; its
                // answer comes back as an addGroupMembers event.
                intent.putExtra("selectedIds", selectedIds);
                startActivity(intent);
                break;
            case R.id.ll_customer:
                // The chosen customer comes back as a selected_customer event, not as an activity
                // result.
                startActivity(SelectedCustomerlistActivity.class);
                break;
        }
    }

    /**
     * Runs on the main thread because it updates views. An addGroupMembers event carries the id
     * string as its object and the member list as its second object; a selected_customer event
     * carries the customer id and name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(EventBusModel eventBusModel) {
        String code = eventBusModel.getCode();
        switch (code) {
            case "addGroupMembers":
                selectedIds = (String) eventBusModel.getObject();
                // The list is rebuilt rather than appended to: it is cleared, the creator is added
                // again, then the picked members follow. For example, a creator plus three picked
                // members gives four entries and the label (共4人).
                selectedMembers.clear();
                addCreateUser();
                List<AddGroupMemberModel.DataBean> list = (List<AddGroupMemberModel.DataBean>) eventBusModel.getSecondObject();
                selectedMembers.addAll(list);
                groupDescMemberAdapter.setNewData(selectedMembers);
                tvMemberNum.setText("(共" + selectedMembers.size() + "人)");
                break;
            case "selected_customer":
                customerid = (String) eventBusModel.getObject();
                String name = (String) eventBusModel.getSecondObject();
                tv_customer_name.setText(name);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a destroyed activity and
        // releases the bus's reference to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
