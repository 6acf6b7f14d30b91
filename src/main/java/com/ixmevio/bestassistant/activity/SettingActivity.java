/*
 * Settings screen that shows the size of the app's files directory and the version name, and
 * routes each click target to its action. Clear cache checks the stored dirSize against zero to
 * choose between a confirm dialog and a toast. The update row posts the installed version code to
 * queryversion and hands the reply to CommentUtil.updateVersion. Logout asks for confirmation,
 * then clears the stored user and opens the login screen.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.app.App;
import com.ixmevio.bestassistant.model.VersionModel;
import com.ixmevio.bestassistant.rongyun.RongUtils;
import com.ixmevio.bestassistant.utils.CommentUtil;
import com.ixmevio.bestassistant.utils.SPUtil;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.ixmevio.commonlib.customview.dialog.AlertDialog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.tv_clear_cache)
    TextView tv_clear_cache;//缓存大小
    @BindView(R.id.tv_version)
    TextView tv_version;

    /**
     * cacheDir is getFilesDir(), the internal files directory rather than Android's cache
     * directory; dirSize is measured once in initView and only reset to 0 after a clear, so it
     * does not follow later changes.
     */
    private String cacheDir = ""; //应用程序的文件目录
    private double dirSize = 0.0; //缓存文件夹大小

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        setMyTitle("设置");

        cacheDir = getFilesDir().getAbsolutePath();
        dirSize = CommentUtil.getDirSize(new File(cacheDir));
        // The size is formatted by doubleNumberFormat and given an M suffix; the clear path later
        // writes the literal 0.00M to match.
        tv_clear_cache.setText(CommentUtil.doubleNumberFormat(dirSize)+"M");
        tv_version.setText("v "+CommentUtil.getAppVersionName());
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initHttpData() {

    }

    @OnClick({R.id.ll_change_phone, R.id.ll_change_pwd, R.id.ll_clear_cache, R.id.ll_version_update,
            R.id.ll_about, R.id.bt_exit_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_change_phone:
                startActivity(ChangePhoneActivity.class);
                break;
            case R.id.ll_change_pwd:
                startActivity(ChangePwdActivity.class);
                break;
            case R.id.ll_clear_cache:
                clearCache();
                break;
            case R.id.ll_version_update:
                // Sends platform "0" with the installed version code as a string; a successful
                // reply's content, address and force flag are passed on without further checks.
                requestQueryVersion("0",CommentUtil.getVersionCode(this)+"");
                break;
            case R.id.ll_about:
                startActivity(AboutActivity.class);
                break;
            case R.id.bt_exit_login:

                new AlertDialog(SettingActivity.this).builder().setTitle("提示")
                        .setMsg("是否确认退出登录?")
                        .setNegativeButton("否", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).setPositiveButton("是", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        App.removeAllActivity();//取消所有的Activity
                        // The saved user_info entry is overwritten with an empty string rather
                        // than removed.
                        SPUtil.put("user_info", "");
                        RongUtils.exitRong();//退出融云
                        startActivity(LoginActivity.class);//跳转到登录界面
                    }
                }).show();

                break;
            default:
                break;
        }
    }

    //清除缓存
    private void clearCache(){
        // The last measured dirSize gates the dialog: 0 means nothing to clear, so only a toast is
        // shown.
        if (dirSize > 0){
            new AlertDialog(SettingActivity.this).builder().setTitle("清理缓存")
                    .setMsg("是否确认清理缓存内容?")
                    .setNegativeButton("否", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).setPositiveButton("是", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The label and dirSize are reset on confirm without measuring again, so a
                    // second tap goes straight to the empty-cache toast.
                    tv_clear_cache.setText("0.00M");
                    CommentUtil.deleteFile(new File(cacheDir));
                    dirSize = 0;
                    CommentUtil.showSingleToast("清理完成");
                }
            }).show();
        }else {
            CommentUtil.showSingleToast("暂没有缓存需要清理");
        }
    }

    private void requestQueryVersion(String platform,String versioncode){

        Map<String,String> map = new HashMap<>();
        map.put("platform",platform);//平台：0 android
        map.put("versioncode",versioncode);
        HttpUtils.POST("queryversion/", map, VersionModel.class, new Callback<VersionModel>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, VersionModel model) {
                // A success reply is expected to carry a data object; its fields go to
                // CommentUtil.updateVersion together with the app name.
                VersionModel.DataBean dataBean = model.getData();

                String content = dataBean.getContent(); //版本信息
                String address = dataBean.getAddress(); //下载地址
                boolean isforce = dataBean.isIsforce();//是否强制：true yes , false no

                CommentUtil.updateVersion(SettingActivity.this, getString(R.string.app_name),content,address,isforce);
            }

            // Non-success statuses and request failures show nothing to the user.
            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable throwable) {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
