/*
 * Binds ReimburseActivity's form fields and photo grid, and routes clicks on the date row and the
 * submit button to its single onViewClicked handler, which tells them apart by view id. unbind
 * reverses all of this: it removes both listeners and clears every bound field, then lets the base
 * class release its own bindings.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;

import org.angmarch.views.NiceSpinner;

public class ReimburseActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ReimburseActivity target;

    /**
     * Both clickable views are kept so that unbind can detach their listeners.
     */
    private View llTimeView;
    private View btReimburseView;

    @UiThread
    public ReimburseActivity_ViewBinding( ReimburseActivity target ) {
        // When no root is given, the activity's decor view is searched.
        this( target, target.getWindow().getDecorView() );
    }

    @UiThread
    public ReimburseActivity_ViewBinding( final ReimburseActivity target, View source ) {
        super( target, source );

        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view has a different type, naming the
        // field in the message.
        target.et_amount = Utils.findRequiredViewAsType( source, R.id.et_amount, "field 'et_amount'", EditText.class );
        target.nice_spinner = Utils.findRequiredViewAsType( source, R.id.nice_spinner, "field 'nice_spinner'", NiceSpinner.class );
        target.tv_spend_time = Utils.findRequiredViewAsType( source, R.id.tv_spend_time, "field 'tv_spend_time'", TextView.class );
        target.et_cost_desc = Utils.findRequiredViewAsType( source, R.id.et_cost_desc, "field 'et_cost_desc'", EditText.class );
        target.recyclerview = Utils.findRequiredViewAsType( source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class );
        view = Utils.findRequiredView( source, R.id.ll_time, "method 'onViewClicked'" );
        llTimeView = view;
        // Debounced, so a quick double tap on the date row opens one date picker, and on the
        // submit button one confirmation dialog.
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0 ) {
                target.onViewClicked( p0 );
            }
        } );
        view = Utils.findRequiredView( source, R.id.bt_reimburse, "method 'onViewClicked'" );
        btReimburseView = view;
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0 ) {
                target.onViewClicked( p0 );
            }
        } );
    }

    @Override
    public void unbind() {
        ReimburseActivity target = this.target;
        // target is cleared first, so calling unbind twice throws here.
        if ( target == null ) throw new IllegalStateException( "Bindings already cleared." );
        this.target = null;

        target.et_amount = null;
        target.nice_spinner = null;
        target.tv_spend_time = null;
        target.et_cost_desc = null;
        target.recyclerview = null;

        // Detaching the listeners drops their references to the activity before the views
        // themselves are released.
        llTimeView.setOnClickListener( null );
        llTimeView = null;
        btReimburseView.setOnClickListener( null );
        btReimburseView = null;

        super.unbind();
    }
}
