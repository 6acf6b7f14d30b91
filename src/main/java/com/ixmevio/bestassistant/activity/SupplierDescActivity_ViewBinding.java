/*
 * Binds SupplierDescActivity's fourteen TextView fields to the views with the matching ids under a
 * root view. The binding runs when the activity is created with ButterKnife, and unbind later sets
 * the same fields back to null. Each view must exist with the right type, because
 * findRequiredViewAsType fails for a missing id or a view of the wrong class. The BaseActivity
 * binding is handled through super in both directions.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;

/**
 * Holds the activity only between construction and unbind, and clears the reference after
 * unbinding.
 */
public class SupplierDescActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SupplierDescActivity target;

    @UiThread
    public SupplierDescActivity_ViewBinding(SupplierDescActivity target) {
        // The one-argument form uses the activity window's decor view as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SupplierDescActivity_ViewBinding(SupplierDescActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup names its field in the message so a failure points to the field, not just
        // the numeric id.
        target.tv_companyname = Utils.findRequiredViewAsType(source, R.id.tv_companyname, "field 'tv_companyname'", TextView.class);
        target.tv_companybusinesscode = Utils.findRequiredViewAsType(source, R.id.tv_companybusinesscode, "field 'tv_companybusinesscode'", TextView.class);
        target.tv_bank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tv_bank'", TextView.class);
        target.tv_bank_no = Utils.findRequiredViewAsType(source, R.id.tv_bank_no, "field 'tv_bank_no'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
        target.tv_contact_name = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tv_contact_name'", TextView.class);
        target.tv_contact_phone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'tv_contact_phone'", TextView.class);
        target.tv_contactlandlinephone = Utils.findRequiredViewAsType(source, R.id.tv_contactlandlinephone, "field 'tv_contactlandlinephone'", TextView.class);
        target.tv_contact_position = Utils.findRequiredViewAsType(source, R.id.tv_contact_position, "field 'tv_contact_position'", TextView.class);
        target.tv_sexname = Utils.findRequiredViewAsType(source, R.id.tv_sexname, "field 'tv_sexname'", TextView.class);
        target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
        target.tv_contact_remarks = Utils.findRequiredViewAsType(source, R.id.tv_contact_remarks, "field 'tv_contact_remarks'", TextView.class);
        target.tv_create_person = Utils.findRequiredViewAsType(source, R.id.tv_create_person, "field 'tv_create_person'", TextView.class);
    }

    @Override
    public void unbind() {
        SupplierDescActivity target = this.target;
        // Guards against double unbind: the first call nulls target, so a second call throws
        // instead of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view lets the activity drop its view references once bindings are released.
        target.tv_companyname = null;
        target.tv_companybusinesscode = null;
        target.tv_bank = null;
        target.tv_bank_no = null;
        target.tv_address = null;
        target.tv_create_time = null;
        target.tv_contact_name = null;
        target.tv_contact_phone = null;
        target.tv_contactlandlinephone = null;
        target.tv_contact_position = null;
        target.tv_sexname = null;
        target.tv_email = null;
        target.tv_contact_remarks = null;
        target.tv_create_person = null;

        // Runs last so the base class clears its own bindings after this subclass's fields.
        super.unbind();
    }
}
