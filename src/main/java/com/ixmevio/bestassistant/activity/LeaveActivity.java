/*
 * Runs a leave request form. A spinner sets a leave-type code, two date-time pickers fill the
 * start and end times, a text box holds the reason, and a grid picks up to four images through
 * PictureSelector. On submit the fields are checked in order, a confirm dialog appears, and the
 * fields plus compressed image paths go out as an upload to "createleave/". A success posts a
 * "refresh_leave_list" EventBus event and closes the screen. The type, the times and the image
 * list are fields written by their own pickers and read only when the request is built.
 */
package com.ixmevio.bestassistant.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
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
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.OnSpinnerItemSelectedListener;
import org.greenrobot.eventbus.EventBus;

/**
 * 请假
 */
public class LeaveActivity extends BaseActivity {

    @BindView(R.id.nice_spinner)
    NiceSpinner nice_spinner; //请假类型
    @BindView(R.id.tv_start_time)
    TextView tv_start_time; //开始时间
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;   //结束时间
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview; //图片
    @BindView(R.id.et_reason)
    EditText et_reason; //原因

    private GridImageAdapter leaveAdapter;

    /**
     * One list shared by the adapter, the picker preselection and the upload. onActivityResult
     * replaces it with a new list object, so the adapter must be given the new reference each
     * time.
     */
    private List<LocalMedia> leaveSelectList = new ArrayList<>();
    /**
     * The same limit is applied to the grid adapter and to the picker's maximum selection.
     */
    private final int MAX_SELECT_COUNT = 4;
    /**
     * Both times stay empty until a picker returns a value; submit uses isEmpty on them to require
     * a choice.
     */
    private String starttime = "";
    private String endtime = "";
    /**
     * "-1" marks that no real type is chosen. Spinner position n from 1 to 5 gives code n-1; for
     * example "病假" at position 2 becomes "1", and choosing the prompt at position 0 resets to
     * "-1".
     */
    private String type = "-1";

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_leave;
    }

    @Override
    protected void initView() {
        setMyTitle("请假");
        initRecyclerview();
        nice_spinner.setBackground(null);
        // Entry 0 is a prompt, not a type, which is why position 0 maps to the "-1" sentinel that
        // submit rejects.
        String[] leaveType = new String[]{"请选择请假类型","事假","病假","调休","年假","其他"};
        LinkedList<String> dataset = new LinkedList<>(Arrays.asList(leaveType));
        nice_spinner.attachDataSource(dataset);
        nice_spinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                switch (position)
                {
                    case 0:
                        type = "-1";
                        break;
                    case 1:
                        type = "0";
                        break;
                    case 2:
                        type = "1";
                        break;
                    case 3:
                        type = "2";
                        break;
                    case 4:
                        type = "3";
                        break;
                    case 5:
                        type = "4";
                        break;
                }
            }
        });
    }

    @Override
    protected void initHttpData() {

    }

    /**
     * A single handler serves the two time rows and the submit button; the binding class attaches
     * it to all three and routes clicks by view ID.
     */
    @OnClick({R.id.ll_start_time,R.id.ll_end_time,R.id.bt_leave})
    public void onViewClicked(View v)
    {
        switch (v.getId())
        {
            case R.id.ll_start_time:
                CommentUtil.showDateTimePickerView(LeaveActivity.this, "", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The picker hands back the chosen time as a string tag on the view passed
                        // to the listener. It is stored for the request and shown in the row, and
                        // the text color changes once a value is set.
                        String time = (String) v.getTag();
                        starttime = time;
                        tv_start_time.setText(time);
                        tv_start_time.setTextColor(Color.parseColor("#666666"));
                    }
                });
                break;
            case R.id.ll_end_time:
                CommentUtil.showDateTimePickerView(LeaveActivity.this, "", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String time = (String) v.getTag();
                        endtime = time;
                        tv_end_time.setText(time);
                        tv_end_time.setTextColor(Color.parseColor("#666666"));
                    }
                });
                break;
            case R.id.bt_leave:
                // Checks run type, start, end, reason; the first failure shows a toast and stops,
                // so nothing is sent until all four are filled.
                if ("-1".equals(type))
                {
                    showToast("请选择请假类型");
                    return;
                }
                if (TextUtils.isEmpty(starttime))
                {
                    showToast("请选择开始时间");
                    return;
                }
                if (TextUtils.isEmpty(endtime))
                {
                    showToast("请选择结束时间");
                    return;
                }
                // Declared final so the dialog listener can capture it. The reason is read when
                // submit is tapped, not when the dialog is confirmed.
                final String reason = et_reason.getText().toString().trim();
                if (TextUtils.isEmpty(reason))
                {
                    showToast("请输入请假事由");
                    return;
                }
                // The request is sent only from the "是" button; the "否" listener does nothing
                // more.
                new AlertDialog(LeaveActivity.this).builder().setTitle("提示").setMsg("是否确认提交请假?")
                        .setNegativeButton("否", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .setPositiveButton("是", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                requestLeave(reason);
                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * Builds the request from the field values at confirm time. Each selected image is sent by its
     * compressed path, which the picker produces because compression is switched on. With no
     * images selected, "imglist" maps to an empty list. headMap is passed empty.
     */
    private void requestLeave(String reason)
    {
        Map<String,String> map = new HashMap<>();
        map.put("type",type);
        map.put("starttime",starttime);
        map.put("endtime",endtime);
        map.put("reason",reason);
        HashMap<String, String> headMap = new HashMap<>();
        List<String> fileList = new ArrayList<>();
        for (LocalMedia media : leaveSelectList) {
            String path = media.getCompressPath();
            fileList.add(path);
        }
        Map<String,List<String>> imgListMap = new HashMap<>();
        imgListMap.put("imglist",fileList);
        HttpUtils.POST_WHITH_UPLOAD("createleave/", map, headMap,imgListMap,false,null, new Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json,String code,Object data) {
                // The event goes out before the screen closes, so any subscriber listening for
                // "refresh_leave_list" can reload its data.
                EventBus.getDefault().post(new EventBusModel("refresh_leave_list"));
                removeActivity(LeaveActivity.this);
            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable e) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerview()
    {
        // The grid has four columns, matching the four-image limit, so a full selection fits in
        // one row.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(LeaveActivity.this, 4, GridLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(manager);
        leaveAdapter = new GridImageAdapter();
        leaveAdapter.setList(leaveSelectList);
        leaveAdapter.setSelectMax(MAX_SELECT_COUNT);
        recyclerview.setAdapter(leaveAdapter);
        leaveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A preview opens only when pictureToVideo maps the tapped item's type to 1; other
                // types and taps on an empty list do nothing. The preview receives the whole list
                // along with the tapped position.
                if (leaveSelectList.size() > 0)
                {
                    LocalMedia media = leaveSelectList.get(position);
                    int mediaType = PictureMimeType.pictureToVideo(media.getPictureType());
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(LeaveActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, leaveSelectList);
                            break;
                    }
                }
            }
        });
        leaveAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the child view with ID imageview opens the picker.
                switch (view.getId()) {
                    case R.id.imageview:
                        showImagePicker();
                        break;
                }
            }
        });
    }

    private void showImagePicker() {
        // The current selection is passed in through selectionMedia, so reopening the picker edits
        // the existing set instead of adding to it. The result comes back under request code 188,
        // which onActivityResult matches.
        PictureSelector.create(LeaveActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(MAX_SELECT_COUNT)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(2) // 多选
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
                .selectionMedia(leaveSelectList)
                .isDragFrame(false)
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result is handled; a cancelled picker leaves the earlier selection in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    leaveSelectList = PictureSelector.obtainMultipleResult(data);
                    leaveAdapter.setList(leaveSelectList);
                    leaveAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }
}
