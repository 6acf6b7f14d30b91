/*
 * Binds each check item to its content, result number, description and an optional horizontal
 * strip of images, with fixed placeholder texts for an empty result or description. Each image
 * address goes into two lists in the same order. The raw address goes to a nested ImgAdapter. The
 * server base URL plus the address goes into a LocalMedia list, which PictureSelector opens as a
 * full-screen preview at the tapped position.
 */
package com.ixmevio.bestassistant.adapter.recyclerview;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.ShopClearModel;
import com.ixmevio.bestassistant.utils.http.Api;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class ShopClearIndexAdapter extends BaseQuickAdapter<ShopClearModel.DataBean, BaseViewHolder> {

    public ShopClearIndexAdapter() {
        super(R.layout.item_shop_clear_index);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopClearModel.DataBean item) {

        helper.setText(R.id.tv_shop_clear_content, item.getContent());

        String resultnum = item.getResultnum();
        // TextUtils.isEmpty treats null and "" alike, so both show the placeholder.
        if (!TextUtils.isEmpty(resultnum)) {
            helper.setText(R.id.tv_num, resultnum);
        } else {
            helper.setText(R.id.tv_num, "暂未填写");
        }

        String desc = item.getDesc();
        if (!TextUtils.isEmpty(desc)) {
            helper.setText(R.id.tv_shop_clear_desc, desc);
        } else {
            helper.setText(R.id.tv_shop_clear_desc, "暂无");
        }

        List<ShopClearModel.DataBean.ImglistBean> imglist = item.getImglist();

        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recycler_view);
        // imglist must not be null; an empty list hides the strip.
        if (imglist.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            List<String> imgData = new ArrayList<>();
            List<LocalMedia> imagelist = new ArrayList<>();
            for (ShopClearModel.DataBean.ImglistBean imglistBean : imglist) {

                imgData.add(imglistBean.getAddress());

                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(Api.getBaseUrl() + imglistBean.getAddress());
                imagelist.add(localMedia);
            }

            // A new layout manager and adapter are attached on every bind, replacing whatever a
            // recycled view held.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            ImgAdapter adapter = new ImgAdapter();
            recyclerView.setAdapter(adapter);
            adapter.setNewData(imgData);

            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The tapped position indexes imagelist directly because both lists were
                    // filled in the same order; mContext must be an Activity for this cast.
                    PictureSelector.create((Activity) mContext)
                            .themeStyle(R.style.picture_default_style)
                            .openExternalPreview(position, imagelist);
                }
            });
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }
}
