/*
 * Binds a scored task item: content and score always, then a task block and a check block, each
 * filled only when its user id is present, then an optional four-column image grid. The
 * task-person row is shown only when the stored user has the isIsstoremanager flag. Missing names
 * fall back to "--", and status texts are colored by whether their code is "1", with grey where no
 * data exists. Tapping an image opens PictureSelector's full-screen preview over the same images
 * with the server base URL prepended.
 */
package com.ixmevio.bestassistant.adapter.recyclerview;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.TenFractionModel;
import com.ixmevio.bestassistant.model.UserModel;
import com.ixmevio.bestassistant.utils.SPUtil;
import com.ixmevio.bestassistant.utils.http.Api;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class TenFractionAdapter extends BaseQuickAdapter<TenFractionModel.DataBean, BaseViewHolder> {

    public TenFractionAdapter() {
        super(R.layout.item_ten_fraction);
    }

    @Override
    protected void convert(BaseViewHolder helper, TenFractionModel.DataBean item) {

        LinearLayout llTaskPerson = (LinearLayout) helper.getView(R.id.ll_task_person);

        UserModel userModel = SPUtil.getUser();

        // With no stored user the row keeps its previous visibility.
        if (userModel != null) {
            if (userModel.getData().isIsstoremanager()) {
                llTaskPerson.setVisibility(View.VISIBLE);
            } else {
                llTaskPerson.setVisibility(View.GONE);
            }
        }

        helper.setText(R.id.tv_content, item.getContent());
        // Concatenation turns the score into text, so setText receives a string.
        helper.setText(R.id.tv_fraction, "" + item.getFraction());

        // A non-empty task user id fills the task block; otherwise the else branch resets every
        // task field to "--" and grey, so a recycled view never keeps another item's values.
        if (!TextUtils.isEmpty(item.getTaskuserid())) {
            String taskusername = item.getTaskusername();
            if (!TextUtils.isEmpty(taskusername)) {
                helper.setText(R.id.tv_task_person, taskusername);
            } else {
                helper.setText(R.id.tv_task_person, "--");
            }

            String taskstatusname = item.getTaskstatusname();
            if (!TextUtils.isEmpty(taskstatusname)) {
                helper.setText(R.id.tv_finish_status, taskstatusname);
            } else {
                helper.setText(R.id.tv_finish_status, "--");
            }

            // Status "1" gets one color, any other non-empty status another, and an empty status
            // grey.
            String taskstatus = item.getTaskstatus();
            if (!TextUtils.isEmpty(taskstatus)) {
                if ("1".equals(taskstatus)) {
                    helper.setTextColor(R.id.tv_finish_status, Color.parseColor("#50ba3e"));
                } else {
                    helper.setTextColor(R.id.tv_finish_status, Color.parseColor("#ff0037"));
                }
            } else {
                helper.setTextColor(R.id.tv_finish_status, Color.parseColor("#666666"));
            }

            String desc = item.getDesc();
            if (!TextUtils.isEmpty(desc)) {
                helper.setText(R.id.tv_desc, desc);
            } else {
                helper.setText(R.id.tv_desc, "暂无");
            }

        } else {
            helper.setTextColor(R.id.tv_finish_status, Color.parseColor("#666666"));
            helper.setText(R.id.tv_task_person, "--");
            helper.setText(R.id.tv_finish_status, "--");
            helper.setText(R.id.tv_desc, "--");
        }

        // A non-empty check user id fills the check block; otherwise each check field is reset to
        // "--" with a grey status.
        if (!TextUtils.isEmpty(item.getCheckuserid())) {

            String checkusername = item.getCheckusername();
            if (!TextUtils.isEmpty(checkusername)) {
                helper.setText(R.id.tv_check_person, checkusername);
            } else {
                helper.setText(R.id.tv_check_person, "--");
            }

            // Unlike the task status, an empty check status gets the non-"1" color rather than
            // grey.
            if ("1".equals(item.getCheckstatus())) {
                helper.setTextColor(R.id.tv_check_status, Color.parseColor("#50ba3e"));
            } else {
                helper.setTextColor(R.id.tv_check_status, Color.parseColor("#ff0037"));
            }
            helper.setText(R.id.tv_real_fraction, "" + item.getRealfraction());
            helper.setText(R.id.tv_check_status, item.getCheckstatusname());

            String cheackreason = item.getCheackreason();
            if (!TextUtils.isEmpty(cheackreason)) {
                helper.setText(R.id.tv_check_reason, cheackreason);
            } else {
                // An empty check reason shows a fixed placeholder text instead of "--".
                helper.setText(R.id.tv_check_reason, "暂无");
            }


        } else {
            helper.setText(R.id.tv_check_person, "--");
            helper.setText(R.id.tv_check_status, "--");
            helper.setTextColor(R.id.tv_check_status, Color.parseColor("#666666"));
            helper.setText(R.id.tv_real_fraction, "--");
            helper.setText(R.id.tv_check_reason, "--");
        }

        // imglist must not be null; an empty list hides the grid.
        List<TenFractionModel.DataBean.ImglistBean> imglist = item.getImglist();

        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recycler_view);
        if (imglist.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            List<String> imgData = new ArrayList<>();
            List<LocalMedia> imagelist = new ArrayList<>();
            // Both lists are filled in the same order, so a tapped grid position picks the
            // matching preview entry; tapping the third thumbnail opens imagelist entry 2.
            for (TenFractionModel.DataBean.ImglistBean imglistBean : imglist) {
                imgData.add(imglistBean.getAddress());

                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(Api.getBaseUrl() + imglistBean.getAddress());
                imagelist.add(localMedia);
            }

            // A new grid layout manager and ImgAdapter are attached on every bind, replacing
            // anything a recycled view held.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            ImgAdapter adapter = new ImgAdapter();
            recyclerView.setAdapter(adapter);
            adapter.setNewData(imgData);

            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // mContext must be an Activity for this cast to succeed.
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
