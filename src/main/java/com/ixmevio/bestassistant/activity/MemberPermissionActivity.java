/*
 * Shows one member's boolean permissions as switches and lets the user change and save them.
 * initView reads the "userid" extra, wires the title bar's back and save actions and
 * pull-to-refresh, then calls requestMemberPermission. When that fetch succeeds, the returned bean
 * is kept in dataBean. Each switch is set from its flag and given a listener that writes later
 * changes back into the model. Saving serializes dataBean to JSON and posts it with the userid,
 * and only a successful save closes the screen. The hardware back key and the title back button
 * both go through the same confirmation dialog before the screen is removed.
 */
package com.ixmevio.bestassistant.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;

import ch.ielse.view.SwitchView;

import com.alibaba.fastjson.JSONObject;
import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.MemberPermissionModel;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.ixmevio.commonlib.customview.dialog.AlertDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

public class MemberPermissionActivity extends BaseActivity {

    /**
     * Pull-down refresh only; initRefreshLayout turns load-more off.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Each switch is bound through the generated binding class and, in the fetch success handler,
     * tied to one boolean of the data bean.
     */
    @BindView(R.id.switchview_membermanage)
    SwitchView switchview_membermanage;
    @BindView(R.id.switchview_processmanage)
    SwitchView switchview_processmanage;
    @BindView(R.id.switchview_workreport)
    SwitchView switchview_workreport;
    @BindView(R.id.switchview_isstoremanager)
    SwitchView switchview_isstoremanager;
    @BindView(R.id.switchview_lookshopclear)
    SwitchView switchview_lookshopclear;
    @BindView(R.id.switchview_sendsms)
    SwitchView switchview_sendsms;

    @BindView(R.id.switchview_attendance)
    SwitchView switchview_attendance;
    @BindView(R.id.switchview_crm)
    SwitchView switchview_crm;
    @BindView(R.id.switchview_purchase)
    SwitchView switchview_purchase;
    @BindView(R.id.switchview_instock)
    SwitchView switchview_instock;

    /**
     * Starts empty, then initView replaces it with the intent extra, which is null if the extra
     * was never put. It is sent as the "userid" field by both requests.
     */
    private String userid = "";

    /**
     * Null until the first fetch succeeds, and replaced by every later successful fetch. The save
     * button checks it, so tapping save before data has loaded sends nothing.
     */
    private MemberPermissionModel.DataBean dataBean;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_member_permission;
    }

    @Override
    protected void initView() {
        // Set before the intent check, so the title shows even when there is no intent.
        setMyTitle("成员权限");
        Intent intent = getIntent();
        // All wiring and the first fetch happen only when an intent is present; otherwise the
        // switches stay unconnected.
        if (null != intent) {
            userid = intent.getStringExtra("userid");
            initRefreshLayout();

            // The title bar back arrow shares backEvent with the hardware back key, so both ask
            // for confirmation.
            getMyTitleBarView().setBackClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    backEvent();
                }
            });

            // The save text sits on the right of the title bar in white at size 14.
            getMyTitleBarView().setRightText("保存", Color.WHITE, 14, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != dataBean) {
                        // The whole bean is serialized, so any fields beyond the ten switch flags
                        // are sent back as they were received.
                        String permissionjson = JSONObject.toJSONString(dataBean);
                        requestSaveMemberPermission(permissionjson);
                    }
                }
            });

            // First load of the permissions; pull-to-refresh calls the same method again later.
            requestMemberPermission();
        }
    }

    /**
     * Posts "userid" and "permissionjson" as form fields to "requestpermission/". Only onSucceed
     * acts. Other statuses and failures leave the screen open with the current switch states, so
     * the user can tap save again.
     */
    private void requestSaveMemberPermission(String permissionjson) {
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("userid", userid);
        requestParams.put("permissionjson", permissionjson);
        HttpUtils.POST("requestpermission/", requestParams, new Callback() {

            @Override
            public void onStart() {
            }

            @Override
            public void onSucceed(String json, String code, Object data) {
                // Leaves the screen only after the server has accepted the save.
                removeActivity(MemberPermissionActivity.this);
            }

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

    /**
     * Left empty because the first fetch is started from initView.
     */
    @Override
    protected void initHttpData() {

    }


    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh indicator is closed after 800 ms whether or not the request below
                // has finished yet.
                refreshLayout.finishRefresh(800);
                // Each refresh replaces dataBean, resets every switch from the server and
                // discarding unsaved toggles, and installs new listeners.
                requestMemberPermission();
            }
        });
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * Posts the userid to "permissioninfo/" and parses the reply into MemberPermissionModel before
     * onSucceed runs.
     */
    private void requestMemberPermission() {
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("userid", userid);
        HttpUtils.POST("permissioninfo/", requestParams, MemberPermissionModel.class, new Callback<MemberPermissionModel>() {

            @Override
            public void onStart() {
            }

            @Override
            public void onSucceed(String json, String code, MemberPermissionModel memberPermissionModel) {
                // The switches below are set from this bean, and the save button serializes it.
                dataBean = memberPermissionModel.getData();

                // The state is set before the listener is attached, so this initial value is only
                // displayed and is not written back into the model.
                switchview_membermanage.toggleSwitch(dataBean.isMembermanage());
                // The listener makes the visible change itself by calling toggleSwitch, then
                // records it in the model. Without the first call the switch would show one state
                // while the model holds another.
                switchview_membermanage.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
                    @Override
                    public void toggleToOn(SwitchView switchView) {
                        switchView.toggleSwitch(true);
                        // Writes through memberPermissionModel.getData(), the same call dataBean
                        // was assigned from above.
                        memberPermissionModel.getData().setMembermanage(true);
                    }

                    @Override
                    public void toggleToOff(SwitchView switchView) {
                        switchView.toggleSwitch(false);
                        memberPermissionModel.getData().setMembermanage(false);
                    }
                });

                // Same show-then-listen pattern for attendance. Each block touches only its own
                // switch and flag, so their order does not matter.
                switchview_attendance.toggleSwitch(dataBean.isAttendance());
                switchview_attendance.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
                    @Override
                    public void toggleToOn(SwitchView switchView) {
                        switchView.toggleSwitch(true);
                        memberPermissionModel.getData().setAttendance(true);
                    }

                    @Override
                    public void toggleToOff(SwitchView switchView) {
                        switchView.toggleSwitch(false);
                        memberPermissionModel.getData().setAttendance(false);
                    }
                });

                switchview_processmanage.toggleSwitch(dataBean.isProcessmanage());
                switchview_processmanage.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
                    @Override
                    public void toggleToOn(SwitchView switchView) {
                        switchView.toggleSwitch(true);
                        memberPermissionModel.getData().setProcessmanage(true);
                    }

                    @Override
                    public void toggleToOff(SwitchView switchView) {
                        switchView.toggleSwitch(false);
                        memberPermissionModel.getData().setProcessmanage(false);
                    }
                });

                switchview_workreport.toggleSwitch(dataBean.isWorkreport());
                switchview_workreport.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
                    @Override
                    public void toggleToOn(SwitchView switchView) {
                        switchView.toggleSwitch(true);
                        memberPermissionModel.getData().setWorkreport(true);
                    }

                    @Override
                    public void toggleToOff(SwitchView switchView) {
                        switchView.toggleSwitch(false);
                        memberPermissionModel.getData().setWorkreport(false);
                    }
                });

                // The getter is named isIsstoremanager because the bean field itself is called
                // isstoremanager.
                switchview_isstoremanager.toggleSwitch(dataBean.isIsstoremanager());
                switchview_isstoremanager.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
                    @Override
                    public void toggleToOn(SwitchView switchView) {
                        switchView.toggleSwitch(true);
                        memberPermissionModel.getData().setIsstoremanager(true);
                    }

                    @Override
                    public void toggleToOff(SwitchView switchView) {
                        switchView.toggleSwitch(false);
                        memberPermissionModel.getData().setIsstoremanager(false);
                    }
                });

                switchview_lookshopclear.toggleSwitch(dataBean.isLookshopclear());
                switchview_lookshopclear.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
                    @Override
                    public void toggleToOn(SwitchView switchView) {
                        switchView.toggleSwitch(true);
                        memberPermissionModel.getData().setLookshopclear(true);
                    }

                    @Override
                    public void toggleToOff(SwitchView switchView) {
                        switchView.toggleSwitch(false);
                        memberPermissionModel.getData().setLookshopclear(false);
                    }
                });

                switchview_crm.toggleSwitch(dataBean.isCrm());
                switchview_crm.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
                    @Override
                    public void toggleToOn(SwitchView switchView) {
                        switchView.toggleSwitch(true);
                        memberPermissionModel.getData().setCrm(true);
                    }

                    @Override
                    public void toggleToOff(SwitchView switchView) {
                        switchView.toggleSwitch(false);
                        memberPermissionModel.getData().setCrm(false);
                    }
                });

                switchview_purchase.toggleSwitch(dataBean.isPurchase());
                switchview_purchase.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
                    @Override
                    public void toggleToOn(SwitchView switchView) {
                        switchView.toggleSwitch(true);
                        memberPermissionModel.getData().setPurchase(true);
                    }

                    @Override
                    public void toggleToOff(SwitchView switchView) {
                        switchView.toggleSwitch(false);
                        memberPermissionModel.getData().setPurchase(false);
                    }
                });

                switchview_instock.toggleSwitch(dataBean.isInstock());
                switchview_instock.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
                    @Override
                    public void toggleToOn(SwitchView switchView) {
                        switchView.toggleSwitch(true);
                        memberPermissionModel.getData().setInstock(true);
                    }

                    @Override
                    public void toggleToOff(SwitchView switchView) {
                        switchView.toggleSwitch(false);
                        memberPermissionModel.getData().setInstock(false);
                    }
                });

                // The SMS switch, the last block, follows the same pattern: display the server
                // value, then keep the model in step with later toggles.
                switchview_sendsms.toggleSwitch(dataBean.isSendsms());
                switchview_sendsms.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
                    @Override
                    public void toggleToOn(SwitchView switchView) {
                        switchView.toggleSwitch(true);
                        memberPermissionModel.getData().setSendsms(true);
                    }

                    @Override
                    public void toggleToOff(SwitchView switchView) {
                        switchView.toggleSwitch(false);
                        memberPermissionModel.getData().setSendsms(false);
                    }
                });
            }

            // On a non-success status or a failure nothing changes. On first load, dataBean stays
            // null and saving stays inert until a refresh succeeds.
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

    /**
     * Asks for confirmation before leaving. The negative handler is empty, and the positive one
     * removes the activity without saving pending changes.
     */
    private void backEvent() {
        new AlertDialog(this).builder().setTitle("提示")
                .setMsg("是否确认退出权限更改?")
                .setNegativeButton("否", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                }).setPositiveButton("是", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeActivity(MemberPermissionActivity.this);
            }
        }).show();
    }

    /**
     * Consumes the back key's down event by returning true, so the default back handling does not
     * finish the activity before the dialog is answered. Other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            backEvent();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
