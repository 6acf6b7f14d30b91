/*
 * Connects PurchaseReportActivity's annotated view fields to the views in its layout and releases
 * them again. The constructor looks up each required view by id and casts it, and unbind clears
 * them; the base class handles its own bindings through the super calls.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PurchaseReportActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PurchaseReportActivity target;

    @UiThread
    public PurchaseReportActivity_ViewBinding( PurchaseReportActivity target ) {
        // With no root given, the activity's decor view is searched, so every id must be present
        // in its window.
        this( target, target.getWindow().getDecorView() );
    }

    @UiThread
    public PurchaseReportActivity_ViewBinding( PurchaseReportActivity target, View source ) {
        super( target, source );

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // string names the field in that error.
        target.rl_search = Utils.findRequiredViewAsType( source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class );
        target.refreshLayout = Utils.findRequiredViewAsType( source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class );
        target.et_content = Utils.findRequiredViewAsType( source, R.id.et_content, "field 'et_content'", EditText.class );
        target.recycler_view = Utils.findRequiredViewAsType( source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class );
        target.rl_no_data = Utils.findRequiredViewAsType( source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class );
    }

    @Override
    public void unbind() {
        PurchaseReportActivity target = this.target;
        // target is cleared before the fields, so a second unbind call reaches this check and
        // throws.
        if ( target == null ) throw new IllegalStateException( "Bindings already cleared." );
        this.target = null;

        target.rl_search = null;
        target.refreshLayout = null;
        target.et_content = null;
        target.recycler_view = null;
        target.rl_no_data = null;

        // The base bindings are released last, after this class's own fields.
        super.unbind();
    }
}
