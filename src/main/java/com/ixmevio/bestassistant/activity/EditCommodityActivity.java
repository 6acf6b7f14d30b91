/*
 * Edits one existing commodity identified by the commodityid intent extra. initHttpData posts
 * commodityinfo/ and fills the form and image grid, recording each existing image's full URL
 * against its server image id; it relies on the adapter and commodityid set up in initView. The
 * category arrives as a selected_commodity_type EventBus event after CommodityTypeActivity is
 * opened, and images come from PictureSelector through onActivityResult. Saving validates the form
 * and uploads the kept image ids plus new image files to createcommodity/; deleting asks for
 * confirmation and posts deletecommodity/. Either success posts EventBus events for other screens
 * and closes this activity.
 */
package com.ixmevio.bestassistant.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.adapter.recyclerview.GridImageAdapter;
import com.ixmevio.bestassistant.customview.layoutmanager.FullyGridLayoutManager;
import com.ixmevio.bestassistant.model.CommodityDescModel;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.utils.http.Api;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.ixmevio.commonlib.customview.dialog.AlertDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.OnSpinnerItemSelectedListener;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 编辑商品: 商品详情的"编辑"进入, 表单同新建商品; 保存后通知详情和列表刷新, 删除后通知详情关闭
 */
public class EditCommodityActivity extends BaseActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_sale_price)
    EditText et_sale_price;
    @BindView(R.id.et_purchase_price)
    EditText et_purchase_price;
    @BindView(R.id.et_unit)
    EditText et_unit;
    @BindView(R.id.nice_spinner_commodity_status)
    NiceSpinner nice_spinner_commodity_status;
    @BindView(R.id.tv_commodity_type)
    TextView tv_commodity_type;
    @BindView(R.id.et_desc)
    EditText et_desc;

    /**
     * Sent with the load, save and delete requests; initView replaces the empty default with the
     * intent extra.
     */
    private String commodityid = "";
    // 商品图片: 已有的图片以网络地址为 path, 新选的图片有压缩路径
    private List<LocalMedia> commoditySelectList = new ArrayList<>();
    private final Map<String, String> imgIds = new HashMap<>();// 网络地址对应的图片ID
    /**
     * Caps the picker selection and also sets the grid's column count, so up to four images fit in
     * one row.
     */
    private final int MAX_SELECT_COUNT = 4;
    private GridImageAdapter imgAdapter;
    private String commoditystatus = ""; // -1未选择 0下架 1上架
    /**
     * Empty until the commodity loads or a category is picked; saving refuses an empty value.
     */
    private String commoditytypeid = "";

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_edit_commodity;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        commodityid = getIntent().getStringExtra("commodityid");
        setMyTitle("编辑商品");
        // The save action lives in the title bar rather than in the layout.
        getMyTitleBarView().setRightText("保存", -1, 14, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestEditCommodity();
            }
        });
        nice_spinner_commodity_status.setBackground(null);
        // Index 0 is a placeholder, which is why the listener subtracts one from the position.
        nice_spinner_commodity_status.attachDataSource(new LinkedList<>(Arrays.asList("请选择商品状态", "下架", "上架")));
        nice_spinner_commodity_status.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                commoditystatus = (position - 1) + "";// 0:-1 1:0 2:1
            }
        });
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, MAX_SELECT_COUNT, GridLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(manager);
        imgAdapter = new GridImageAdapter();
        imgAdapter.setList(commoditySelectList);
        imgAdapter.setSelectMax(MAX_SELECT_COUNT);
        recyclerview.setAdapter(imgAdapter);
        imgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the image child opens the picker; the current list is passed as the
                // preselection, and compression gives new picks the compress path that saving
                // uploads.
                if (view.getId() == R.id.imageview) {
                    PictureSelector.create(EditCommodityActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(MAX_SELECT_COUNT)
                            .selectionMode(PictureConfig.MULTIPLE)
                            .compress(true)
                            .selectionMedia(commoditySelectList)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                }
            }
        });
    }

    @Override
    protected void initHttpData() {
        Map<String, String> map = new HashMap<>();
        map.put("commodityid", commodityid);
        HttpUtils.POST("commodityinfo/", map, CommodityDescModel.class, new Callback<CommodityDescModel>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSucceed(String json, String code, CommodityDescModel model) {
                CommodityDescModel.DataBean data = model.getData();
                et_name.setText(data.getName());
                // Both prices are read as strings straight from the response's data object instead
                // of through the model.
                et_sale_price.setText(JSON.parseObject(json).getJSONObject("data").getString("saleprice"));
                et_purchase_price.setText(JSON.parseObject(json).getJSONObject("data").getString("purchaseprice"));
                et_unit.setText(data.getUnit());
                et_desc.setText(data.getDesc());
                commoditystatus = data.getStatus();
                // Status "1" selects index 2 (上架); any other value selects index 1 (下架), while
                // commoditystatus keeps the server's value.
                nice_spinner_commodity_status.setSelectedIndex("1".equals(commoditystatus) ? 2 : 1);
                commoditytypeid = data.getCommoditytypeid();
                tv_commodity_type.setText(data.getCommodityTypeName());
                for (CommodityDescModel.DataBean.ImglistBean img : data.getImglist()) {
                    // E.g. address /img/a.jpg is stored under Api.getBaseUrl() plus that path, and
                    // the same string becomes the media path, so saving can later recognise it as
                    // an existing image.
                    String url = Api.getBaseUrl() + img.getAddress();
                    imgIds.put(url, img.getImgid());
                    // Every loaded image gets the media type image/jpeg.
                    commoditySelectList.add(new LocalMedia(url, "image/jpeg"));
                }
                // The list is filled in place and the adapter holds that same list, so a data-set
                // refresh is enough.
                imgAdapter.notifyDataSetChanged();
            }

            @Override
            public void onOtherStatus(String json, String code) {
            }

            @Override
            public void onFailed(Throwable throwable) {
            }
        });
    }

    /**
     * Checks run in form order and the first failing one shows a toast and returns, so nothing is
     * sent until all pass; description and unit may be empty.
     */
    private void requestEditCommodity() {
        String name = et_name.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("请填写商品名称");
            return;
        }
        String saleprice = et_sale_price.getText().toString().trim();
        if (TextUtils.isEmpty(saleprice)) {
            showToast("请填写销售价");
            return;
        }
        String purchaseprice = et_purchase_price.getText().toString().trim();
        if (TextUtils.isEmpty(purchaseprice)) {
            showToast("请填写最低零售价");
            return;
        }
        // Both an unloaded status and the placeholder choice "-1" block saving.
        if (TextUtils.isEmpty(commoditystatus) || "-1".equals(commoditystatus)) {
            showToast("请选择商品状态");
            return;
        }
        if (TextUtils.isEmpty(commoditytypeid)) {
            showToast("请选择商品分类");
            return;
        }
        // 留下的已有图片传ID, 新选的图片传文件
        String imgids = "";
        List<String> fileList = new ArrayList<>();
        // Paths found in imgIds are kept server images and contribute their ids; any other path is
        // a new pick uploaded from its compress path. E.g. [URL of id 7, new photo, URL of id 9]
        // gives imgids "7,9" and one file.
        for (LocalMedia media : commoditySelectList) {
            if (imgIds.containsKey(media.getPath())) {
                imgids += (imgids.isEmpty() ? "" : ",") + imgIds.get(media.getPath());
            } else {
                fileList.add(media.getCompressPath());
            }
        }
        Map<String, String> params = new HashMap<>();
        params.put("commodityid", commodityid);
        params.put("imgids", imgids);
        params.put("name", name);
        params.put("desc", et_desc.getText().toString().trim());
        params.put("saleprice", saleprice);
        params.put("purchaseprice", purchaseprice);
        params.put("unit", et_unit.getText().toString().trim());
        params.put("commoditystatus", commoditystatus);
        params.put("commoditytypeid", commoditytypeid);
        Map<String, List<String>> fileParams = new HashMap<>();
        fileParams.put("imglist", fileList);
        // Edits go to createcommodity/ with commodityid set; new files go under the imglist part
        // and kept images only as imgids.
        HttpUtils.POST_WHITH_UPLOAD("createcommodity/", params, new HashMap<String, String>(), fileParams, false, null, new Callback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSucceed(String json, String code, Object data) {
                // refresh_commodity_desc and refresh_commodity_list let the detail and list
                // screens reload before this screen closes.
                EventBus.getDefault().post(new EventBusModel("refresh_commodity_desc"));
                EventBus.getDefault().post(new EventBusModel("refresh_commodity_list"));
                removeActivity(EditCommodityActivity.this);
            }

            @Override
            public void onOtherStatus(String json, String code) {
            }

            @Override
            public void onFailed(Throwable throwable) {
            }
        });
    }

    @OnClick({R.id.ll_commodity_type, R.id.bt_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_commodity_type:
                startActivity(CommodityTypeActivity.class);
                break;
            case R.id.bt_delete:
                deleteEvent();
                break;
        }
    }

    private void deleteEvent() {
        // Nothing is deleted until the user confirms; the negative handler is empty.
        new AlertDialog(this).builder()
                .setTitle("提示")
                .setMsg("是否确认删除该商品?")
                .setNegativeButton("否", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setPositiveButton("是", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, String> map = new HashMap<>();
                        map.put("commodityid", commodityid);
                        HttpUtils.POST("deletecommodity/", map, new Callback() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onFinish() {
                            }

                            @Override
                            public void onSucceed(String json, String code, Object data) {
                                // delete_commodity is posted for the detail screen instead of a
                                // refresh event, while the list still gets refresh_commodity_list.
                                EventBus.getDefault().post(new EventBusModel("delete_commodity"));
                                EventBus.getDefault().post(new EventBusModel("refresh_commodity_list"));
                                removeActivity(EditCommodityActivity.this);
                            }

                            @Override
                            public void onOtherStatus(String json, String code) {
                            }

                            @Override
                            public void onFailed(Throwable throwable) {
                            }
                        });
                    }
                }).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(EventBusModel eventBusModel) {
        // A chosen category arrives as selected_commodity_type: the object is cast to the type id
        // and the second object to the type name, both as Strings.
        if ("selected_commodity_type".equals(eventBusModel.getCode())) {
            commoditytypeid = (String) eventBusModel.getObject();
            tv_commodity_type.setText((String) eventBusModel.getSecondObject());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // The picker result replaces the list object, so it must be handed to the adapter
            // again; the adapter would otherwise keep showing the old list.
            commoditySelectList = PictureSelector.obtainMultipleResult(data);
            imgAdapter.setList(commoditySelectList);
            imgAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered here to match the register call at the start of initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
