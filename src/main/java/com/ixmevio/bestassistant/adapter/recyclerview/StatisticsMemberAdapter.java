/*
 * Binds member statistics rows to a circular avatar, member name and result text; Glide loads the
 * avatar from the server base URL plus the picture path.
 */
package com.ixmevio.bestassistant.adapter.recyclerview;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.WorkStatisticsModel;
import com.ixmevio.bestassistant.utils.http.Api;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public class StatisticsMemberAdapter extends BaseQuickAdapter<WorkStatisticsModel.DataBean.MemberlistBean, BaseViewHolder> {

    public StatisticsMemberAdapter() {
        super(R.layout.item_statistics_member);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkStatisticsModel.DataBean.MemberlistBean item) {

        CircleImageView avatar = (CircleImageView) helper.getView(R.id.head_img);
        String memberheadpic = item.getMemberheadpic();

        // The default portrait is shown while loading and also replaces any image that fails to
        // load.
        RequestOptions options = new RequestOptions()
                .error(R.drawable.default_user_portrait)
                .placeholder(R.drawable.default_user_portrait);

        // memberheadpic is appended to the server base as a relative path.
        Glide.with(mContext)
                .load(Api.getBaseUrl() + memberheadpic)
                .apply(options)
                .into(avatar);

        helper.setText(R.id.tv_name, item.getMembername());
        // The result is shown as returned, with no formatting.
        helper.setText(R.id.tv_result, item.getResult());
    }
}
