/*
 * Binds MemberPrivacyActiviy's ten TextView fields by id after the base class has bound its own,
 * and clears them again in unbind, in ButterKnife's generated-binding form. The one-argument
 * constructor looks views up from the window's decor view.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;

public class MemberPrivacyActiviy_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Null after unbind, which makes any later unbind call fail.
     */
    private MemberPrivacyActiviy target;

    @UiThread
    public MemberPrivacyActiviy_ViewBinding(MemberPrivacyActiviy target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberPrivacyActiviy_ViewBinding(MemberPrivacyActiviy target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup fails if the id is missing or is not a TextView, and the quoted field name
        // is used in that error message.
        target.tv_birth=Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tv_birth'", TextView.class);
        target.tv_birthplace=Utils.findRequiredViewAsType(source, R.id.tv_birthplace, "field 'tv_birthplace'", TextView.class);
        target.tv_nationality=Utils.findRequiredViewAsType(source, R.id.tv_nationality, "field 'tv_nationality'", TextView.class);
        target.tv_identitynum=Utils.findRequiredViewAsType(source, R.id.tv_identitynum, "field 'tv_identitynum'", TextView.class);
        target.tv_marital=Utils.findRequiredViewAsType(source, R.id.tv_marital, "field 'tv_marital'", TextView.class);
        target.tv_childstatusname=Utils.findRequiredViewAsType(source, R.id.tv_childstatusname, "field 'tv_childstatusname'", TextView.class);
        target.tv_homeaddress=Utils.findRequiredViewAsType(source, R.id.tv_homeaddress, "field 'tv_homeaddress'", TextView.class);
        target.tv_urgentcontact=Utils.findRequiredViewAsType(source, R.id.tv_urgentcontact, "field 'tv_urgentcontact'", TextView.class);
        target.tv_entrytime=Utils.findRequiredViewAsType(source, R.id.tv_entrytime, "field 'tv_entrytime'", TextView.class);
        target.tv_graduationtime=Utils.findRequiredViewAsType(source, R.id.tv_graduationtime, "field 'tv_graduationtime'", TextView.class);
    }

    @Override
    public void unbind() {
        MemberPrivacyActiviy target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_birth=null;
        target.tv_birthplace=null;
        target.tv_nationality=null;
        target.tv_identitynum=null;
        target.tv_marital=null;
        target.tv_childstatusname=null;
        target.tv_homeaddress=null;
        target.tv_urgentcontact=null;
        target.tv_entrytime=null;
        target.tv_graduationtime=null;

        // Base fields are cleared last, the reverse of the constructor order.
        super.unbind();
    }
}
