/*
 * A read-only screen that shows one member's privacy details, passed in through the intent as a
 * parcelable MemberInfoModel.DataBean under "infoModelData". initView titles the screen with the
 * member's base-info name, then copies each privacy field into its TextView. Null or empty values
 * are skipped, so those views keep whatever text the layout gives them. Nothing is fetched from
 * the network, because initHttpData is empty.
 */
package com.ixmevio.bestassistant.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.MemberInfoModel;

public class MemberPrivacyActiviy extends BaseActivity {

    @BindView(R.id.tv_birth)
    TextView tv_birth;// 出生日期
    @BindView(R.id.tv_birthplace)
    TextView tv_birthplace;// 籍贯
    @BindView(R.id.tv_nationality)
    TextView tv_nationality;// 民族
    @BindView(R.id.tv_identitynum)
    TextView tv_identitynum;// 身份证号
    @BindView(R.id.tv_marital)
    TextView tv_marital;// 婚姻状况
    @BindView(R.id.tv_childstatusname)
    TextView tv_childstatusname;// 子女状况
    @BindView(R.id.tv_homeaddress)
    TextView tv_homeaddress;// 家庭住址
    @BindView(R.id.tv_urgentcontact)
    TextView tv_urgentcontact;// 紧急联系人
    @BindView(R.id.tv_entrytime)
    TextView tv_entrytime;//入职日期
    @BindView(R.id.tv_graduationtime)
    TextView tv_graduationtime;//毕业时间

    /**
     * Read from the intent and used only inside initView.
     */
    private MemberInfoModel.DataBean infoModelData;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_member_privacy;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (null != intent) {
            // This key must match the one the calling screen uses when it puts the extra.
            infoModelData = intent.getParcelableExtra("infoModelData");
            setMyTitle(infoModelData.getBaseinfo().getName());

            MemberInfoModel.DataBean.PrivacyinfoBean privacyinfoBean = infoModelData.getPrivacyinfo();
            String birth = privacyinfoBean.getBirthday();

            // TextUtils.isEmpty is true for both null and "", so either case leaves the layout's
            // text in place.
            if (!TextUtils.isEmpty(birth)) {
                tv_birth.setText(birth);
            }
            String place = privacyinfoBean.getBirthplace();
            if (!TextUtils.isEmpty(place)) {
                tv_birthplace.setText(place);
            }
            String nation = privacyinfoBean.getNationalityname();
            if (!TextUtils.isEmpty(nation)) {
                tv_nationality.setText(nation);
            }
            String identity = privacyinfoBean.getIdentitynum();
            if (!TextUtils.isEmpty(identity)) {
                tv_identitynum.setText(identity);
            }
            String marriage = privacyinfoBean.getMaritalstatusname();
            if (!TextUtils.isEmpty(marriage)) {
                tv_marital.setText(marriage);
            }
            String child = privacyinfoBean.getChildstatusname();
            if (!TextUtils.isEmpty(child)) {
                tv_childstatusname.setText(child);
            }
            String address = privacyinfoBean.getHomeaddress();
            if (!TextUtils.isEmpty(address)) {
                tv_homeaddress.setText(address);
            }
            String urgentcontactname = privacyinfoBean.getUrgentcontactname();
            String urgentcontactphone = privacyinfoBean.getUrgentcontactphone();
            // Builds one contact line: the name plus a space, then the phone. For example, "A" and
            // "123" give "A 123", a name alone gives "A " with a trailing space, a phone alone
            // gives "123", and neither gives "", which leaves the view unchanged.
            String urgentcontact = "";
            if (!TextUtils.isEmpty(urgentcontactname)) {
                urgentcontact += (urgentcontactname + " ");
            }
            if (!TextUtils.isEmpty(urgentcontactphone)) {
                urgentcontact += urgentcontactphone;
            }
            if (!TextUtils.isEmpty(urgentcontact)) {
                tv_urgentcontact.setText(urgentcontact);
            }
            //入职日期
            String entrytime = privacyinfoBean.getEntrytime();
            if (!TextUtils.isEmpty(entrytime)) {
                tv_entrytime.setText(entrytime);
            }
            //毕业时间
            String graduationtime = privacyinfoBean.getGraduationtime();
            if (!TextUtils.isEmpty(graduationtime)) {
                tv_graduationtime.setText(graduationtime);
            }

        }
    }

    /**
     * Empty because every value shown comes from the intent extra.
     */
    @Override
    protected void initHttpData() {

    }

}
