/*
 * Collects the details of a new contract and posts them, with up to four images, as one upload
 * request. Customer, sales order and signer are picked on other screens, which report back through
 * EventBus events that handleEventBus turns into the id fields and labels. Dates come from a
 * picker dialog that writes straight into the TextViews, and gallery picks arrive in
 * onActivityResult and replace the list the image grid shows. Saving checks the required values in
 * a fixed order, builds form and file parameters, and on success broadcasts a refresh event and
 * closes. Both back paths ask for confirmation first.
 */
package com.ixmevio.bestassistant.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewContractActivity extends BaseActivity {

    @BindView(R.id.tv_customer_name)
    TextView tv_customer_name;
    @BindView(R.id.tv_order_code)
    TextView tv_order_code;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.et_title)
    EditText et_title;   //合同标题
    @BindView(R.id.et_contract_code)
    EditText et_contract_code;  //合同编号
    @BindView(R.id.et_remarks)
    EditText et_remarks;   //合同备注
    @BindView(R.id.et_contract_price)
    EditText et_contract_price;  //预定金额
    @BindView(R.id.tv_sign_username)
    TextView tv_sign_username;
    @BindView(R.id.et_replacementramarks)
    EditText et_replacementramarks;     //替换说明
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;  //下单时间
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;


    /**
     * The images currently chosen. The grid adapter displays it and the picker gets it as its
     * preselection. onActivityResult replaces the whole list, so the adapter must be handed each
     * new reference.
     */
    private List<LocalMedia> contractSelectList = new ArrayList<>();
    /**
     * Used both as the grid's column count and as the picker's maximum, so four images always fill
     * a single row.
     */
    private final int MAX_SELECT_COUNT = 4;
    private GridImageAdapter imgAdapter;

    /**
     * An empty string means "not chosen yet", which is what TextUtils.isEmpty tests in the
     * validation. customerid, orderid and signinguserid are set only by handleEventBus.
     */
    private String customerid="";
    private String orderid="";
    private String signinguserid="";
    private String contractid="";
    private String imgids="";

    //********************************************************************

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_new_contract;
    }

    @Override
    protected void initView() {
        // Must be registered before any picker screen is opened, or its selection event has no
        // receiver and is lost. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);//注册EventBus

        setMyTitle("新建合同");
        // The title-bar back arrow goes through the same confirmation dialog as the hardware back
        // key handled in onKeyDown.
        getMyTitleBarView().setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backEvent();
            }
        });
        getMyTitleBarView().setRightText("保存", -1, 14, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validates the form and, if every required value is present, sends the create
                // request.
                requestCreateContract();
            }
        });

        initRecyclerview();
    }

    /**
     * Nothing is loaded up front; every value on this screen comes from user input or selection
     * events.
     */
    @Override
    protected void initHttpData() {

    }


    //----------------------------------------------------------------------
    @OnClick({R.id.ll_customer, R.id.ll_order,R.id.ll_order_time,
                R.id.ll_start_time,R.id.ll_end_time, R.id.ll_sign_person})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_customer:   //选择客户
                startActivity(SelectedCustomerlistActivity.class);
                break;
            case R.id.ll_order:   //选择订单
                // The order picker needs the customer id as an extra, so it is blocked until a
                // customer event has set customerid.
                if (TextUtils.isEmpty(customerid)) {
                    showToast("请先选择客户");
                    return;
                }
                Intent i = new Intent(this, SelectedSellOrderActivity.class);
                i.putExtra("customerid", customerid);
                startActivity(i);
                break;
            case R.id.ll_order_time:   //选择下单时间
                // The current label text is passed as the picker's starting value. The chosen date
                // comes back as the clicked view's tag, and the cast assumes it is a String.
                CommentUtil.showDatePickerView(NewContractActivity.this,tv_order_time.getText().toString().trim(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String time=(String) v.getTag();
                        tv_order_time.setText(time);
                    }
                });
                break;
            case R.id.ll_start_time:   //选择合同开始时间
                CommentUtil.showDatePickerView(NewContractActivity.this,tv_start_time.getText().toString().trim(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String time=(String) v.getTag();
                        tv_start_time.setText(time);
                    }
                });
                break;
            case R.id.ll_end_time:   //选择合同结束时间
                CommentUtil.showDatePickerView(NewContractActivity.this,tv_end_time.getText().toString().trim(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String time=(String) v.getTag();
                        tv_end_time.setText(time);
                    }
                });
                break;
            case R.id.ll_sign_person:   //选择签单人员
                // The chosen member comes back as a "selected_member" event, not as an activity
                // result.
                startActivity(SelectedMemberlistActivity.class);
                break;
        }
    }

    //----------------------------------------------------------------------
    private void initRecyclerview() {

        // One column per allowed image, laid out vertically.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                MAX_SELECT_COUNT, GridLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(manager);

        imgAdapter = new GridImageAdapter();
        // The adapter shares this list reference, so changes made in onActivityResult must be
        // passed back in with setList.
        imgAdapter.setList(contractSelectList);
        imgAdapter.setSelectMax(MAX_SELECT_COUNT);
        recyclerview.setAdapter(imgAdapter);


        imgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards the empty list. The position is used directly as an index into
                // contractSelectList.
                if (contractSelectList.size() > 0) {
                    LocalMedia media = contractSelectList.get(position);
                    // Only a pictureToVideo result of 1 opens the preview; any other value makes
                    // the tap do nothing.
                    int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
                    switch (pictureType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(NewContractActivity.this)
                                    .themeStyle(R.style.picture_default_style)
                                    .openExternalPreview(position, contractSelectList);
                            break;
                    }
                }
            }
        });

        imgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // Only a tap on the child view with id imageview opens the gallery; other child
                // clicks are ignored.
                if (id == R.id.imageview) {
                    showImagePicker();
                }
            }
        });

    }

    //----------------------------------------------------------------------
    private void showImagePicker() {
        // Opens the gallery for images only, allowing one to four picks with the camera available,
        // compression on and no cropping or GIFs. selectionMedia keeps earlier picks ticked. The
        // result returns under CHOOSE_REQUEST.
        PictureSelector.create(NewContractActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(MAX_SELECT_COUNT)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .imageFormat(PictureMimeType.PNG)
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
                .selectionMedia(contractSelectList)
                .isDragFrame(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    //********************************************************************

    /**
     * 新建合同
     */
    private void requestCreateContract() {

        // Checks run in order: customer, order, title, order time, amount, then signer. The first
        // one that fails shows a toast and stops the save. Contract code, start and end dates,
        // remarks and replacement note are optional and may be sent as empty strings.
        if (TextUtils.isEmpty(customerid)) {
            showToast("请选择客户");
            return;
        }
        if (TextUtils.isEmpty(orderid)) {
            showToast("请选择对应订单");
            return;
        }
        String title = et_title.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            showToast("合同标题不能为空");
            return;
        }

        String ordertime = tv_order_time.getText().toString().trim();
        if (TextUtils.isEmpty(ordertime)) {
            showToast("下单时间不能为空");
            return;
        }
        String contractcode = et_contract_code.getText().toString().trim();
        String contractstarttime = tv_start_time.getText().toString().trim();
        String contractendtime = tv_end_time.getText().toString().trim();
        String remarks = et_remarks.getText().toString().trim();
        String contractamount = et_contract_price.getText().toString().trim();
        if (TextUtils.isEmpty(contractamount)) {
            showToast("预定金额不能为空");
            return;
        }
        if (TextUtils.isEmpty(signinguserid)) {
            showToast("签单人不能为空");
            return;
        }

        String replacementramarks = et_replacementramarks.getText().toString().trim();

        // Takes the compressed path because the picker runs with compress(true). With no images
        // chosen the list stays empty.
        List<String> imageUrls = new ArrayList<>();
        for (LocalMedia media : contractSelectList) {
            //取压缩路径
            String imagePath = media.getCompressPath();
            imageUrls.add(imagePath);
        }

        // The keys are the form field names the createcontract endpoint receives; a value the user
        // left blank is still sent, as an empty string.
        Map<String, String> params = new HashMap<>();
        params.put("customerid", customerid);
        params.put("orderid", orderid);
        params.put("contractname", title);
        params.put("contractcode", contractcode);
        params.put("ordertime", ordertime);
        params.put("starttime", contractstarttime);
        params.put("endtime", contractendtime);
        params.put("remarks", remarks);
        params.put("contractamount", contractamount);
        params.put("signinguserid", signinguserid);
        params.put("replacementramarks",replacementramarks);
        params.put("contractid", contractid);
        params.put("imgids", imgids);

        Map<String, String> headers = new HashMap<>();

        // All image paths are sent under the single part name "imglist".
        Map<String, List<String>> fileParams = new HashMap<>();
        fileParams.put("imglist", imageUrls);

        HttpUtils.POST_WHITH_UPLOAD("createcontract/", params, headers, fileParams, false, null, new Callback() {

            @Override
            public void onStart() {
            }

            @Override
            public void onSucceed(String json, String code, Object object) {
                // Announces the new contract with the "refresh_contract_list" code so any
                // subscriber can reload, and only then closes this screen.
                EventBus.getDefault().post(new EventBusModel("refresh_contract_list"));
                removeActivity(NewContractActivity.this);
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

    //----------------------------------------------------------------------
    /**
     * 返回事件
     */
    private void backEvent() {
        // "否" closes the prompt and the form stays as it was. "是" closes the activity and
        // everything entered is discarded.
        new AlertDialog(NewContractActivity.this).builder()
                .setTitle("提示")
                .setMsg("是否确认退出创建合同?")
                .setNegativeButton("否", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setPositiveButton("是", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        removeActivity(NewContractActivity.this);
                    }
                }).show();
    }


    //********************************************************************

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(EventBusModel eventBusModel) {
        // Dispatches on the event's code string; codes not listed here are ignored. Each event
        // carries an id in getObject and display text in the later slots, and the casts assume
        // they are Strings.
        String eventCode=eventBusModel.getCode();
        switch (eventCode) {
            case "selected_customer":  //选择客户完成
                if (!TextUtils.equals(customerid, (String) eventBusModel.getObject())) {
                    orderid="";
                    tv_order_code.setText("");
                }
                customerid=(String) eventBusModel.getObject();
                String customername=(String) eventBusModel.getSecondObject();
                // The customer name is only shown. customerid is what the save and the order
                // picker use.
                tv_customer_name.setText(customername);
                break;
            case "selected_sale_order":  //选择订单完成
                orderid=(String) eventBusModel.getObject();
                String ordercode=(String) eventBusModel.getSecondObject();
                tv_order_code.setText(ordercode);
                break;
            case "selected_member":   //选择签单人员完成
                // Only the id and the name in the third slot are used here; the name becomes the
                // signer label.
                signinguserid=(String) eventBusModel.getObject();
                String signheadpic=(String) eventBusModel.getSecondObject();
                String signusername=(String) eventBusModel.getThirdObject();
                tv_sign_username.setText(signusername);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key on ACTION_DOWN and returns true so the activity does not finish
        // before the confirmation dialog answers.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            backEvent();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick gives a result other than RESULT_OK and leaves the current selection as
        // it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> tempSelectList = PictureSelector.obtainMultipleResult(data);
                    // The returned list replaces the old one rather than adding to it. Because the
                    // picker was given the old list as its preselection, images the user unticked
                    // there disappear here.
                    contractSelectList = tempSelectList;
                    imgAdapter.setList(contractSelectList);
                    imgAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }



    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no further events reach a destroyed activity.
        EventBus.getDefault().unregister(this);//注销EventBus
        super.onDestroy();
    }

}
