/*
 * Lets the user edit a company's name, company description and product description, along with two
 * image grids (company and product) of up to four images each, and then submits everything. On
 * start it posts to "companyindex/" and fills the text fields and both selection lists. Each
 * server image becomes a LocalMedia whose path is Api.getBaseUrl() plus the image's address. One
 * picker setup serves both grids: IMAGE_TYPE records which grid opened it, so onActivityResult,
 * keyed by request code 188, updates the right list. On save, network entries are mapped back to
 * server ids by matching that rebuilt URL, local entries are sent as compressed file paths in a
 * multipart upload, and success closes the screen.
 */
package com.ixmevio.bestassistant.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.adapter.recyclerview.GridImageAdapter;
import com.ixmevio.bestassistant.customview.layoutmanager.FullyGridLayoutManager;
import com.ixmevio.bestassistant.model.CompanyInfoModel;
import com.ixmevio.bestassistant.utils.CommentUtil;
import com.ixmevio.bestassistant.utils.http.Api;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 编辑公司信息
 */
public class EditCompanyAcitvity extends BaseActivity {

    @BindView(R.id.recyclerview_company)
    RecyclerView recyclerview_company;

    @BindView(R.id.recyclerview_product)
    RecyclerView recyclerview_product;

    @BindView(R.id.et_company_name)
    EditText et_company_name;

    @BindView(R.id.et_company_desc)
    EditText et_company_desc;

    @BindView(R.id.et_product_desc)
    EditText et_product_desc;

    @BindView(R.id.bt_edit_company)
    Button bt_edit_company;

    /**
     * Each adapter is handed its list through setList. When onActivityResult replaces a list
     * field, setList is called again so that the grid and the save code keep reading the same list
     * object.
     */
    private GridImageAdapter companyAdapter;
    private GridImageAdapter productAdapter;
    /**
     * Each selection list can hold server images (a LocalMedia with only a full URL set as its
     * path) and locally picked images. The list's contents decide both what the grid shows and
     * what the save click submits.
     */
    private List<LocalMedia> companySelectList = new ArrayList<>();
    private List<LocalMedia> productSelectList = new ArrayList<>();

    // 添加图片类型，限制选用选择多少张
    private final int MAX_SELECT_COUNT = 4;
    /**
     * Both pickers return under request code 188, so these two values and IMAGE_TYPE are the only
     * way onActivityResult can tell which grid a result belongs to.
     */
    private final int IMAGE_TYPE_COMPANY = 0;
    private final int IMAGE_TYPE_PRODUCT = 1;
    private int IMAGE_TYPE = IMAGE_TYPE_COMPANY;

    /**
     * Server image records from the last load, kept so that network URLs in the selection lists
     * can be turned back into image ids when saving.
     */
    private List<CompanyInfoModel.DataBean.CompanyimgsBean> companyimgs = new ArrayList<>();
    private List<CompanyInfoModel.DataBean.ProductimgsBean> productimgs = new ArrayList<>();


    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_edit_company;
    }

    @Override
    protected void initView() {
        setMyTitle("编辑公司信息");
        // The adapters must exist before the company request is sent, because its success callback
        // calls notifyDataSetChanged on both of them.
        initCompanyRecyclerview();
        initProductRecyclerview();

        // 加载公司信息
        requestCompanyIndex();

        // The save handler is wrapped by CommentUtil.preventRepeatedClick rather than attached
        // directly to the button.
        CommentUtil.preventRepeatedClick(bt_edit_company, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strCompanyName = et_company_name.getText().toString().trim();
                String strCompanyDesc = et_company_desc.getText().toString().trim();
                String strProductDesc = et_product_desc.getText().toString().trim();

                // Ids of server images the user kept, joined by commas. They stay empty when no
                // network entry matches a record.
                String strCompanyImgids = "";
                String strProductImgids = "";

                Logger.json(JSONObject.toJSONString(companySelectList));

                List<String> companyList = new ArrayList<>();
                List<String> productList = new ArrayList<>();

                // 公司图片
                for (LocalMedia item : companySelectList) {
                    // For entries loaded from the server, getPath returns the full URL built in
                    // requestCompanyIndex, so it can be compared with the same concatenation
                    // below.
                    String netPath = item.getPath();
                    // 网络图片
                    if (netPath.contains("http:")) {
                        // Scans every server record and compares its base URL plus address with
                        // the entry's path. For example, a path equal to base + "a.png" matching a
                        // record with id 7 appends "7," to the id string.
                        for (CompanyInfoModel.DataBean.CompanyimgsBean imgItem : companyimgs) {
                            String imgUrl = Api.getBaseUrl() + imgItem.getAddress();
                            if (netPath.equals(imgUrl)) {
                                strCompanyImgids += imgItem.getId() + ",";
                            }
                        }
                        // 本地图片
                    } else {
                        // Newly picked images are sent by their compressed path, since the picker
                        // runs with compress(true).
                        companyList.add(item.getCompressPath());
                    }
                }
                // Removes the trailing comma, so "3,7," becomes "3,7". The emptiness check is
                // needed because substring(0, -1) on an empty string would throw
                // StringIndexOutOfBoundsException.
                if (!TextUtils.isEmpty(strCompanyImgids)) {
                    strCompanyImgids = strCompanyImgids.substring(0, strCompanyImgids.length() - 1);
                }
                Logger.i(strCompanyImgids);

                // 产品图片
                for (LocalMedia item : productSelectList) {
                    String netPath = item.getPath();
                    // 网络图片
                    if (netPath.contains("http")) {
                        // Same id matching as for company images, but against the product records.
                        for (CompanyInfoModel.DataBean.ProductimgsBean imgItem : productimgs) {
                            String imgUrl = Api.getBaseUrl() + imgItem.getAddress();
                            if (netPath.equals(imgUrl)) {
                                strProductImgids += imgItem.getId() + ",";
                            }
                        }
                        // 本地图片
                    } else {
                        productList.add(item.getCompressPath());
                    }
                }
                // Same trailing-comma trim as above, guarded against an empty string.
                if (!TextUtils.isEmpty(strProductImgids)) {
                    strProductImgids = strProductImgids.substring(0, strProductImgids.length() - 1);
                }
                Logger.i(strProductImgids);

                // Kept server images go as comma-joined id strings, and new images go as lists of
                // local file paths. Either can be empty.
                requestSaveCompanyIndex(strCompanyName, strCompanyDesc, strCompanyImgids, strProductDesc, strProductImgids, companyList, productList);
            }
        });
    }

    @Override
    protected void initHttpData() {

    }

    /**
     * 加载公司信息
     */
    private void requestCompanyIndex() {
        Map<String, String> params = new HashMap<>();
        // Posts with an empty parameter map, and the response is parsed into CompanyInfoModel.
        HttpUtils.POST("companyindex/", params, CompanyInfoModel.class, new Callback<CompanyInfoModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, CompanyInfoModel datas) {
                // Reads getData() without a null check, so a response with no data object would
                // throw here.
                CompanyInfoModel.DataBean data = datas.getData();
                String companyName = data.getCompanyname();
                // Blank server values leave the field as it is. setSelection puts the cursor after
                // the loaded name.
                if (!TextUtils.isEmpty(companyName)) {
                    et_company_name.setText(companyName);
                    et_company_name.setSelection(companyName.length());
                }

                String companyDesc = data.getCompanydesc();
                if (!TextUtils.isEmpty(companyDesc)) {
                    et_company_desc.setText(companyDesc);
                }

                String productDesc = data.getProductdesc();
                if (!TextUtils.isEmpty(productDesc)) {
                    et_product_desc.setText(productDesc);
                }

                // The record lists are replaced, so the save-time id matching uses the ids from
                // this response.
                companyimgs.clear();
                companyimgs.addAll(data.getCompanyimgs());
                for (CompanyInfoModel.DataBean.CompanyimgsBean item : companyimgs) {
                    LocalMedia localMedia = new LocalMedia();
                    // This exact string is what the save handler later compares against the same
                    // base URL and address to recover the record's id.
                    localMedia.setPath(Api.getBaseUrl() + item.getAddress());
                    companySelectList.add(localMedia);
                    companyAdapter.notifyDataSetChanged();
                }

                productimgs.clear();
                productimgs.addAll(data.getProductimgs());
                for (CompanyInfoModel.DataBean.ProductimgsBean item : productimgs) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(Api.getBaseUrl() + item.getAddress());
                    productSelectList.add(localMedia);
                    productAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable ex) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Shows company images in a four-column grid, capped at MAX_SELECT_COUNT. A tap previews an
     * image, and a tap on the child view R.id.imageview opens the picker.
     */
    private void initCompanyRecyclerview() {
        // 图片九宫格显示
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerview_company.setLayoutManager(layoutManager);
        companyAdapter = new GridImageAdapter();
        companyAdapter.setList(companySelectList);
        companyAdapter.setSelectMax(MAX_SELECT_COUNT);
        recyclerview_company.setAdapter(companyAdapter);

        // 图片预览
        companyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes companySelectList directly, and the size check skips
                // previewing when the list is empty.
                if (companySelectList.size() > 0) {
                    LocalMedia media = companySelectList.get(position);
                    // The preview opens only when pictureToVideo returns 1 for the entry's picture
                    // type. It starts at the tapped position and can page through the whole list.
                    int mimeType = PictureMimeType.pictureToVideo(media.getPictureType());
                    // 预览外部图片
                    if (mimeType == 1) {
                        PictureSelector.create(EditCompanyAcitvity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, companySelectList);
                    }
                }
            }
        });

        // 图片选择
        companyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the child view R.id.imageview open the picker; other child ids are
                // ignored.
                switch (view.getId()) {
                    case R.id.imageview:
                        showCompanyImagePicker();
                        break;
                }
            }
        });
    }

    /**
     * Same setup as the company grid, but bound to productSelectList and productAdapter.
     */
    private void initProductRecyclerview() {
        // 图片九宫格显示
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerview_product.setLayoutManager(layoutManager);
        productAdapter = new GridImageAdapter();
        productAdapter.setList(productSelectList);
        productAdapter.setSelectMax(MAX_SELECT_COUNT);
        recyclerview_product.setAdapter(productAdapter);

        // 图片预览
        productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (productSelectList.size() > 0) {
                    LocalMedia media = productSelectList.get(position);
                    int mimeType = PictureMimeType.pictureToVideo(media.getPictureType());
                    // 预览外部图片
                    if (mimeType == 1) {
                        // The product preview, launched with productSelectList from the tapped
                        // position.
                        PictureSelector.create(EditCompanyAcitvity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, productSelectList);
                    }
                }
            }
        });

        // 图片选择
        productAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.imageview:
                        showProductImagePicker();
                        break;
                }
            }
        });
    }

    //弹出公司图片选择器
    private void showCompanyImagePicker() {
        // Set before launching, so that onActivityResult writes the result into the company list.
        IMAGE_TYPE = IMAGE_TYPE_COMPANY;
        // 进入相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(MAX_SELECT_COUNT)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cropCompressQuality(60)// 裁剪压缩质量 默认90 int
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)// 同步true或异步false 压缩 默认同步
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .selectionMedia(companySelectList)// 是否传入已选图片
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(188);//结果回调onActivityResult code
    }

    //弹出产品图片选择器
    private void showProductImagePicker() {
        // Set before launching, so that onActivityResult writes the result into the product list.
        IMAGE_TYPE = IMAGE_TYPE_PRODUCT;
        // 进入相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(MAX_SELECT_COUNT)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cropCompressQuality(60)// 裁剪压缩质量 默认90 int
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)// 同步true或异步false 压缩 默认同步
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .selectionMedia(productSelectList)// 是否传入已选图片
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(188);//结果回调onActivityResult code
    }

    /**
     * 保存公司信息（支持多图片提交）
     */
    private void requestSaveCompanyIndex(String companyName, String companyDesc, String companyImgids, String productDesc, String productImgids, List<String> companyList, List<String> productList) {
        // 普通参数
        Map<String, String> textParams = new HashMap<>();
        // Plain form fields. The two id fields carry the comma-joined ids built by the save click
        // handler.
        textParams.put("companyname", companyName);
        textParams.put("companydesc", companyDesc);
        textParams.put("companyimgids", companyImgids);

        textParams.put("productdesc", productDesc);
        textParams.put("productimgids", productImgids);

        // 指定key数值
        HashMap<String, String> urlParams = new HashMap<>();
        // File fields are keyed per grid. Each list holds only local compressed paths and may be
        // empty when no new images were picked.
        Map<String, List<String>> fileParams = new HashMap<>();
        fileParams.put("companyimglist", companyList);
        fileParams.put("productimglist", productList);

        // The extra URL parameter map is empty; the false and null arguments are passed as they
        // stand.
        HttpUtils.POST_WHITH_UPLOAD("savecompanyindex/", textParams, urlParams, fileParams, false, null, new Callback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, Object datas) {
                // Only success closes the screen. The other callbacks are empty, so failures and
                // other statuses leave the form open and unchanged.
                removeActivity(EditCompanyAcitvity.this);
            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable ex) {

            }

            @Override
            public void onFinish() {

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both pickers use request code 188. Cancelled or failed picks fail the RESULT_OK check
        // and leave both lists unchanged.
        if (resultCode == RESULT_OK && requestCode == 188) {
            if (IMAGE_TYPE == IMAGE_TYPE_COMPANY) {
                // The picker result replaces the field, and setList points the adapter at the new
                // list so the grid and the save loop stay in step.
                companySelectList = PictureSelector.obtainMultipleResult(data);
                companyAdapter.setList(companySelectList);
                companyAdapter.notifyDataSetChanged();
            } else if (IMAGE_TYPE == IMAGE_TYPE_PRODUCT) {
                // Product branch: same replacement and adapter re-pointing as for the company
                // list.
                productSelectList = PictureSelector.obtainMultipleResult(data);
                productAdapter.setList(productSelectList);
                productAdapter.notifyDataSetChanged();
            }
        }
    }
}
