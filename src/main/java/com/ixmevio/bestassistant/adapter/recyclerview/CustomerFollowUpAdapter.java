/*
 * Binds customer follow-up records into item_customer_follow_up rows. Each row shows the creator's
 * avatar, name, time and content, a delete button, and a nested horizontal list of attached
 * images. The delete button is shown only when the stored user's id equals the record's creator
 * id, and its click is registered as a child click for the host. Image addresses are copied into a
 * string list and handed to a new ImgAdapter on each bind.
 */
package com.ixmevio.bestassistant.adapter.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.CustomerFollowUpModel;
import com.ixmevio.bestassistant.model.UserModel;
import com.ixmevio.bestassistant.utils.SPUtil;
import com.ixmevio.bestassistant.utils.http.Api;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CustomerFollowUpAdapter extends BaseQuickAdapter<CustomerFollowUpModel.DataBean.CustomerFollowUplistBean, BaseViewHolder> {


    public CustomerFollowUpAdapter() {
        super(R.layout.item_customer_follow_up);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerFollowUpModel.DataBean.CustomerFollowUplistBean item) {

        //头像
        String createuserhead = item.getCreateuserhead();
        //获取头像的view
        CircleImageView ivHead = helper.getView(R.id.item_head_img);
        //创建图片请求参数
        RequestOptions options = new RequestOptions()
                .error(R.drawable.default_user_portrait)
                .placeholder(R.drawable.default_user_portrait);
        //加载图片
        Glide.with(mContext)
                .load(Api.getBaseUrl() + createuserhead)
                .apply(options)
                .into(ivHead);

        //名字
        helper.setText(R.id.tv_name, item.getCreateusername());
        //时间
        helper.setText(R.id.tv_date, item.getCreatetime());
        //内容
        helper.setText(R.id.tv_content, item.getContent());

        //(创建人id)和(我的id)对比，相同显示删除按钮
        String createuserid = item.getCreateuserid();
        //获取存储的用户对象
        UserModel user = SPUtil.getUser();

        // Without a stored user, the visibility call is skipped. Otherwise equals is called on the
        // stored id, so a null creator id simply fails to match and hides the button.
        if (user != null) {
            //获取我的id
            String myUserid = user.getData().getUserid();
            if (myUserid.equals(createuserid)) {
                //显示删除按钮
                helper.setVisible(R.id.rl_delete, true);
            } else {
                //隐藏删除按钮
                helper.setVisible(R.id.rl_delete, false);
            }
        }

        //获取图片实体集合
        List<CustomerFollowUpModel.DataBean.CustomerFollowUplistBean.ImglistBean> imglist =
                item.getImglist();
        //获取显示图片的RecyclerView
        RecyclerView recyclerView = helper.getView(R.id.recyclerview_follow_show);

        // Only a non-empty image list shows the nested list. An empty one sets it GONE, so a
        // recycled row does not keep an earlier record's images visible.
        if (imglist.size() > 0) {
            //显示图片
            recyclerView.setVisibility(View.VISIBLE);
            //创建新的集合
            List<String> list = new ArrayList<>();
            // Only each image's address is kept, in the original order, for the nested adapter.
            for (CustomerFollowUpModel.DataBean.CustomerFollowUplistBean.ImglistBean model : imglist) {
                //图片路径
                String address = model.getAddress();
                list.add(address);
            }

            //设置布局管理器
            LinearLayoutManager layoutManager = new LinearLayoutManager(
                    mContext, LinearLayoutManager.HORIZONTAL, false);
            // A new horizontal layout manager and adapter are attached on every bind, so the
            // nested list reflects the current item rather than a recycled row's data.
            recyclerView.setLayoutManager(layoutManager);
            //创建adapter
            ImgAdapter adapter = new ImgAdapter();
            //设置adapter
            recyclerView.setAdapter(adapter);
            //绑定数据
            adapter.setNewData(list);
        } else {
            //隐藏
            recyclerView.setVisibility(View.GONE);
        }

        //点击删除按钮
        helper.addOnClickListener(R.id.rl_delete);
    }
}
