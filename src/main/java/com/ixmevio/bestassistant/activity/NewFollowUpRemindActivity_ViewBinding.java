/*
 * Wires NewFollowUpRemindActivity to its layout by assigning six view fields and routing clicks
 * from four views to its single onViewClicked handler. The four clickable views are kept in fields
 * so unbind can remove their listeners. unbind then nulls every field it set and clears the
 * target, leaving no reference from the views back to the activity.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;

public class NewFollowUpRemindActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private NewFollowUpRemindActivity target;

    /**
     * Each of the four fields holds one clickable view, in the same order their listeners are
     * attached in the constructor.
     */
    private android.view.View view7f09016d;
    private android.view.View view7f090123;
    private android.view.View view7f090186;
    private android.view.View view7f090137;

    @UiThread
    public NewFollowUpRemindActivity_ViewBinding(NewFollowUpRemindActivity target) {
        // Looks views up from the window's decor view, which contains the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewFollowUpRemindActivity_ViewBinding(final NewFollowUpRemindActivity target, android.view.View source) {
        super(target, source);

        this.target = target;

        View view;
        // Required lookups fail immediately when an id is missing or has a different type. This
        // makes a layout mismatch show up at startup rather than as a later null pointer.
        target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_customer_name = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tv_customer_name'", TextView.class);
        target.tv_remind_person = Utils.findRequiredViewAsType(source, R.id.tv_remind_person, "field 'tv_remind_person'", TextView.class);
        target.card_remind = Utils.findRequiredViewAsType(source, R.id.card_remind, "field 'card_remind'", CardView.class);
        view = Utils.findRequiredView(source, R.id.ll_date, "method 'onViewClicked'");
        view7f09016d = view;
        // The debouncing listener drops rapid repeat clicks, so the date picker, the pickers and
        // the confirm dialog open once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_customer, "method 'onViewClicked'");
        view7f090123 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_remind_person, "method 'onViewClicked'");
        view7f090186 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_create_follow, "method 'onViewClicked'");
        view7f090137 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NewFollowUpRemindActivity target = this.target;
        // A second unbind throws rather than touching views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_title = null;
        target.et_content = null;
        target.tv_date = null;
        target.tv_customer_name = null;
        target.tv_remind_person = null;
        target.card_remind = null;

        // Listeners are removed before the fields are nulled, because the fields are the only
        // handles to those views here.
        view7f09016d.setOnClickListener(null);
        view7f09016d = null;
        view7f090123.setOnClickListener(null);
        view7f090123 = null;
        view7f090186.setOnClickListener(null);
        view7f090186 = null;
        view7f090137.setOnClickListener(null);
        view7f090137 = null;

        // The base binding is released after this class's own views.
        super.unbind();
    }
}
