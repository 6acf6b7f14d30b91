/*
 * Shows the ten-point task list for the tendate and createuserid passed in the Intent, fetched by
 * POST and reloaded on pull-to-refresh or after any successful submit. A store manager who taps a
 * row gets a check dialog that posts a status, a score and a reason. showTaskDialog builds a
 * second dialog whose image grid merges the item's server images with gallery picks, then uploads
 * them as multipart. The spinner listeners write the shared field finishstatus, which the confirm
 * handlers read. taskSelectList is shared by the grid adapter, the picker and onActivityResult.
 */
package com.ixmevio.bestassistant.activity;

import android.app.Dialog;
import android.content.Intent;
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

//十分制考核评分
public class TenFractionIndexActivity extends BaseActivity {

    /**
     * These three fields are filled by TenFractionIndexActivity_ViewBinding, which throws if an id
     * is missing, and are set back to null by its unbind.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;

    /**
     * Created in initRecyclerview before the first request is sent, so the success callback
     * normally finds it set.
     */
    private TenFractionAdapter tenFractionAdapter;

    /**
     * Images shown in the task dialog's grid. The list is rebuilt from the item's server images
     * each time that dialog opens, is handed to the picker as the current selection, and is
     * replaced by the picker's result in onActivityResult.
     */
    private List<LocalMedia> taskSelectList = new ArrayList<>();

    private GridImageAdapter dialogAdapter;

    /**
     * Points to the grid of the most recently opened task dialog; showTaskDialog reassigns it
     * before initDialogRecyclerview uses it.
     */
    private RecyclerView recyclerview_dialog;

    /**
     * Shared limit for the grid adapter and the gallery picker, so neither offers more than four
     * images.
     */
    private final int MAX_SELECT_COUNT = 4;

    /**
     * Completion status sent to the server. "-1" means nothing chosen; the spinner maps positions
     * 0, 1 and 2 to "-1", "0" and "1". Each dialog resets it when it opens, and both confirm
     * buttons refuse "-1".
     */
    String finishstatus = "-1";

    /**
     * Request filters sent with every list request; initView overwrites them with the Intent
     * extras, which getStringExtra returns as null when absent.
     */
    private String tendate = "";
    private String createuserid = "";

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_ten_fraction_index;
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected void initView() {
        setMyTitle("十分制");
        // The refresh layout and the adapter are set up before the first request, so a fast
        // response already has somewhere to go.
        initRefreshLayout();
        initRecyclerview();
        Intent intent = getIntent();
        if(intent!=null){
            tendate = intent.getStringExtra("tendate");
            createuserid = intent.getStringExtra("createuserid");
            // The list is loaded only from here and from the refresh and submit callbacks;
            // initHttpData does nothing.
            requestTenFractionIndex();
        }
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The header closes after 800 ms whatever the request does, and the list is
                // refetched in parallel.
                refreshLayout.finishRefresh(800);
                requestTenFractionIndex();
            }
        });
        // The whole list arrives in one response, so there is no paging.
        refreshLayout.setEnableLoadMore(false);
    }

    private void initRecyclerview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler_view.setLayoutManager(linearLayoutManager);
        tenFractionAdapter = new TenFractionAdapter();
        recycler_view.setAdapter(tenFractionAdapter);
        tenFractionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Nothing happens when no user is stored, or when the stored user is not a store
                // manager.
                UserModel user = SPUtil.getUser();
                if(user!=null){
                    // The adapter's current data backs the rows, so the position indexes straight
                    // into it.
                    TenFractionModel.DataBean dataBean =  (TenFractionModel.DataBean)adapter.getData().get(position);
                    if(user.getData().isIsstoremanager()){ //店长则弹出审批
                        showTaskCheckDialog(dataBean);
                    }
                }
            }
        });
    }

    //请求任务列表
    private void requestTenFractionIndex() {
        // Both filters go as form fields; a null extra is put into the map as null.
        Map<String,String> map = new HashMap<>();
        map.put("tendate",tendate);
        map.put("createuserid",createuserid);
        HttpUtils.POST("tenfractionindex/",map,TenFractionModel.class, new Callback<TenFractionModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, TenFractionModel tenFractionModel) {
                // A null or empty list hides the RecyclerView and shows the no-data view. The
                // adapter keeps its old rows in that case, but they stay hidden until a non-empty
                // list arrives and replaces them.
                List<TenFractionModel.DataBean> list = tenFractionModel.getData();
                if(list!=null){
                    if(list.size()>0){
                        recycler_view.setVisibility(View.VISIBLE);
                        rl_no_data.setVisibility(View.GONE);
                        if(tenFractionAdapter!=null){
                            tenFractionAdapter.setNewData(list);
                        }
                    }else{
                        recycler_view.setVisibility(View.GONE);
                        rl_no_data.setVisibility(View.VISIBLE);
                    }
                }else{
                    recycler_view.setVisibility(View.GONE);
                    rl_no_data.setVisibility(View.VISIBLE);
                }
            }

            // Failures and other status codes change nothing, so the screen keeps whatever it last
            // showed.
            @Override
            public void onFailed(Throwable throwable) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onOtherStatus(String json, String code) {

            }
        });
    }

    private void showTaskCheckDialog(TenFractionModel.DataBean dataBean) {
        // Reset so a choice from an earlier dialog is not carried into this one.
        finishstatus = "-1";
        final String tenfractionid = dataBean.getTenfractionid();
        // An empty tenfractionid means the employee has not filled the task in yet, so there is
        // nothing to check.
        if(TextUtils.isEmpty(tenfractionid)){ //任务未填写 不能审核
            showToast("员工未填写该任务");
            return;
        }
        final Dialog dialog = new Dialog(this, R.style.custom_confirm_dialog);
        final LinearLayout confirmDailogContent = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_ten_fraction_check_dialog, null);

        TextView tv_content = confirmDailogContent.findViewById(R.id.tv_content);
        TextView tv_fraction = confirmDailogContent.findViewById(R.id.tv_fraction);
        NiceSpinner nice_spinner = confirmDailogContent.findViewById(R.id.nice_spinner);
        EditText et_real_fraction = confirmDailogContent.findViewById(R.id.et_real_fraction);
        // Index 0 is a prompt entry. It is copied into a LinkedList so the spinner gets a list it
        // can change, which the fixed-size list from Arrays.asList is not.
        List<String> list = new LinkedList<>(Arrays.asList("请选择完成情况","未完成", "已完成"));
        nice_spinner.attachDataSource(list);
        nice_spinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                // Example: picking the third entry (position 2) sets finishstatus to "1", and
                // picking the prompt again sets it back to "-1".
                switch (position){
                    case 0:{
                        finishstatus = "-1";
                        break;
                    }
                    case 1:{
                        finishstatus = "0";
                        break;
                    }
                    case 2:{
                        finishstatus = "1";
                        break;
                    }
                }
            }
        });
        EditText et_desc = confirmDailogContent.findViewById(R.id.et_desc);
        if(dataBean!=null){
            tv_content.setText(dataBean.getContent());
            double fraction = dataBean.getFraction();
            // The double is shown by string concatenation, so a task worth 10 shows as "10.0".
            tv_fraction.setText(fraction+"");
            et_real_fraction.setText(dataBean.getRealfraction());
            // Moves the cursor to the end of the prefilled score.
            et_real_fraction.setSelection(et_real_fraction.getText().length());
            String checkstatus = dataBean.getCheckstatus();
            String checkuserid = dataBean.getCheckuserid();
            // Status and reason are prefilled only when a checker id exists, meaning the item was
            // checked before. A checkstatus other than "0" or "1" leaves the spinner on the prompt
            // with finishstatus at "-1".
            if(!TextUtils.isEmpty(checkuserid)){
                if(!TextUtils.isEmpty(checkstatus)){
                    if("0".equals(checkstatus)){
                        // Setting the index does not fire the listener, so finishstatus is set
                        // here to the status shown.
                        nice_spinner.setSelectedIndex(1);
                        finishstatus = "0";
                    }else if("1".equals(checkstatus)){
                        nice_spinner.setSelectedIndex(2);
                        finishstatus = "1";
                    }
                }
                String checkreason = dataBean.getCheackreason();
                if(!TextUtils.isEmpty(checkreason)){
                    et_desc.setText(checkreason);
                    et_desc.setSelection(checkreason.length());
                }
            }
        }
        TextView tv_dialog_cancel = confirmDailogContent.findViewById(R.id.tv_dialog_cancel);
        tv_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exceptions from dismiss are swallowed, so a failed close still leaves the screen
                // usable.
                try{
                    dialog.dismiss();
                }catch (Exception e){}
            }
        });
        TextView tv_dialog_confirm = confirmDailogContent.findViewById(R.id.tv_dialog_confirm);
        tv_dialog_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    String tenfractiontaskid = dataBean.getTenfractiontaskid();

                    // The checks run in order: status first, then a non-empty score. The reason
                    // may be empty.
                    if("-1".equals(finishstatus)){
                        showToast("请选择完成情况");
                        return;
                    }

                    String fraction = et_real_fraction.getText().toString().trim();
                    if(TextUtils.isEmpty(fraction)){
                        showToast("请填写审核分数");
                        return;
                    }
                    String desc = et_desc.getText().toString().trim();
                    // The dialog closes as soon as the request is sent; the list reloads only if
                    // the server reports success.
                    requestCheckTenFraction(tenfractionid,finishstatus,fraction,desc);
                    dialog.dismiss();
                }catch (Exception e){}
            }
        });
        // The dialog cannot be cancelled, so only the two buttons close it.
        dialog.setCancelable(false);
        dialog.setContentView(confirmDailogContent);
        // Removes the dialog's default background so only the inflated layout is visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);//用于去掉对话框默认背景
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        // With CENTER gravity, y = 40 moves the window 40 pixels down from the centre.
        lp.y = 40;
        // A spec of 0 is UNSPECIFIED, so the layout reports its natural width, and the window uses
        // that width.
        confirmDailogContent.measure(0,0);
        lp.width = confirmDailogContent.getMeasuredWidth();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // At alpha 0.9 the window shows slightly through.
        lp.alpha = 0.9f;
        dialogWindow.setAttributes(lp);
        dialog.show();
        // Clearing both flags after show lets the EditTexts in the dialog take focus and bring up
        // the soft keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    /**
     * The chosen status travels as checkstatus and the typed score as fraction, still as text. On
     * success the list is reloaded to show the new check.
     */
    private void requestCheckTenFraction(String tenfractionid, String finishstatus, String fraction, String desc) {
        Map<String,String> map = new HashMap<>();
        map.put("tenfractionid",tenfractionid);
        map.put("checkstatus", finishstatus);
        map.put("fraction",fraction);
        map.put("reason",desc);
        HttpUtils.POST("checktenfraction/",map, new Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, Object object) {
                requestTenFractionIndex();
            }

            @Override
            public void onFailed(Throwable throwable) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onOtherStatus(String json, String code) {

            }
        });
    }

    private void showTaskDialog(TenFractionModel.DataBean dataBean) {
        // The grid starts from the item's server images each time, dropping any picks from an
        // earlier dialog.
        taskSelectList.clear();
        finishstatus = "-1";
        List<TenFractionModel.DataBean.ImglistBean> imageList = dataBean.getImglist();
        for (TenFractionModel.DataBean.ImglistBean bean: imageList){
            LocalMedia media = new LocalMedia();
            // Server images get a full URL (base URL plus address). The confirm handler later
            // tells them apart from new picks by this form and matches them back by the same
            // string.
            media.setPath(Api.getBaseUrl()+bean.getAddress());
            taskSelectList.add(media);
        }
        final Dialog dialog = new Dialog(this, R.style.custom_confirm_dialog);
        final LinearLayout confirmDailogContent = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_ten_fraction_dialog, null);

        TextView tv_content = confirmDailogContent.findViewById(R.id.tv_content);
        NiceSpinner nice_spinner = confirmDailogContent.findViewById(R.id.nice_spinner);
        List<String> list = new LinkedList<>(Arrays.asList("请选择完成情况","未完成", "已完成"));
        nice_spinner.attachDataSource(list);
        nice_spinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                switch (position){
                    case 0:{
                        finishstatus = "-1";
                        break;
                    }
                    case 1:{
                        finishstatus = "0";
                        break;
                    }
                    case 2:{
                        finishstatus = "1";
                        break;
                    }
                }
            }
        });
        EditText et_desc = confirmDailogContent.findViewById(R.id.et_desc);
        // This must run before initDialogRecyclerview, which reads this field.
        recyclerview_dialog = confirmDailogContent.findViewById(R.id.recyclerview_dialog);
        initDialogRecyclerview();
        if(dataBean!=null){
            tv_content.setText(dataBean.getContent());

            // Unlike the check dialog, status and description are prefilled from the task's own
            // fields with no checker condition.
            String taskstatus = dataBean.getTaskstatus();
            if(!TextUtils.isEmpty(taskstatus)){
                if("0".equals(taskstatus)){
                    nice_spinner.setSelectedIndex(1);
                    finishstatus = "0";
                }else if("1".equals(taskstatus)){
                    nice_spinner.setSelectedIndex(2);
                    finishstatus = "1";
                }
            }
            String desc = dataBean.getDesc();
            if(!TextUtils.isEmpty(desc)){
                et_desc.setText(desc);
                et_desc.setSelection(desc.length());
            }
        }
        TextView tv_dialog_cancel = confirmDailogContent.findViewById(R.id.tv_dialog_cancel);
        tv_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    dialog.dismiss();
                }catch (Exception e){}
            }
        });
        TextView tv_dialog_confirm = confirmDailogContent.findViewById(R.id.tv_dialog_confirm);
        tv_dialog_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    String tenfractiontaskid = dataBean.getTenfractiontaskid();

                    if("-1".equals(finishstatus)){
                        showToast("请选择完成情况");
                        return;
                    }

                    // Splits the grid into two groups. Paths containing "http:" are existing
                    // images, mapped back to their ids by full URL. All others are new picks, sent
                    // by their compressed path. Example: server images with ids 5 and 7 plus one
                    // new pick give "5,7," here and a one-element path list.
                    String upload_ids = ""; //之前的图片id
                    List<String> newImagePath = new ArrayList<>(); //新增的图片地址
                    for (LocalMedia media: taskSelectList) {
                        String path = media.getPath();
                        if(path.contains("http:")){ //说明是之前的图片
                            for (TenFractionModel.DataBean.ImglistBean bean: imageList){
                                String address = Api.getBaseUrl()+bean.getAddress();
                                if(path.equals(address)){
                                    upload_ids+=bean.getId()+",";
                                }
                            }
                        }else{ //是新增的
                            newImagePath.add(media.getCompressPath());
                        }
                    }
                    //去除","
                    if(!TextUtils.isEmpty(upload_ids)){
                        // Strips the trailing comma, so "5,7," becomes "5,7". An empty string
                        // means no existing images are kept.
                        upload_ids = upload_ids.substring(0,upload_ids.length()-1);
                    }
                    String desc = et_desc.getText().toString().trim();
                    // Sends the kept image ids and the new files together; the dialog then closes
                    // without waiting for the reply.
                    requestCreateTenFraction(tenfractiontaskid,finishstatus,desc,upload_ids,newImagePath);
                    dialog.dismiss();
                }catch (Exception e){}
            }
        });
        dialog.setCancelable(false);
        dialog.setContentView(confirmDailogContent);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);//用于去掉对话框默认背景
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 40;
        confirmDailogContent.measure(0,0);
        lp.width = confirmDailogContent.getMeasuredWidth();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.alpha = 0.9f;
        dialogWindow.setAttributes(lp);
        dialog.show();
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    /**
     * Text fields go in map and strParams stays empty. New image files are listed under "imglist"
     * as local paths. On success the list is reloaded.
     */
    private void requestCreateTenFraction(String tenfractiontaskid, String finishstatus, String desc, String upload_ids,List<String> newImagePath) {
        Map<String,String> map = new HashMap<>();
        map.put("tenfractiontaskid",tenfractiontaskid);
        map.put("finishstatus",finishstatus);
        map.put("desc",desc);
        map.put("imgids",upload_ids);
        Map<String,String> strParams = new HashMap<>();
        Map<String, List<String>> fileParams = new HashMap<>();
        fileParams.put("imglist",newImagePath);
        HttpUtils.POST_WHITH_UPLOAD("createtenfraction/",map, strParams, fileParams,false, null, new Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, Object object) {
                requestTenFractionIndex();
            }

            @Override
            public void onFailed(Throwable throwable) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onOtherStatus(String json, String code) {

            }
        });
    }

    private void initDialogRecyclerview() {
        // The grid has two columns.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        recyclerview_dialog.setLayoutManager(manager);
        dialogAdapter = new GridImageAdapter();
        // The adapter is given the same list object. onActivityResult replaces the field with a
        // new list, so it must call setList again.
        dialogAdapter.setList(taskSelectList);
        dialogAdapter.setSelectMax(MAX_SELECT_COUNT);
        recyclerview_dialog.setAdapter(dialogAdapter);
        dialogAdapter.notifyDataSetChanged();

        //查看图片
        dialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only image entries open the full-screen preview, which starts at the tapped
                // position and can swipe through the whole selection.
                if (taskSelectList.size() > 0) {
                    LocalMedia media = taskSelectList.get(position);
                    String mimeType = media.getPictureType();
                    switch (PictureMimeType.pictureToVideo(mimeType)) {
                        case PictureConfig.TYPE_IMAGE:
                            PictureSelector.create(TenFractionIndexActivity.this)
                                    .themeStyle(R.style.picture_default_style)
                                    .openExternalPreview(position, taskSelectList);
                            break;
                    }
                }
            }
        });
        //图片添加
        dialogAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the child view with id imageview opens the gallery; taps elsewhere in
                // the cell do nothing here.
                if (view.getId() == R.id.imageview) {
                    showImagePicker();
                }
            }
        });
    }

    /**
     * 弹出图片选择器
     */
    private void showImagePicker() {


        // The picker opens with the current grid as its selection and a cap of four images. The
        // result comes back through onActivityResult under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(MAX_SELECT_COUNT)// 图片最大选择数量
                .minSelectNum(1)
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览大图
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .hideBottomControls(true)// 是否隐藏底部控制栏
                .isGif(false)// 是否显示gif图
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cropCompressQuality(60)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .selectionMedia(taskSelectList) // 传入已选图片
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a code other than RESULT_OK, so the grid keeps its current
        // images.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片/视频选择结果回调
                    taskSelectList = PictureSelector.obtainMultipleResult(data);
                    // The picker's result replaces the whole selection, and the adapter is pointed
                    // at the new list before it redraws.
                    dialogAdapter.setList(taskSelectList);
                    dialogAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }
}
