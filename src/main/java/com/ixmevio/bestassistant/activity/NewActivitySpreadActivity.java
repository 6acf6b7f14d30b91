/*
 * Collects a new event's text fields, start and end times and two sets of pictures, then sends
 * them in one upload request. Each picture grid is built by initImageGrid, whose gallery launch
 * carries a request code that onActivityResult uses to route the chosen pictures back to the right
 * list and adapter. The create button runs checkAndCreate, which validates, asks for confirmation
 * and only then calls requestCreateActivity. On success an EventBus message asks the event list to
 * refresh and this screen closes. The two selection lists are fields replaced by new lists after
 * each pick, so the listeners read the fields rather than copies captured earlier.
 */
package com.ixmevio.bestassistant.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.adapter.recyclerview.GridImageAdapter;
import com.ixmevio.bestassistant.customview.layoutmanager.FullyGridLayoutManager;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.utils.CommentUtil;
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

/**
 * 新建活动: 标题、简介、地点、主办方、起止时间、轮播图和描述图, 创建后通知活动列表刷新
 */
public class NewActivitySpreadActivity extends BaseActivity {

    /**
     * The title is the only one of the four text inputs that checkAndCreate requires; description,
     * address and organizer may be sent empty.
     */
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_desc)
    EditText et_desc;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_organizer)
    EditText et_organizer;
    /**
     * The two time labels also hold the chosen values: the picker writes the chosen string here
     * and checkAndCreate reads it back, so an empty label means no time has been picked.
     */
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.recyclerview_index)
    RecyclerView recyclerview_index;
    @BindView(R.id.recyclerview_desc)
    RecyclerView recyclerview_desc;
    @BindView(R.id.bt_create)
    Button bt_create;

    /**
     * Each limit goes both to the grid adapter's setSelectMax and to the gallery's maxSelectNum,
     * so the grid and the picker stop at the same count.
     */
    private final int MAX_INDEX_COUNT = 6;//轮播图最大数量
    private final int MAX_DESC_COUNT = 9;//描述图最大数量
    /**
     * The two codes differ by one so that onActivityResult can tell which grid a gallery result
     * belongs to.
     */
    private final int INDEX_REQUEST = PictureConfig.CHOOSE_REQUEST;//选择轮播图
    private final int DESC_REQUEST = PictureConfig.CHOOSE_REQUEST + 1;//选择描述图
    /**
     * Each list is replaced by a new list on every gallery result and is never changed in place,
     * so code that needs the current selection must read these fields, not a reference kept
     * earlier.
     */
    private List<LocalMedia> indexSelectList = new ArrayList<>();
    private List<LocalMedia> descSelectList = new ArrayList<>();
    private GridImageAdapter indexAdapter;
    private GridImageAdapter descAdapter;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_new_activity_spread;
    }

    @Override
    protected void initView() {
        setMyTitle("新建活动");
        indexAdapter = initImageGrid(recyclerview_index, indexSelectList, MAX_INDEX_COUNT, INDEX_REQUEST);
        descAdapter = initImageGrid(recyclerview_desc, descSelectList, MAX_DESC_COUNT, DESC_REQUEST);
        // The create button's click is wired here; the view binding only binds it as a field.
        CommentUtil.preventRepeatedClick(bt_create, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAndCreate();
            }
        });
    }

    @Override
    protected void initHttpData() {

    }

    @OnClick({R.id.ll_start_time, R.id.ll_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_start_time:
                // The current label text is passed as the picker's starting value, and the picker
                // hands back the chosen time as a String in the clicked view's tag.
                CommentUtil.showDateTimePickerView(this, tv_start_time.getText().toString(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tv_start_time.setText((String) view.getTag());
                    }
                });
                break;
            case R.id.ll_end_time:
                CommentUtil.showDateTimePickerView(this, tv_end_time.getText().toString(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tv_end_time.setText((String) view.getTag());
                    }
                });
                break;
        }
    }

    /**
     * 图片网格: "+"打开相册, 点图片预览; 网格读的是adapter里的list, 选完图后用setList换上新的list
     */
    private GridImageAdapter initImageGrid(RecyclerView recyclerView, final List<LocalMedia> selectList, final int max, final int requestCode) {
        // Four pictures per row.
        recyclerView.setLayoutManager(new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        final GridImageAdapter adapter = new GridImageAdapter();
        adapter.setList(selectList);
        adapter.setSelectMax(max);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // Reads the field rather than the selectList parameter: after a gallery result the
                // field points at a new list while the parameter still holds the first one.
                // Positions at or past the list size are not pictures and are ignored.
                List<LocalMedia> list = requestCode == INDEX_REQUEST ? indexSelectList : descSelectList;
                if (position < list.size()) {
                    PictureSelector.create(NewActivitySpreadActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, list);
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                // Only a child click on the imageview id opens the gallery. selectionMedia passes
                // the current selection so earlier picks start out checked, and compress(true)
                // fills the compress path that requestCreateActivity later uploads.
                if (view.getId() == R.id.imageview) {
                    PictureSelector.create(NewActivitySpreadActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(max)
                            .minSelectNum(1)
                            .imageSpanCount(4)
                            .selectionMode(PictureConfig.MULTIPLE)
                            .previewImage(true)
                            .isCamera(true)
                            .compress(true)
                            .selectionMedia(requestCode == INDEX_REQUEST ? indexSelectList : descSelectList)
                            .forResult(requestCode);
                }
            }
        });
        return adapter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves both lists as they were. The result is the whole new selection,
        // not an addition, so it replaces the list; setList is needed because the adapter still
        // holds the old list object.
        if (resultCode == RESULT_OK) {
            if (requestCode == INDEX_REQUEST) {
                indexSelectList = PictureSelector.obtainMultipleResult(data);
                indexAdapter.setList(indexSelectList);
                indexAdapter.notifyDataSetChanged();
            } else if (requestCode == DESC_REQUEST) {
                descSelectList = PictureSelector.obtainMultipleResult(data);
                descAdapter.setList(descSelectList);
                descAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Checks title, start time, end time and at least one carousel picture in that order, stopping
     * at the first gap with a toast; description pictures and the other text fields are optional.
     * The request is sent only after the confirm tap, using the title and times read during
     * validation.
     */
    private void checkAndCreate() {
        final String title = et_title.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            showToast("请输入活动标题");
            return;
        }
        final String starttime = tv_start_time.getText().toString().trim();
        if (TextUtils.isEmpty(starttime)) {
            showToast("请选择开始时间");
            return;
        }
        final String endtime = tv_end_time.getText().toString().trim();
        if (TextUtils.isEmpty(endtime)) {
            showToast("请选择结束时间");
            return;
        }
        if (indexSelectList.size() == 0) {
            showToast("请至少选择一张活动图片");
            return;
        }
        new AlertDialog(this).builder()
                .setTitle("提示")
                .setMsg("是否确认创建活动?")
                .setNegativeButton("否", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setPositiveButton("是", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestCreateActivity(title, starttime, endtime);
                    }
                }).show();
    }

    /**
     * Text goes in params and pictures in fileParams, keyed by form field; an empty description
     * grid sends an empty list under descimglist.
     */
    private void requestCreateActivity(String title, String starttime, String endtime) {
        Map<String, String> params = new HashMap<>();
        params.put("title", title);
        params.put("desc", et_desc.getText().toString().trim());
        params.put("address", et_address.getText().toString().trim());
        params.put("organizer", et_organizer.getText().toString().trim());
        params.put("starttime", starttime);
        params.put("endtime", endtime);
        Map<String, List<String>> fileParams = new HashMap<>();
        fileParams.put("indeximglist", compressPaths(indexSelectList));
        fileParams.put("descimglist", compressPaths(descSelectList));
        // Only onSucceed acts: it posts refresh_activity_list on EventBus for whichever screen
        // shows the event list, then closes this activity. Any other outcome leaves the form open
        // with its input unchanged.
        HttpUtils.POST_WHITH_UPLOAD("createactivity/", params, new HashMap<String, String>(), fileParams, false, null, new Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, Object data) {
                EventBus.getDefault().post(new EventBusModel("refresh_activity_list"));
                removeActivity(NewActivitySpreadActivity.this);
            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable t) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Maps each picture to its compressed file path and keeps their order; an empty list gives an
     * empty list.
     */
    private static List<String> compressPaths(List<LocalMedia> list) {
        List<String> paths = new ArrayList<>();
        for (LocalMedia media : list) {
            paths.add(media.getCompressPath());
        }
        return paths;
    }
}
