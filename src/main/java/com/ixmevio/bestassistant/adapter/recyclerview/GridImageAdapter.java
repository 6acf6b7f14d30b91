/*
 * Shows picked images as a grid, plus one trailing add cell while fewer than the maximum are
 * picked. Row count and view type come from the private list set through setList, not from the
 * base adapter's data, and the add cell sits at index list.size(). Image cells load the cropped,
 * compressed or original file path. Each has a delete button that removes the entry from that list
 * and notifies the removal in place.
 */
package com.ixmevio.bestassistant.adapter.recyclerview;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmevio.bestassistant.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择
 */
public class GridImageAdapter extends BaseQuickAdapter<LocalMedia,BaseViewHolder> {
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Upper bound on picked images; the add cell disappears once the list reaches it.
     */
    private int selectMax = 9;

    public GridImageAdapter() {
        super(R.layout.item_gv_filter_image);
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // With the default of 9, three images give 4 cells, the last being the add cell, and nine
        // images give 9 cells with no add cell.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, LocalMedia item) {
        ImageView imageView = helper.getView(R.id.imageview);
        LinearLayout ll_del = helper.getView(R.id.ll_del);
        if (getItemViewType(helper.getAdapterPosition()) == TYPE_CAMERA) {
            imageView.setImageResource(R.drawable.add_image_icon);
            // The add cell's tap reaches the host as a child click on the image view. Its delete
            // button is INVISIBLE rather than GONE, so the cell keeps its layout.
            helper.addOnClickListener(R.id.imageview);
            ll_del.setVisibility(View.INVISIBLE);
        } else {
            ll_del.setVisibility(View.VISIBLE);
            ll_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = helper.getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        // Removes the image from the list, then shifts the positions of the cells
                        // after it so later delete clicks stay correct. A full grid gets its add
                        // cell back.
                        list.remove(adapterPosition);
                        notifyItemRemoved(adapterPosition);
                        // For example, with selectMax 9 and nine images, removing one leaves
                        // eight, and the add cell is inserted at index 8.
                        if (list.size() == selectMax - 1) {
                            notifyItemInserted(list.size());
                        }
                        notifyItemRangeChanged(adapterPosition,list.size());
                    }
                }
            });
            LocalMedia media = list.get(helper.getAdapterPosition());
            String path = "";
            // A cropped image that was not compressed uses the crop output. Any compressed image
            // uses the compressed file, whether or not it was cropped. Anything else uses the
            // original path.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
                // The size is logged in whole kilobytes by integer division, so a 2500-byte file
                // logs as 2k.
                Log.i("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
                Log.i("压缩地址::", media.getCompressPath());
            } else {
                // 原图
                path = media.getPath();
            }
            Log.i("原图地址::", media.getPath());
            PictureMimeType.isPictureType(media.getPictureType());
            if (media.isCut()) {
                Log.i("裁剪地址::", media.getCutPath());
            }

            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.color.color_f6)
                    .diskCacheStrategy(DiskCacheStrategy.ALL );

            Glide.with(mContext)
                    .load(path)
                    .apply(options)
                    .into(imageView);
        }
    }

    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        // The add cell is the one just past the last image, so with three images position 3 is the
        // add cell and positions 0 to 2 are pictures.
        return position == size;
    }
}
