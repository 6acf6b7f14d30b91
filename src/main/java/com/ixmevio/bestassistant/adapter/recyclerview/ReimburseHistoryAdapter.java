/*
 * Binds reimbursement history rows and builds a nested horizontal list of images for each row.
 * convert first uses the stored user's isProcessmanage flag to decide whether the applicant line
 * and the review bar appear; the bar appears only for status 0. It then fills the texts, colors
 * the status, and substitutes a placeholder for an empty approver or reason. When the item has
 * images, it creates an ImgAdapter with the relative addresses and a matching LocalMedia list of
 * full URLs, so tapping a thumbnail opens PictureSelector's preview at that position.
 */
package com.ixmevio.bestassistant.adapter.recyclerview;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.ReimburseModel;
import com.ixmevio.bestassistant.model.UserModel;
import com.ixmevio.bestassistant.utils.SPUtil;
import com.ixmevio.bestassistant.utils.http.Api;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义报销历史记录Adapter
 */

public class ReimburseHistoryAdapter extends BaseQuickAdapter<ReimburseModel.DataBean.ReimburselistBean, BaseViewHolder> {

    public ReimburseHistoryAdapter() {
        super(R.layout.item_reimburse_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReimburseModel.DataBean.ReimburselistBean item) {
        // The user is read on every bind; if none is stored, both layouts keep the visibility the
        // recycled view already had.
        UserModel userInfo = SPUtil.getUser();
        if (userInfo != null) {
            UserModel.DataBean data = userInfo.getData();
            LinearLayout mLlApplyPerson = helper.getView(R.id.ll_apply_person);
            LinearLayout mLlOperate = helper.getView(R.id.ll_operate);
            //控制计调管理人员是否可以管理和查看
            if (data.isProcessmanage()) {//计调管理人员
                mLlApplyPerson.setVisibility(View.VISIBLE);
                if (item.getStatus() == 0) {//待审核的才能查看审核相关按钮
                    mLlOperate.setVisibility(View.VISIBLE);
                } else {
                    mLlOperate.setVisibility(View.GONE);
                }
            } else {
                // Users without the flag see neither the applicant nor the controls, whatever the
                // row's status.
                mLlApplyPerson.setVisibility(View.GONE);
                mLlOperate.setVisibility(View.GONE);
            }
        }

        helper.setText(R.id.tv_create_time, item.getCreatetime());
        helper.setText(R.id.tv_apply_person, item.getUsername());
        helper.setText(R.id.tv_reimburse_status, item.getStatusname());

        //0-待审核,1-已审核,2-未通过
        int status = item.getStatus();
        // A status other than 0, 1 or 2 leaves the label color unchanged.
        if (status == 0) {
            helper.setTextColor(R.id.tv_reimburse_status, Color.parseColor("#f5c932"));
        } else if (status == 1) {
            helper.setTextColor(R.id.tv_reimburse_status, Color.parseColor("#50ba3e"));
        } else if (status == 2) {
            helper.setTextColor(R.id.tv_reimburse_status, Color.parseColor("#ff0037"));
        }

        helper.setText(R.id.tv_reimburse_type, item.getTypename());
        helper.setText(R.id.tv_money, item.getAmount());
        helper.setText(R.id.tv_spend_time, item.getSpendtime());
        helper.setText(R.id.tv_desc, item.getCostdesc());

        String approvalusername = item.getApprovalusername();
        // A null or empty approver and a null or empty reason fall back to the same placeholder
        // text.
        if (!TextUtils.isEmpty(approvalusername)) {
            helper.setText(R.id.tv_approval_person, approvalusername);
        } else {
            helper.setText(R.id.tv_approval_person, "暂无");
        }

        String checkreason = item.getCheckreason();
        if (!TextUtils.isEmpty(checkreason)) {
            helper.setText(R.id.tv_check_reason, checkreason);
        } else {
            helper.setText(R.id.tv_check_reason, "暂无");
        }

        List<ReimburseModel.DataBean.ReimburselistBean.ImglistBean> imglist = item.getImglist();
        RecyclerView mRecyclerView = helper.getView(R.id.recycler_view_history);
        // getImglist must return a non-null list here; an empty list hides the nested RecyclerView
        // instead of binding an empty adapter.
        if (imglist.size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            //获取图片资源
            List<String> imgs = new ArrayList<>();
            List<LocalMedia> imagelist = new ArrayList<>();//图片预览资源

            // Both lists are filled in the same order, so index i in the thumbnail adapter and in
            // the preview list refer to the same image. imgs keeps the relative address, while the
            // preview path is prefixed with Api.getBaseUrl().
            for (ReimburseModel.DataBean.ReimburselistBean.ImglistBean imglistBean : imglist) {
                imgs.add(imglistBean.getAddress());

                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(Api.getBaseUrl() + imglistBean.getAddress());
                imagelist.add(localMedia);
            }

            //自定义布局管理器 —— 横向
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayout.HORIZONTAL, false));
            //自定义adapter
            ImgAdapter imgAdapter = new ImgAdapter();
            mRecyclerView.setAdapter(imgAdapter);
            imgAdapter.setNewData(imgs);

            imgAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The clicked position indexes imagelist, which the loop kept aligned with
                    // imgs; the cast requires the adapter's context to be an Activity.
                    PictureSelector.create((Activity) mContext)
                            .themeStyle(R.style.picture_default_style)
                            .openExternalPreview(position, imagelist);
                }
            });

        } else {
            mRecyclerView.setVisibility(View.GONE);
        }

        // These buttons report to the outer adapter's child-click listener, not to the nested
        // ImgAdapter.
        helper.addOnClickListener(R.id.tv_agree);
        helper.addOnClickListener(R.id.tv_refuse);
    }
}
