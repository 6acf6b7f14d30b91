/*
 * Shows one payback record: it takes the record id from the launching intent, posts it to
 * "paybackdesc/" and fills the text views, a horizontal image strip and the linked sales order
 * from the response. The parsed DataBean is kept in a field so the customer and order rows can
 * open their detail screens once data has arrived. The screen registers with EventBus in initView
 * and unregisters in onDestroy. A refresh event re-runs the same request and a delete event closes
 * the screen. Tapping an image turns each stored relative address into a full URL and opens
 * PictureSelector's external preview at that position.
 */
package com.ixmevio.bestassistant.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.adapter.recyclerview.ImgAdapter;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.model.PaybackDescModel;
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
 * 回款详情
 */
public class PaybackDescActivity extends BaseActivity {
    @BindView(R.id.tv_payback_amount)
    TextView tv_payback_amount;
    @BindView(R.id.tv_payback_status)
    TextView tv_payback_status;
    @BindView(R.id.tv_payback_time)
    TextView tv_payback_time;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.tv_payback_ramarks)
    TextView tv_payback_ramarks;
    @BindView(R.id.tv_belong_person)
    TextView tv_belong_person;
    @BindView(R.id.tv_check_person)
    TextView tv_check_person;
    @BindView(R.id.tv_create_user)
    TextView tv_create_user;
    @BindView(R.id.tv_customer_name)
    TextView tv_customer_name;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_order_code)
    TextView tv_order_code;
    @BindView(R.id.tv_order_amount)
    TextView tv_order_amount;
    @BindView(R.id.tv_saletime)
    TextView tv_saletime;
    /**
     * Last loaded record. It is null until the first successful response, which is why the click
     * handler checks it before reading ids.
     */
    private PaybackDescModel.DataBean dataBean;
    private ImgAdapter imgAdapter;
    /**
     * Id sent to the server. It starts empty and is then replaced by the "paybackid" intent extra,
     * which is null if the intent lacks that extra.
     */
    private String paybackid = "";

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_payback_desc;
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected void initView() {
        // Must be paired with the unregister in onDestroy, otherwise the bus keeps delivering
        // events to this activity after it is gone.
        EventBus.getDefault().register(this);
        setMyTitle("回款详情");
        Intent intent = getIntent();
        if (intent != null) {
            paybackid = intent.getStringExtra("paybackid");
        }
        // onSucceed calls imgAdapter.setNewData, so the adapter built in initRecyclerview must
        // exist by the time a response is handled.
        requestCommodityInfo();
        initRecyclerview();
    }

    //初始化图片列表
    private void initRecyclerview() {
        // A horizontal, non-reversed layout keeps all attachments in one sideways-scrolling row.
        LinearLayoutManager linearLayoutManagerb = new LinearLayoutManager(PaybackDescActivity.this, LinearLayoutManager.HORIZONTAL, false);
        recyclerview.setLayoutManager(linearLayoutManagerb);
        imgAdapter = new ImgAdapter();
        recyclerview.setAdapter(imgAdapter);
        imgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter holds server-relative paths. Each one is prefixed with
                // Api.getBaseUrl() so the previewer gets a loadable address; for example, base B
                // and path "img/a.jpg" give B followed by "img/a.jpg".
                List<String> dataList = adapter.getData();
                List<LocalMedia> medias = new ArrayList<>();
                for (String url : dataList) {
                    LocalMedia media = new LocalMedia();
                    String path = Api.getBaseUrl() + url;
                    media.setPath(path);
                    medias.add(media);
                }
                // The media list keeps the adapter's order, so position still points at the tapped
                // image inside the preview.
                PictureSelector.create(PaybackDescActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .openExternalPreview(position, medias);
            }
        });
    }

    //查询回款信息
    private void requestCommodityInfo() {
        Map<String, String> postMap = new HashMap<>();
        postMap.put("paybackid", paybackid);
        // Only the success path touches the views. Start, other-status, failure and finish do
        // nothing, so after an error the screen keeps whatever it showed before.
        HttpUtils.POST("paybackdesc/", postMap, PaybackDescModel.class, new Callback<PaybackDescModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, PaybackDescModel object) {
                // Stored so that onViewClicked can later read the customer and order ids from it.
                dataBean = object.getData();
                tv_payback_amount.setText(dataBean.getAmount());
                tv_payback_status.setText(dataBean.getCheckstatusname());
                tv_payback_time.setText(dataBean.getPaybacktime());
                tv_pay_type.setText(dataBean.getPaybacktypename());
                tv_payback_ramarks.setText(dataBean.getRemarks());
                tv_belong_person.setText(dataBean.getBelongusername());
                String checkusername = dataBean.getCheckusername();
                // A null or empty reviewer name is shown as "--" instead of a blank field.
                if (!TextUtils.isEmpty(checkusername)) {
                    tv_check_person.setText(checkusername);
                } else {
                    tv_check_person.setText("--");
                }
                tv_create_user.setText(dataBean.getCreateusername());
                tv_create_user.setText(dataBean.getCreateusername());
                tv_customer_name.setText(dataBean.getCustomername());
                List<PaybackDescModel.DataBean.ImglistBean> imglist = dataBean.getImglist();
                // With no attachments the strip is hidden, not left as an empty row. Otherwise
                // only each entry's address goes to the adapter, and setNewData replaces any
                // earlier list when a refresh event reloads the record.
                if (imglist.size() > 0) {
                    recyclerview.setVisibility(View.VISIBLE);
                    List<String> imgdata = new ArrayList<>();
                    for (PaybackDescModel.DataBean.ImglistBean imglistBean : imglist) {
                        imgdata.add(imglistBean.getAddress());
                    }
                    imgAdapter.setNewData(imgdata);
                } else {
                    recyclerview.setVisibility(View.GONE);
                }
                //对应的销售订单
                PaybackDescModel.DataBean.SaleorderinfoBean bean = dataBean.getSaleorderinfo();
                // The order code, amount and sale time come from the nested sale-order object, not
                // from the payback record itself.
                tv_order_code.setText(bean.getOrdercode());
                tv_order_amount.setText(bean.getAmount());
                tv_saletime.setText(bean.getSaletime());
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


    //客户详情、销售订单详情
    @OnClick({R.id.ll_customer, R.id.ll_order})
    public void onViewClicked(View view) {
        // Both rows depend on a loaded record. Before the first response dataBean is null and the
        // tap is ignored.
        switch (view.getId()) {
            case R.id.ll_customer:
                if (dataBean != null) {
                    Intent intent = new Intent(PaybackDescActivity.this, CustomerDescActivity.class);
                    intent.putExtra("customerid", dataBean.getCustomerid());
                    startActivity(intent);
                }
                break;
            case R.id.ll_order:
                if (dataBean != null) {
                    //销售订单详情
                    Intent intent = new Intent(PaybackDescActivity.this, SellOrderDescActivity.class);
                    intent.putExtra("orderid", dataBean.getOrderid());
                    startActivity(intent);
                }
                break;

        }
    }

    /**
     * 事件处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(EventBusModel event) {
        // Events arrive on the main thread because of ThreadMode.MAIN, so a refresh can update
        // views directly. Codes other than the two handled here are ignored.
        switch (event.getCode()) {
            case "refresh_commodity_desc":
                requestCommodityInfo();
                break;
            case "delete_commodity":
                removeActivity(PaybackDescActivity.this);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching this screen while it is
        // being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
