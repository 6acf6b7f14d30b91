/*
 * Binds RecommendActivity's QR image view and routes clicks on the recommend button to
 * onViewClicked, then undoes both in unbind.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;

public class RecommendActivity_ViewBinding extends BaseActivity_ViewBinding {
    private RecommendActivity target;

    /**
     * Kept so that unbind can remove the click listener it installed.
     */
    private View btRecommendView;

    @UiThread
    public RecommendActivity_ViewBinding( RecommendActivity target ) {
        this( target, target.getWindow().getDecorView() );
    }

    @UiThread
    public RecommendActivity_ViewBinding( final RecommendActivity target, View source ) {
        super( target, source );

        this.target = target;

        View view;
        target.iv_code = Utils.findRequiredViewAsType( source, R.id.iv_code, "field 'iv_code'", ImageView.class );
        view = Utils.findRequiredView( source, R.id.bt_recommend, "method 'onViewClicked'" );
        btRecommendView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables, so a
        // double tap opens the share only once.
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0 ) {
                target.onViewClicked( p0 );
            }
        } );
    }

    @Override
    public void unbind() {
        RecommendActivity target = this.target;
        // target is cleared first, so calling unbind a second time throws here.
        if ( target == null ) throw new IllegalStateException( "Bindings already cleared." );
        this.target = null;

        target.iv_code = null;

        // Removing the listener drops the reference back to the activity that the anonymous
        // listener holds.
        btRecommendView.setOnClickListener( null );
        btRecommendView = null;

        super.unbind();
    }
}
