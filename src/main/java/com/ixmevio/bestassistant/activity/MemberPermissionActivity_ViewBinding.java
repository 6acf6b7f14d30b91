/*
 * Connects MemberPermissionActivity's annotated fields to views in its layout, and later clears
 * them, in ButterKnife's generated-binding form. The one-argument constructor uses the window's
 * decor view as the lookup root. The two-argument constructor first lets BaseActivity_ViewBinding
 * bind the base class fields, then finds the refresh layout and the ten switches by id. unbind
 * nulls the same fields and can succeed only once.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.ixmevio.bestassistant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberPermissionActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Kept so unbind can reach the activity's fields; set to null in unbind to mark the bindings
     * as cleared.
     */
    private MemberPermissionActivity target;

    @UiThread
    public MemberPermissionActivity_ViewBinding(MemberPermissionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberPermissionActivity_ViewBinding(MemberPermissionActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails if the id is absent from the layout or the view has another
        // type, and the quoted field name appears in that error.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.switchview_membermanage = Utils.findRequiredViewAsType(source, R.id.switchview_membermanage, "field 'switchview_membermanage'", SwitchView.class);
        target.switchview_processmanage = Utils.findRequiredViewAsType(source, R.id.switchview_processmanage, "field 'switchview_processmanage'", SwitchView.class);
        target.switchview_workreport = Utils.findRequiredViewAsType(source, R.id.switchview_workreport, "field 'switchview_workreport'", SwitchView.class);
        target.switchview_isstoremanager = Utils.findRequiredViewAsType(source, R.id.switchview_isstoremanager, "field 'switchview_isstoremanager'", SwitchView.class);
        target.switchview_lookshopclear = Utils.findRequiredViewAsType(source, R.id.switchview_lookshopclear, "field 'switchview_lookshopclear'", SwitchView.class);
        target.switchview_sendsms = Utils.findRequiredViewAsType(source, R.id.switchview_sendsms, "field 'switchview_sendsms'", SwitchView.class);
        // These assignments do not follow the field declaration order in the activity, but each
        // lookup stands alone, so order has no effect.
        target.switchview_attendance = Utils.findRequiredViewAsType(source, R.id.switchview_attendance, "field 'switchview_attendance'", SwitchView.class);
        target.switchview_crm = Utils.findRequiredViewAsType(source, R.id.switchview_crm, "field 'switchview_crm'", SwitchView.class);
        target.switchview_purchase = Utils.findRequiredViewAsType(source, R.id.switchview_purchase, "field 'switchview_purchase'", SwitchView.class);
        target.switchview_instock = Utils.findRequiredViewAsType(source, R.id.switchview_instock, "field 'switchview_instock'", SwitchView.class);
    }

    @Override
    public void unbind() {
        MemberPermissionActivity target = this.target;
        // A second unbind call stops here with an exception instead of touching the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.switchview_membermanage = null;
        target.switchview_processmanage = null;
        target.switchview_workreport = null;
        target.switchview_isstoremanager = null;
        target.switchview_lookshopclear = null;
        target.switchview_sendsms = null;
        target.switchview_attendance = null;
        target.switchview_crm = null;
        target.switchview_purchase = null;
        target.switchview_instock = null;

        // The base class is unbound last, the reverse of the constructor, which binds the base
        // class first.
        super.unbind();
    }
}
