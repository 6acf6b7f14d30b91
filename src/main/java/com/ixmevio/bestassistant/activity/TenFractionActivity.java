/*
 * Shows the current user's ten-point task list and lets them report on one task through a dialog.
 * initView links the title bar to the history screen, sets up pull-to-refresh and the list, then
 * requests the tasks. A row click opens showTaskDialog, which fills taskSelectList with that
 * task's server images and lets the user choose a completion state, enter text and add images.
 * Confirm splits the images into existing server ids and new local files and passes them to
 * requestCreateTenFraction, whose success reloads the list. onActivityResult replaces
 * taskSelectList with the picker result, and the dialog adapter and the confirm handler both read
 * that field.
 */
package com.ixmevio.bestassistant.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.adapter.recyclerview.GridImageAdapter;
import com.ixmevio.bestassistant.adapter.recyclerview.TenFractionAdapter;
import com.ixmevio.bestassistant.customview.layoutmanager.FullyGridLayoutManager;
import com.ixmevio.bestassistant.model.TenFractionModel;
import com.ixmevio.bestassistant.model.UserModel;
import com.ixmevio.bestassistant.utils.CommentUtil;
import com.ixmevio.bestassistant.utils.SPUtil;
import com.ixmevio.bestassistant.utils.http.Api;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.OnSpinnerItemSelectedListener;

public class TenFractionActivity extends BaseActivity {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    private TenFractionAdapter tenFractionAdapter;
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;

    private GridImageAdapter dialogAdapter;

    /**
     * Images shown in the open dialog. Server images are wrapped as LocalMedia whose path is the
     * base URL plus the address, and picker results are local files. showTaskDialog clears and
     * refills the list each time, and onActivityResult replaces it outright, so readers must use
     * the field rather than keep a reference to the old list.
     */
    private List<LocalMedia> taskSelectList = new ArrayList<>();
    /**
     * Used both as the dialog grid's limit (setSelectMax) and as the picker's maxSelectNum, so the
     * two limits agree.
     */
    private final int MAX_SELECT_COUNT = 8;//完成任务允许选择的图片最大数量

    private RecyclerView recyclerview_dialog;

    /**
     * Completion state sent as finishstatus: "-1" means none chosen, "0" not done and "1" done. It
     * is reset each time a dialog opens, and confirm refuses to submit while it is "-1".
     */
    String finishstatus="-1";

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_ten_fraction;
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected void initView() {
        setMyTitle("十分制");
        getMyTitleBarView().setRightText("记录", Color.WHITE, 14, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(TenFractionHistoryActivity.class);
            }
        });

        // The VIP check runs only when a user is stored. If that user's data reports isOfficevip
        // false, the recharge dialog appears, but the screen still loads its data.
        UserModel mUserModel = SPUtil.getUser();
        if (mUserModel!=null)
        {
            UserModel.DataBean mUserInfoModel=mUserModel.getData();
            if (!mUserInfoModel.isOfficevip())
            {
                //弹出充值提示窗口
                CommentUtil.showVipDialog(TenFractionActivity.this);
            }
        }

        initRefreshLayout();
        initRecyclerview();

        requestTenFractionIndex();//十分制首页

    }
    /**
     * 下拉刷新
     */
    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh animation ends after a fixed 800 ms, not when the reply arrives, so
                // the spinner can stop before the list updates.
                refreshLayout.finishRefresh(800);
                requestTenFractionIndex();//十分制首页
            }
        });
        refreshLayout.setEnableLoadMore(false);//不允许加载更多数据
    }

    private void initRecyclerview() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(TenFractionActivity.this, RecyclerView.VERTICAL, false);
        recycler_view.setLayoutManager(mLinearLayoutManager);
        tenFractionAdapter = new TenFractionAdapter();
        recycler_view.setAdapter(tenFractionAdapter);

        tenFractionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter holds TenFractionModel.DataBean items, set by setNewData in
                // requestTenFractionIndex, so this cast matches what was loaded.
                TenFractionModel.DataBean mData= (TenFractionModel.DataBean) adapter.getData().get(position);
                showTaskDialog(mData);
            }
        });

    }
    /**
     * 十分制首页
    */
    private void requestTenFractionIndex()
    {
        Map<String,String>params=new HashMap<>();
        // Sends an empty parameter map, and a non-empty reply list replaces the adapter's data. A
        // null or empty list hides the RecyclerView and shows the empty-state view. Failures and
        // other status codes leave the screen as it was.
        HttpUtils.POST("tenfractionindex/", params, TenFractionModel.class, new Callback<TenFractionModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onSucceed(String json, String code, TenFractionModel data) {
                List<TenFractionModel.DataBean> mDataList=data.getData();
                if (mDataList!=null)
                {
                    if (mDataList.size()>0)
                    {
                        recycler_view.setVisibility(View.VISIBLE);
                        rl_no_data.setVisibility(View.GONE);
                        if (tenFractionAdapter!=null)
                        {
                            tenFractionAdapter.setNewData(mDataList);
                        }

                    }
                    else
                    {
                        recycler_view.setVisibility(View.GONE);
                        rl_no_data.setVisibility(View.VISIBLE);
                    }
                }
                else
                {
                    recycler_view.setVisibility(View.GONE);
                    rl_no_data.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(Throwable ex) {

            }
        });
    }
    /**
     * 显示每日任务弹框
     */
    private void showTaskDialog(TenFractionModel.DataBean mDataBean)
    {
        // Resetting the shared fields first keeps the previous dialog's images and choice out of
        // this one.
        taskSelectList.clear();
        finishstatus="-1";//1完成 0未完成 -1未选择状态

        TenFractionModel.DataBean dataBean=mDataBean;

        List<TenFractionModel.DataBean.ImglistBean> imglist=dataBean.getImglist();
        // Each server image is wrapped so the grid and the previewer can show it by URL. The
        // "http:" test on confirm depends on these paths keeping this base-URL form.
        for (TenFractionModel.DataBean.ImglistBean imglistBean:imglist)
        {
            LocalMedia localMedia=new LocalMedia();
            localMedia.setPath(Api.getBaseUrl()+imglistBean.getAddress());
            taskSelectList.add(localMedia);
        }

        Dialog mDialog = new Dialog(TenFractionActivity.this, R.style.custom_confirm_dialog);
        LayoutInflater inflater = LayoutInflater.from(TenFractionActivity.this);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.view_ten_fraction_dialog, null);

        TextView tv_content=layout.findViewById(R.id.tv_content);
        TextView tv_fraction=layout.findViewById(R.id.tv_fraction);

        NiceSpinner niceSpinner = layout.findViewById(R.id.nice_spinner);
        // Spinner index maps to finishstatus as 0 to "-1", 1 to "0" and 2 to "1". The listener
        // below keeps them in step when the user picks.
        niceSpinner.attachDataSource(new LinkedList<>(Arrays.asList("请选择完成情况", "未完成", "已完成")));
        niceSpinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(@NonNull NiceSpinner parent, @NonNull View view, int position, long id) {
                switch (position) {
                    case 0:
                        finishstatus="-1";
                        break;
                    case 1:
                        finishstatus="0";
                        break;
                    case 2:
                        finishstatus="1";
                        break;
                }
            }
        });

        EditText et_desc=layout.findViewById(R.id.et_desc);

        recyclerview_dialog = layout.findViewById(R.id.recyclerview_dialog);
        // Must run after taskSelectList is filled, because the grid adapter is handed that list.
        initDialogRecyclerview();

        if (dataBean!=null)
        {
            tv_content.setText(dataBean.getContent());
            tv_fraction.setText(dataBean.getFraction()+"");
            String taskstatus=dataBean.getTaskstatus();//任务状态 1完成 0未完成
            // A status of "0" or "1" preselects the matching spinner entry. setSelectedIndex does
            // not fire the listener, so finishstatus is set here too; any other value leaves the
            // dialog in the unset state.
            if (!TextUtils.isEmpty(taskstatus))
            {
                if ("0".equals(taskstatus))
                {
                    niceSpinner.setSelectedIndex(1);
                    finishstatus="0";
                }
                else if ("1".equals(taskstatus))
                {
                    niceSpinner.setSelectedIndex(2);
                    finishstatus="1";
                }
            }
            String desc=dataBean.getDesc();//描述
            if (!TextUtils.isEmpty(desc))
            {
                et_desc.setText(desc);
                // Places the cursor after the prefilled text.
                et_desc.setSelection(desc.length());
            }
        }



        TextView mCancelView = (TextView) layout.findViewById(R.id.tv_dialog_cancel);
        mCancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    mDialog.dismiss();
                } catch (Exception e) {
                }
            }
        });
        TextView mConfirmView = (TextView) layout.findViewById(R.id.tv_dialog_confirm);
        mConfirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    //点击确认-完成任务
                    String tenfractiontaskid=dataBean.getTenfractiontaskid();//任务id
                    // Blocks submission until a state is chosen, and the dialog stays open.
                    if ("-1".equals(finishstatus))
                    {
                        showToast("请选择完成情况");
                        return;
                    }
                    String desc = et_desc.getText().toString().trim();
                    //处理文件
                    List<String> pathList=new ArrayList<>();
                    String imgIds="";
                    // A path containing "http:" is treated as an existing server image and matched
                    // back to its id by rebuilding base URL plus address; any other path is
                    // uploaded from its compressed file. Example: server images with ids 5 and 9
                    // plus one new photo give imgIds "5,9," and a pathList holding that photo's
                    // compressed path.
                    for (LocalMedia mLocalMedia:taskSelectList)
                    {
                        String path=mLocalMedia.getPath();
                        if (path.contains("http:"))
                        {
                            for (TenFractionModel.DataBean.ImglistBean mImglistBean:imglist)
                            {
                                if (path.equals(Api.getBaseUrl()+mImglistBean.getAddress()))
                                    imgIds=imgIds+mImglistBean.getId()+",";
                            }

                        }
                        else
                        {
                            pathList.add(mLocalMedia.getCompressPath());
                        }
                    }
                    // Removes the trailing comma the loop leaves, turning "5,9," into "5,9". This
                    // is skipped when no server image matched, so imgIds stays empty.
                    if (!TextUtils.isEmpty(imgIds))
                        imgIds=imgIds.substring(0,imgIds.length()-1);

                    String desc2="";
                    if (!TextUtils.isEmpty(desc))
                        desc2=desc;
                    requestCreateTenFraction(tenfractiontaskid,finishstatus,desc2,imgIds,pathList);
                    // The dialog closes as soon as the request is sent, without waiting for the
                    // reply.
                    mDialog.dismiss();
                } catch (Exception e) {
                }
            }
        });
        // Not cancelable, so the back key and outside taps do not close it; only the two buttons
        // do.
        mDialog.setCancelable(false);
        mDialog.setContentView(layout);
        //调整dialog背景大小
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 40;
        // measure(0, 0) passes UNSPECIFIED specs, so the window takes the layout's natural width.
        // Its height wraps the content, and y moves it 40 px from the centre.
        layout.measure(0, 0);
        lp.width = layout.getMeasuredWidth();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.alpha = 0.9f;
        dialogWindow.setAttributes(lp);
        mDialog.show();

        // Clearing these flags after show lets the description field take focus and bring up the
        // soft keyboard.
        mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }
    /**
     * 创建/完成十分制每日任务
     */
    private void requestCreateTenFraction(String tenFractionTaskId,String finishStatus,String desc,String imgIds,List<String>pathList)
    {
        Map<String,String>params=new HashMap<>();
        params.put("tenfractiontaskid",tenFractionTaskId);
        params.put("finishstatus",finishStatus);
        params.put("desc",desc);
        params.put("imgids",imgIds);

        HashMap<String,String>fileParams=new HashMap<>();

        Map<String,List<String>>filesParams=new HashMap<>();
        filesParams.put("imglist",pathList);

        Callback mCallback=new Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onSucceed(String json, String code, Object data) {
                requestTenFractionIndex();//十分制首页
            }

            @Override
            public void onFailed(Throwable ex) {

            }
        };

        HttpUtils.POST_WHITH_UPLOAD("createtenfraction/", params,
                fileParams,filesParams,false,null,mCallback);
    }
    private void initDialogRecyclerview() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(TenFractionActivity.this,
                2, GridLayoutManager.VERTICAL, false);
        recyclerview_dialog.setLayoutManager(manager);

        dialogAdapter = new GridImageAdapter();
        // The adapter is given the current taskSelectList. When onActivityResult replaces that
        // field, setList must be called again, as it is there.
        dialogAdapter.setList(taskSelectList);
        dialogAdapter.setSelectMax(MAX_SELECT_COUNT);

        recyclerview_dialog.setAdapter(dialogAdapter);
        dialogAdapter.notifyDataSetChanged();

        dialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // A tap previews only items whose type pictureToVideo maps to 1; other types do
                // nothing.
                if (taskSelectList.size() > 0) {
                    LocalMedia media = taskSelectList.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(TenFractionActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, taskSelectList);
                            break;
                    }
                }
            }
        });

        dialogAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a tap on the child view with id imageview opens the picker.
                if (view.getId() == R.id.imageview) {
                    showImagePicker();
                }
            }
        });
    }
    /**
     * 选择图片
     */
    private void showImagePicker() {
        // taskSelectList is passed as selectionMedia to preselect the current images, and
        // onActivityResult replaces the list with the result rather than appending to it.
        // Compression is on, and confirm reads getCompressPath for new files.
        PictureSelector.create(TenFractionActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(MAX_SELECT_COUNT)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .imageFormat(".png")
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
                .selectionMedia(taskSelectList)
                .isDragFrame(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, so a cancelled pick keeps the current list.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    taskSelectList = PictureSelector.obtainMultipleResult(data);
                    dialogAdapter.setList(taskSelectList);
                    dialogAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

}
