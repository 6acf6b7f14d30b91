/*
 * Collects a reimbursement claim (amount, expense type, spend date, description and up to four
 * photos) and uploads it. The spinner sets type, the date picker sets spendTime, and the photo
 * grid shares reimburseSelectList with its adapter. The gallery returns through onActivityResult
 * with request code 188, which replaces that list. Submitting validates the fields in order, asks
 * for confirmation, then posts them with the photos' compressed paths as an upload. On success it
 * broadcasts a list-refresh event on EventBus and closes itself.
 */
package com.ixmevio.bestassistant.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.adapter.recyclerview.GridImageAdapter;
import com.ixmevio.bestassistant.customview.layoutmanager.FullyGridLayoutManager;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.utils.CommentUtil;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.ixmevio.commonlib.customview.dialog.AlertDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.OnSpinnerItemSelectedListener;
import org.greenrobot.eventbus.EventBus;

public class ReimburseActivity extends BaseActivity {

    @BindView( R.id.et_amount )
    EditText et_amount;
    @BindView( R.id.nice_spinner )
    NiceSpinner nice_spinner;
    @BindView( R.id.tv_spend_time )
    TextView tv_spend_time;
    @BindView( R.id.et_cost_desc )
    EditText et_cost_desc;
    @BindView( R.id.recyclerview )
    RecyclerView recyclerview;
    /**
     * Shared by reference with the adapter and passed to the picker as the preselection.
     * onActivityResult swaps in a new list, so that list must be handed to the adapter again each
     * time.
     */
    private List<LocalMedia> reimburseSelectList = new ArrayList<>();
    private GridImageAdapter reimburseAdapter;
    /**
     * Caps both the grid (setSelectMax) and the gallery picker, so the two limits stay equal.
     */
    private final int MAX_SELECT_COUNT = 4;
    /**
     * Stays empty until a date is picked; submission refuses an empty value.
     */
    private String spendTime = "";
    /**
     * "-1" means no type has been chosen yet; submit rejects it.
     */
    private String type = "-1";

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_reimburse;
    }

    @Override
    protected void initView() {
        setMyTitle( "报销" );
        nice_spinner.setBackground( null );
        // Position 0 is a prompt, not a real expense type.
        List<String> dataset = new LinkedList<>( Arrays.asList( "请选择报销类型", "办公用品费用", "采购费用", "聚餐费用", "快递费用", "其他费用" ) );
        nice_spinner.attachDataSource( dataset );
        nice_spinner.setOnSpinnerItemSelectedListener( new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected( NiceSpinner parent, View view, int position, long id ) {
                // Positions 1 to 5 map to types "0" to "4", i.e. position minus one; e.g. choosing
                // position 2 sends type "1". Going back to position 0 restores "-1".
                switch ( position ) {
                    case 0:
                        type = "-1";
                        break;
                    case 1:
                        type = "0";
                        break;
                    case 2:
                        type = "1";
                        break;
                    case 3:
                        type = "2";
                        break;
                    case 4:
                        type = "3";
                        break;
                    case 5:
                        type = "4";
                        break;
                }
            }
        } );

        initRecyclerview();
    }

    private void initRecyclerview() {
        // A four-column grid, matching the four-photo maximum.
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager( this, 4, FullyGridLayoutManager.VERTICAL, false );
        recyclerview.setLayoutManager( fullyGridLayoutManager );
        reimburseAdapter = new GridImageAdapter();
        reimburseAdapter.setList( reimburseSelectList );
        reimburseAdapter.setSelectMax( MAX_SELECT_COUNT );
        recyclerview.setAdapter( reimburseAdapter );
        reimburseAdapter.setOnItemClickListener( new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick( BaseQuickAdapter adapter, View view, int position ) {

                // With no photos there is nothing to preview, so item clicks do nothing.
                if ( reimburseSelectList.size() > 0 ) {
                    LocalMedia media = reimburseSelectList.get( position );
                    int pictureType = PictureMimeType.pictureToVideo( media.getPictureType() );
                    // Only items that PictureMimeType.pictureToVideo classifies as 1 open the
                    // full-screen preview, starting at the tapped position.
                    if ( pictureType == 1 ) {
                        PictureSelector.create( ReimburseActivity.this )
                                .themeStyle( R.style.picture_default_style )
                                .openExternalPreview( position, reimburseSelectList );
                    }
                }
            }
        } );
        reimburseAdapter.setOnItemChildClickListener( new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick( BaseQuickAdapter adapter, View view, int position ) {
                // Only clicks on the child view with id imageview open the gallery.
                if ( view.getId() == R.id.imageview ) {
                    // 进入相册
                    showImagePicker();
                }
            }
        } );
    }

    /**
     * Opens an image-only gallery in multiple mode, with up to MAX_SELECT_COUNT picks and the
     * camera button shown, preselecting the current photos. Cropping is off and compression is on.
     * The result arrives in onActivityResult under code 188.
     */
    private void showImagePicker() {
        PictureSelector.create( ReimburseActivity.this )
                .openGallery( PictureMimeType.ofImage() )
                .maxSelectNum( MAX_SELECT_COUNT )// 最大图片选择数量
                .minSelectNum( 1 )// 最小选择数量
                .imageSpanCount( 3 )// 每行显示个数
                .selectionMode( PictureConfig.MULTIPLE )
                .previewImage( true )// 是否可预览图片
                .isCamera( true )// 是否显示拍照按钮
                .imageFormat( PictureMimeType.PNG )// 拍照保存图片格式后缀
                .isZoomAnim( true )// 图片列表点击 缩放效果
                .enableCrop( false )// 是否裁剪
                .compress( true )// 是否压缩
                .hideBottomControls( true )// 是否显示uCrop工具栏
                .isGif( false )// 是否显示gif图片
                .freeStyleCropEnabled( false )// 裁剪框是否可拖拽
                .circleDimmedLayer( true )// 是否圆形裁剪
                .showCropFrame( false )// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid( false )// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound( false )// 是否开启点击声音
                .previewEggs( true )// 预览图片时 是否增强左右滑动图片体验
                .cropCompressQuality( 60 )// 裁剪压缩质量
                .minimumCompressSize( 100 )// 小于100kb的图片不压缩
                .isDragFrame( false )// 是否可拖动裁剪框(固定)
                .synOrAsy( true )//同步true或异步false 压缩
                .rotateEnabled( true ) // 裁剪是否可旋转图片
                .scaleEnabled( true )// 裁剪是否可放大缩小图片
                .selectionMedia( reimburseSelectList )
                .forResult( 188 );//结果回调onActivityResult code
    }

    @Override
    protected void initHttpData() {

    }

    @OnClick( { R.id.bt_reimburse, R.id.ll_time } )
    public void onViewClicked( View view ) {
        switch ( view.getId() ) {
            case R.id.ll_time:
                // The picker hands the chosen date back as the String tag of the clicked view.
                CommentUtil.showDatePickerView( this, "", new View.OnClickListener() {
                    @Override
                    public void onClick( View v ) {
                        String timeStr = ( String ) v.getTag();
                        spendTime = timeStr;
                        tv_spend_time.setText( timeStr );
                        // Switches the label to gray #666666 once a real date is shown.
                        tv_spend_time.setTextColor( Color.parseColor( "#666666" ) );
                    }
                } );
                break;
            case R.id.bt_reimburse:
                // Checks run in this order and stop at the first failure with a toast: amount,
                // type, date, then description. Nothing is sent until all of them pass and the
                // user confirms.
                String amount = et_amount.getText().toString().trim();
                if ( TextUtils.isEmpty( amount ) ) {
                    showToast( "请输入报销金额" );
                    return;
                }

                if ( "-1".equals( type ) ) {
                    showToast( "请选择报销类型" );
                    return;
                }

                if ( TextUtils.isEmpty( spendTime ) ) {
                    showToast( "请选择消费时间" );
                    return;
                }

                String costDesc = et_cost_desc.getText().toString().trim();
                if ( TextUtils.isEmpty( costDesc ) ) {
                    showToast( "请输入消费明细" );
                    return;
                }

                new AlertDialog( this ).builder().setTitle( "提示" )
                        .setMsg( "是否确认提交报销申请?" )
                        .setNegativeButton( "否", new View.OnClickListener() {
                            // Choosing "否" only closes the dialog; nothing is sent.
                            @Override
                            public void onClick( View view ) {
                            }
                        } ).setPositiveButton( "是", new View.OnClickListener() {
                    @Override
                    public void onClick( View view ) {
                        // amount and costDesc were read when the button was clicked, while type,
                        // spendTime and the photos are read from the fields when the request is
                        // built.
                        requestReimburse( amount, costDesc );
                    }
                } ).show();

                break;
        }
    }

    private void requestReimburse( String amount, String costDesc ) {
        Map<String, String> params = new HashMap<>();
        params.put( "type", type );
        params.put( "amount", amount );
        params.put( "spendtime", spendTime );
        params.put( "costdesc", costDesc );
        // No extra headers are added for this request.
        Map<String, String> headerParams = new HashMap<>();

        List<String> list = new ArrayList<>();
        // Each item's compressed path is sent; with no photos, imglist is an empty list.
        for ( LocalMedia localMedia : reimburseSelectList ) {
            list.add( localMedia.getCompressPath() );
        }

        Map<String, List<String>> fileParams = new HashMap<String, List<String>>();
        fileParams.put( "imglist", list );
        // Posts the text fields together with the photo paths under the "imglist" key.
        HttpUtils.POST_WHITH_UPLOAD( "createreimburse/", params, headerParams, fileParams, false, null,
                new Callback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSucceed( String json, String code, Object object ) {
                        // Notifies listeners of "refresh_reimburse_list" to reload, then closes
                        // this screen through removeActivity.
                        EventBus.getDefault().post( new EventBusModel( "refresh_reimburse_list" ) );
                        removeActivity( ReimburseActivity.this );
                    }

                    @Override
                    public void onFailed( Throwable throwable ) {

                    }

                    @Override
                    public void onOtherStatus( String json, String code ) {

                    }

                    @Override
                    public void onFinish() {

                    }
                } );
    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent intent ) {
        super.onActivityResult( requestCode, resultCode, intent );
        // A cancelled pick leaves the current list untouched.
        if ( resultCode == RESULT_OK ) {
            switch ( requestCode ) {
                // Must match the code given to forResult in showImagePicker.
                case 188:
                    // 图片选择结果回调
                    reimburseSelectList = PictureSelector.obtainMultipleResult( intent );
                    // The field now points to a new list, so the adapter is given it again before
                    // redrawing.
                    reimburseAdapter.setList( reimburseSelectList );
                    reimburseAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }
}
