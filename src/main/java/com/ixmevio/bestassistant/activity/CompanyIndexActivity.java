/*
 * Loads the company's profile with one POST when the screen is set up and fills three text views
 * and two image banners from the reply. initView sizes both banners, attaches their image loaders
 * and only then calls requestCompanyIndex, so the banners are ready before the reply fills them.
 * Each banner keeps a URL list for display and a matching LocalMedia list for full-screen preview,
 * built in the same order so a tapped position opens the same picture. A user whose auth type is 1
 * also gets an edit button in the title bar.
 */
package com.ixmevio.bestassistant.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.CompanyInfoModel;
import com.ixmevio.bestassistant.model.CompanyInfoModel.DataBean;
import com.ixmevio.bestassistant.model.CompanyInfoModel.DataBean.CompanyimgsBean;
import com.ixmevio.bestassistant.model.CompanyInfoModel.DataBean.ProductimgsBean;
import com.ixmevio.bestassistant.model.UserModel;
import com.ixmevio.bestassistant.utils.CommentUtil;
import com.ixmevio.bestassistant.utils.SPUtil;
import com.ixmevio.bestassistant.utils.http.Api;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.ixmevio.bestassistant.utils.imageutil.GlideImageLoader;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanyIndexActivity extends BaseActivity {
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.tv_company_desc)
    TextView tv_company_desc;
    @BindView(R.id.tv_product_desc)
    TextView tv_product_desc;
    @BindView(R.id.banner_company)
    Banner banner_company;
    @BindView(R.id.banner_product)
    Banner banner_product;


    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_company_index;
    }

    @Override
    protected void initView() {
        UserModel userModel = SPUtil.getUser();
        // Only a stored user whose auth type is 1 sees the edit button; getData() must be non-null
        // once a user is stored.
        if (userModel!=null&&userModel.getData().getAuthtype()==1){
            getMyTitleBarView().setRightText("编辑", Color.WHITE, 14, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(EditCompanyAcitvity.class);
                }
            });
        }

        setMyTitle("公司主页");

        // banner height is 0.618 of its width
        int banner_width = (int)(CommentUtil.getDisplayWidth(this)- CommentUtil.dpToPx(30));
        // With a 1080 px display and 30 dp converting to 90 px, the width is 990 and the height is
        // (int)611.82 = 611.
        int banner_height =  (int)((double)banner_width*0.618);

        // The cast requires the banner's parent to be a LinearLayout; any other parent type makes
        // this line throw ClassCastException.
        ViewGroup.LayoutParams paras_company = (LinearLayout.LayoutParams)banner_company.getLayoutParams();
        paras_company.height = banner_height;
        banner_company.setLayoutParams(paras_company);


        banner_company.setImageLoader(new GlideImageLoader());

        ViewGroup.LayoutParams paras_product = (LinearLayout.LayoutParams)banner_product.getLayoutParams();
        paras_product.height = banner_height;
        banner_product.setLayoutParams(paras_product);
        banner_product.setImageLoader(new GlideImageLoader());

      // The request is sent from initView, while initHttpData stays empty.
      requestCompanyIndex();

    }

    @Override
    protected void initHttpData() {


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void requestCompanyIndex(){
        Map<String,String> map = new HashMap<>();
        HttpUtils.POST("companyindex/", map, CompanyInfoModel.class, new Callback<CompanyInfoModel>() {
            @Override
            public void onStart() {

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

            @Override
            public void onSucceed(String json, String code, CompanyInfoModel bean) {
                // Only onSucceed acts; a failure or other status code leaves the layout's default
                // texts and empty banners in place.
                DataBean dataBean  = bean.getData();
                String companyname = dataBean.getCompanyname();

                // Empty or null fields leave whatever text the layout already shows.
                if(!TextUtils.isEmpty(companyname))
                    tv_company_name.setText(companyname);

                String companydesc = dataBean.getCompanydesc();
                if(!TextUtils.isEmpty(companydesc))
                    tv_company_desc.setText(companydesc);

                String productdesc = dataBean.getProductdesc();
                if (!TextUtils.isEmpty(productdesc))
                    tv_product_desc.setText(productdesc);

                List<CompanyimgsBean> companyimgs = dataBean.getCompanyimgs();

                // The URL list feeds the banner and the LocalMedia list feeds the preview; both
                // are filled in the same loop, so index i matches in both.
                final List<LocalMedia> companyPreviewList = new ArrayList<>();
                List<String> companyUrls = new ArrayList<>();
                // The loop needs getCompanyimgs() to return a non-null list; an empty list leaves
                // the banner with no images.
                for (CompanyimgsBean companyimgsBean : companyimgs){
                    // Each stored address is relative and is prefixed with the API base URL to
                    // form a loadable address.
                    companyUrls.add(Api.getBaseUrl()+companyimgsBean.getAddress());
                    LocalMedia media = new LocalMedia();
                    media.setPath(Api.getBaseUrl()+companyimgsBean.getAddress());
                    companyPreviewList.add(media);
                }

                banner_company.setImages(companyUrls);
                // Auto-play is turned off, so pictures change only when the user swipes.
                banner_company.isAutoPlay(false);
                banner_company.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Opens the external preview at the tapped index over the full company
                        // image list, so the user can swipe through the others from there.
                        PictureSelector.create(CompanyIndexActivity.this)
                                .themeStyle(R.style.picture_default_style)
                                .openExternalPreview(position, companyPreviewList);
                    }
                });
                // start() is called after images, auto-play and click listener are set so the
                // banner picks them all up.
                banner_company.start();

                List<ProductimgsBean> productimgs = dataBean.getProductimgs();

                final List<LocalMedia> productPreviewList = new ArrayList<>();
                List<String> productUrls = new ArrayList<>();
                // Same as the company loop: a non-null list is needed and the two lists are built
                // in step.
                for (ProductimgsBean productimgsBean : productimgs){
                    productUrls.add(Api.getBaseUrl()+productimgsBean.getAddress());
                    LocalMedia media = new LocalMedia();
                    media.setPath(Api.getBaseUrl()+productimgsBean.getAddress());
                    productPreviewList.add(media);
                }

                banner_product.setImages(productUrls);
                banner_product.isAutoPlay(false);
                banner_product.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        PictureSelector.create(CompanyIndexActivity.this)
                                .themeStyle(R.style.picture_default_style)
                                .openExternalPreview(position, productPreviewList);
                    }
                });
                // Started last for the same reason as the company banner.
                banner_product.start();


            }
        });
    }

}
