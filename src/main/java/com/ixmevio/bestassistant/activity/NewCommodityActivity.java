/*
 * Screen for creating a commodity. The user fills in text fields, picks a status in a spinner,
 * picks a type on a separate screen and picks up to four images. Saving checks the input and posts
 * it together with the images' compressed paths as an upload. The type choice comes back as a
 * "selected_commodity_type" EventBus event, so the activity registers in initView and unregisters
 * in onDestroy; picked images come back through onActivityResult. On success it posts
 * "refresh_commodity_list" and closes, and leaving by the back arrow or back key goes through a
 * confirmation dialog.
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
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.ixmevio.commonlib.customview.dialog.AlertDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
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

public class NewCommodityActivity extends BaseActivity{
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

    // 商品图片
    private List<LocalMedia> commoditySelectList = new ArrayList<>();
    /**
     * Serves as the grid's column count, the adapter's cap and the picker's maximum selection, so
     * changing it changes all three.
     */
    private final int MAX_SELECT_COUNT = 4;
    private GridImageAdapter imgAdapter;

    /**
     * Starts empty so saving is refused until the spinner reports a choice; choosing the prompt
     * row sets "-1", which the check in requestCreateCommodity refuses as well.
     */
    private String commoditystatus = ""; // -1未选择 0下架 1上架
    /**
     * Set only by handleEventBus from a "selected_commodity_type" event; it stays empty until
     * then, which blocks saving.
     */
    private String commoditytypeid = "";

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_new_commodity;
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected void initView() {
        // Registers here so the type chosen on CommodityTypeActivity reaches handleEventBus;
        // onDestroy undoes it.
        EventBus.getDefault().register(this);

        setMyTitle("新建商品");
        getMyTitleBarView().setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backEvent();
            }
        });
        // The right-hand title text is the save button; tapping it runs validation and upload.
        getMyTitleBarView().setRightText("保存", -1, 14, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCreateCommodity();
            }
        });

        initRecyclerview();

        nice_spinner_commodity_status.setBackground(null);
        // Row 0 is a prompt, not a status. The switch below maps position 0 to "-1", 1 to "0" and
        // 2 to "1".
        LinkedList<String> statuslist = new LinkedList<>(Arrays.asList("请选择商品状态", "下架","上架"));
        nice_spinner_commodity_status.attachDataSource(statuslist);
        nice_spinner_commodity_status.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                // Example: picking "上架" gives position 2, so commoditystatus becomes "1".
                // Positions other than 0 to 2 leave the previous value.
                switch (position){
                    case 0:
                        commoditystatus = "-1";
                        break;
                    case 1:
                        commoditystatus = "0";
                        break;
                    case 2:
                        commoditystatus = "1";
                        break;
                }
            }
        });
    }

    /**
     * Checks name, sale price, purchase price, status and type in that order, and stops with a
     * toast at the first one missing. Unit and description may be empty. Prices are sent as
     * trimmed text without being parsed as numbers.
     */
    private void requestCreateCommodity(){
        String name = et_name.getText().toString().trim();
        if(TextUtils.isEmpty(name)){
            showToast("请填写商品名称");
            return;
        }

        String saleprice = et_sale_price.getText().toString().trim();
        if(TextUtils.isEmpty(saleprice)){
            showToast("请填写销售价");
            return;
        }

        String purchaseprice = et_purchase_price.getText().toString().trim();
        if(TextUtils.isEmpty(purchaseprice)){
            showToast("请填写最低零售价");
            return;
        }

        String unit = et_unit.getText().toString().trim();

        // Covers both unset cases: never chosen, which is the initial empty string, and the prompt
        // row chosen, which is "-1".
        if(TextUtils.isEmpty(commoditystatus) || "-1".equals(commoditystatus)){
            showToast("请选择商品状态");
            return;
        }

        if(TextUtils.isEmpty(commoditytypeid)){
            showToast("请选择商品分类");
            return;
        }

        String desc = et_desc.getText().toString().trim();

        // Adds one path per selected image, in list order. With no images, an empty list is still
        // put under "imglist".
        List<String> fileList = new ArrayList<>();
        for (LocalMedia media:commoditySelectList){
            fileList.add(media.getCompressPath());
        }

        Map<String , String> params = new HashMap<>();
        params.put("name" , name);
        params.put("desc" , desc);
        params.put("saleprice" , saleprice);
        params.put("purchaseprice" , purchaseprice);
        params.put("unit" , unit);
        params.put("commoditystatus" , commoditystatus);
        params.put("commoditytypeid" , commoditytypeid);

        Map<String, String> headerParams = new HashMap<>();

        Map<String, List<String>> fileParams = new HashMap<>();
        fileParams.put("imglist", fileList);

        HttpUtils.POST_WHITH_UPLOAD("createcommodity/" , params, headerParams, fileParams, false, null, new Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSucceed(String json, String code, Object data) {
                // Posts the refresh code for any subscriber listing commodities, then closes this
                // screen through removeActivity.
                EventBus.getDefault().post(new EventBusModel("refresh_commodity_list"));
                removeActivity(NewCommodityActivity.this);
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
     * Opens the type chooser with a plain startActivity. Its result arrives later as an EventBus
     * event in handleEventBus, not in onActivityResult.
     */
    @OnClick({R.id.ll_commodity_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_commodity_type:
                startActivity(CommodityTypeActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * The adapter is given commoditySelectList by reference. Tapping an item previews the
     * selection from that position, and tapping a child view with id imageview opens the picker.
     */
    private void initRecyclerview(){
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                MAX_SELECT_COUNT, GridLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(manager);
        imgAdapter = new GridImageAdapter();
        imgAdapter.setList(commoditySelectList);
        imgAdapter.setSelectMax(MAX_SELECT_COUNT);
        recyclerview.setAdapter(imgAdapter);

        imgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Skips the lookup when nothing is selected, so get(position) is not reached on an
                // empty list.
                if (commoditySelectList.size() > 0) {
                    LocalMedia media = commoditySelectList.get(position);
                    String mediaType = media.getPictureType();
                    // Only a result of 1 from pictureToVideo opens the external preview; any other
                    // value matches no case and nothing happens.
                    int type = PictureMimeType.pictureToVideo(mediaType);
                    switch (type) {
                        case 1:
                            PictureSelector.create(NewCommodityActivity.this)
                                    .themeStyle(R.style.picture_default_style)
                                    .openExternalPreview(position, commoditySelectList);
                            break;
                    }
                }
            }
        });
        imgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.imageview:
                        showImagePicker();
                        break;
                }
            }
        });
    }

    private void showImagePicker() {
        // Passes the current list through selectionMedia so the picker starts from the existing
        // choice. The picker's result then replaces the whole list in onActivityResult under
        // CHOOSE_REQUEST instead of adding to it.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(MAX_SELECT_COUNT)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)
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
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .selectionMedia(commoditySelectList)
                .isDragFrame(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Runs on the main thread because it updates tv_commodity_type. Only "selected_commodity_type"
     * is handled: the id comes from getObject and the display name from getSecondObject, and both
     * are cast to String, so a non-String payload throws ClassCastException. A null code makes the
     * String switch throw NullPointerException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(EventBusModel eventBusModel){
        String code = eventBusModel.getCode();
        switch (code) {
            case "selected_commodity_type":
                commoditytypeid = (String) eventBusModel.getObject();

                String commoditytypename = (String) eventBusModel.getSecondObject();
                tv_commodity_type.setText(commoditytypename);

                break;
        }
    }

    /**
     * Both the title back arrow and the hardware back key come here. Only the positive button
     * closes the screen; the negative button has no action of its own.
     */
    private void backEvent(){
        new AlertDialog(this).builder()
                .setTitle("提示")
                .setMsg("是否确认退出创建商品?")
                .setNegativeButton("否", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setPositiveButton("是", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        removeActivity(NewCommodityActivity.this);
                    }
                }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker returns a result other than RESULT_OK, which leaves the previous
        // selection untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST: // 相册选择
                    // The field now points to a new list, so the adapter must be given it again;
                    // otherwise the adapter would keep showing the old list.
                    commoditySelectList = PictureSelector.obtainMultipleResult(data);
                    imgAdapter.setList(commoditySelectList);
                    imgAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes only the down event of the back key, so the dialog is shown instead of the
        // default finish. Other keys, and the key-up, get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                backEvent();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initView; without it EventBus would keep a reference to
        // this destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
