/*
 * Shows one customer's profile screen: a summary of counts and follow-up details, a paged list of
 * the customer's follow-up records, and a dialog for posting a new follow-up with up to four
 * images. The customer id from the launching intent drives every request and is forwarded to each
 * screen opened from here. Refresh, delete and send all reset the shared page counter to zero
 * before reloading the list, and a request sequence number makes only the newest list request
 * update the screen. Event bus messages can reload the summary or close this screen.
 */
package com.ixmevio.bestassistant.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.adapter.recyclerview.CustomerFollowUpAdapter;
import com.ixmevio.bestassistant.adapter.recyclerview.GridImageAdapter;
import com.ixmevio.bestassistant.customview.layoutmanager.FullyGridLayoutManager;
import com.ixmevio.bestassistant.model.CustomerFollowUpModel;
import com.ixmevio.bestassistant.model.CustomerIndexModel;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.model.UserModel;
import com.ixmevio.bestassistant.utils.SPUtil;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.ixmevio.commonlib.customview.dialog.AlertDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 客户主页
 */
public class CustomerIndexActivity extends BaseActivity {


    @BindView(R.id.tv_customer_name)
    TextView tv_customer_name;
    @BindView(R.id.tv_contract_name)
    TextView tv_contract_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_last_follow)
    TextView tv_last_follow;
    @BindView(R.id.tv_transaction_status)
    TextView tv_transaction_status;
    @BindView(R.id.tv_follow_name)
    TextView tv_follow_name;
    @BindView(R.id.tv_sale_num)
    TextView tv_sale_num;
    @BindView(R.id.tv_followupremind)
    TextView tv_followupremind;
    @BindView(R.id.tv_site_follow_up)
    TextView tv_site_follow_up;
    @BindView(R.id.tv_payback_num)
    TextView tv_payback_num;
    @BindView(R.id.tv_commodity_num)
    TextView tv_commodity_num;
    @BindView(R.id.tv_contract_num)
    TextView tv_contract_num;
    @BindView(R.id.tv_after_sale_num)
    TextView tv_after_sale_num;
    @BindView(R.id.tv_follow_order_num)
    TextView tv_follow_order_num;
    @BindView(R.id.tv_follow_step)
    TextView tv_follow_step;
    @BindView(R.id.tv_customer_orgin)
    TextView tv_customer_orgin;
    @BindView(R.id.tv_customer_level)
    TextView tv_customer_level;
    @BindView(R.id.recyclerview)
    RecyclerView recycler_view;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;
    @BindView(R.id.rl_send_follow_up)
    RelativeLayout rl_send_follow_up;

    /**
     * Starts empty but is replaced in initView by the intent extra; if the extra is absent,
     * getStringExtra returns null and that null is what later requests send.
     */
    private String customerid = "";
    private CustomerFollowUpAdapter customerFollowUpAdapter;
    /**
     * Kept as a String because every request parameter map is String to String; it is sent as the
     * page size of each follow-up list request.
     */
    private final String PAGE_SIZE = "12";
    /**
     * Zero-based index of the next follow-up page to request. It only advances after a page comes
     * back non-empty, e.g. after page 0 returns 12 rows it becomes 1 and the next load-more sends
     * pageindex 1.
     */
    private int currentPage = 0;
    /**
     * Counts follow-up list requests issued so far; each request captures its own value so that
     * only the most recent response is applied.
     */
    private int requestSeq = 0;
    /**
     * Images chosen for the follow-up dialog. It is cleared each time the dialog opens and
     * replaced wholesale by picker results, so the dialog adapter must be handed the new list each
     * time.
     */
    private List<LocalMedia> taskSelectList = new ArrayList<>();//添加图片
    /**
     * Recreated every time the dialog opens; onActivityResult updates whichever instance was
     * created last.
     */
    private GridImageAdapter dialogAdapter;//选择图片的适配器
    private RecyclerView recyclerview_dialog;//图片选择的控件
    /**
     * Shared limit for the dialog grid and the gallery picker, so both cap the selection at four
     * images.
     */
    private final int MAX_SELECT_COUNT = 4;//图片选择的最大值


    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_customer_index;
    }

    @Override
    protected void initView() {
        // Registered first so that summary refresh and delete events are received for the whole
        // lifetime of the screen; onDestroy undoes this.
        EventBus.getDefault().register(this);
        getMyTitleBarView().setRightText("编辑", Color.WHITE, 14, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // customerid is read when the button is clicked, so this gets the value loaded
                // from the intent below, not the empty default.
                Intent intent = new Intent(CustomerIndexActivity.this, EditCustomerActivity.class);
                intent.putExtra("customerid", customerid);
                startActivity(intent);
            }
        });
        setMyTitle("客户信息");
        Intent intent = getIntent();
        if (intent != null) {
            // Must be read before the two requests below, because both put customerid into their
            // parameters at call time.
            customerid = intent.getStringExtra("customerid");
        }
        // The refresh layout and adapter are set up before the first requests so the list adapter
        // exists when the first response arrives.
        initRefreshLayout();
        initRecyclerview();
        requestCustomerIndex();
        requestCustomerfollowlist();
    }


    /**
     * 初始化刷新加载控件,
     */
    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The spinner is closed after 800 ms on a timer, whether or not the requests below
                // have finished.
                refreshLayout.finishRefresh(800);
                requestCustomerIndex();
                // Reset before requesting, because requestCustomerfollowlist reads currentPage
                // when it builds its parameters; reversing the order would fetch the next page
                // instead of the first.
                currentPage = 0;
                requestCustomerfollowlist();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // No reset here: the request asks for currentPage, which already points past the
                // last page loaded successfully.
                refreshLayout.finishLoadMore(800);
                requestCustomerfollowlist();
            }
        });
    }

    private void initRecyclerview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recycler_view.setLayoutManager(linearLayoutManager);
        recycler_view.setFocusable(false);
        customerFollowUpAdapter = new CustomerFollowUpAdapter();
        recycler_view.setAdapter(customerFollowUpAdapter);
        customerFollowUpAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The tapped row's record is taken from the adapter's current data by position
                // before the confirmation dialog opens; the final variable carries it into the
                // dialog callback.
                final CustomerFollowUpModel.DataBean.CustomerFollowUplistBean followUplistBean = (CustomerFollowUpModel.DataBean.CustomerFollowUplistBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.rl_delete:
                        new AlertDialog(CustomerIndexActivity.this).builder().setTitle("提示").setMsg("是否确认删除该跟进?")
                                .setNegativeButton("否", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                }).setPositiveButton("是", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only the positive button deletes; deleteCustomerFollow reloads
                                // the list from page 0 once the server reports success.
                                deleteCustomerFollow(followUplistBean.getCustomerfollowupid());
                            }
                        }).show();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void initHttpData() {

    }

    /**
     * 请求客户首页数据
     */
    private void requestCustomerIndex() {
        // Posts the customer id and fills the header and count views from the response; the
        // failure and other-status callbacks do nothing, so the previous texts stay on screen.
        Map<String, String> params = new HashMap<>();
        params.put("customerid", customerid);
        HttpUtils.POST("customerindex/", params, CustomerIndexModel.class, new Callback<CustomerIndexModel>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSucceed(String json, String code, CustomerIndexModel data) {
                CustomerIndexModel.DataBean dataBean = data.getData();
                tv_customer_name.setText(dataBean.getName());//客户名称
                String contactname = dataBean.getContactname();
                // Contact name and phone show "--" when null or empty; the other fields are set as
                // returned.
                if (!TextUtils.isEmpty(contactname)) {
                    tv_contract_name.setText(contactname);
                } else {
                    tv_contract_name.setText("--");
                }
                String contactphone = dataBean.getContactphone();//联系方式
                if (!TextUtils.isEmpty(contactphone)) {
                    tv_phone.setText(contactphone);
                } else {
                    tv_phone.setText("--");
                }
                tv_last_follow.setText(dataBean.getLastfollowuptime());//最近跟进
                tv_transaction_status.setText(dataBean.getTransactionstatusname());//成交状态
                tv_follow_name.setText(dataBean.getFollowupusername());//跟进人
                tv_sale_num.setText(dataBean.getSaleordernum());//销售订单
                tv_followupremind.setText(dataBean.getFollowupremind());//跟进提醒
                tv_site_follow_up.setText(dataBean.getSitefollowupnum());//现场跟进
                tv_payback_num.setText(dataBean.getPaybacknum());//回款
                tv_commodity_num.setText(dataBean.getCommoditynum());//商品
                tv_contract_num.setText(dataBean.getContractnum());//合同
                tv_after_sale_num.setText(dataBean.getAftersalenum());//售后订单
                tv_follow_order_num.setText(dataBean.getFollowupordernum());//跟进流程
                tv_follow_step.setText(dataBean.getFollowupstepname());
                tv_customer_orgin.setText(dataBean.getSourcename());
                tv_customer_level.setText(dataBean.getCustomerlevelname());

                // The send follow-up entry is shown only when the stored user's id equals the
                // customer's follow-up user id; a null follow-up id compares unequal and hides it.
                // With no stored user the visibility is left unchanged.
                UserModel userModel = SPUtil.getUser();
                if (userModel != null) {
                    UserModel.DataBean userBean = userModel.getData();
                    String followupuserid = dataBean.getFollowupuserid();
                    if (userBean.getUserid().equals(followupuserid)) {
                        //本人
                        rl_send_follow_up.setVisibility(View.VISIBLE);
                    } else {
                        //非本人
                        rl_send_follow_up.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable e) {

            }
        });
    }

    /**
     * 请求跟进列表
     */
    private void requestCustomerfollowlist() {
        Map<String, String> params = new HashMap<>();
        params.put("customerid", customerid);
        params.put("pagesize", PAGE_SIZE);
        params.put("pageindex", currentPage + "");
        // Pre-increment gives this request a number one above any earlier one; e.g. a load-more
        // takes 2, a refresh then takes 3, and when response 2 arrives requestSeq is 3 so it is
        // dropped.
        final int seq = ++requestSeq;
        HttpUtils.POST("customerfollowuplist/", params, CustomerFollowUpModel.class, new Callback<CustomerFollowUpModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSucceed(String json, String code, CustomerFollowUpModel data) {
                // Only success responses are checked against the sequence; a response from an
                // older request returns here without touching the list or currentPage.
                if (seq != requestSeq) {
                    return;
                }
                CustomerFollowUpModel.DataBean dataBean = data.getData();
                List<CustomerFollowUpModel.DataBean.CustomerFollowUplistBean> customerFollowUplist = dataBean.getCustomerFollowUplist();
                // Page 0 replaces the adapter data, later pages append. An empty or null first
                // page hides the list and shows the no-data view, leaving currentPage at 0; the
                // adapter's earlier rows are not cleared, only hidden.
                if (currentPage == 0) {
                    if (customerFollowUplist != null) {
                        if (customerFollowUplist.size() > 0) {
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            customerFollowUpAdapter.setNewData(customerFollowUplist);
                            // Advanced only when rows arrived, so an empty page never moves the
                            // counter forward.
                            currentPage = currentPage + 1;//如果有值则增加一页
                        } else {//size==0;
                            recycler_view.setVisibility(View.GONE);
                            rl_no_data.setVisibility(View.VISIBLE);
                        }
                    } else {
                        recycler_view.setVisibility(View.GONE);
                        rl_no_data.setVisibility(View.VISIBLE);
                    }
                } else {//currentPage!=0;
                    // For later pages an empty or null result only shows a toast; currentPage
                    // stays put, so the next load-more asks for the same page again.
                    if (customerFollowUplist != null) {
                        if (customerFollowUplist.size() > 0) {
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            customerFollowUpAdapter.addData(customerFollowUplist);
                            currentPage = currentPage + 1;//如果有值则增加一页
                        } else {
                            showToast("暂无更多数据");
                        }
                    } else {
                        showToast("暂无更多数据");
                    }
                }
            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable e) {

            }
        });
    }

    /**
     * 删除跟进
     */
    private void deleteCustomerFollow(String customerFollowUpId) {
        // Deletes one follow-up record by id; on success the list is reloaded from page 0 so the
        // removed row disappears and paging restarts.
        Map<String, String> params = new HashMap<>();
        params.put("customerfollowupid", customerFollowUpId);
        HttpUtils.POST("deletecustomerfollowup/", params, new Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSucceed(String json, String code, Object data) {
                // Reset before the reload because the request reads currentPage while building its
                // parameters.
                currentPage = 0;
                requestCustomerfollowlist();
            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable e) {

            }
        });
    }


    /**
     * Every destination receives the customer id under the same "customerid" key; the send
     * follow-up entry opens the dialog instead of a screen.
     */
    @OnClick({R.id.rl_commodity, R.id.rl_contract, R.id.rl_after_sale, R.id.rl_sell_order, R.id.rl_back_money, R.id.rl_follow_remind, R.id.rl_follow_process, R.id.rl_site_follow_up, R.id.tv_customer_desc, R.id.rl_send_follow_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_commodity:
                Intent intent6 = new Intent(CustomerIndexActivity.this, CustomerCommodityActivity.class);
                intent6.putExtra("customerid", customerid);
                startActivity(intent6);
                break;
            case R.id.rl_follow_process:
                Intent intent5 = new Intent(CustomerIndexActivity.this, FollowOrderActivity.class);
                intent5.putExtra("customerid", customerid);
                startActivity(intent5);
                break;
            case R.id.rl_contract:
                Intent intent7 = new Intent(CustomerIndexActivity.this, ContractActivity.class);
                intent7.putExtra("customerid", customerid);
                startActivity(intent7);
                break;
            case R.id.tv_customer_desc:
                Intent intent = new Intent(CustomerIndexActivity.this, CustomerDescActivity.class);
                intent.putExtra("customerid", customerid);
                startActivity(intent);
                break;
            case R.id.rl_sell_order:
                Intent intent1 = new Intent(CustomerIndexActivity.this, SellOrderActivity.class);
                intent1.putExtra("customerid", customerid);
                startActivity(intent1);
                break;
            case R.id.rl_back_money:
                Intent intent2 = new Intent(CustomerIndexActivity.this, PaybackActivity.class);
                intent2.putExtra("customerid", customerid);
                startActivity(intent2);
                break;
            case R.id.rl_follow_remind:
                Intent intent3 = new Intent(CustomerIndexActivity.this, FollowUpRemindActivity.class);
                intent3.putExtra("customerid", customerid);
                startActivity(intent3);
                break;
            case R.id.rl_after_sale:
                // After-sale reuses the sell order screen, telling it apart only by the extra
                // "orderstatues" value "3".
                Intent intent4 = new Intent(CustomerIndexActivity.this, SellOrderActivity.class);
                intent4.putExtra("customerid", customerid);
                intent4.putExtra("orderstatues", "3");
                startActivity(intent4);
                break;
            case R.id.rl_site_follow_up:
                Intent intent0 = new Intent(CustomerIndexActivity.this, SiteFollowUpActivity.class);
                intent0.putExtra("customerid", customerid);
                startActivity(intent0);
                break;
            case R.id.rl_send_follow_up:
                showTaskDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 发送正常跟进
     */
    private void requestSendCustomerFollowUp(String content, List<String> imagelist) {
        // Sends the text as a form field and the image paths as files under "imglist"; the header
        // map is empty. On success the list restarts at page 0 so the new follow-up appears.
        Map<String, String> params = new HashMap<>();
        params.put("customerid", customerid);
        params.put("content", content);
        HashMap<String, String> header = new HashMap<>();
        // The key maps to the whole path list; when no image was chosen the list is empty.
        Map<String, List<String>> files = new HashMap<>();
        files.put("imglist", imagelist);
        HttpUtils.POST_WHITH_UPLOAD("sendcustomerfollowup/", params, header, files, false, null, new Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSucceed(String json, String code, Object data) {
                currentPage = 0;
                requestCustomerfollowlist();
            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable e) {

            }
        });

    }

    /**
     * 弹出发送跟进的dialog
     */
    private void showTaskDialog() {
        // Clearing here means each dialog starts with no images, even if an earlier one was closed
        // with images chosen.
        taskSelectList.clear();//初始化选择的集合
        final Dialog dialog = new Dialog(this, R.style.custom_confirm_dialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with no parent so the dialog's content view supplies the layout; the view is
        // later measured to size the window.
        LinearLayout dialogView = (LinearLayout) inflater.inflate(R.layout.view_send_customer_follow_up, null);
        final EditText et_content = dialogView.findViewById(R.id.et_content);
        // The field is reassigned for every dialog, so initDialogRecyclerview always wires up the
        // grid of the dialog being built.
        recyclerview_dialog = dialogView.findViewById(R.id.recyclerview_dialog);
        initDialogRecyclerview();
        TextView tv_dialog_cancel = dialogView.findViewById(R.id.tv_dialog_cancel);
        TextView tv_dialog_confirm = dialogView.findViewById(R.id.tv_dialog_confirm);
        tv_dialog_cancel.setOnClickListener(new View.OnClickListener() {//取消
            @Override
            public void onClick(View v) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {

                }
            }
        });
        tv_dialog_confirm.setOnClickListener(new View.OnClickListener() {//确认
            @Override
            public void onClick(View v) {
                try {
                    // Trimmed text must be non-empty; otherwise a toast is shown and the dialog
                    // stays open with its contents intact.
                    String contentText = et_content.getText().toString().trim();
                    if (TextUtils.isEmpty(contentText)) {
                        showToast("跟进内容不能为空");
                        return;
                    }
                    List<String> fileNames = new ArrayList<>();
                    for (LocalMedia media : taskSelectList) {
                        // Compressed paths are uploaded rather than the originals, since the
                        // picker is configured to compress selections.
                        String compressPath = media.getCompressPath();
                        fileNames.add(compressPath);
                    }
                    requestSendCustomerFollowUp(contentText, fileNames);
                    // The dialog closes as soon as the upload is dispatched, not when it succeeds;
                    // a failed upload leaves no dialog and no message.
                    dialog.dismiss();
                } catch (Exception e) {

                }
            }
        });
        // The back key and outside taps do not close it, so the cancel and confirm buttons are the
        // only ways out.
        dialog.setCancelable(false);//dialog不能取消
        dialog.setContentView(dialogView);
        //将属性设置给窗体
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent); //设置dialog的背景为透明
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.x = 0;
        // Offset by 40 pixels along y from the centered gravity position.
        layoutParams.y = 40;
        // Measuring with 0, 0 passes UNSPECIFIED specs, so the window width becomes the content's
        // natural width instead of the screen width.
        dialogView.measure(0, 0);
        layoutParams.width = dialogView.getMeasuredWidth();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.alpha = 0.9f;//透明度
        dialogWindow.setAttributes(layoutParams);
        dialog.show();
        // 允许弹窗获取焦点并弹出软键盘
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    /**
     * 初始化dialog中的recyclerview
     */
    private void initDialogRecyclerview() {
        // A two-column grid of selected images; the adapter shares taskSelectList as its list and
        // is capped at MAX_SELECT_COUNT.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 2, FullyGridLayoutManager.VERTICAL, false);
        recyclerview_dialog.setLayoutManager(manager);
        dialogAdapter = new GridImageAdapter();
        dialogAdapter.setList(taskSelectList);
        dialogAdapter.setSelectMax(MAX_SELECT_COUNT);
        recyclerview_dialog.setAdapter(dialogAdapter);
        dialogAdapter.notifyDataSetChanged();
        dialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against reading from an empty selection; taps are ignored until at least
                // one image is chosen.
                if (taskSelectList.size() > 0) {
                    LocalMedia media = taskSelectList.get(position);
                    String pictureType = media.getPictureType();
                    // Only media type 1 opens the external previewer at the tapped position; other
                    // types do nothing.
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(CustomerIndexActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, taskSelectList);
                            break;
                    }
                }
            }
        });
        dialogAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    // Only taps on the child view with id imageview open the gallery; other child
                    // views are ignored.
                    case R.id.imageview:
                        showImagePicker();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 选择图片
     */
    private void showImagePicker() {
        // Opens the gallery for up to four images, preselecting the current taskSelectList, and
        // returns the result to onActivityResult with request code 188, which must match the case
        // there.
        PictureSelector.create(CustomerIndexActivity.this)
                .openGallery(PictureMimeType.ofImage())// 全部PictureMimeType.ofAll()、图片PictureMimeType.ofImage()、视频PictureMimeType.ofVideo()、音频PictureMimeType.ofAudio()
                .maxSelectNum(MAX_SELECT_COUNT)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.SINGLE PictureConfig.MULTIPLE
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cropCompressQuality(60)// 裁剪压缩质量 默认90 int
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .selectionMedia(taskSelectList)// 是否传入已选图片
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(188);//结果回调onActivityResult code
    }


    /**
     * 界面刷新
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(EventBusModel eventBusModel) {
        // Delivered on the main thread, so the handlers can touch views directly; codes other than
        // the two below are ignored.
        String code = eventBusModel.getCode();
        switch (code) {
            case "refresh_custoemr_index":
                requestCustomerIndex();
                break;
            case "delete_customer":
                // Closes this screen when the customer it shows is reported deleted.
                removeActivity(CustomerIndexActivity.this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed selection changes anything; a cancelled picker leaves the current
        // images as they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188://选择照片
                    // The picker returns a new list, so the field is replaced and handed to the
                    // dialog adapter again; otherwise the adapter would still show the old list.
                    taskSelectList = PictureSelector.obtainMultipleResult(data);
                    dialogAdapter.setList(taskSelectList);
                    dialogAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base class tears down, pairing with the registration in initView
        // so no events reach a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
