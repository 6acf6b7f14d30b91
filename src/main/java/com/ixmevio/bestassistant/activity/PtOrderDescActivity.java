/*
 * Shows the details of one order that arrives as a Parcelable extra under the key "orderlistBean".
 * initView reads that bean and copies its fields into the views ButterKnife binds, so those fields
 * must already be set when it runs, or the setText calls throw NullPointerException. Nothing is
 * fetched from the network. The title bar's right text hands the activity to
 * CommentUtil.callCustomTel, and a long press on the tracking number passes that number to
 * CommentUtil.copayText.
 */
package com.ixmevio.bestassistant.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.PtOrderModel;
import com.ixmevio.bestassistant.utils.CommentUtil;
import com.ixmevio.bestassistant.utils.http.Api;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class PtOrderDescActivity extends BaseActivity {

    @BindView(R.id.tv_order_code)
    TextView tv_order_code;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_param_name)
    TextView tv_param_name;
    @BindView(R.id.tv_param_value)
    TextView tv_param_value;
    @BindView(R.id.tv_freight)
    TextView tv_freight;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_recipientname)
    TextView tv_recipientname;
    @BindView(R.id.tv_recipientphone)
    TextView tv_recipientphone;
    @BindView(R.id.tv_recipientaddress)
    TextView tv_recipientaddress;
    @BindView(R.id.tv_trackingname)
    TextView tv_trackingname;
    @BindView(R.id.tv_trackingnum)
    TextView tv_trackingnum;

    @Override
    protected int getContentLayoutRes() {
        // The layout must contain every id bound above, because the binding class looks each one
        // up as required and fails on a missing one.
        return R.layout.activity_pt_order_desc;
    }

    @Override
    protected void initView() {
        setMyTitle("订单详情");
        getMyTitleBarView().setRightText("联系客服", Color.WHITE, 14, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentUtil.callCustomTel(PtOrderDescActivity.this);
            }
        });
        Intent intent = getIntent();
        // A missing intent or a missing extra leaves every view with its layout text, and no error
        // is shown.
        if (null != intent) {
            PtOrderModel.DataBean.OrderlistBean orderlistBean = intent.getParcelableExtra("orderlistBean");
            if (null != orderlistBean) {
                String ordercode = orderlistBean.getOrdercode();
                tv_order_code.setText(ordercode);
                String createtime = orderlistBean.getCreatetime();
                tv_order_time.setText(createtime);
                // Status 0 gets the colour #f5c932 and every other value, negatives included, gets
                // #50ba3e. The shown text comes from statusname, not from this number.
                if (0 == orderlistBean.getStatus()) {
                    tv_status.setTextColor(Color.parseColor("#f5c932"));
                } else {
                    tv_status.setTextColor(Color.parseColor("#50ba3e"));
                }
                String commodityname = orderlistBean.getCommodityname();
                tv_name.setText(commodityname);
                String statusname = orderlistBean.getStatusname();
                tv_status.setText(statusname);
                String commoditypic = orderlistBean.getCommoditypic();
                RequestOptions options = new RequestOptions()
                        .error(R.drawable.rc_image_error)
                        .placeholder(R.drawable.rc_image_error);
                // The image path is appended to the server base with no check, so a null commoditypic
                // becomes the literal text "null" in the URL; the error drawable then shows.
                Glide.with(this)
                        .load(Api.getBaseUrl() + commoditypic)
                        .apply(options)
                        .into(iv_img);
                double commodityamount = orderlistBean.getCommodityamount();
                // Concatenating a double with an empty string uses Java's default formatting, so
                // 12.5 shows as "12.5" and 12 as "12.0", with no currency sign or fixed two
                // decimals.
                tv_price.setText(commodityamount + "");
                double amount = orderlistBean.getAmount();
                tv_amount.setText(amount + "");
                int commoditynum = orderlistBean.getCommoditynum();
                tv_num.setText(commoditynum + "");
                double freight = orderlistBean.getFreight();
                tv_freight.setText(freight + "");

                String commodityparamname = orderlistBean.getCommodityparamname();
                // The label gets a trailing colon only when a name is present. With a null or
                // empty name the label keeps its layout text, while the value below is still set,
                // and a null value shows as empty.
                if (!TextUtils.isEmpty(commodityparamname)) {
                    tv_param_name.setText(commodityparamname + ":");
                }
                String commodityparamopt = orderlistBean.getCommodityparamopt();
                tv_param_value.setText(commodityparamopt);

                String recipientname = orderlistBean.getRecipientname();
                tv_recipientname.setText(recipientname);
                String recipientphone = orderlistBean.getRecipientphone();
                tv_recipientphone.setText(recipientphone);
                String recipientaddress = orderlistBean.getRecipientaddress();
                tv_recipientaddress.setText(recipientaddress);

                String trackingname = orderlistBean.getTrackingname();
                tv_trackingname.setText(trackingname);
                String trackingnum = orderlistBean.getTrackingnum();
                tv_trackingnum.setText(trackingnum);

                // The listener trims the view's current text rather than using the captured
                // trackingnum, and copies only when something is left. An empty number gives
                // neither a copy nor a toast, and returning true marks the long press as handled.
                tv_trackingnum.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        String trackingnum = tv_trackingnum.getText().toString().trim();
                        if (!TextUtils.isEmpty(trackingnum)) {
                            CommentUtil.copayText(PtOrderDescActivity.this, trackingnum);
                            showToast("复制成功");
                        }
                        return true;
                    }
                });

            }
        }
    }

    /**
     * No request is made here, because all the data comes from the intent in initView.
     */
    @Override
    protected void initHttpData() {

    }
}
