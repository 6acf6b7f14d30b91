/*
 * Shows one site follow-up: a header with the author, date, content, customer and a horizontal
 * strip of photos, and below it a paged list of replies that can be refreshed, extended, deleted
 * and added to. initHttpData issues the header request (requestApi) and then the request for the
 * first reply page (ReplyApi). The header result is kept in mSiteFollowIndexModel and drawn by
 * controlsTheAssignment. Paging state lives in currentPage and requestSeq, which are shared by the
 * refresh listeners, deletion and posting; each of these resets to page 0 and reloads. Posting
 * goes through AddFollowDialog: its image button opens the picker, whose result returns through
 * onActivityResult into the dialog, and its send callback calls issueApi.
 */
package com.ixmevio.bestassistant.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.customview.dialog.AddFollowDialog;
import com.ixmevio.bestassistant.model.FollowReplyModel;
import com.ixmevio.bestassistant.model.SiteFollowIndexModel;
import com.ixmevio.bestassistant.utils.CommentUtil;
import com.ixmevio.bestassistant.utils.ConfigUtil;
import com.ixmevio.bestassistant.utils.SPUtil;
import com.ixmevio.bestassistant.utils.http.Api;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.ixmevio.commonlib.customview.dialog.AlertDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SiteFollowUpIndexActivity extends BaseActivity implements AddFollowDialog.AddFollowDialogClick {

    @BindView(R.id.tv_follow_name)
    TextView tvFollowName;
    @BindView(R.id.tv_follow_date)
    TextView tvFollowDate;
    @BindView(R.id.tv_follow_content)
    TextView tvFollowContent;
    @BindView(R.id.head_img)
    CircleImageView headImg;
    @BindView(R.id.follow_show)
    RecyclerView FollowShow;
    @BindView(R.id.reply_follow_up_list)
    RecyclerView replyFollowUpList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;
    @BindView(R.id.tv_customer_name)
    TextView tv_customer_name;

    /**
     * Feeds the header's horizontal photo strip (FollowShow) and is filled from the header
     * response in controlsTheAssignment.
     */
    private BaseQuickAdapter detailAdapter;
    /**
     * Backs the vertical reply list. ReplyApi replaces its data on page 0 and appends to it on
     * later pages.
     */
    private BaseQuickAdapter replyAdapter;
    /**
     * Follow-up id read from the launching intent's followId extra. The header, reply-list and
     * posting requests send it as sitefollowupid.
     */
    private String followId;
    /**
     * Index of the next reply page to fetch. It starts at 0 and is incremented only after a page
     * that returned at least one reply, so an empty page is asked for again on the next load-more.
     */
    private int currentPage = 0;
    /**
     * Counts reply-list requests, and each ReplyApi call captures its incremented value so only
     * the newest request's response is applied. Example: a refresh issues request 3, then a
     * load-more issues 4; if 3 answers after 4, its seq 3 no longer equals requestSeq 4 and the
     * response is dropped.
     */
    private int requestSeq = 0;
    /**
     * Compose dialog, created once in initView; it also holds the images chosen in the picker
     * between picker launches.
     */
    private AddFollowDialog addFollowDialog;
    /**
     * Last successful header response; it stays null until requestApi succeeds.
     */
    private SiteFollowIndexModel mSiteFollowIndexModel;

    /**
     * Creates the dialog and registers this activity for its callbacks, reads followId, and builds
     * the title bar, refresh listeners and both adapters. The request callbacks use these
     * adapters, so they must exist before any response is handled.
     */
    @Override
    protected void initView() {
        addFollowDialog = new AddFollowDialog(this);
        addFollowDialog.setmAddFollowDialogClick(this);
        followId = getIntent().getStringExtra("followId");
        setMyTitle("工地跟进主页");
        // The right-hand title-bar button opens the compose dialog.
        getMyTitleBarView().setRightText("发布进度", Color.WHITE, 14, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReleaseSchedule();
            }
        });
        initRefreshLayout();
        initReply(); //回复逻辑
        initPicView();
    }

    private void showReleaseSchedule() {
        addFollowDialog.show();
    }


    /**
     * Loads the header and the reply page at currentPage. Each response updates only its own
     * views.
     */
    @Override
    protected void initHttpData() {
        requestApi();
        ReplyApi();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_site_follow_up_index;
    }

    /**
     * Pull-to-refresh restarts paging at page 0, and load-more asks for the page at currentPage.
     * Both spinners close after 800 ms no matter what the request does, because the spinners are
     * not tied to the response.
     */
    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(800);
                // This is reset before ReplyApi so the response replaces the list instead of
                // appending to it.
                currentPage = 0;
                ReplyApi();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(800);
                ReplyApi();
            }
        });
    }

    /**
     * Opens the customer detail screen for the customer of the loaded follow-up, passed as the
     * customerid extra.
     */
    @OnClick({R.id.ll_customer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_customer:
                Intent intent = new Intent(this, CustomerDescActivity.class);
                // mSiteFollowIndexModel is set only by a successful header request; a tap before
                // that arrives is ignored.
                if (mSiteFollowIndexModel == null) {
                    break;
                }
                intent.putExtra("customerid", mSiteFollowIndexModel.getData().getCustomerid());
                startActivity(intent);
                break;
        }
    }

    /**
     * Builds the reply-list adapter. Each row binds its own horizontal image strip through a fresh
     * inner adapter, a delete button shown only for replies sent by the logged-in user, and the
     * author's text, time, name and avatar.
     */
    void initReply()
    {
        replyAdapter = new BaseQuickAdapter<FollowReplyModel.DataBean.SiteflowupreplylistBean, BaseViewHolder>(R.layout.item_follow_reply) {
            @Override
            protected void convert(BaseViewHolder helper, FollowReplyModel.DataBean.SiteflowupreplylistBean item) {
                RecyclerView itemFollowShow = helper.getView(R.id.item_follow_show);
                // The strip is hidden for replies without images. getImglist must not be null,
                // because size() is called on it.
                itemFollowShow.setVisibility(item.getImglist().size()>0?View.VISIBLE:View.GONE);
                RelativeLayout rl_delete = helper.getView(R.id.rl_delete);
                // Delete is shown only when the reply's sender id equals the stored user's id;
                // getSenduserid must not be null.
                rl_delete.setVisibility(item.getSenduserid().equals(SPUtil.getUser().getData().getUserid())?View.VISIBLE:View.GONE);
                rl_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletion runs only from the confirmation dialog's positive button. The
                        // negative button's listener does nothing further.
                        new AlertDialog(SiteFollowUpIndexActivity.this).builder()
                                .setTitle("提示")
                                .setMsg("是否删除该条记录？")
                                .setNegativeButton("否", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                })
                                .setPositiveButton("是", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // item is the reply bound in this convert call, so the id
                                        // sent belongs to the tapped row.
                                        requestDeleteReply(item.getSitefollowupreplyid());
                                    }
                                })
                                .show();
                    }
                });



                // A new inner adapter is created each time the row is bound, so a recycled row
                // never shows the previous reply's images.
                BaseQuickAdapter<FollowReplyModel.DataBean.SiteflowupreplylistBean.ImglistBean, BaseViewHolder> adapter = new BaseQuickAdapter<FollowReplyModel.DataBean.SiteflowupreplylistBean.ImglistBean, BaseViewHolder>(R.layout.item_pic_show) {
                    @Override
                    protected void convert(BaseViewHolder helper, FollowReplyModel.DataBean.SiteflowupreplylistBean.ImglistBean item) {
                        // Any exception while loading or sizing one thumbnail is swallowed here
                        // instead of leaving the adapter's convert.
                        try {
                            ImageView image = helper.getView(R.id.item_image_show);
                            RequestOptions options = new RequestOptions()//请求Glide错误设置  图片加载生命周期
                                    .error(R.drawable.rc_image_error)
                                    .placeholder(R.drawable.rc_image_error);
                            // The image address is joined to Api.getBaseUrl() to form the load
                            // URL. The error drawable doubles as the placeholder.
                            Glide.with(mContext).load(Api.getBaseUrl() + item.getAddress()).apply(options).into(image);

                            LinearLayout ll_imgs = helper.getView(R.id.ll_imgs);
                            // Width is (screen width - 60 dp) / 4, so four thumbnails fit across.
                            // For example, a 1080 px screen where dpToPx(60) gives 180 px yields
                            // (1080 - 180) / 4 = 225 px.
                            ll_imgs.getLayoutParams().width = (int) ((CommentUtil.getDisplayWidth(mContext) - CommentUtil.dpToPx( 60)) / 4f);
                        } catch (Exception e) {
                        }
                    }
                };
                itemFollowShow.setAdapter(adapter);
                itemFollowShow.setLayoutManager(new LinearLayoutManager(SiteFollowUpIndexActivity.this, LinearLayoutManager.HORIZONTAL, false));
                // Tapping a thumbnail opens a full-screen preview of all this reply's images,
                // starting at the tapped position.
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        List<FollowReplyModel.DataBean.SiteflowupreplylistBean.ImglistBean> array = adapter.getData();
                        List<LocalMedia> selectList = new ArrayList<>();
                        for (FollowReplyModel.DataBean.SiteflowupreplylistBean.ImglistBean list : array) {
                            LocalMedia media = new LocalMedia();
                            media.setPath(Api.getBaseUrl() + list.getAddress());
                            selectList.add(media);
                        }
                        PictureSelector.create((Activity) mContext)
                                .themeStyle(R.style.picture_default_style)
                                .openExternalPreview(position, selectList);
                    }
                });
                // When there are no images, the fresh adapter keeps its empty list.
                if (item.getImglist().size() > 0) {
                    adapter.setNewData(item.getImglist());
                }

                helper.setText(R.id.item_follow_content, item.getContent())
                        .setText(R.id.item_tv_follow_date, item.getCreatetime())
                        .setText(R.id.item_tv_follow_name, item.getCreateusername());
                ImageView headImg = helper.getView(R.id.item_head_img);
                RequestOptions options = new RequestOptions()//请求Glide错误设置  图片加载生命周期
                        .error(R.drawable.default_user_portrait)
                        .placeholder(R.drawable.default_user_portrait);
                // The avatar shows the default portrait while loading and on error.
                Glide.with(SiteFollowUpIndexActivity.this).load(Api.getBaseUrl() + item.getCreateuserhead())
                        .apply(options)
                        .into(headImg);
            }
        };
        replyFollowUpList.setAdapter(replyAdapter);
        replyFollowUpList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }



    /**
     * Builds the header's photo strip. Thumbnails are sized by the same formula as in the reply
     * rows, and a tap opens the whole set in the preview, starting at the tapped image.
     */
    void initPicView()
    {
        detailAdapter = new BaseQuickAdapter<SiteFollowIndexModel.DataBean.ImglistBean, BaseViewHolder>(R.layout.item_pic_show) {
            @Override
            protected void convert(BaseViewHolder helper, SiteFollowIndexModel.DataBean.ImglistBean item) {
                ImageView image = helper.getView(R.id.item_image_show);
                RequestOptions options = new RequestOptions()//请求Glide错误设置  图片加载生命周期
                        .error(R.drawable.rc_image_error)
                        .placeholder(R.drawable.rc_image_error);
                Glide.with(mContext).load(Api.getBaseUrl() + item.getAddress()).apply(options).into(image);

                LinearLayout ll_imgs = helper.getView(R.id.ll_imgs);
                ll_imgs.getLayoutParams().width = (int) ((CommentUtil.getDisplayWidth(mContext) - CommentUtil.dpToPx( 60)) / 4f);
            }
        };
        FollowShow.setAdapter(detailAdapter);
        FollowShow.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        detailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The preview list is rebuilt from the adapter's current data on every tap, so it
                // matches whatever controlsTheAssignment last set.
                List<SiteFollowIndexModel.DataBean.ImglistBean> array = detailAdapter.getData();
                List<LocalMedia> selectList = new ArrayList<>();
                for (SiteFollowIndexModel.DataBean.ImglistBean list : array) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(Api.getBaseUrl() + list.getAddress());
                    selectList.add(media);
                }
                PictureSelector.create(SiteFollowUpIndexActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .openExternalPreview(position, selectList);
            }
        });
    }

    /**
     * Fetches the follow-up header for followId. On success it stores the model and draws it. Any
     * other status shows the json string as a toast, and failures are ignored.
     */
    void requestApi() {
        Map<String, String> map = new HashMap<>();
        map.put("sitefollowupid", followId);

        HttpUtils.POST("sitefollowupindex/", map, SiteFollowIndexModel.class, new Callback<SiteFollowIndexModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, SiteFollowIndexModel result) {
                mSiteFollowIndexModel = result;
                controlsTheAssignment();
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailed(Throwable throwable) {

            }

            @Override
            public void onOtherStatus(String json, String code) {
                showToast(json);
            }
        });
    }

    /**
     * Requests page currentPage of replies with page size ConfigUtil.PAGE_SIZE. On page 0, a
     * non-empty result replaces the list, and an empty or missing one shows the no-data panel. On
     * later pages, a non-empty result is appended, and otherwise a no-more-data toast is shown.
     */
    void ReplyApi() {
        Map<String, String> map = new HashMap<>();
        map.put("sitefollowupid", followId);
        map.put("pageindex", String.valueOf(currentPage));
        map.put("pagesize", ConfigUtil.PAGE_SIZE);

        // Each call captures its own seq; the check in onSucceed compares it with requestSeq.
        final int seq = ++requestSeq;
        HttpUtils.POST("sitefollowupreplylist/", map, FollowReplyModel.class, new Callback<FollowReplyModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, FollowReplyModel model) {
                // A newer ReplyApi call started after this one, so applying this response would
                // overwrite or append stale rows.
                if (seq != requestSeq) {
                    return;
                }
                Log.e("Alex", "onSucceed: ");
                // Missing data is turned into a null list, which the branches below handle the
                // same way as an empty one.
                List<FollowReplyModel.DataBean.SiteflowupreplylistBean> list = model.getData() == null ? null : model.getData().getSiteflowupreplylist();

                // Stale responses were dropped above, and every reset of currentPage is followed
                // by a new ReplyApi call. So currentPage here still equals the page this request
                // asked for.
                if(currentPage == 0)
                {
                    if(list != null) {
                        if (list.size() > 0) {
                            replyFollowUpList.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            replyAdapter.setNewData(list);
                            // Example: page 0 returns 10 replies, currentPage becomes 1, and the
                            // next load-more asks for page 1.
                            currentPage++;
                        } else {
                            replyFollowUpList.setVisibility(View.GONE);
                            rl_no_data.setVisibility(View.VISIBLE);
                        }
                    }else {
                        replyFollowUpList.setVisibility(View.GONE);
                        rl_no_data.setVisibility(View.VISIBLE);
                    }
                }else{
                    if(list != null) {
                        if (list.size() > 0) {
                            replyFollowUpList.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            replyAdapter.addData(list);
                            currentPage++;
                        } else {
                            // An empty later page leaves both the list and currentPage unchanged.
                            showToast("暂无更多数据");
                        }
                    }else {
                        showToast("暂无更多数据");
                    }
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailed(Throwable throwable) {

            }

            @Override
            public void onOtherStatus(String json, String code) {
                showToast(json);
            }
        });
    }

    /**
     * Deletes one reply by id. On success it reloads replies from page 0 so the removed row
     * disappears; every other outcome leaves the list as it is.
     */
    private void requestDeleteReply(String sitefollowupreplyid) {
        Map<String, String> map = new HashMap<>();
        map.put("sitefollowupreplyid", sitefollowupreplyid);

        HttpUtils.POST("deletesitefollowupreply/", map, new Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, Object result) {
                currentPage = 0;
                ReplyApi();
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailed(Throwable throwable) {

            }

            @Override
            public void onOtherStatus(String json, String code) {

            }
        });
    }

    /**
     * Draws the header from mSiteFollowIndexModel, so it may run only after that field is set.
     * getData() and its image list must not be null.
     */
    void controlsTheAssignment()
    {
        RequestOptions options = new RequestOptions()//请求Glide错误设置  图片加载生命周期
                .error(R.drawable.default_user_portrait)
                .placeholder(R.drawable.default_user_portrait);

        Glide.with(this)
                .load(Api.getBaseUrl() + mSiteFollowIndexModel.getData().getCreateuserhead())
                .apply(options)
                .into(headImg);
        tvFollowName.setText(mSiteFollowIndexModel.getData().getCreateusername());
        tvFollowDate.setText(mSiteFollowIndexModel.getData().getCreatetime());
        tvFollowContent.setText(mSiteFollowIndexModel.getData().getContent());
        tv_customer_name.setText(mSiteFollowIndexModel.getData().getCustomername());
        List<SiteFollowIndexModel.DataBean.ImglistBean> imglist = mSiteFollowIndexModel.getData().getImglist();
        // The photo strip is hidden when the follow-up has no images.
        if(imglist.size() > 0)
        {
            FollowShow.setVisibility(View.VISIBLE);
            detailAdapter.setNewData(imglist);
        }else{
            FollowShow.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the typed content and followId, with the selected image paths under the file key
     * imglist and an empty MIME map. On success it reloads replies from page 0. A progress dialog
     * shows from onStart to onFinish, any other status shows a generic failure toast, and failures
     * are ignored.
     */
    void issueApi(String content, List<String> imglist) {
        Map<String, String> map = new HashMap<>();
        map.put("sitefollowupid", followId);
        map.put("content", content);

        Map<String, List<String>> fileMap= new HashMap<>();
        HashMap<String, String> mimeMap= new HashMap<>();
        fileMap.put("imglist",imglist);
        HttpUtils.POST_WHITH_UPLOAD("sendsitefollowup/", map, mimeMap,fileMap, false,null, new Callback() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSucceed(String json, String code, Object result) {
                // This is reset so the reload replaces the list instead of appending to it, which
                // brings the new post into view.
                currentPage = 0;
                ReplyApi();
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onFailed(Throwable throwable) {

            }

            @Override
            public void onOtherStatus(String json, String code) {
                showToast("添加失败,请检查内容");
            }
        });

    }

    /**
     * Handles only a successful result for PictureConfig.CHOOSE_REQUEST. The chosen media are
     * passed to the dialog through setImgUrl.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case PictureConfig.CHOOSE_REQUEST:
                    //获取选择的图片
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    addFollowDialog.setImgUrl(selectList);
                    break;

            }
        }
    }

    /**
     * Opens a multi-select image gallery with a camera button that allows 1 to 4 images. It
     * preselects the media the dialog already holds, so reopening the picker keeps earlier
     * choices. The result returns to onActivityResult under CHOOSE_REQUEST.
     */
    private void showImagePicker() {

        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(4)//最大图片选择数量 int
                .minSelectNum(1)//最小选择数量 int
                .imageSpanCount(3)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .hideBottomControls(true)// 是否显示uCrop工具栏
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音 true or false
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .cropCompressQuality(60)// 裁剪压缩质量 int
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .selectionMedia(addFollowDialog.getImgUrl())// 是否传入已选图片
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * Closes the compose dialog if it still exists when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(addFollowDialog != null) {
            addFollowDialog.dismiss();
        }
    }

    /**
     * Called by the dialog's image button to start the picker.
     */
    @Override
    public void onImgClick() {
        showImagePicker();
    }

    /**
     * Called by the dialog's send action with the typed text and selected image paths. The dialog
     * is closed before the upload starts.
     */
    @Override
    public void onBtnClick(String txt, List<String> selectList) {
        if(addFollowDialog != null)
        {
            addFollowDialog.dismiss();
        }
        issueApi(txt, selectList);
    }
}
