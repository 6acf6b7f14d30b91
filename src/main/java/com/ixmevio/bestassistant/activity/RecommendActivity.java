/*
 * Shows a QR code of the app download URL stored with the saved user, and shares that same URL
 * when the recommend button is pressed. initView must run first because it fills
 * androidDownloadUrl, which the click handler reads.
 */
package com.ixmevio.bestassistant.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.UserModel;
import com.ixmevio.bestassistant.utils.SPUtil;
import com.ixmevio.sharelib.ShareUtil;
import com.orhanobut.logger.Logger;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class RecommendActivity extends BaseActivity {

    @BindView( R.id.iv_code )
    ImageView iv_code;
    private String androidDownloadUrl;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_recommend;
    }

    @Override
    protected void initView() {
        setMyTitle( "推荐分享" );

        UserModel userModel = SPUtil.getUser();
        androidDownloadUrl = userModel.getData().getAndroidDownloadUrl();

        Logger.i( androidDownloadUrl );

        Bitmap logoBitmap = BitmapFactory.decodeResource( getResources(), R.mipmap.ic_launcher );
        // Encodes the URL into a 400×400 bitmap, with the launcher icon used as the logo inside
        // the code.
        Bitmap qrCodeBitmap = CodeUtils.createImage( androidDownloadUrl, 400, 400, logoBitmap );
        iv_code.setImageBitmap( qrCodeBitmap );
    }

    @Override
    protected void initHttpData() {

    }

    @OnClick( { R.id.bt_recommend } )
    public void onViewClicked( View view ) {
        switch ( view.getId() ) {
            case R.id.bt_recommend:
                // Shares the URL read in initView, together with the launcher icon, a title and a
                // message.
                ShareUtil.share( this, R.mipmap.ic_launcher, "白云助理", "快来下载白云助理吧!", androidDownloadUrl );
                break;
        }
    }
}
