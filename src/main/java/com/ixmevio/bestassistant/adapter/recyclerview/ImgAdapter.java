/*
 * Shows a list of image paths as square thumbnails sized so that four fit across the screen. Each
 * item string is a relative path that is joined to the server base URL.
 */
package com.ixmevio.bestassistant.adapter.recyclerview;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.utils.CommentUtil;
import com.ixmevio.bestassistant.utils.http.Api;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImgAdapter() {
        super(R.layout.item_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivImg = helper.getView(R.id.iv_img);
        // An error image is used both as the placeholder and on failure, so broken or
        // still-loading thumbnails look the same.
        RequestOptions options = new RequestOptions()
                .error(R.drawable.rc_image_error)
                .placeholder(R.drawable.rc_image_error);
        Glide.with(mContext)
                .load(Api.getBaseUrl() + item)
                .apply(options)
                .into(ivImg);

        LinearLayout llImgs = helper.getView(R.id.ll_imgs);
        ViewGroup.LayoutParams layoutParams = llImgs.getLayoutParams();
        // four thumbnails per row, minus the horizontal margins
        layoutParams.width = (int) ((CommentUtil.getDisplayWidth(mContext) - CommentUtil.dpToPx(60.0F)) / 4.0F);
        // The height uses the same formula as the width so every cell is square. For example, on a
        // 1080 px wide display where 60 dp is 180 px, each side is (1080 - 180) / 4 = 225 px.
        layoutParams.height = (int) ((CommentUtil.getDisplayWidth(mContext) - CommentUtil.dpToPx(60.0F)) / 4.0F);
    }
}
