/*
 * Shows one commodity's details, fetched from "commodityinfo/" for the id passed in the
 * "commodityid" extra, with its images in a horizontal strip. initView reads the id, adds an edit
 * action that opens EditCommodityActivity for the same id, sends the request and sets up the image
 * list. The reply fills each text field, using "--" for an empty unit or description, and shows or
 * hides the image strip. Tapping an image opens a full-screen preview of all the images, starting
 * at the tapped one. EventBus codes either reload the details or hand this screen to
 * removeActivity.
 */
package com.ixmevio.bestassistant.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.adapter.recyclerview.ImgAdapter;
import com.ixmevio.bestassistant.model.CommodityDescModel;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.utils.http.Api;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品详情
 */
public class CommodityDescActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_sale_price)
    TextView tv_sale_price;
    @BindView(R.id.tv_purchase_price)
    TextView tv_purchase_price;
    @BindView(R.id.tv_unit)
    TextView tv_unit;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_commodity_type)
    TextView tv_commodity_type;
    @BindView(R.id.tv_commodity_desc)
    TextView tv_commodity_desc;
    @BindView(R.id.tv_create_user)
    TextView tv_create_user;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Sent as the request's "commodityid" and passed on to the edit screen; initView replaces it
     * with the intent extra.
     */
    private String commodityid = "";
    private ImgAdapter imgAdapter;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_commodity_desc;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        setMyTitle("商品详情");
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null when the extra is absent, and that null then replaces
            // the empty default.
            commodityid = intent.getStringExtra("commodityid");
        }
        getMyTitleBarView().setRightText("编辑", Color.WHITE, 14, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CommodityDescActivity.this, EditCommodityActivity.class);
                intent.putExtra("commodityid", commodityid);
                startActivity(intent);
            }
        });
        requestCommodityInfo();
        initRecyclerview();
    }

    @Override
    protected void initHttpData() {

    }

    private void initRecyclerview() {
        // The horizontal layout makes the images scroll sideways in a single row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);
        imgAdapter = new ImgAdapter();
        recyclerview.setAdapter(imgAdapter);
        imgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter holds the stored image addresses; each is prefixed with
                // Api.getBaseUrl() to build the path the preview loads. position is the tapped
                // image's index in both lists, so the preview opens on that image.
                List<String> data = adapter.getData();
                List<LocalMedia> images = new ArrayList<>();
                for (String str : data) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(Api.getBaseUrl() + str);
                    images.add(localMedia);
                }

                PictureSelector.create(CommodityDescActivity.this).themeStyle(R.style.picture_default_style).
                        openExternalPreview(position, images);
            }
        });
    }

    /**
     * 商品详情
     */
    private void requestCommodityInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("commodityid", commodityid);
        HttpUtils.POST("commodityinfo/", map, CommodityDescModel.class, new Callback<CommodityDescModel>() {
            @Override
            public void onSucceed(String json, String code, CommodityDescModel data) {
                CommodityDescModel.DataBean dataBean = data.getData();
                tv_name.setText(dataBean.getName());
                double saleprice = dataBean.getSaleprice();
                // Prices are doubles turned into text by string concatenation: 12.5 shows as
                // "12.5" and 12 shows as "12.0".
                tv_sale_price.setText(saleprice + "");
                double purchaseprice = dataBean.getPurchaseprice();
                tv_purchase_price.setText(purchaseprice + "");
                String unit = dataBean.getUnit();
                // TextUtils.isEmpty treats both null and "" as empty, so either one shows "--".
                if (!TextUtils.isEmpty(unit)) {
                    tv_unit.setText(unit);
                } else {
                    tv_unit.setText("--");
                }
                String statusName = dataBean.getStatusname();
                // Status, type and creator are shown as sent, with no "--" fallback.
                tv_status.setText(statusName);
                String commodityTypeName = dataBean.getCommodityTypeName();
                tv_commodity_type.setText(commodityTypeName);
                String desc = dataBean.getDesc();
                if (!TextUtils.isEmpty(desc)) {
                    tv_commodity_desc.setText(desc);
                } else {
                    tv_commodity_desc.setText("--");
                }
                tv_create_user.setText(dataBean.getCreateusername());
                List<CommodityDescModel.DataBean.ImglistBean> imglist = dataBean.getImglist();
                // Only the address of each image entry is kept. setNewData replaces the earlier
                // images when the details are reloaded, and an empty list hides the strip.
                if (imglist.size() > 0) {
                    recyclerview.setVisibility(View.VISIBLE);
                    List<String> images = new ArrayList<>();
                    for (CommodityDescModel.DataBean.ImglistBean imglistBean : imglist) {
                        String address = imglistBean.getAddress();
                        images.add(address);
                    }
                    imgAdapter.setNewData(images);
                } else {
                    recyclerview.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(Throwable throwable) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onOtherStatus(String json, String code) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(EventBusModel eventBusModel) {
        switch (eventBusModel.getCode()) {
            // Reloading keeps the same commodityid, so all fields are refilled from the server.
            case "refresh_commodity_desc": //刷新商品详情页面
                requestCommodityInfo();
                break;
            case "delete_commodity": //删除商品
                // On a delete event, this screen passes itself to removeActivity.
                removeActivity(this);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Paired with the register call in initView, so EventBus no longer holds this activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
