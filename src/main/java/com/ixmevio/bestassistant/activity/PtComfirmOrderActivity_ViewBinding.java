/*
 * Binds each annotated view of PtComfirmOrderActivity to its field by resource id, using Butter
 * Knife's helpers. It also routes clicks on the plus and minus views to onViewClicked through a
 * debouncing listener. The constructor fills the fields and listeners; unbind clears them in the
 * same groups, then hands off to the base binding, and may run only once.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;

public class PtComfirmOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held so unbind can reach the activity; setting it to null marks the binding as cleared.
     */
    private PtComfirmOrderActivity target;

    /**
     * Kept so unbind can remove the click listeners it set.
     */
    private View viewTvJia;
    private View viewTvJian;

    @UiThread
    public PtComfirmOrderActivity_ViewBinding(PtComfirmOrderActivity target) {
        // Uses the window's decor view as root, so ids are looked up across the whole screen.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PtComfirmOrderActivity_ViewBinding(final PtComfirmOrderActivity target, View source) {
        // The base binding binds its own views first.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails at bind time if the id is absent from the layout or its
        // view is of another type.
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);

        target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_param_name = Utils.findRequiredViewAsType(source, R.id.tv_param_name, "field 'tv_param_name'", TextView.class);
        target.tv_param_value = Utils.findRequiredViewAsType(source, R.id.tv_param_value, "field 'tv_param_value'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.et_buy_num = Utils.findRequiredViewAsType(source, R.id.et_buy_num, "field 'et_buy_num'", EditText.class);

        target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
        target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
        target.tv_submit_order = Utils.findRequiredViewAsType(source, R.id.tv_submit_order, "field 'tv_submit_order'", TextView.class);

        View view;
        // The description names onViewClicked for the error raised when tv_jia is missing.
        view = Utils.findRequiredView(source, R.id.tv_jia, "method 'onViewClicked'");
        viewTvJia = view;
        // DebouncingOnClickListener drops a click that comes right after another, so one tap
        // changes the count once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_jian, "method 'onViewClicked'");
        viewTvJian = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PtComfirmOrderActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.et_name = null;
        target.et_phone = null;
        target.et_address = null;

        target.iv_img = null;
        target.tv_name = null;
        target.tv_param_name = null;
        target.tv_param_value = null;
        target.tv_price = null;
        target.et_buy_num = null;

        target.tv_freight = null;
        target.tv_amount = null;
        target.tv_submit_order = null;

        // Listeners are removed before the references are dropped, so the views stop calling into
        // the activity.
        viewTvJia.setOnClickListener(null);
        viewTvJia = null;
        viewTvJian.setOnClickListener(null);
        viewTvJian = null;

        // The base binding is cleared last, after this class's own fields.
        super.unbind();
    }
}
