/*
 * Shows one folder of a cloud disk as a list that loads from the server one page at a time, with
 * keyword search, pull-to-refresh and load-more. Opening a folder starts another instance of this
 * screen for that folder's id. keywords, currentPage and dirid are shared by every request, and
 * each successful create, upload, rename or delete resets currentPage to 0 and reloads the list.
 * Uploads run in a fixed order: the popup choice goes into SELECTED_TYPE, then the storage
 * permission check, then requestFilePermission opens a picker, and onActivityResult passes the
 * picked paths to requestUpload.
 */
package com.ixmevio.bestassistant.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.adapter.recyclerview.CloudDiskAdapter;
import com.ixmevio.bestassistant.model.CloudDiskModel;
import com.ixmevio.bestassistant.model.UserModel;
import com.ixmevio.bestassistant.utils.CommentUtil;
import com.ixmevio.bestassistant.utils.SPUtil;
import com.ixmevio.bestassistant.utils.http.Api;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.ixmevio.commonlib.customview.dialog.AlertDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.rosuh.filepicker.config.FilePickerManager;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 云盘列表页面
 */
@RuntimePermissions
public class CloudDiskActivity extends BaseActivity {

    /**
     * These five fields are assigned by CloudDiskActivity_ViewBinding from the view tree, and its
     * unbind sets them back to null.
     */
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;

    private CloudDiskAdapter cloudDiskAdapter;
    /**
     * Holds the last trimmed search text that was sent. onTextChanged compares against it to skip
     * unchanged text, and onSucceed compares against it to drop replies to older searches.
     */
    private String keywords = "";
    /**
     * Kept as a String because the request parameter map holds only strings.
     */
    private final String PAGE_SIZE = "12";
    /**
     * Index of the next page to request. It starts at 0 and grows only when a page returns at
     * least one item, so after an empty page the next load-more asks for the same index again.
     */
    private int currentPage = 0;
    /**
     * Id of the folder being shown. It is sent as parentid when listing or creating folders and as
     * dirid when uploading.
     */
    private String dirid = "";

    private final int NEW_DIR = 0;
    private final int UPLOAD_FILE = 1;
    private final int UPLOAD_IMAGE = 2;
    private int SELECTED_TYPE = NEW_DIR;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_cloud_disk;
    }

    @Override
    protected void initView() {
        setMyTitle("云盘");
        Intent intent = getIntent();
        if (intent != null) {
            // Replaced by the "dirid" extra whenever an intent exists, so a launch without that
            // extra leaves this null instead of the empty string.
            dirid = intent.getStringExtra("dirid");
        }
        // The plus icon opens the upload and new-folder popup, anchored to the clicked view.
        getMyTitleBarView().setRightImg(R.drawable.title_jia_icon, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDiskOptsDialog(view);
            }
        });

        UserModel user = SPUtil.getUser();
        // This only shows a dialog; setup and the first list request continue either way.
        if (user != null && !user.getData().isOfficevip()){
            CommentUtil.showVipDialog(this);
        }

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Trimming makes whitespace-only edits compare equal to the stored keywords, so
                // they do not trigger a request.
                String keyword = charSequence.toString().trim();

                if (keyword.equals(keywords)) {
                    //关键字没变化，不做处理
                } else {
                    //关键字变化，刷新数据
                    currentPage = 0;
                    keywords = keyword;
                    requestClouddisklist();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The list and its adapter are set up before the first request, so that request's reply
        // can use cloudDiskAdapter.
        initRefreshLayout();
        initRecyclerview();
        requestClouddisklist();
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The spinner is closed after 800 ms whatever the request does, because the
                // callbacks never touch refreshLayout.
                refreshLayout.finishRefresh(800);
                // Restarting at page 0 makes the reply replace the adapter data rather than append
                // to it.
                currentPage = 0;
                requestClouddisklist();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // currentPage is left as is because it already points just past the last page
                // loaded.
                refreshLayout.finishLoadMore(800);
                requestClouddisklist();
            }
        });
    }

    private void initRecyclerview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recycler_view.setLayoutManager(linearLayoutManager);
        cloudDiskAdapter = new CloudDiskAdapter();
        recycler_view.setAdapter(cloudDiskAdapter);

        cloudDiskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CloudDiskModel.DataBean.ClouddisklistBean clouddisklistBean = (CloudDiskModel.DataBean.ClouddisklistBean) adapter.getData().get(position);
                // Type 0 is a folder; every other type is handled as a file.
                if (clouddisklistBean.getType() == 0) {
                    //文件夹
                    Intent intent = new Intent(CloudDiskActivity.this, CloudDiskActivity.class);
                    // The child screen lists that folder's contents; going back returns to this
                    // list unchanged.
                    intent.putExtra("dirid", clouddisklistBean.getClouddiskid());
                    startActivity(intent);
                } else {
                    //文件
                    String filename = clouddisklistBean.getName();
                    // Clicking an item with an empty name does nothing.
                    if (!TextUtils.isEmpty(filename)) {
                        // The extension is lowercased before the check, so "A.JPG" is also
                        // previewed as an image.
                        if (filename.toLowerCase().endsWith(".jpg")
                                || filename.toLowerCase().endsWith(".png")
                                || filename.toLowerCase().endsWith(".jpeg")) {
                            //图片后缀，加载图片
                            List<LocalMedia> selectList = new ArrayList<>();
                            LocalMedia media = new LocalMedia();
                            // The stored address is a path relative to the server base used in both
                            // branches.
                            media.setPath(Api.getBaseUrl() + clouddisklistBean.getAddress());
                            selectList.add(media);
                            // 预览图片
                            PictureSelector.create(CloudDiskActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(0, selectList);
                        } else {
                            //其他后缀，调系统浏览器下载文件
                            Uri uri = Uri.parse(Api.getBaseUrl() + clouddisklistBean.getAddress());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }
                    }
                }
            }
        });

        cloudDiskAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CloudDiskModel.DataBean.ClouddisklistBean clouddisklistBean = (CloudDiskModel.DataBean.ClouddisklistBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.rl_edit:
                        //编辑按钮
                        final String[] split = clouddisklistBean.getName().split("\\.(?=[^.]*$)");
                        CommentUtil.showInputDialog(CloudDiskActivity.this, "编辑文件或文件夹名称", "名称", split[0], new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                EditText et_first_content = view.findViewById(R.id.et_first_content);
                                String content = et_first_content.getText().toString().trim();
                                String clouddiskid = clouddisklistBean.getClouddiskid();
                                // The extension is added back so the user edits only the base
                                // name. For example, typing "final" for "report.pdf" sends
                                // "final.pdf".
                                if (split.length == 2) {
                                    requestEditCloudDisk(clouddiskid, content + "." + split[1]);
                                } else {
                                    requestEditCloudDisk(clouddiskid, content);
                                }
                            }
                        });
                        break;
                    case R.id.rl_delete:
                        //删除按钮
                        new AlertDialog(CloudDiskActivity.this).builder()
                                .setTitle("提示")
                                .setMsg("是否确定删除?")
                                .setNegativeButton("否", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                    }
                                })
                                .setPositiveButton("是", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        String clouddiskid = clouddisklistBean.getClouddiskid();
                                        requestDeleteCloudDisk(clouddiskid);
                                    }
                                })
                                .show();
                        break;
                }
            }
        });
    }

    private void requestClouddisklist() {
        Map<String, String> params = new HashMap<>();
        params.put("keywords", keywords);
        params.put("pagesize", PAGE_SIZE);
        params.put("pageindex", currentPage + "");
        params.put("parentid", dirid);
        // The page and keywords are captured at send time. onSucceed compares them with the
        // current fields, so a reply for an older page or search does not overwrite newer results.
        final int requestPage = currentPage;
        final String requestKeywords = keywords;

        HttpUtils.POST("clouddisklist/", params, CloudDiskModel.class, new Callback<CloudDiskModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onSucceed(String json, String code, CloudDiskModel data) {
                if (requestPage != currentPage || !requestKeywords.equals(keywords)) {
                    return;
                }
                // Assumes the reply always carries a data object; only the list inside it is
                // checked for null.
                List<CloudDiskModel.DataBean.ClouddisklistBean> clouddisklist = data.getData().getClouddisklist();

                // A page-0 reply replaces the adapter contents, and later pages are appended.
                if (currentPage == 0) {
                    //当前为第一页
                    if (clouddisklist != null) {
                        if (clouddisklist.size() > 0) {
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            cloudDiskAdapter.setNewData(clouddisklist);
                            // Moves to index 1 so the next load-more asks for the second page.
                            currentPage++;
                        } else {
                            // An empty first page hides the list and shows rl_no_data. The adapter
                            // keeps its earlier items, which are only hidden.
                            recycler_view.setVisibility(View.GONE);
                            rl_no_data.setVisibility(View.VISIBLE);
                        }
                    } else {
                        recycler_view.setVisibility(View.GONE);
                        rl_no_data.setVisibility(View.VISIBLE);
                    }
                } else {
                    //当前为非第一页
                    if (clouddisklist != null) {
                        if (clouddisklist.size() > 0) {
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            cloudDiskAdapter.addData(clouddisklist);
                            currentPage++;
                        } else {
                            // An empty later page leaves currentPage unchanged and only shows a
                            // toast.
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
            public void onFinish() {

            }
        });
    }

    //删除云盘目录或文件
    private void requestDeleteCloudDisk(String clouddiskid) {
        Map<String, String> params = new HashMap<>();
        params.put("clouddiskid", clouddiskid);
        HttpUtils.POST("deleteclouddisk/", params, new Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onSucceed(String json, String code, Object data) {
                // Reloads from page 0, so pages appended earlier by load-more are replaced by the
                // first page only.
                currentPage = 0;
                requestClouddisklist();
            }

            @Override
            public void onFailed(Throwable ex) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    //编辑云盘目录或文件
    private void requestEditCloudDisk(String clouddiskid, String name) {
        Map<String, String> params = new HashMap<>();
        params.put("clouddiskid", clouddiskid);
        // The name arrives with any extension already put back by the edit dialog.
        params.put("name", name);
        HttpUtils.POST("editclouddisk/", params, new Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onSucceed(String json, String code, Object data) {
                // Same page-0 reload as after a delete, so the renamed item shows its new name.
                currentPage = 0;
                requestClouddisklist();
            }

            @Override
            public void onFailed(Throwable ex) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    protected void initHttpData() {

    }

    /**
     * Builds a new PopupWindow on each call and positions it just below anchorView.
     */
    public void showDiskOptsDialog(View anchorView) {
        View popupView = LayoutInflater.from(this).inflate(R.layout.view_disk_opts, null);

        // 创建 PopupWindow
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置 PopupWindow 不可聚焦
        popupWindow.setFocusable(false);

        // 设置 PopupWindow 点击外部可关闭
        popupWindow.setOutsideTouchable(true);

        TextView one = popupView.findViewById(R.id.one);
        TextView two = (TextView) popupView.findViewById(R.id.two);
        TextView three = (TextView) popupView.findViewById(R.id.three);

        //上传图片
        one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The type must be set before the permission check, because requestFilePermission
                // reads it, possibly only after the system dialog returns.
                SELECTED_TYPE = UPLOAD_IMAGE;
                popupWindow.dismiss();
                CloudDiskActivityPermissionsDispatcher.requestFilePermissionWithPermissionCheck(CloudDiskActivity.this);
            }
        });

        //上传文件
        two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SELECTED_TYPE = UPLOAD_FILE;
                popupWindow.dismiss();
                CloudDiskActivityPermissionsDispatcher.requestFilePermissionWithPermissionCheck(CloudDiskActivity.this);
            }
        });

        //新建文件夹
        three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Creating a folder skips the permission check. The trimmed text is sent as the
                // folder name exactly as entered.
                SELECTED_TYPE = NEW_DIR;
                popupWindow.dismiss();
                CommentUtil.showInputDialog(CloudDiskActivity.this, "请输入目录名称", "名称", "", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EditText et_first_content = view.findViewById(R.id.et_first_content);
                        String content = et_first_content.getText().toString().trim();
                        requestMakeDir(content);
                    }
                });
            }
        });

        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            // On API 24 and above the popup is placed at screen coordinates directly below the
            // anchor, rather than with showAsDropDown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                int[] location = new int[2];
                anchorView.getLocationOnScreen(location);
                int height = popupWindow.getHeight();
                // 高度为全屏或超出屏幕时，限制为锚点下方的剩余高度
                if (height == ViewGroup.LayoutParams.MATCH_PARENT || ScreenUtils.getScreenHeight(this) <= height) {
                    height = ScreenUtils.getScreenHeight(this) - location[1] - anchorView.getHeight();
                    popupWindow.setHeight(height);
                }
                popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, location[0], location[1] + anchorView.getHeight());
                popupWindow.update();
            } else {
                // Older versions drop the popup below the anchor with no offset.
                popupWindow.showAsDropDown(anchorView, 0, 0);
                popupWindow.update();
            }
        }
    }

    /**
     * Opens a multi-select gallery of up to six images, compressed before return. The result comes
     * back to onActivityResult under request code 188.
     */
    private void showImagePicker() {
        //上传图片
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(6)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(188);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10401 is the code passed to the file picker in requestFilePermission. Its paths are read
        // from the FilePickerManager singleton, not from the result intent.
        if (requestCode == 10401) {
            if (resultCode == RESULT_OK) {
                // Only a RESULT_OK result is uploaded; a cancelled pick sends nothing.
                List<String> resultList = FilePickerManager.INSTANCE.obtainData();
                Logger.i(resultList.toString());

                requestUpload(resultList);
            }
        } else {
            if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    case 188:
                        // 188 matches forResult in showImagePicker.
                        List<LocalMedia> resultList = PictureSelector.obtainMultipleResult(data);
                        if (resultList.size() > 0) {
                            List<String> list = new ArrayList<>();
                            for (LocalMedia localMedia : resultList) {
                                // Uses the compressed copy's path, since compression is on in
                                // showImagePicker.
                                list.add(localMedia.getCompressPath());
                            }
                            requestUpload(list);
                        }
                        break;
                }
            }
        }
    }

    private void requestUpload(List<String> resultList) {
        // A null or empty list sends no request.
        if (resultList == null) return;
        if (resultList.size() == 0) return;

        Map<String, String> params = new HashMap<>();
        // Files are uploaded into the folder this screen shows.
        params.put("dirid", dirid);

        HashMap<String, String> headers = new HashMap<>();

        Map<String, List<String>> uploadData = new HashMap<>();
        // All picked paths go under the single "files" key.
        uploadData.put("files", resultList);

        HttpUtils.POST_WHITH_UPLOAD("createclouddiskfile/", params, headers,
                uploadData, false, null, new Callback() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onOtherStatus(String json, String code) {
                    }

                    @Override
                    public void onSucceed(String json, String code, Object data) {
                        // Reloads from page 0 so the new files appear.
                        currentPage = 0;
                        requestClouddisklist();
                    }

                    @Override
                    public void onFailed(Throwable ex) {
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    private void requestMakeDir(String name) {
        Map<String, String> params = new HashMap<>();
        // The new folder is created inside the folder this screen shows.
        params.put("parentid", dirid);
        params.put("name", name);
        HttpUtils.POST("createclouddiskdir/", params, new Callback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onOtherStatus(String json, String code) {
            }

            @Override
            public void onSucceed(String json, String code, Object data) {
                currentPage = 0;
                requestClouddisklist();
            }

            @Override
            public void onFailed(Throwable ex) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to the dispatcher, which calls requestFilePermission on grant or one
        // of the denial hooks otherwise.
        CloudDiskActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Runs only once storage permission is held, either directly or after a grant. It opens the
     * picker for SELECTED_TYPE, and NEW_DIR falls through to do nothing.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void requestFilePermission() {
        switch (SELECTED_TYPE) {
            case UPLOAD_FILE:
                //选择文件
                FilePickerManager.INSTANCE
                        .from(this)
                        .setTheme(R.style.MyFilePickerTheme)
                        .maxSelectable(6)
                        .enableSingleChoice()
                        .forResult(10401);
                break;
            case UPLOAD_IMAGE:
                //选择图片
                showImagePicker();
                break;
            default:
                break;
        }
    }

    /**
     * After an earlier denial the request goes on to the system's prompt again.
     */
    @OnShowRationale({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void requestShowRationaleFile(PermissionRequest request) {
        //第一次权限被拒绝
        request.proceed();
    }

    /**
     * On a plain denial nothing opens and the user gets no message.
     */
    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void requestShowRationaleFileDenied() {
        //权限被拒绝
    }

    /**
     * After "never ask again" the chosen picker does not open and the user gets no message.
     */
    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void requestShowRationaleFileAgain() {
        //拒绝并勾选不再提示
    }
}
