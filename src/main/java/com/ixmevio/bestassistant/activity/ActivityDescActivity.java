/*
 * Shows the details of one activity, identified by the "activityid" intent extra. The screen has a
 * title and text fields, a banner of index images, a horizontal strip of description images and a
 * vertical list of sign-ups. initView sets up the refresh layout, both lists and the banner before
 * it sends the first request, so the response callback finds the adapters and the image loader
 * already in place. Each pull-to-refresh posts the same id again, and every successful reply
 * refills all views. Tapping a banner or strip image opens a full-screen preview at that image's
 * position.
 */
package com.ixmevio.bestassistant.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.adapter.recyclerview.ActivitySignUpAdapter;
import com.ixmevio.bestassistant.adapter.recyclerview.ImgAdapter;
import com.ixmevio.bestassistant.model.ActivityDescModel;
import com.ixmevio.bestassistant.utils.CommentUtil;
import com.ixmevio.bestassistant.utils.http.Api;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.ixmevio.bestassistant.utils.imageutil.GlideImageLoader;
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

public class ActivityDescActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_look_num)
    TextView tv_look_num;
    @BindView(R.id.banner_index)
    Banner banner_index;
    @BindView(R.id.tv_activity_desc)
    TextView tv_activity_desc;
    @BindView(R.id.recyclerview_desc)
    RecyclerView recyclerview_desc;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_organizer)
    TextView tv_organizer;
    @BindView(R.id.tv_create_username)
    TextView tv_create_username;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.tv_sign_num)
    TextView tv_sign_num;
    @BindView(R.id.recyclerview_sign_up)
    RecyclerView recyclerview_sign_up;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;

    /**
     * Set once from the launching intent; it stays null when there is no intent, and null is then
     * the value posted.
     */
    private String activityid;
    /**
     * Payload of the latest successful reply, replaced each time.
     */
    private ActivityDescModel.DataBean dataBean;
    private ImgAdapter imgAdapter;
    private ActivitySignUpAdapter signUpAdapter;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_activity_desc;
    }

    @Override
    protected void initView() {
        setMyTitle("活动详情");

        Intent intent = getIntent();
        if (intent != null) {
            activityid = intent.getStringExtra("activityid");
        }

        initRefreshLayout();
        initDescRecyclerview();
        initSignUpRecyclerview();

        initBinner();

        requestActivityDesc();
    }

    private void initBinner() {
        // Available width is the display width minus 60dp. For example, a display 1080 px wide
        // with 180 px for the 60dp leaves 900, so the banner height becomes 900 × 0.618 = 556.2,
        // truncated to 556.
        int screenWidth = (int) (CommentUtil.getDisplayWidth(this) - CommentUtil.dpToPx(60));
        double bannerHeight = screenWidth * 0.618;
        // The cast requires the banner's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) banner_index.getLayoutParams();
        layoutParams.height = (int) bannerHeight;
        banner_index.setLayoutParams(layoutParams);

        // The loader has to be set before start() is called in the response handler.
        banner_index.setImageLoader(new GlideImageLoader());
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The spinner closes after 800 ms whatever the request does; the data fills in
                // when the reply arrives.
                refreshlayout.finishRefresh(800);
                requestActivityDesc();
            }
        });

        // A single record has nothing to page, so load-more is off.
        refreshLayout.setEnableLoadMore(false);
    }

    private void initDescRecyclerview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerview_desc.setLayoutManager(linearLayoutManager);
        imgAdapter = new ImgAdapter();
        recyclerview_desc.setAdapter(imgAdapter);
        imgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The strip's data holds the addresses as received, so the base URL is prepended
                // here to build preview paths.
                List<String> stringList = adapter.getData();
                List<LocalMedia> localMediaList = new ArrayList<>();

                for (String bean : stringList) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(Api.getBaseUrl() + bean);
                    localMediaList.add(localMedia);
                }

                // The position picks the starting image, and the preview list keeps the adapter's
                // order.
                PictureSelector.create(ActivityDescActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .openExternalPreview(position, localMediaList);
            }
        });
    }

    private void initSignUpRecyclerview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerview_sign_up.setLayoutManager(linearLayoutManager);
        signUpAdapter = new ActivitySignUpAdapter();
        recyclerview_sign_up.setAdapter(signUpAdapter);
    }

    @Override
    protected void initHttpData() {

    }

    private void requestActivityDesc() {
        Map<String, String> map = new HashMap<>();
        // HashMap accepts a null value, so a missing id is still sent under this key.
        map.put("activityid", activityid);

        HttpUtils.POST("activitydesc/", map, ActivityDescModel.class, new Callback<ActivityDescModel>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSucceed(String json, String code, ActivityDescModel model) {
                dataBean = model.getData();

                tv_title.setText(dataBean.getTitle());
                tv_activity_desc.setText(dataBean.getDesc());
                tv_address.setText(dataBean.getAddress());
                tv_organizer.setText(dataBean.getOrganizer());
                tv_create_username.setText(dataBean.getCreateusername());
                tv_start_time.setText(dataBean.getStarttime());
                tv_end_time.setText(dataBean.getEndtime());
                tv_create_time.setText(dataBean.getCreatetime());
                tv_look_num.setText(dataBean.getAccessnum());

                List<ActivityDescModel.DataBean.IndeximglistBean> indeximglistBeanList = dataBean.getIndeximglist();
                List<String> indexImgUrls = new ArrayList<>();
                // Banner URLs and preview items are built in the same loop, so a banner position
                // indexes the same image here; the list is final so the click listener can use it.
                final List<LocalMedia> imagelist = new ArrayList<>();
                for (ActivityDescModel.DataBean.IndeximglistBean bean : indeximglistBeanList) {
                    indexImgUrls.add(Api.getBaseUrl() + bean.getAddress());
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(Api.getBaseUrl() + bean.getAddress());
                    imagelist.add(localMedia);
                }
                banner_index.setImages(indexImgUrls);
                // Auto-play is switched off before start(), so the banner does not cycle through
                // images on its own.
                banner_index.isAutoPlay(false);
                banner_index.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        PictureSelector.create(ActivityDescActivity.this)
                                .themeStyle(R.style.picture_default_style)
                                .openExternalPreview(position, imagelist);
                    }
                });
                // Called last, after the images, auto-play setting and listener are all set.
                banner_index.start();

                List<ActivityDescModel.DataBean.DescimglistBean> descimglistBeanList = dataBean.getDescimglist();
                List<String> addressList = new ArrayList<>();
                for (ActivityDescModel.DataBean.DescimglistBean bean : descimglistBeanList) {
                    // Addresses are kept without the base URL; the strip's click handler adds it.
                    addressList.add(bean.getAddress());
                }
                // With no description images the strip is hidden, and its adapter keeps its
                // previous data.
                if (addressList.size() == 0) {
                    recyclerview_desc.setVisibility(View.GONE);
                } else {
                    recyclerview_desc.setVisibility(View.VISIBLE);
                    if (imgAdapter != null) {
                        imgAdapter.setNewData(addressList);
                    }
                }

                List activitysignuplistBeanList = dataBean.getActivitysignuplist();
                // The count appears in parentheses, for example "(3)" for three sign-ups, and the
                // same count chooses between the list and the no-data panel.
                tv_sign_num.setText("(" + activitysignuplistBeanList.size() + ")");
                if (activitysignuplistBeanList.size() > 0) {
                    recyclerview_sign_up.setVisibility(View.VISIBLE);
                    rl_no_data.setVisibility(View.GONE);
                    if (signUpAdapter != null) {
                        signUpAdapter.setNewData(activitysignuplistBeanList);
                    }
                } else {
                    recyclerview_sign_up.setVisibility(View.GONE);
                    rl_no_data.setVisibility(View.VISIBLE);
                }
            }

            // A failure or another status leaves whatever the screen already shows; the refresh
            // spinner closes on its own timer either way.
            @Override
            public void onFailed(Throwable t) {
            }

            @Override
            public void onOtherStatus(String json, String code) {
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
