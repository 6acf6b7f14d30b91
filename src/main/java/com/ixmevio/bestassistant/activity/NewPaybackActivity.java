/*
 * Creates a payback record. The user picks a customer, then one of that customer's sales orders, a
 * responsible member, a date and a payment method. The user also enters an amount and remarks, and
 * can attach up to four images. The pickers answer through EventBus, and handleEventBus stores ids
 * in fields and shows names in the text views. The image picker answers through onActivityResult
 * with request code 188. requestCreatePayback validates the form and uploads the fields and the
 * compressed image paths in one POST to createpayback/. On success it posts a list refresh event
 * and closes the screen.
 */
package com.ixmevio.bestassistant.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新建回款
 */
public class NewPaybackActivity extends BaseActivity {

    @BindView(R.id.tv_customer_name)
    TextView tv_customer_name;
    @BindView(R.id.tv_order_code)
    TextView tv_order_code;
    @BindView(R.id.et_amount)
    EditText et_amount;
    @BindView(R.id.tv_payback_time)
    TextView tv_payback_time;
    @BindView(R.id.nice_spinner_payback_type)
    NiceSpinner nice_spinner_payback_type;
    @BindView(R.id.tv_belong_person)
    TextView tv_belong_person;
    @BindView(R.id.et_remarks)
    EditText et_remarks;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * customerid, orderid and belonguserid are filled only by picker events. An empty value means
     * that item has not been picked.
     */
    private String customerid="";
    private String orderid="";
    /**
     * Payment method code. It stays "-1" until a real entry is picked, and while it is "-1" the
     * form cannot be saved.
     */
    private String paybacktype="-1";
    private String belonguserid="";
    /**
     * These two are sent in the request but are not assigned in this class, so both go as empty
     * strings.
     */
    private String paybackid="";
    private String imgids="";

    /**
     * 图片上传管理
     */
    private final int MAX_SELECT_COUNT=4;
    /**
     * The adapter, the preview and the upload all read this list. MAX_SELECT_COUNT caps it through
     * both setSelectMax and the picker's maxSelectNum. onActivityResult replaces it with a new
     * list object.
     */
    private List<LocalMedia> paybackSelectList = new ArrayList<>();
    private GridImageAdapter imgAdapter;


    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_new_pay_back;
    }

    @Override
    protected void initHttpData() {
    }

    @Override
    protected void initView() {
        // Registering first means the picker results, which come through EventBus, reach
        // handleEventBus. onDestroy unregisters.
        EventBus.getDefault().register(this);
        setMyTitle("新建回款");
        getMyTitleBarView()
                .setRightText("保存",  -1, 14, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestCreatePayback();
                    }
                });
        // Index 0 is a prompt entry. Positions 1 to 7 are the real payment methods.
        LinkedList<String> dataset = new LinkedList<>(Arrays.asList("请选择回款方式","现金付款", "pos机刷卡", "微信转账","支付宝转账","对私人转账","对公转账","其他"));
        nice_spinner_payback_type.attachDataSource(dataset);
        nice_spinner_payback_type.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int pos, long id) {
                // Position n maps to code n-1 for n from 1 to 7. For example, position 3 (微信转账)
                // gives "2", and position 0 gives "-1".
                switch (pos) {
                    case 0:
                        paybacktype="-1";
                        break;
                    case 1:
                        paybacktype="0";
                        break;
                    case 2:
                        paybacktype="1";
                        break;
                    case 3:
                        paybacktype="2";
                        break;
                    case 4:
                        paybacktype="3";
                        break;
                    case 5:
                        paybacktype="4";
                        break;
                    case 6:
                        paybacktype="5";
                        break;
                    case 7:
                        paybacktype="6";
                        break;
                    default:
                        break;
                }
            }
        });

        initRecyclerview();
    }

    @OnClick({R.id.ll_date, R.id.ll_customer, R.id.ll_belong_person,R.id.ll_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_order:
                // An order can be picked only after a customer. The customer id is passed to the
                // sales-order picker as the customerid extra.
                if(TextUtils.isEmpty(customerid)){
                    showToast("请先选择客户");
                    return;
                }
                Intent intent =new Intent(NewPaybackActivity.this, SelectedSellOrderActivity.class);
                intent.putExtra("customerid",customerid);
                startActivity(intent);
                break;
            case R.id.ll_date:
                // The current date text is passed as the picker's starting value. The chosen date
                // comes back in the clicked view's tag.
                CommentUtil.showDatePickerView(this, tv_payback_time.getText().toString().trim(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String data = (String) v.getTag();
                        tv_payback_time.setText(data);
                    }
                });
                break;
            case R.id.ll_customer:
                // The customer picker answers with a selected_customer event, which handleEventBus
                // handles.
                startActivity(SelectedCustomerlistActivity.class);
                break;
            case R.id.ll_belong_person:
                startActivity(SelectedMemberlistActivity.class);
                break;
            default:
                break;
        }
    }

    private void requestCreatePayback() {

        // Checks run in this order: customer, order, amount, date, payment method, member. The
        // first one missing shows a toast and stops the save. The amount is only checked for being
        // non-empty, not parsed as a number. Remarks and images are optional.
        if(TextUtils.isEmpty(customerid)){
            showToast("请选择客户");
            return;
        }

        if(TextUtils.isEmpty(orderid)){
            showToast("请选择对应订单");
            return;
        }

        String amount=et_amount.getText().toString().trim();
        if(TextUtils.isEmpty(amount)){
            showToast("回款金额不能为空");
            return;
        }

        String paybacktime=tv_payback_time.getText().toString().trim();
        if(TextUtils.isEmpty(paybacktime)){
            showToast("请选择回款日期");
            return;
        }

        if("-1".equals(paybacktype)){
            showToast("请选择回款方式");
            return;
        }

        if(TextUtils.isEmpty(belonguserid)){
            showToast("请选择归属人");
            return;
        }

        String remarks=et_remarks.getText().toString().trim();

        // Each selected image adds its compressed file path, in the order of the selection list.
        // With no images, an empty list is sent.
        List<String> imglist=new ArrayList<>();
        for (LocalMedia localMedia:paybackSelectList){
            String file=localMedia.getCompressPath();
            imglist.add(file);
        }

        // Every key is put even when its value is empty, so remarks, paybackid and imgids may go
        // as empty strings.
        Map<String,String> params=new HashMap<>();
        params.put("customerid",customerid);//客户ID
        params.put("orderid",orderid);//订单ID
        params.put("paybackamount",amount);//回款金额
        params.put("paybacktime",paybacktime);//回款时间
        params.put("paybacktype",paybacktype);//回款方式
        params.put("belonguserid",belonguserid);//归属人
        params.put("remarks",remarks);//备注
        params.put("paybackid",paybackid);//回款ID
        params.put("imgids",imgids);//图片ids


        // fileList stays empty. The images travel only as the path list under the key "imglist".
        HashMap<String,String> fileList = new HashMap<>();
        HashMap<String,List<String>> fileStrList = new HashMap<>();
        fileStrList.put("imglist", imglist);
        HttpUtils.POST_WHITH_UPLOAD("createpayback/", params, fileList,fileStrList, false,null,
                new Callback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFailed(Throwable throwable) {

                    }

                    @Override
                    public void onSucceed(String json,String code,Object data) {
                        // The refresh event is posted first, and then the screen is closed.
                        EventBus.getDefault().post(new EventBusModel("refresh_payback_list"));
                        removeActivity(NewPaybackActivity.this);
                    }

                    @Override
                    public void onOtherStatus(String json,String code) {
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * 初始化recycleView
     */
    private void initRecyclerview() {
        // 4列，纵向
        FullyGridLayoutManager manager = new FullyGridLayoutManager(NewPaybackActivity.this, 4, 1, false);
        // The adapter is given the same list instance as paybackSelectList. That is why it must be
        // handed the list again whenever the field is reassigned.
        recyclerview.setLayoutManager(manager);
        imgAdapter = new GridImageAdapter();
        imgAdapter.setList(paybackSelectList);
        imgAdapter.setSelectMax(MAX_SELECT_COUNT);
        recyclerview.setAdapter(imgAdapter);
        imgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The size guard means that with no images selected, tapping an item opens no
                // preview. The preview is opened only for items of picture type.
                if (paybackSelectList.size() > 0) {
                    LocalMedia media = paybackSelectList.get(position);
                    // 仅图片类型可预览
                    if (PictureMimeType.pictureToVideo(media.getPictureType()) == 1) {
                        // 预览图片
                        PictureSelector.create(NewPaybackActivity.this)
                                .themeStyle(R.style.picture_default_style)
                                .openExternalPreview(position, paybackSelectList);
                    }
                }
            }
        });
        imgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the child view with id imageview opens the gallery. Clicks on other child
                // views are ignored.
                if(view.getId()==R.id.imageview){
                    showImagePicker();
                }
            }
        });
    }

    /**
     * 数据回调
     *
     * @param model
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(EventBusModel model) {
        switch (model.getCode()) {
            case "selected_member":
                // The member id from getObject fills belonguserid, and the name from
                // getThirdObject is shown. The head picture from getSecondObject is read but not
                // displayed.
                belonguserid = (String) model.getObject();
                String mainuserheadpic = (String) model.getSecondObject();
                String mainusername = (String) model.getThirdObject();
                tv_belong_person.setText(mainusername);
                break;
            case "selected_sale_order":
                // The order id from getObject is sent as orderid, and the order code from
                // getSecondObject is only displayed.
                orderid = (String) model.getObject();
                String ordercode = (String) model.getSecondObject();
                tv_order_code.setText(ordercode);
                break;
            case "selected_customer":
                // Picking a different customer clears any order chosen before it.
                if(!TextUtils.equals(customerid, (String) model.getObject())){
                    orderid="";
                    tv_order_code.setText("");
                }
                // Stored after the comparison above, so the check always compares against the
                // previously chosen customer.
                customerid = (String) model.getObject();
                String customername = (String) model.getSecondObject();
                tv_customer_name.setText(customername);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching the screen while it is
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 图片处理
     */
    private void showImagePicker() {
        // 进入相册
        PictureSelector.create(NewPaybackActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(MAX_SELECT_COUNT)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(3)// 每行显示个数 int
                .selectionMode(2)// 多选
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .hideBottomControls(true)// 是否隐藏uCrop工具栏 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音 true or false
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .cropCompressQuality(60)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .selectionMedia(paybackSelectList)// 是否传入已选图片 List<LocalMedia> list
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker does not return RESULT_OK, so the current selection stays unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 188 is the request code given to forResult in showImagePicker. The picker was
                // started with selectionMedia set to the current list, so its result is the whole
                // new selection.
                case 188:
                    // 图片选择结果回调
                    paybackSelectList = PictureSelector.obtainMultipleResult(data);
                    // setList is needed because paybackSelectList now points to a new list that
                    // the adapter did not hold. notifyDataSetChanged then redraws the grid.
                    imgAdapter.setList(paybackSelectList);
                    imgAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }
}
