/*
 * Binds one follow-up task inside an order card: its title and content and, when the task has
 * images, a four-column thumbnail grid whose cells open a full-screen preview. Two lists are built
 * from the same image entries in the same order, so a grid position indexes the matching preview
 * entry.
 */
package com.ixmevio.bestassistant.adapter.recyclerview;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.FollowOrderModel;
import com.ixmevio.bestassistant.utils.http.Api;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class FollowOrderItemAdapter extends BaseQuickAdapter<FollowOrderModel.DataBean.FollowOrderlistBean.FollowOrderTasklistBean,BaseViewHolder> {
    public FollowOrderItemAdapter() {
        super(R.layout.item_follow_item_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowOrderModel.DataBean.FollowOrderlistBean.FollowOrderTasklistBean item) {
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_content,item.getContent());
        List<FollowOrderModel.DataBean.FollowOrderlistBean.FollowOrderTasklistBean.ImglistBean> imglist = item.getImglist();
        RecyclerView recycler_img = helper.getView(R.id.recycler_img);
        if (imglist.size() > 0) {
            recycler_img.setVisibility(View.VISIBLE);
            // The grid adapter gets the stored addresses unchanged, while each preview entry has
            // the server base URL prepended.
            List<String> mImgUrlList = new ArrayList<>();
            final List<LocalMedia> imagelist = new ArrayList<>();
            for (FollowOrderModel.DataBean.FollowOrderlistBean.FollowOrderTasklistBean.ImglistBean imglistBean : imglist) {
                mImgUrlList.add(imglistBean.getAddress());
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(Api.getBaseUrl() + imglistBean.getAddress());
                imagelist.add(localMedia);
            }
            recycler_img.setLayoutManager(new GridLayoutManager(mContext,4));
            ImgAdapter imgAdapter = new ImgAdapter();
            recycler_img.setAdapter(imgAdapter);
            imgAdapter.setNewData(mImgUrlList);

            imgAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The context must be an Activity or the cast throws. The clicked position
                    // becomes the starting page of a preview over the whole image list.
                    PictureSelector.create((Activity) mContext)
                            .themeStyle(R.style.picture_default_style)
                            .openExternalPreview(position, imagelist);
                }
            });
        } else {
            // Hiding the grid when there are no images keeps a recycled row from showing the
            // previous task's thumbnails.
            recycler_img.setVisibility(View.GONE);
        }
    }
}
