/*
 * Binds leave requests into rows with dates, type, reason, status, approver and any attached
 * images. A user with process-management rights also sees the requester row. That user gets
 * approve and reject buttons only for requests whose status is 0. Attached images are shown in a
 * horizontal nested list built on each bind. Tapping one opens a full-screen preview at the tapped
 * position.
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
import com.ixmevio.bestassistant.model.LeaveModel;
import com.ixmevio.bestassistant.model.UserModel;
import com.ixmevio.bestassistant.utils.SPUtil;
import com.ixmevio.bestassistant.utils.http.Api;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class LeaveHistoryAdapter extends BaseQuickAdapter<LeaveModel.DataBean.LeavelistBean, BaseViewHolder> {

    public LeaveHistoryAdapter() {
        super(R.layout.item_leave_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaveModel.DataBean.LeavelistBean item) {
        //请假人
        UserModel userModel = SPUtil.getUser();
        // If no user is stored, neither the requester row nor the operate bar is touched, so they
        // keep the recycled view's state.
        if (userModel != null) {
            UserModel.DataBean userInfo = userModel.getData();
            LinearLayout ll = helper.getView(R.id.ll_leave_person);
            LinearLayout llOperate = helper.getView(R.id.ll_operate);
            boolean isPromotion = userInfo.isProcessmanage();
            // The operate bar is shown only while status is 0. Non-managers never see it or the
            // requester row.
            if (isPromotion) {
                ll.setVisibility(View.VISIBLE);
                int state = item.getStatus();
                if (state == 0) {
                    llOperate.setVisibility(View.VISIBLE);
                } else {
                    llOperate.setVisibility(View.GONE);
                }
            } else {
                ll.setVisibility(View.GONE);
                llOperate.setVisibility(View.GONE);
            }
        }

        helper.setText(R.id.tv_create_time, item.getCreatetime());
        helper.setText(R.id.tv_leave_person, item.getUsername());
        helper.setText(R.id.tv_leave_status, item.getStatusname());
        // Statuses 0, 1 and 2 map to three colors. Any other value leaves the last color in place.
        int status = item.getStatus();
        if (status == 0) {
            helper.setTextColor(R.id.tv_leave_status, Color.parseColor("#f5c932"));
        } else if (status == 1) {
            helper.setTextColor(R.id.tv_leave_status, Color.parseColor("#50ba3e"));
        } else if (status == 2) {
            helper.setTextColor(R.id.tv_leave_status, Color.parseColor("#ff0037"));
        }
        helper.setText(R.id.tv_leave_type, item.getTypename());
        helper.setText(R.id.tv_start_leave_time, item.getStarttime());
        helper.setText(R.id.tv_end_leave_time, item.getEndtime());
        helper.setText(R.id.tv_leave_reason, item.getReason());
        String approvalName = item.getApprovalusername();
        // Both the approver name and the approval reason fall back to the same fixed placeholder
        // when null or empty.
        if (!TextUtils.isEmpty(approvalName)) {
            helper.setText(R.id.tv_approval_person, approvalName);
        } else {
            helper.setText(R.id.tv_approval_person, "暂无");
        }
        String checkReason = item.getCheckreason();
        if (!TextUtils.isEmpty(checkReason)) {
            helper.setText(R.id.tv_approval_reason, checkReason);
        } else {
            helper.setText(R.id.tv_approval_reason, "暂无");
        }

        List<LeaveModel.DataBean.LeavelistBean.ImglistBean> imglist = item.getImglist();
        RecyclerView rvImgHistory = helper.getView(R.id.recycler_view_history);
        // With no images the nested list is hidden, so a recycled row does not show another
        // request's pictures.
        if (imglist.size() > 0) {
            rvImgHistory.setVisibility(View.VISIBLE);
            // Two lists are filled in the same order. mPicsImg holds relative paths, because
            // ImgAdapter adds the base URL itself. localMediaList holds full URLs for the
            // previewer. So index i in one matches index i in the other.
            List<String> mPicsImg = new ArrayList<>();
            List<LocalMedia> localMediaList = new ArrayList<>();
            for (LeaveModel.DataBean.LeavelistBean.ImglistBean imgData : imglist) {
                mPicsImg.add(imgData.getAddress());
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(Api.getBaseUrl() + imgData.getAddress());
                localMediaList.add(localMedia);
            }

            // A new layout manager and adapter are attached each time the row is bound, replacing
            // any state left from the row's previous item.
            rvImgHistory.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            ImgAdapter imgAdapter = new ImgAdapter();
            rvImgHistory.setAdapter(imgAdapter);
            imgAdapter.setNewData(mPicsImg);
            // The listener captures this row's localMediaList, so the inner click position selects
            // the matching image. The cast requires the adapter's context to be an Activity.
            imgAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    PictureSelector.create((Activity) mContext)
                            .themeStyle(R.style.picture_default_style)
                            .openExternalPreview(position, localMediaList);
                }
            });
        } else {
            rvImgHistory.setVisibility(View.GONE);
        }

        // The approve and reject clicks are handled by the host through child click callbacks.
        helper.addOnClickListener(R.id.tv_agree);
        helper.addOnClickListener(R.id.tv_refuse);
    }
}
