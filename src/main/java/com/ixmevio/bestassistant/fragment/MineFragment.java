/*
 * Shows the signed-in user's profile (portrait, name, auth label, department and position) from
 * the locally stored user, and VIP membership details fetched from "vipinfo/" for that user's
 * company. The profile is drawn in initView and again when a "refresh_user_info" event arrives.
 * VIP info is requested in initView and on each onResume, and the reply is kept in vipdata so the
 * VIP status row can pass it to its detail screen. Each row of the page starts another screen
 * through onViewClicked, and the title bar's right-side text calls CommentUtil.callCustomTel.
 */
package com.ixmevio.bestassistant.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.activity.CompanyActivity;
import com.ixmevio.bestassistant.activity.FeedbackActivity;
import com.ixmevio.bestassistant.activity.MyInfoActivity;
import com.ixmevio.bestassistant.activity.RecommendActivity;
import com.ixmevio.bestassistant.activity.SettingActivity;
import com.ixmevio.bestassistant.activity.VipActivity;
import com.ixmevio.bestassistant.activity.VipInfoActivity;
import com.ixmevio.bestassistant.activity.WebLoginActivity;
import com.ixmevio.bestassistant.activity.WebViewActivity;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.model.UserModel;
import com.ixmevio.bestassistant.model.VipInfoModel;
import com.ixmevio.bestassistant.utils.CommentUtil;
import com.ixmevio.bestassistant.utils.SPUtil;
import com.ixmevio.bestassistant.utils.http.Api;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment {


    @BindView(R.id.head_img)
    CircleImageView head_img;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_autyname)
    TextView tv_autyname;
    @BindView(R.id.tv_vip_name)
    TextView tv_vip_name;
    @BindView(R.id.tv_vip_date)
    TextView tv_vip_date;
    @BindView(R.id.tv_department_position)
    TextView tv_department_position;

    /**
     * Null until the first vipinfo reply; until then, taps on the VIP status row do nothing.
     * Because it is sent as an Intent extra, its type must be Serializable or Parcelable.
     */
    private VipInfoModel.DataBean vipdata;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(View view) {
        // EventBus rejects a second registration of the same subscriber, so the check guards
        // repeated calls.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getMyTitleBarView().isVisiableBack(false);
        getMyTitleBarView().setRightText("专属客服", -1, 14.0F, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentUtil.callCustomTel(getFragmentContext());
            }
        });
        setMyTitle("我的");
        setUserInfo();
        getVipInfo();
    }

    private void setUserInfo() {
        UserModel user = SPUtil.getUser();
        // With no stored user, the views keep their layout defaults.
        if (user == null) {
            return;
        }
        UserModel.DataBean data = user.getData();
        String headpic = data.getHeadpic();//头像
        RequestOptions options = new RequestOptions()
                .error(R.drawable.default_user_portrait)
                .placeholder(R.drawable.default_user_portrait);//异常时候显示的图片//加载成功前显示的图片
        // The stored headpic value is a path added after the server base. The same default
        // portrait is shown while loading and when loading fails.
        Glide.with(getFragmentContext()).load(Api.getBaseUrl() + headpic).apply(options).into(head_img);

        String name = data.getName();
        // An empty name leaves whatever text the view already shows.
        if (!TextUtils.isEmpty(name)) {
            tv_username.setText(name);
        }
        String authcontent = data.getAuthcontent();//认证
        int authtype = data.getAuthtype();
        // The auth label is set only when authtype is 1, wrapped in parentheses; any other value
        // leaves the label unchanged.
        if (authtype == 1) {
            tv_autyname.setText("(" + authcontent + ")");
        }
        // Department and position are joined with a space: "Sales" and "Manager" give "Sales
        // Manager", while a position alone gives " Manager" with a leading space.
        String s = "";
        String departmentname = data.getDepartmentname();//部门
        if (!TextUtils.isEmpty(departmentname)) {
            s += departmentname;
        }
        String position = data.getPosition();//职位
        if (!TextUtils.isEmpty(position)) {
            s += " " + position;
        }
        // Always set, so when both parts are empty the view shows empty text.
        tv_department_position.setText(s);

    }

    @OnClick({R.id.ll_my_info, R.id.ll_vip, R.id.ll_vip_statue, R.id.ll_company, R.id.ll_login_website, R.id.ll_setting, R.id.ll_feedback, R.id.ll_recommend, R.id.ll_use_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_my_info:
                startActivity(MyInfoActivity.class);
                break;
            case R.id.ll_vip:
                startActivity(VipActivity.class);
                break;
            case R.id.ll_vip_statue:
                // Ignored until a vipinfo reply has filled vipdata.
                if (vipdata != null) {
                    Intent intent1 = new Intent(getFragmentContext(), VipInfoActivity.class);
                    intent1.putExtra("vipdata", vipdata);
                    startActivity(intent1);
                }
                break;
            case R.id.ll_company:
                startActivity(CompanyActivity.class);
                break;
            case R.id.ll_login_website:
                startActivity(WebLoginActivity.class);
                break;
            case R.id.ll_setting:
                startActivity(SettingActivity.class);
                break;
            case R.id.ll_feedback:
                startActivity(FeedbackActivity.class);
                break;
            case R.id.ll_recommend:
                startActivity(RecommendActivity.class);
                break;
            case R.id.ll_use_info:
                // Opens the HTML page bundled in the app assets in the web view screen, under a
                // fixed title.
                Intent intent = new Intent(mActivity, WebViewActivity.class);
                intent.putExtra("title", "使用说明");
                intent.putExtra("url", "file:///android_asset/info/index.html");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void initHttpData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(EventBusModel event) {
        String code = event.getCode();
        switch (code) {
            case "refresh_user_info":
                setUserInfo();
                break;
            default:
                break;
        }
    }

    private void getVipInfo() {
        UserModel user = SPUtil.getUser();
        // No request is sent without a stored user, so the VIP views keep their earlier values.
        if (user != null) {
            UserModel.DataBean data = user.getData();
            Map<String, String> map = new HashMap<>();
            map.put("companyid", "" + data.getCompanyid());
            HttpUtils.POST("vipinfo/", map, VipInfoModel.class, new Callback<VipInfoModel>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onSucceed(String json, String code, VipInfoModel bean) {
                    // Stored before the views are updated, so the status row can open the detail
                    // screen as soon as the reply is handled.
                    vipdata = bean.getData();
                    int type = vipdata.getType();
                    String typename = vipdata.getTypename();
                    tv_vip_name.setText(typename);
                    // Type 0 shows the formal membership end time; any other type shows the name
                    // and end time of the first module in the list, separated by a space.
                    if (type == 0) {
                        String endtime = vipdata.getFormalvip().getEndtime();
                        tv_vip_date.setText(endtime);
                    } else {
                        List<VipInfoModel.DataBean.VipModule> vipmodulelist = vipdata.getVipmodulelist();
                        VipInfoModel.DataBean.VipModule vipModule = vipmodulelist.get(0);
                        tv_vip_date.setText(vipModule.getModulename() + " " + vipModule.getEndtime());
                    }
                }

                // Failures and other status codes leave vipdata and the VIP views as they were.
                @Override
                public void onFailed(Throwable e) {
                }

                @Override
                public void onOtherStatus(String json, String code) {
                }
            });
        }
    }

    @Override
    public void onResume() {
        // The request is sent again each time the fragment resumes, so VIP changes made while
        // another screen was on top appear on return.
        getVipInfo();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }


}
