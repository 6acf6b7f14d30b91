/*
 * Shows a paged, keyword-filtered list of follow orders for the customer id passed in the intent,
 * and lets the user post a progress entry (text plus one to four images) against one task of a
 * tapped order. initView sets up the title bar, search box, pull-to-refresh and list, then loads
 * page 0. Every reload path (search edit, pull refresh, event-bus message, successful post) resets
 * currentPage to 0 before calling requestFollowOrderlist, while load-more keeps it. The progress
 * dialog shares the taskSelectList and followordertaskid fields with the activity, and picker
 * results come back through onActivityResult under request code 188.
 */
package com.ixmevio.bestassistant.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.ixmevio.bestassistant.adapter.recyclerview.FollowOrderAdapter;
import com.ixmevio.bestassistant.adapter.recyclerview.GridImageAdapter;
import com.ixmevio.bestassistant.customview.layoutmanager.FullyGridLayoutManager;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.model.FollowOrderModel;
import com.ixmevio.bestassistant.model.UserModel;
import com.ixmevio.bestassistant.utils.CommentUtil;
import com.ixmevio.bestassistant.utils.SPUtil;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.OnSpinnerItemSelectedListener;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowOrderActivity extends BaseActivity {

    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_content)
    EditText et_content;
    /**
     * Trimmed search text of the latest request. Each request also keeps its own copy so that late
     * replies can be detected.
     */
    private String keywords = "";
    /**
     * Held as a String because the request parameter map is String to String.
     */
    private final String PAGE_SIZE = "12";
    /**
     * Index of the next page to request. While it is 0, a reply replaces the list; otherwise the
     * reply is appended.
     */
    private int currentPage = 0;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    private FollowOrderAdapter followOrderAdapter;
    /**
     * Task picked in the dialog's spinner. Empty means nothing is picked, and confirm refuses to
     * submit in that case.
     */
    String followordertaskid = "";
    private GridImageAdapter dialogAdapter;
    /**
     * Points at the grid inside the dialog that is currently open; it is reassigned each time a
     * dialog is built.
     */
    private RecyclerView recyclerview_dialog;
    /**
     * Images picked for the open dialog. The list is cleared on each dialog open and replaced by
     * the picker's result list.
     */
    private List<LocalMedia> taskSelectList = new ArrayList<>();
    /**
     * Caps both the picker selection and the grid adapter, so the two always agree on the limit.
     */
    private final int MAX_SELECT_COUNT = 4;
    /**
     * Sent with every list request so the list is scoped to one customer. It stays "" when the
     * activity has no intent.
     */
    private String customerid = "";

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_follow_order;
    }

    @Override
    protected void initView() {
        // Registering here pairs with the unregister in onDestroy and lets handleEventBus receive
        // refresh messages.
        EventBus.getDefault().register(this);
        setMyTitle("跟单列表");

        Intent intent = getIntent();
        if (intent != null) {
            customerid = intent.getStringExtra("customerid");
        }

        // The right-hand title-bar button opens the screen for creating a new follow order.
        getMyTitleBarView().setRightText("新建跟单", Color.WHITE, 14, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(NewFollowOrderActivity.class);
            }
        });

        //非VIP时显示VIP提示
        UserModel userModel = SPUtil.getUser();
        // The VIP prompt appears only when a stored user exists and is not a CRM VIP. It does not
        // stop the rest of setup.
        if (userModel != null) {
            if (!userModel.getData().isCrmvip()) {
                CommentUtil.showVipDialog(this);
            }
        }

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged fires on every keystroke, so each change in the trimmed text
                // requests page 0. For example, typing "ab" sends a request for "a" and then one
                // for "ab". The "a" reply is dropped because keywords no longer equals "a" when it
                // arrives. Edits that only add spaces leave the trimmed text unchanged and send
                // nothing.
                String etString = s.toString().trim();
                if (!etString.equals(keywords)) {
                    currentPage = 0;
                    keywords = etString;
                    requestFollowOrderlist();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // The adapter must exist before the first request, because onSucceed writes into
        // followOrderAdapter.
        initRefreshLayout();
        initRecyclerview();
        requestFollowOrderlist();
    }

    @Override
    protected void initHttpData() {

    }

    //跟单列表
    private void requestFollowOrderlist() {
        // Posts the current keywords, page size, page index and customer id. currentPage decides
        // whether the reply replaces or extends the list.
        Map<String, String> map = new HashMap<>();
        map.put("keywords", keywords);
        map.put("pagesize", PAGE_SIZE);
        map.put("pageindex", currentPage + "");
        map.put("customerid", customerid);
        // Snapshots of the page and keywords this request was sent with. onSucceed compares them
        // with the fields at reply time.
        final int requestPage = currentPage;
        final String requestKeywords = keywords;
        HttpUtils.POST("followorderlist/", map, FollowOrderModel.class, new Callback<FollowOrderModel>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, FollowOrderModel model) {
                // A response for a page or keywords that are no longer current is dropped.
                if (requestPage != currentPage || !requestKeywords.equals(keywords)) {
                    return;
                }
                FollowOrderModel.DataBean dataBean = model.getData();
                List<FollowOrderModel.DataBean.FollowOrderlistBean> followOrderlist = dataBean.getFollowOrderlist();
                // Page 0 replaces the adapter data. A null or empty list shows the no-data view
                // and leaves currentPage at 0, so a later load-more asks for page 0 again.
                if (currentPage == 0) {
                    if (followOrderlist != null) {
                        if (followOrderlist.size() > 0) {
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            followOrderAdapter.setNewData(followOrderlist);
                            // currentPage advances only after rows arrive, so it always names the
                            // next page. After page 0 loads it is 1, and the next load-more sends
                            // pageindex 1.
                            currentPage++;
                        } else {
                            recycler_view.setVisibility(View.GONE);
                            rl_no_data.setVisibility(View.VISIBLE);
                        }
                    } else {
                        recycler_view.setVisibility(View.GONE);
                        rl_no_data.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Later pages are appended. An empty or null reply shows a toast and leaves
                    // currentPage unchanged, so the next load-more requests the same index again.
                    if (followOrderlist != null) {
                        if (followOrderlist.size() > 0) {
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            followOrderAdapter.addData(followOrderlist);
                            currentPage++;
                        } else {
                            showToast("暂无更多数据");
                        }
                    } else {
                        showToast("暂无更多数据");
                    }
                }
            }

            @Override
            public void onFailed(Throwable ex) {

            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The indicator is closed after 800 ms whatever happens to the request, so it is
                // not tied to the response.
                refreshLayout.finishRefresh(800);
                currentPage = 0;
                requestFollowOrderlist();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(800);
                // currentPage is not touched here because it already holds the next page index.
                requestFollowOrderlist();
            }
        });
    }

    private void initRecyclerview() {
        // Vertical list. Tapping a row opens the progress dialog for that row's bean, taken from
        // the adapter's own data at the tapped position.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler_view.setLayoutManager(linearLayoutManager);
        followOrderAdapter = new FollowOrderAdapter();
        recycler_view.setAdapter(followOrderAdapter);
        followOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FollowOrderModel.DataBean.FollowOrderlistBean followOrderlistBean = (FollowOrderModel.DataBean.FollowOrderlistBean) adapter.getData().get(position);
                showFollowOrderProcessDialog(followOrderlistBean);
            }
        });
    }

    /**
     * Sends the task id and content as form fields and the image paths under the key "imglist";
     * the token map is empty. On success the list reloads from page 0 so the new progress shows
     * up.
     */
    private void requestFollowOrderProcess(String followordertaskid, String content, List<String> imgStringList) {
        Map<String, String> map = new HashMap<>();
        map.put("followordertaskid", followordertaskid);
        map.put("content", content);
        Map<String, List<String>> fileMaps = new HashMap<>();
        HashMap<String, String> tokenMap = new HashMap<>();
        fileMaps.put("imglist", imgStringList);
        HttpUtils.POST_WHITH_UPLOAD("createfolloworderprocess/", map, tokenMap, fileMaps, false, null, new Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, Object model) {
                currentPage = 0;
                requestFollowOrderlist();
            }

            @Override
            public void onFailed(Throwable ex) {

            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void showFollowOrderProcessDialog(FollowOrderModel.DataBean.FollowOrderlistBean followOrderlistBean) {
        // Both pieces of shared state are reset so that choices from an earlier dialog do not
        // carry into this one.
        taskSelectList.clear();
        followordertaskid = "";
        final Dialog dialog = new Dialog(FollowOrderActivity.this, R.style.custom_confirm_dialog);
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_follow_order_process_dialog, null);
        NiceSpinner nice_spinner = linearLayout.findViewById(R.id.nice_spinner);
        // Index 0 holds a placeholder bean whose title is the prompt. Spinner positions therefore
        // map directly to dataset indexes, and position 0 means no task is picked.
        final List<FollowOrderModel.DataBean.FollowOrderlistBean.FollowOrderTasklistBean> dataset = new ArrayList<>();
        FollowOrderModel.DataBean.FollowOrderlistBean.FollowOrderTasklistBean INITFollowOrderTasklistBean =
                new FollowOrderModel.DataBean.FollowOrderlistBean.FollowOrderTasklistBean();
        INITFollowOrderTasklistBean.setTitle("请选择跟单进度");
        dataset.add(INITFollowOrderTasklistBean);
        List<FollowOrderModel.DataBean.FollowOrderlistBean.FollowOrderTasklistBean> followOrderTasklist =
                followOrderlistBean.getFollowOrderTasklist();
        // Tasks are added in order until the first task with empty content, which is still added
        // before the loop stops. For example, with contents "a", "b", "", "" the spinner offers
        // the placeholder, the "a" task, the "b" task and the third task; the fourth is never
        // offered.
        for (FollowOrderModel.DataBean.FollowOrderlistBean.FollowOrderTasklistBean followOrderTasklistBean : followOrderTasklist) {
            String content = followOrderTasklistBean.getContent();
            dataset.add(followOrderTasklistBean);
            if (TextUtils.isEmpty(content)) {
                break;
            }
        }
        nice_spinner.attachDataSource(dataset);
        nice_spinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                // Choosing the placeholder clears the selection, so confirm will refuse to submit.
                if (position != 0) {
                    FollowOrderModel.DataBean.FollowOrderlistBean.FollowOrderTasklistBean followOrderTasklistBean = dataset.get(position);
                    followordertaskid = followOrderTasklistBean.getFollowordertaskid();
                } else {
                    followordertaskid = "";
                }
            }
        });
        // This input belongs to the dialog layout and is separate from the activity's search field
        // of the same name.
        EditText et_content = linearLayout.findViewById(R.id.et_content);
        // recyclerview_dialog must be assigned before initDialogRecyclerview runs, because that
        // method configures it.
        recyclerview_dialog = linearLayout.findViewById(R.id.recyclerview_dialog);
        initDialogRecyclerview();
        TextView tv_dialog_cancel = linearLayout.findViewById(R.id.tv_dialog_cancel);
        tv_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                }
            }
        });
        TextView tv_dialog_confirm = linearLayout.findViewById(R.id.tv_dialog_confirm);
        tv_dialog_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Checks run in this order: task picked, content not blank, at least one
                    // image. Each failure shows a toast and returns with the dialog still open.
                    if (TextUtils.isEmpty(followordertaskid)) {
                        showToast("请选择跟单进度");
                        return;
                    }
                    String contentString = et_content.getText().toString().trim();
                    if (TextUtils.isEmpty(contentString)) {
                        showToast("跟进内容不能为空");
                        return;
                    }
                    List<String> imgStringList = new ArrayList<>();
                    for (LocalMedia media : taskSelectList) {
                        String path = media.getPath();
                        String compressPath = media.getCompressPath();
                        // Compressed paths are uploaded, which matches the picker running with
                        // compress(true).
                        imgStringList.add(compressPath);
                    }
                    if (imgStringList.size() == 0) {
                        showToast("请选择图片");
                        return;
                    }
                    // The request starts before the dialog closes; its success callback reloads
                    // the list.
                    requestFollowOrderProcess(followordertaskid, contentString, imgStringList);
                    dialog.dismiss();
                } catch (Exception e) {
                }
            }
        });
        // The dialog cannot be cancelled with back, so only the cancel and confirm buttons close
        // it.
        dialog.setCancelable(false);
        dialog.setContentView(linearLayout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        // With centred gravity, y shifts the window 40 px from the centre.
        lp.y = 40;
        // Measuring with UNSPECIFIED gives the layout's natural width, which becomes the window
        // width; the height wraps its content.
        linearLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        lp.width = linearLayout.getMeasuredWidth();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.alpha = 0.9f;
        window.setAttributes(lp);
        dialog.show();
        // 允许弹窗内的输入框弹出软键盘
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    private void initDialogRecyclerview() {
        // Two-column grid. The adapter receives the same taskSelectList object and the same
        // maximum of 4 as the picker.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(FollowOrderActivity.this, 2, GridLayoutManager.VERTICAL, false);
        recyclerview_dialog.setLayoutManager(manager);
        dialogAdapter = new GridImageAdapter();
        dialogAdapter.setList(taskSelectList);
        dialogAdapter.setSelectMax(MAX_SELECT_COUNT);
        recyclerview_dialog.setAdapter(dialogAdapter);
        dialogAdapter.notifyDataSetChanged();
        dialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The preview opens only when images are selected and the tapped item's type maps
                // to 1. It starts at the tapped position.
                if (taskSelectList.size() > 0) {
                    int mediaType = PictureMimeType.pictureToVideo(taskSelectList.get(position).getPictureType());
                    if (mediaType == 1) {
                        // 预览图片
                        PictureSelector.create(FollowOrderActivity.this)
                                .themeStyle(R.style.picture_default_style)
                                .openExternalPreview(position, taskSelectList);
                    }
                }
            }
        });
        dialogAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the child with id imageview open the picker.
                switch (view.getId()) {
                    case R.id.imageview:
                        //选择图片
                        showImagePicker();
                        break;
                }
            }
        });
    }

    private void showImagePicker() {
        // The picker returns its result to onActivityResult under code 188. It also receives the
        // current selection, so images already chosen show as selected when the picker reopens.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 只选图片
                .maxSelectNum(MAX_SELECT_COUNT)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(3)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 ture or false
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .hideBottomControls(true)// 是否隐藏uCrop工具栏 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验 true or false
                .cropCompressQuality(60)// 裁剪压缩质量 int
                .minimumCompressSize(100)// 小于多少kb的图片不压缩 int
                .synOrAsy(true)//同步true或异步false 压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .selectionMedia(taskSelectList)// 传入已选图片 List<LocalMedia> list
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with code 188 is handled. The field is replaced by the new list
        // and the grid is pointed at it, so confirm reads exactly what the picker returned.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                taskSelectList = selectList;
                dialogAdapter.setList(taskSelectList);
                dialogAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Runs on the main thread, so it can trigger a request whose reply updates views. Only the
     * code "refresh_follow_order_list" reloads from page 0; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(EventBusModel eventBusModel) {
        String code = eventBusModel.getCode();
        switch (code) {
            case "refresh_follow_order_list":
                currentPage = 0;
                requestFollowOrderlist();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register in initView, so no events reach this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
