/*
 * Binds cloud-disk entries into item_cloud_disk_dir rows, each showing an icon or image preview,
 * the name and the creation time. Edit and delete buttons appear only for users whose stored auth
 * type is 1. Their clicks are registered as child clicks, so the host screen handles them through
 * the adapter's child-click listener.
 */
package com.ixmevio.bestassistant.adapter.recyclerview;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.CloudDiskModel;
import com.ixmevio.bestassistant.model.UserModel;
import com.ixmevio.bestassistant.utils.SPUtil;
import com.ixmevio.bestassistant.utils.http.Api;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CloudDiskAdapter extends BaseQuickAdapter<CloudDiskModel.DataBean.ClouddisklistBean, BaseViewHolder> {


    public CloudDiskAdapter() {
        super(R.layout.item_cloud_disk_dir);
    }

    @Override
    protected void convert(BaseViewHolder helper, CloudDiskModel.DataBean.ClouddisklistBean item) {

        UserModel user = SPUtil.getUser();
        if (user != null) {
            int authtype = user.getData().getAuthtype();

            //编辑按钮
            RelativeLayout rlEdit = helper.getView(R.id.rl_edit);
            //删除按钮
            RelativeLayout rlDelete = helper.getView(R.id.rl_delete);

            // Auth type 1 shows both buttons; any other value sets them GONE.
            if (authtype == 1) {
                //显示
                rlEdit.setVisibility(View.VISIBLE);
                rlDelete.setVisibility(View.VISIBLE);
            } else {
                //隐藏
                rlEdit.setVisibility(View.GONE);
                rlDelete.setVisibility(View.GONE);
            }
        }

        // Clearing any Glide request on the recycled image view first stops an earlier row's
        // pending image load from finishing later and replacing the icon set below.
        Glide.with(mContext).clear((View) helper.getView(R.id.iv_img));
        // Type 0 is a folder and gets the folder icon; every other type is treated as a file.
        if (item.getType() == 0) {
            //文件夹
            helper.setImageResource(R.id.iv_img, R.drawable.cloud_dir_icon);
        } else {
            //文件
            String fileName = item.getName();
            if (!TextUtils.isEmpty(fileName)) {
                // The extension check runs on the lowercased name, so "Scan.JPG" matches ".jpg". A
                // match is loaded as a preview from the base URL plus the item's address, with the
                // error drawable shown while loading and on failure. Any other name gets the
                // generic file icon.
                if (fileName.toLowerCase().endsWith(".jpg") || fileName.toLowerCase().endsWith(".png")
                        || fileName.toLowerCase().endsWith(".jpeg")) {
                    //图片
                    String address = item.getAddress();
                    ImageView ivImg = helper.getView(R.id.iv_img);
                    RequestOptions options = new RequestOptions()
                            .error(R.drawable.rc_image_error)
                            .placeholder(R.drawable.rc_image_error);
                    //加载图片
                    Glide.with(mContext)
                            .load(Api.getBaseUrl() + address)
                            .apply(options)
                            .into(ivImg);
                } else {
                    //其他
                    helper.setImageResource(R.id.iv_img, R.drawable.cloud_file_icon);
                }
            } else {
                // A file with an empty or null name cannot be checked by extension, so it falls
                // back to the generic file icon.
                helper.setImageResource(R.id.iv_img, R.drawable.cloud_file_icon);
            }

        }
        //标题
        helper.setText(R.id.tv_name, item.getName());
        //创建时间
        helper.setText(R.id.tv_createtime, item.getCreatetime());

        //编辑
        helper.addOnClickListener(R.id.rl_edit);
        //删除
        helper.addOnClickListener(R.id.rl_delete);
    }
}
