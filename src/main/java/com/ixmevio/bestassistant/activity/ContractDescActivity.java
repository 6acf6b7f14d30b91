/*
 * Shows one contract's details. The contract id comes from the launching intent and is sent to
 * "contractdesc/"; the response fills the text views, with "--" for empty strings, and feeds a
 * horizontal image strip whose items open a full-screen preview. The last response is kept in
 * dataBean, and the customer and order rows need it to open their detail screens. The activity
 * registers with EventBus in initView and unregisters in onDestroy. While registered, one event
 * code makes it reload the data and another makes it remove itself.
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
import com.ixmevio.bestassistant.model.ConractDescModel;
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

public class ContractDescActivity extends BaseActivity{


	@BindView(R.id.tv_name)
	TextView tv_name;
	@BindView(R.id.tv_contract_code)
	TextView tv_contract_code;
	@BindView(R.id.tv_contract_amount)
	TextView tv_contract_amount;
	@BindView(R.id.tv_order_time)
	TextView tv_order_time;
	@BindView(R.id.tv_start_time)
	TextView tv_start_time;
	@BindView(R.id.tv_end_time)
	TextView tv_end_time;
	@BindView(R.id.tv_contract_remarks)
	TextView tv_contract_remarks;
	@BindView(R.id.tv_replacementramarks)
	TextView tv_replacementramarks;
	@BindView(R.id.tv_sign_username)
	TextView tv_sign_username;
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
	 * Replaced by the intent extra in initView, and that value is null when the extra is absent,
	 * so the request may carry a null contractid.
	 */
	private String contractid="";
	private ImgAdapter imgAdapter;
	/**
	 * Null until the first successful response, so both click handlers check it before navigating.
	 */
	private ConractDescModel.DataBean dataBean;

	@Override
	protected int getContentLayoutRes() {
		return R.layout.activity_contract_desc;
	}

	@Override
	protected void initHttpData() {

	}

	@Override
	protected void initView() {
		// Pairs with the unregister in onDestroy; handleEventBus only receives events between the
		// two.
		EventBus.getDefault().register(this);
		setMyTitle("合同详情");
		Intent intent = getIntent();
		if(null!=intent){
			contractid=intent.getStringExtra("contractid");
		}

		// Starts the fetch; the image adapter is created on the next line.
		requestCommodityInfo();

		initRecyclerview();

	}


	private void initRecyclerview(){
		// Horizontal and not reversed, so images run left to right in response order.
		LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
		recyclerview.setLayoutManager(layoutManager);
		imgAdapter=new ImgAdapter();
		recyclerview.setAdapter(imgAdapter);
		imgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// The adapter holds relative addresses, so each one gets the API base URL
				// prepended. For example, "img/a.jpg" becomes base URL + "img/a.jpg". Every image
				// goes into the preview list, and position selects which one opens first.
				List data = adapter.getData();
				List<LocalMedia> selectList=new ArrayList<>();
				for(int i=0;i<data.size();i++){
					LocalMedia localMedia = new LocalMedia();
					localMedia.setPath(Api.getBaseUrl()+data.get(i));
					selectList.add(localMedia);
				}
				PictureSelector.create(ContractDescActivity.this)
						.themeStyle(R.style.picture_default_style)
						.openExternalPreview(position,selectList);

			}
		});
	}

	/**
	 * 获取合同详情
	 */
	private void requestCommodityInfo() {
		// The only request parameter is the contract id taken from the intent.
		Map<String,String> param=new HashMap<>();
		param.put("contractid",contractid);

		HttpUtils.POST("contractdesc/", param, ConractDescModel.class, new Callback<ConractDescModel>() {
			@Override
			public void onSucceed(String json, String code, ConractDescModel data) {
				// Each success replaces the stored bean, so a refresh event also updates what the
				// customer and order rows navigate to.
				dataBean = data.getData();
                //设置数据
				tv_name.setText(dataBean.getName());
				String contractcode = dataBean.getContractcode();
				// TextUtils.isEmpty is true for both null and "", so either case shows "--". The
				// same fallback is repeated for the order time, start and end times, remarks,
				// replacement remarks and signer.
				if(!TextUtils.isEmpty(contractcode)){
					tv_contract_code.setText(contractcode);
				}else {
					tv_contract_code.setText("--");
				}
                double amount = dataBean.getAmount();
				// Concatenation uses Double's string form, so an amount of 1500 shows as "1500.0".
				tv_contract_amount.setText(amount+"");
				String ordertime = dataBean.getOrdertime();
				if(!TextUtils.isEmpty(ordertime)){
					tv_order_time.setText(ordertime);
				}else {
					tv_order_time.setText("--");
				}
				String starttime = dataBean.getStarttime();
				if(!TextUtils.isEmpty(starttime)){
					tv_start_time.setText(starttime);
				}else {
					tv_start_time.setText("--");
				}
				String endtime = dataBean.getEndtime();
				if(!TextUtils.isEmpty(endtime)){
					tv_end_time.setText(endtime);
				}else {
					tv_end_time.setText("--");
				}
				String remarks = dataBean.getRemarks();
				if(!TextUtils.isEmpty(remarks)){
					tv_contract_remarks.setText(remarks);
				}else {
					tv_contract_remarks.setText("--");
				}
				String replacementramarks = dataBean.getReplacementramarks();
				if(!TextUtils.isEmpty(replacementramarks)){
					tv_replacementramarks.setText(replacementramarks);
				}else {
					tv_replacementramarks.setText("--");
				}
				String signingusername = dataBean.getSigningusername();
				if(!TextUtils.isEmpty(signingusername)){
					tv_sign_username.setText(signingusername);
				}else {
					tv_sign_username.setText("--");
				}
				// The creator and customer names get no "--" fallback and are shown as returned.
				tv_create_user.setText(dataBean.getCreateusername());
				tv_customer_name.setText(dataBean.getCustomername());
				List<ConractDescModel.DataBean.ImglistBean> imglist = dataBean.getImglist();
				// An empty list hides the strip entirely, and any other size shows it with one
				// address per image.
				if(imglist.size()>0){
					recyclerview.setVisibility(View.VISIBLE);
					List<String> imgDataList=new ArrayList<>();
					for(ConractDescModel.DataBean.ImglistBean imageBean:imglist){
						imgDataList.add(imageBean.getAddress());
					}
					imgAdapter.setNewData(imgDataList);
				}else {
					recyclerview.setVisibility(View.GONE);
				}
				// The sale order's code, amount and time are placed in the views as returned, with
				// no empty-value check.
				ConractDescModel.DataBean.SaleorderinfoBean saleorderinfo = dataBean.getSaleorderinfo();
				tv_order_code.setText(saleorderinfo.getOrdercode());
				tv_order_amount.setText(saleorderinfo.getAmount());
				tv_saletime.setText(saleorderinfo.getSaletime());
			}

			@Override
			public void onFailed(Throwable ex) {

			}

			@Override
			public void onOtherStatus(String json, String code) {

			}

			@Override
			public void onStart() {

			}

			@Override
			public void onFinish() {

			}
		});
	}

	@OnClick({R.id.ll_customer, R.id.ll_order})
	public void onViewClicked(View view) {
		// Both rows share this handler; the view id picks which detail screen to open.
		switch (view.getId()) {
			case R.id.ll_customer:
				//客户.
				if(dataBean!=null){
					Intent customerIntent = new Intent(this, CustomerDescActivity.class);
					// The customer id comes from the loaded contract, not from the intent.
					customerIntent.putExtra("customerid",dataBean.getCustomerid());
					startActivity(customerIntent);
				}
				break;
			case R.id.ll_order:
				//订单
				if(dataBean!=null){
					Intent orderIntent = new Intent(this, SellOrderDescActivity.class);
					// The order id likewise comes from the loaded contract.
					orderIntent.putExtra("orderid",dataBean.getOrderid());
					startActivity(orderIntent);
				}
				break;
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleEventBus(EventBusModel event) {
		// Event codes other than these two are ignored.
		switch (event.getCode()) {
			case "refresh_commodity_desc"://刷新详情
				// Reloads the details and rebinds every view, including the image list.
				requestCommodityInfo();
				break;
			case "delete_commodity"://关闭页面
				// Hands this activity to the base class's removeActivity.
				removeActivity(this);
				break;

		}

	}

	@Override
	protected void onDestroy() {
		// Unregistered before super.onDestroy so no event reaches a screen that is being torn
		// down.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
}
