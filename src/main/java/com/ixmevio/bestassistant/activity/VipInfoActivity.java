/*
 * Displays membership details: the company name from the locally stored user, and a membership
 * record passed in the launching intent under "vipdata". Type 0 shows a single person count and
 * expiry date. Any other type shows the person count of the first module and lists every module's
 * name and expiry date. Nothing is fetched from the server.
 */
package com.ixmevio.bestassistant.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.UserModel;
import com.ixmevio.bestassistant.model.VipInfoModel;
import com.ixmevio.bestassistant.utils.SPUtil;

import java.util.List;

public class VipInfoActivity extends BaseActivity {
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.tv_vip_name)
    TextView tv_vip_name;
    @BindView(R.id.tv_vip_num)
    TextView tv_vip_num;
    @BindView(R.id.tv_vip_content)
    TextView tv_vip_content;

    /**
     * Read once from the intent in initView; the caller must put a Parcelable under the key
     * "vipdata".
     */
    private VipInfoModel.DataBean vipdata;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_vip_info;
    }

    @Override
    protected void initView() {
        setMyTitle("会员信息");

        UserModel userModel = SPUtil.getUser();
        // When no user is stored, the company-name field keeps its layout default.
        if (userModel != null) {
            UserModel.DataBean data = userModel.getData();

            tv_company_name.setText(data.getCompanyname());
        }

        Intent intent = getIntent();
        if (intent != null) {
            vipdata = intent.getParcelableExtra("vipdata");

            tv_vip_name.setText(vipdata.getTypename());

            // Type 0 uses the single formal-membership record. Every other type reads the module
            // list instead.
            if (vipdata.getType() == 0) {
                VipInfoModel.DataBean.FormalvipBean formalvip = vipdata.getFormalvip();

                tv_vip_num.setText("(共" + formalvip.getPersonnum() + "人)");
                tv_vip_content.setText("有效期至:" + formalvip.getEndtime());
            } else {
                List<VipInfoModel.DataBean.VipModule> vipmodulelist = vipdata.getVipmodulelist();
                // Only the first module's person count is shown. An empty list leaves the count
                // untouched and the content empty.
                if (vipmodulelist.size() > 0) {
                    VipInfoModel.DataBean.VipModule vipModule = vipmodulelist.get(0);

                    tv_vip_num.setText("(共" + vipModule.getPersonnum() + "人)");
                }
                String vipcontent = "";
                for (int i = 0; i < vipmodulelist.size(); i++) {
                    VipInfoModel.DataBean.VipModule vipModule = vipmodulelist.get(i);
                    String modulename = vipModule.getModulename();
                    String endtime = vipModule.getEndtime();
                    // Every entry but the last ends with a newline, so there is no trailing blank
                    // line. For example, modules A (until t1) and B (until t2) give
                    // "模块名称：A\n有效期至：t1\n模块名称：B\n有效期至：t2".
                    if (i != vipmodulelist.size() - 1) {
                        vipcontent = vipcontent + "模块名称：" + modulename + "\n有效期至：" + endtime + "\n";
                    } else {
                        vipcontent = vipcontent + "模块名称：" + modulename + "\n有效期至：" + endtime;
                    }
                }
                tv_vip_content.setText(vipcontent);
            }
        }

    }

    @Override
    protected void initHttpData() {

    }
}
