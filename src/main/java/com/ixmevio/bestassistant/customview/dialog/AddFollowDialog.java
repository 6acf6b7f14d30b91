/*
 * Builds a dialog for posting a progress update: a text box plus a four-column image grid capped
 * at four pictures. When onImgClick fires, the caller picks images and hands them back through
 * setImgUrl, which also repoints the grid. Confirming checks the text, turns imgUrl into file
 * paths, passes both to onBtnClick and clears the form. The dialog is 85% of the display width.
 */
package com.ixmevio.bestassistant.customview.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.adapter.recyclerview.GridImageAdapter;
import com.ixmevio.bestassistant.customview.layoutmanager.FullyGridLayoutManager;
import com.ixmevio.bestassistant.utils.CommentUtil;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布进度对话框: 输入内容, 选最多4张图片; 点"+"时回调onImgClick, 点发布时回调onBtnClick(内容, 压缩后的图片路径)
 */
public class AddFollowDialog {

    public interface AddFollowDialogClick {
        void onImgClick();

        void onBtnClick(String txt, List<String> imgPaths);
    }

    private final Dialog dialog;
    private final EditText et_content;
    private final GridImageAdapter adapter;
    /**
     * Shared with the grid adapter: setImgUrl swaps both this field and the adapter's list, so the
     * paths sent on confirm match what the grid shows.
     */
    private List<LocalMedia> imgUrl = new ArrayList<>();
    private AddFollowDialogClick mAddFollowDialogClick;

    public AddFollowDialog(Activity activity) {
        dialog = new Dialog(activity, R.style.custom_confirm_dialog);
        View view = View.inflate(activity, R.layout.dialog_add_follow, null);
        et_content = view.findViewById(R.id.et_content);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview_dialog);
        recyclerView.setLayoutManager(new FullyGridLayoutManager(activity, 4, FullyGridLayoutManager.VERTICAL, false));
        adapter = new GridImageAdapter();
        adapter.setList(imgUrl);
        adapter.setSelectMax(4);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View v, int position) {
                // Only clicks on the child with id imageview reach the caller; other child views
                // in the grid are ignored here.
                if (v.getId() == R.id.imageview && mAddFollowDialogClick != null) {
                    mAddFollowDialogClick.onImgClick();
                }
            }
        });
        view.findViewById(R.id.tv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is trimmed first, so input of only spaces counts as empty and shows a toast
                // instead of posting.
                String txt = et_content.getText().toString().trim();
                if (TextUtils.isEmpty(txt)) {
                    CommentUtil.showSingleToast("请输入进度内容");
                    return;
                }
                List<String> paths = new ArrayList<>();
                for (LocalMedia media : imgUrl) {
                    // A compressed picture sends its compressed path, otherwise its original path;
                    // two images with one compressed give one compressed path and one original
                    // path.
                    paths.add(media.isCompressed() ? media.getCompressPath() : media.getPath());
                }
                if (mAddFollowDialogClick != null) {
                    mAddFollowDialogClick.onBtnClick(txt, paths);
                }
                // The form is reset after the callback, but the dialog is not dismissed, so the
                // caller decides when to close it.
                et_content.setText("");
                setImgUrl(new ArrayList<LocalMedia>());
            }
        });
        dialog.setContentView(view, new ViewGroup.LayoutParams(
                (int) (CommentUtil.getDisplayWidth(activity) * 0.85f), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setmAddFollowDialogClick(AddFollowDialogClick addFollowDialogClick) {
        this.mAddFollowDialogClick = addFollowDialogClick;
    }

    public void setImgUrl(List<LocalMedia> imgUrl) {
        this.imgUrl = imgUrl;
        adapter.setList(imgUrl);
        adapter.notifyDataSetChanged();
    }

    public List<LocalMedia> getImgUrl() {
        return imgUrl;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
