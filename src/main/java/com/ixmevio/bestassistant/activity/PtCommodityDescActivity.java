/*
 * Shows one commodity's detail page. The id from the launching intent drives a POST to the detail
 * endpoint, and the response fills a banner, the text fields and a list of description images. The
 * response is also kept in dataBean for the buy flow, and pull-to-refresh repeats the same
 * request. The buy button opens a bottom dialog for choosing an option and quantity when the
 * commodity has options, and otherwise goes straight to the order confirmation screen. The dialog
 * writes the chosen index into optPositon, which its own buy button checks before moving on. The
 * activity listens on EventBus from initView until onDestroy and closes itself on a payment
 * success event.
 */
package com.ixmevio.bestassistant.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.adapter.recyclerview.PtCommodityDescAdapter;
import com.ixmevio.bestassistant.customview.flowlayout.FlowLayout;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.model.PtCommodityDescModel;
import com.ixmevio.bestassistant.utils.CommentUtil;
import com.ixmevio.bestassistant.utils.http.Api;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.ixmevio.bestassistant.utils.imageutil.GlideImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 拼团商品详情界面
 */

public class PtCommodityDescActivity extends BaseActivity {
    @BindView(R.id.banner_commodity)
    Banner banner_commodity;
    @BindView(R.id.tv_commodity_name)
    TextView tv_commodity_name;
    @BindView(R.id.tv_commodity_price)
    TextView tv_commodity_price;
    @BindView(R.id.tv_freight)
    TextView tv_freight;
    @BindView(R.id.tv_sell_num)
    TextView tv_sell_num;
    @BindView(R.id.tv_commodity_desc)
    TextView tv_commodity_desc;
    @BindView(R.id.recyclerview_desc)
    RecyclerView recyclerview_desc;
    @BindView(R.id.tv_instocknum)
    TextView tv_instocknum;
    @BindView(R.id.bt_goto_buy)
    Button bt_goto_buy;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Commodity id read from the launching intent's "id" extra; when it is null or empty,
     * requestCommodityDesc sends nothing, so the page stays unfilled and the buy button ignores
     * taps.
     */
    private String id;
    /**
     * Index into dataBean's option list picked in the bottom dialog, or -1 while none is picked;
     * it is reset to -1 each time the dialog opens and set only when the tapped option has stock
     * above zero.
     */
    private int optPositon = -1;
    /**
     * Last detail payload from the server; it is null until the first successful response.
     */
    private PtCommodityDescModel.DataBean dataBean;
    private PtCommodityDescAdapter ptCommodityDescAdapter;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_pt_commodity_desc;
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected void initView() {
        setMyTitle("商品信息");
        // Paired with the unregister in onDestroy; handleEventBus receives nothing without this
        // registration.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getStringExtra("id");
        }
        // The banner, refresh layout and adapter are set up before the request starts, so the
        // success callback finds views and an adapter ready to fill.
        initBanner();
        initRefreshLayout();
        initRecyclerview();
        requestCommodityDesc();

        // With options the buyer must pick one in the dialog; without options the whole payload
        // goes to the order screen with no option index or quantity extras.
        CommentUtil.preventRepeatedClick(bt_goto_buy, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBean != null) {
                    if (dataBean.getParamopts().size() > 0) {
                        showButtomDialog(dataBean);
                    } else {
                        if (dataBean != null) {
                            Intent intent = new Intent(PtCommodityDescActivity.this, PtComfirmOrderActivity.class);
                            // Passing the model object as an extra requires its class to be
                            // Serializable or Parcelable.
                            intent.putExtra("dataBean", dataBean);
                            startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    /**
     * Sizes the banner to the display width minus 30 dp and gives it a height of 0.618 of that
     * width; if the width after the margin is 990 px, the height is (int)(990 * 0.618) = 611. The
     * cast requires the banner's parent to be a LinearLayout.
     */
    private void initBanner() {
        //轮播图
        int displayWidth = (int) (CommentUtil.getDisplayWidth(this) - CommentUtil.dpToPx(30));
        int height = (int) (displayWidth * 0.618);

        LinearLayout.LayoutParams linearLayoutParams0 = (LinearLayout.LayoutParams) banner_commodity.getLayoutParams();
        linearLayoutParams0.height = height;
        banner_commodity.setLayoutParams(linearLayoutParams0);
        banner_commodity.setImageLoader(new GlideImageLoader());

        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) banner_commodity.getLayoutParams();
        linearLayoutParams.height = height;
        banner_commodity.setLayoutParams(linearLayoutParams);
        banner_commodity.setImageLoader(new GlideImageLoader());
    }

    /**
     * On each tap on a description image, builds a preview list from every image in the adapter,
     * prefixing each stored address with the API base URL. It then opens the preview at the tapped
     * position, so the viewer can swipe through all the images.
     */
    private void initRecyclerview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerview_desc.setLayoutManager(linearLayoutManager);
        ptCommodityDescAdapter = new PtCommodityDescAdapter();
        recyclerview_desc.setAdapter(ptCommodityDescAdapter);
        ptCommodityDescAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<PtCommodityDescModel.DataBean.DescimgsBean> data = adapter.getData();
                List<LocalMedia> medialist = new ArrayList<>();
                for (PtCommodityDescModel.DataBean.DescimgsBean descimgsBean : data) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(Api.getBaseUrl() + descimgsBean.getAddress());
                    medialist.add(localMedia);
                }
                PictureSelector.create(PtCommodityDescActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .openExternalPreview(position, medialist);
            }
        });
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The refresh indicator closes after a fixed 800 ms, however long the request
                // takes.
                refreshlayout.finishRefresh(800);
                requestCommodityDesc();
            }
        });
        // Only pull-down refresh is used; the page has no paging.
        refreshLayout.setEnableLoadMore(false);

    }


    /**
     * POSTs the id under "commodityid" to the detail endpoint and, on success, stores the payload
     * in dataBean and fills the page. The other callbacks are empty, so a failure leaves the
     * earlier content on screen.
     */
    private void requestCommodityDesc() {
        if (!TextUtils.isEmpty(id)) {
            Map<String, String> map = new HashMap<>();
            map.put("commodityid", id);
            HttpUtils.POST("ptcommoditydesc/", map, PtCommodityDescModel.class, new Callback<PtCommodityDescModel>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSucceed(String json, String code, PtCommodityDescModel ptCommodityDescModel) {
                    dataBean = ptCommodityDescModel.getData();
                    List<PtCommodityDescModel.DataBean.BannerimgsBean> bannerimgs = dataBean.getBannerimgs();
                    List<String> imagelist = new ArrayList<>();
                    final List<LocalMedia> localMediaList = new ArrayList<>();
                    // Each banner address yields both a URL string for the banner and a LocalMedia
                    // with the same URL for the full-screen preview, so banner position i matches
                    // preview index i.
                    for (PtCommodityDescModel.DataBean.BannerimgsBean bannerimgsBean : bannerimgs) {
                        imagelist.add(Api.getBaseUrl() + bannerimgsBean.getAddress());
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(Api.getBaseUrl() + bannerimgsBean.getAddress());
                        localMediaList.add(localMedia);
                    }
                    banner_commodity.setImages(imagelist);
                    banner_commodity.isAutoPlay(false);
                    banner_commodity.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            PictureSelector.create(PtCommodityDescActivity.this)
                                    .themeStyle(R.style.picture_default_style)
                                    .openExternalPreview(position, localMediaList);
                        }
                    });
                    // Called after the images and click listener are set so the banner shows the
                    // new list; with auto play off it does not cycle on its own.
                    banner_commodity.start();
                    String name = dataBean.getName();
                    tv_commodity_name.setText(name);
                    double price = dataBean.getPrice();
                    // Numbers are shown through string concatenation, so a price of 12.5 shows as
                    // "12.5" and a price of 10 as "10.0".
                    tv_commodity_price.setText("" + price);
                    double freight = dataBean.getFreight();
                    tv_freight.setText("" + freight);
                    int fakesalenum = dataBean.getFakesalenum();
                    tv_sell_num.setText("" + fakesalenum);
                    int instocknum = dataBean.getInstocknum();
                    tv_instocknum.setText("" + instocknum);

                    String desc = dataBean.getDesc();
                    // A null or empty description falls back to a fixed placeholder text.
                    if (!TextUtils.isEmpty(desc)) {
                        tv_commodity_desc.setText(desc);
                    } else {
                        tv_commodity_desc.setText("暂无商品描述");
                    }
                    List<PtCommodityDescModel.DataBean.DescimgsBean> descimgs = dataBean.getDescimgs();
                    if (ptCommodityDescAdapter != null) {
                        // setNewData replaces the adapter's list, so a refresh shows the new
                        // images instead of adding to the old ones.
                        ptCommodityDescAdapter.setNewData(descimgs);
                    }
                }

                @Override
                public void onOtherStatus(String json, String code) {

                }

                @Override
                public void onFailed(Throwable throwable) {

                }

                @Override
                public void onFinish() {

                }
            });
        }
    }

    /**
     * Builds and shows a bottom dialog for picking an option and a quantity. The stock label
     * starts at the commodity's total stock and the price at its base price. Tapping an option
     * that has stock replaces both with that option's values and resets the quantity to 1. The
     * plus and minus labels keep the quantity between 1 and the stock shown, and the dialog's buy
     * button forwards the payload, the option index and the quantity text.
     */
    private void showButtomDialog(final PtCommodityDescModel.DataBean dataBean) {
        // Clearing the selection here keeps a choice made in an earlier dialog from being sent
        // with this one.
        optPositon = -1;
        final Dialog dialog = new Dialog(this, R.style.custom_goto_buy_dialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated without a parent; the dialog sizes it through the window attributes set further
        // down.
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.view_goto_buy_dialog, null);

        TextView tv_para = view.findViewById(R.id.tv_para);
        tv_para.setText(dataBean.getParamname());
        RelativeLayout rl_close_buy_dialog = view.findViewById(R.id.rl_close_buy_dialog);
        rl_close_buy_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception from dismissing is caught and ignored.
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                }
            }
        });

        List<PtCommodityDescModel.DataBean.BannerimgsBean> bannerimgs = dataBean.getBannerimgs();
        ImageView iv_img = view.findViewById(R.id.iv_img);
        RequestOptions requestOptions = new RequestOptions()
                .error(R.drawable.rc_image_error)
                .placeholder(R.drawable.rc_image_error);
        // Only the first banner image is used as the thumbnail; with no banner images nothing is
        // loaded into the view.
        if (bannerimgs.size() > 0) {
            PtCommodityDescModel.DataBean.BannerimgsBean bannerimgsBean = bannerimgs.get(0);
            Glide.with(this)
                    .load(Api.getBaseUrl() + bannerimgsBean.getAddress())
                    .apply(requestOptions)
                    .into(iv_img);
        }

        TextView tv_name = view.findViewById(R.id.tv_name);
        tv_name.setText(dataBean.getName());
        final TextView tv_price = view.findViewById(R.id.tv_price);
        tv_price.setText(dataBean.getPrice() + "");
        final TextView tv_instocknum = view.findViewById(R.id.tv_instocknum);
        tv_instocknum.setText(dataBean.getInstocknum() + "");
        FlowLayout flowlayout = view.findViewById(R.id.flowlayout);
        final List<PtCommodityDescModel.DataBean.ParamoptsBean> paramopts = dataBean.getParamopts();

        final TextView tv_jian = view.findViewById(R.id.tv_jian);
        final TextView tv_jia = view.findViewById(R.id.tv_jia);
        final TextView tv_buy_num = view.findViewById(R.id.tv_buy_num);
        // Decrements the quantity: from 2 it becomes 1, and from 1 it stays at 1 and disables
        // minus; plus is re-enabled in both cases. Integer.parseInt throws if the label does not
        // hold a whole number.
        tv_jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String trim = tv_buy_num.getText().toString().trim();
                int i = Integer.parseInt(trim) - 1;
                if (i >= 1) {
                    tv_buy_num.setText("" + i);
                    tv_jia.setEnabled(true);
                } else {
                    tv_buy_num.setText("1");
                    tv_jia.setEnabled(true);
                    tv_jian.setEnabled(false);
                }
            }
        });
        // Increments up to the stock shown in the dialog's stock label: with stock 3 and quantity
        // 3, i becomes 4, so the label is set to 3 and plus is disabled. The limit follows
        // whichever option was last picked, because option taps rewrite that label.
        tv_jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String trim = tv_buy_num.getText().toString().trim();
                String instorekNumTxt = tv_instocknum.getText().toString().trim();
                int i = Integer.parseInt(trim) + 1;
                if (i <= Integer.parseInt(instorekNumTxt)) {
                    tv_buy_num.setText("" + i);
                    tv_jian.setEnabled(true);
                } else {
                    tv_buy_num.setText(instorekNumTxt);
                    tv_jia.setEnabled(false);
                    tv_jian.setEnabled(true);
                }
            }
        });

        // Options are inflated into the flow layout in list order, so child index j of the flow
        // layout matches option index j; the click handler relies on this to highlight the tapped
        // chip.
        for (int i = 0; i < paramopts.size(); i++) {
            PtCommodityDescModel.DataBean.ParamoptsBean paramoptsBean = paramopts.get(i);
            // Inflated with the flow layout as parent but attachToRoot false, so the chip gets the
            // flow layout's layout params and is then added explicitly.
            View item_paramopts = inflater.inflate(R.layout.item_flow_commodity_paramopts_text, flowlayout, false);
            RelativeLayout rl_paramopts_back = item_paramopts.findViewById(R.id.rl_paramopts_back);
            TextView tv_content = item_paramopts.findViewById(R.id.tv_content);
            tv_content.setText(paramoptsBean.getName());
            flowlayout.addView(item_paramopts);
            // finalI is the option index this chip stands for, captured by its click listener.
            final int finalI = i;
            final FlowLayout finalFlowlayout = flowlayout;
            rl_paramopts_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An option with no stock only shows a toast and leaves the current selection
                    // and labels unchanged.
                    if (paramoptsBean.getInstocknum() > 0) {
                        optPositon = finalI;
                        // Repaints every chip: the tapped index gets the red drawable and
                        // highlight color, and all others get the gray ones.
                        for (int j = 0; j < finalFlowlayout.getChildCount(); j++) {
                            //找到view
                            View child = finalFlowlayout.getChildAt(j);
                            RelativeLayout rl_paramopts = child.findViewById(R.id.rl_paramopts_back);
                            TextView tv_content = child.findViewById(R.id.tv_content);
                            if (finalI == j) {
                                tv_content.setTextColor(Color.parseColor("#FF3657"));
                                rl_paramopts.setBackground(getResources().getDrawable(R.drawable.commodity_opts_red));
                            } else {
                                tv_content.setTextColor(Color.parseColor("#666666"));
                                rl_paramopts.setBackground(getResources().getDrawable(R.drawable.commodity_opts_gray));
                            }
                            // Shows the picked option's price and stock and resets the quantity to
                            // 1, so a count picked for an earlier option cannot exceed the new
                            // stock.
                            tv_price.setText(paramoptsBean.getPrice() + "");
                            tv_instocknum.setText(paramoptsBean.getInstocknum() + "");
                            tv_buy_num.setText("1");
                            tv_jia.setEnabled(true);
                        }
                    } else {
                        showToast("库存不足");
                    }
                }
            });
        }

        //立即购买
        Button bt_buy = view.findViewById(R.id.bt_buy);
        bt_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBean != null) {
                    // Buying requires a picked option; the order screen receives the index into
                    // the option list and the quantity as the label's text, not as a number.
                    if (optPositon != -1) {
                        Intent intent = new Intent(PtCommodityDescActivity.this, PtComfirmOrderActivity.class);
                        intent.putExtra("dataBean", dataBean);
                        intent.putExtra("opts", optPositon);
                        intent.putExtra("num", tv_buy_num.getText().toString().trim());// the chosen count
                        dialog.dismiss();
                        startActivity(intent);
                    } else {
                        showToast("请选择商品规格");
                    }
                }
            }
        });

        dialog.setContentView(view);
        // The transparent window background lets the inflated layout's own shape show instead of
        // the dialog theme's frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = -20;
        view.measure(0, 0);
        params.width = CommentUtil.getDisplayWidth(this);
        // The dialog spans the full display width and half the display height; the integer
        // division runs first, so a height of 2340 px gives 2340 / 100 * 50 = 23 * 50 = 1150.
        params.height = CommentUtil.getDisplayHeight(this) / 100 * 50;
        params.alpha = 0.9f; //设置透明度
        window.setAttributes(params);
        try {
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Runs on the main thread for every posted EventBusModel; only the "payment_success" code
     * closes this screen, and other codes are ignored. A null code would throw a
     * NullPointerException in the string switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void handleEventBus(EventBusModel eventBusModel) {
        String code = eventBusModel.getCode();
        switch (code) {
            case "payment_success":
                removeActivity(this);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before the post keeps this activity from receiving its own refresh event.
        EventBus.getDefault().unregister(this);
        //通知列表刷新
        EventBus.getDefault().post(new EventBusModel("refresh_commodity_list"));
        super.onDestroy();
    }
}
