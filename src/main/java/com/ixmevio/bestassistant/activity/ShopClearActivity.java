/*
 * Runs a two-tab screen over one RecyclerView: the today tab lists cleaning items from
 * shopclearindex/, and the history tab pages through past entries from shopclearlist/. Switching
 * tabs swaps the adapter, resets the page to 0 and reloads; pull-to-refresh does the same, while
 * load-more and the search box fetch history pages. Tapping a today item opens a dialog whose
 * picture grid mixes pictures already on the server, marked by the IMG_HOST path prefix, with
 * newly picked local ones. On confirm, kept server pictures are sent as ids and new ones as files,
 * and success reloads the today list. Both response handlers drop results meant for the tab that
 * is no longer shown.
 */
package com.ixmevio.bestassistant.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.adapter.recyclerview.GridImageAdapter;
import com.ixmevio.bestassistant.adapter.recyclerview.ShopClearHistoryAdapter;
import com.ixmevio.bestassistant.adapter.recyclerview.ShopClearIndexAdapter;
import com.ixmevio.bestassistant.customview.layoutmanager.FullyGridLayoutManager;
import com.ixmevio.bestassistant.model.ShopClearHistoryModel;
import com.ixmevio.bestassistant.model.ShopClearModel;
import com.ixmevio.bestassistant.model.UserModel;
import com.ixmevio.bestassistant.utils.CommentUtil;
import com.ixmevio.bestassistant.utils.SPUtil;
import com.ixmevio.bestassistant.utils.http.Api;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 门店清理: "今日清理"列出清理项, 点一项填写清理数量、说明和图片; "清理记录"分页列出填写记录(可看全员的人可按姓名搜索)
 */
public class ShopClearActivity extends BaseActivity {

    /**
     * Prefix that marks a picture as already stored on the server: showClearDialog builds such
     * paths from image addresses, and the confirm handler uses the prefix to tell them apart from
     * local picks.
     */
    private final String IMG_HOST = Api.getBaseUrl();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.rl_no_data)
    View rl_no_data;
    @BindView(R.id.rl_search)
    View rl_search;
    @BindView(R.id.rg_shop_clear)
    RadioGroup rg_shop_clear;
    @BindView(R.id.et_content)
    EditText et_content;
    private ShopClearIndexAdapter indexAdapter;
    private ShopClearHistoryAdapter historyAdapter;
    /**
     * Read by both response handlers to drop results meant for the other tab.
     */
    private boolean isHistory = false;//当前是否为清理记录
    /**
     * The trimmed search text, compared with each new input so that edits to surrounding
     * whitespace send no request.
     */
    private String keywords = "";
    private final String PAGE_SIZE = "12";//分页一页显示数
    /**
     * Zero-based index of the next history page to fetch; it advances only when a page returns
     * data.
     */
    private int currentPage = 0;//记录的当前分页
    /**
     * Incremented for each history request; a response is used only if no newer request has
     * started, so a slow reply for an old keyword cannot overwrite a newer result.
     */
    private int requestSeq = 0;

    /**
     * Belongs to the dialog opened last; onActivityResult writes picker results into it.
     */
    private GridImageAdapter dialogAdapter;
    private List<LocalMedia> clearSelectList = new ArrayList<>();
    private final int MAX_SELECT_COUNT = 8;//允许选择的图片最大数量

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_shop_clear;
    }

    @Override
    protected void initView() {
        setMyTitle("门店清理");
        UserModel user = SPUtil.getUser();
        // A user who is not an office VIP sees a dialog, but setup goes on.
        if (user != null && !user.getData().isOfficevip()) {
            CommentUtil.showVipDialog(this);
        }
        recycler_view.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Both adapters are created once and swapped on the same RecyclerView, so each keeps its
        // rows while the other tab is shown.
        indexAdapter = new ShopClearIndexAdapter();
        historyAdapter = new ShopClearHistoryAdapter();
        recycler_view.setAdapter(indexAdapter);
        indexAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showClearDialog((ShopClearModel.DataBean) adapter.getData().get(position));
            }
        });
        rg_shop_clear.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The search row shows only on the history tab and only when the user's data
                // allows looking at shop clearing; load-more is on only for history.
                isHistory = checkedId == R.id.rb_history;
                recycler_view.setAdapter(isHistory ? historyAdapter : indexAdapter);
                rl_search.setVisibility(isHistory && SPUtil.getUser().getData().isLookshopclear() ? View.VISIBLE : View.GONE);
                refreshLayout.setEnableLoadMore(isHistory);
                currentPage = 0;
                reload();
            }
        });
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: with keywords "ab", typing a trailing space gives "ab " which trims to
                // "ab", so nothing is sent; typing "c" gives "abc", the page resets to 0 and page
                // 0 is fetched. The request goes out even on the today tab, but its response is
                // then dropped.
                String trim = s.toString().trim();
                if (!trim.equals(keywords)) {
                    keywords = trim;
                    currentPage = 0;
                    requestShopClearList();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // The spinner closes after a fixed 800 ms, not when the request ends.
                layout.finishRefresh(800);
                currentPage = 0;
                reload();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // Load-more continues from currentPage without resetting it.
                layout.finishLoadMore(800);
                requestShopClearList();
            }
        });
        // The screen opens on the today tab, which has no paging.
        refreshLayout.setEnableLoadMore(false);
        requestShopClearIndex();
    }

    @Override
    protected void initHttpData() {

    }

    private void reload() {
        if (isHistory) {
            requestShopClearList();
        } else {
            requestShopClearIndex();
        }
    }

    /**
     * Exactly one of the list and the empty view is visible.
     */
    private void showList(boolean hasData) {
        recycler_view.setVisibility(hasData ? View.VISIBLE : View.GONE);
        rl_no_data.setVisibility(hasData ? View.GONE : View.VISIBLE);
    }

    /**
     * 门店清理首页: 清理项及本人今日填写的结果
     */
    private void requestShopClearIndex() {
        HttpUtils.POST("shopclearindex/", new HashMap<String, String>(), ShopClearModel.class, new Callback<ShopClearModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, ShopClearModel model) {
                List<ShopClearModel.DataBean> list = model.getData();
                // A reply that comes back after the user switched to history is ignored; an empty
                // or null list shows the empty view.
                if (isHistory) return;
                showList(list != null && list.size() > 0);
                indexAdapter.setNewData(list);
            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable t) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 清理记录: 第0页替换列表, 之后的页追加; 有数据才翻到下一页
     */
    private void requestShopClearList() {
        // pageindex is zero-based and pagesize is the fixed 12.
        Map<String, String> map = new HashMap<>();
        map.put("keywords", keywords);
        map.put("pagesize", PAGE_SIZE);
        map.put("pageindex", currentPage + "");
        final int seq = ++requestSeq;
        HttpUtils.POST("shopclearlist/", map, ShopClearHistoryModel.class, new Callback<ShopClearHistoryModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, ShopClearHistoryModel model) {
                // Stale replies are dropped before they can touch the list or currentPage.
                if (seq != requestSeq) {
                    return;
                }
                List<ShopClearHistoryModel.DataBean.TenFractionShoplistBean> list = model.getData().getTenFractionShoplist();
                if (!isHistory) return;
                boolean hasData = list != null && list.size() > 0;
                // Example: pages 0 and 1 return data, so currentPage is 2; if page 2 comes back
                // empty a toast shows and currentPage stays 2, so the next load-more asks for page
                // 2 again. An empty page 0 shows the empty view and leaves the old rows in the
                // adapter, hidden.
                if (currentPage == 0) {
                    showList(hasData);
                    if (hasData) historyAdapter.setNewData(list);
                } else if (hasData) {
                    historyAdapter.addData(list);
                } else {
                    showToast("暂无更多数据");
                }
                if (hasData) currentPage++;
            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable t) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 填写一个清理项: 清理数量必填; 已传的图片保留其id(imgids), 新选的图片上传
     */
    private void showClearDialog(final ShopClearModel.DataBean dataBean) {
        // A fresh list for each dialog; each server image becomes a LocalMedia whose path is
        // IMG_HOST plus its address, so it shows in the grid and can be recognised on confirm.
        clearSelectList = new ArrayList<>();
        for (ShopClearModel.DataBean.ImglistBean imglistBean : dataBean.getImglist()) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(IMG_HOST + imglistBean.getAddress());
            clearSelectList.add(localMedia);
        }
        final Dialog dialog = new Dialog(this);
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_shop_clear_dialog, null);
        ((TextView) layout.findViewById(R.id.tv_content)).setText(dataBean.getContent());
        final EditText et_resultnum = layout.findViewById(R.id.et_resultnum);
        final EditText et_desc = layout.findViewById(R.id.et_desc);
        // Prefills the item's earlier result and description when the server returned them.
        if (!TextUtils.isEmpty(dataBean.getResultnum())) et_resultnum.setText(dataBean.getResultnum());
        if (!TextUtils.isEmpty(dataBean.getDesc())) et_desc.setText(dataBean.getDesc());
        initDialogRecyclerview((RecyclerView) layout.findViewById(R.id.recyclerview_dialog));
        layout.findViewById(R.id.tv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        layout.findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cleaning count is required; the description may be empty.
                String resultnum = et_resultnum.getText().toString().trim();
                if (TextUtils.isEmpty(resultnum)) {
                    showToast("请输入清理数量");
                    return;
                }
                List<String> pathList = new ArrayList<>();
                String imgIds = "";
                // Example: server images 3 and 7 are kept and one new photo is added, so imgIds
                // becomes "3,7," and the trailing comma is cut to give "3,7", while pathList holds
                // the new photo's compressed path. A server image the user removed is simply left
                // out of imgIds, and if two server entries share an address both ids are added.
                for (LocalMedia media : clearSelectList) {
                    String path = media.getPath();
                    if (path.startsWith(IMG_HOST)) {
                        for (ShopClearModel.DataBean.ImglistBean imglistBean : dataBean.getImglist()) {
                            if (path.equals(IMG_HOST + imglistBean.getAddress()))
                                imgIds = imgIds + imglistBean.getId() + ",";
                        }
                    } else {
                        pathList.add(media.getCompressPath());
                    }
                }
                if (!TextUtils.isEmpty(imgIds)) imgIds = imgIds.substring(0, imgIds.length() - 1);
                requestCreateShopClear(dataBean.getShopclearid(), resultnum, et_desc.getText().toString().trim(), imgIds, pathList, dialog);
            }
        });
        dialog.setContentView(layout);
        // Full screen width, height fitted to content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        // Cleared after show so the dialog's EditTexts can take focus and bring up the soft
        // keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    private void initDialogRecyclerview(RecyclerView recyclerview_dialog) {
        recyclerview_dialog.setLayoutManager(new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        dialogAdapter = new GridImageAdapter();
        dialogAdapter.setList(clearSelectList);
        dialogAdapter.setSelectMax(MAX_SELECT_COUNT);
        recyclerview_dialog.setAdapter(dialogAdapter);
        dialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the field at click time because onActivityResult replaces it; positions at
                // or past its size are not pictures.
                if (position < clearSelectList.size()) {
                    PictureSelector.create(ShopClearActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, clearSelectList);
                }
            }
        });
        dialogAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.imageview) {
                    // Opens the gallery with the current selection preset and the 8-picture cap;
                    // compress(true) fills the compress path that the confirm handler uploads.
                    PictureSelector.create(ShopClearActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(MAX_SELECT_COUNT)
                            .minSelectNum(1)
                            .imageSpanCount(4)
                            .selectionMode(PictureConfig.MULTIPLE)
                            .previewImage(true)
                            .isCamera(true)
                            .compress(true)
                            .selectionMedia(clearSelectList)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the dialog picks pictures on this screen, so the shared CHOOSE_REQUEST code is
        // enough. The returned selection replaces the list and is handed to the adapter, which
        // still held the old one.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            clearSelectList = PictureSelector.obtainMultipleResult(data);
            dialogAdapter.setList(clearSelectList);
            dialogAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 填写门店清理, 成功后关闭填写框并刷新清理项; 失败时填写框和内容保留
     */
    private void requestCreateShopClear(String shopclearid, String resultnum, String desc, String imgIds, List<String> pathList, final Dialog dialog) {
        // imgids names the server pictures to keep and imglist carries new files; either may be
        // empty.
        Map<String, String> params = new HashMap<>();
        params.put("shopclearid", shopclearid);
        params.put("resultnum", resultnum);
        params.put("desc", desc);
        params.put("imgids", imgIds);
        Map<String, List<String>> filesParams = new HashMap<>();
        filesParams.put("imglist", pathList);
        HttpUtils.POST_WHITH_UPLOAD("createshopclear/", params, new HashMap<String, String>(), filesParams, false, null, new Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, Object data) {
                // The dialog closes and the today list is fetched again so the item shows its new
                // result.
                dialog.dismiss();
                requestShopClearIndex();
            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable t) {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
