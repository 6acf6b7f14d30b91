/*
 * Binds the activity's view fields from a root view and clears them again. The one-argument
 * constructor uses the window's decor view as that root. Each lookup goes through
 * Utils.findRequiredViewAsType, which fails if a required id is absent or has the wrong type.
 * unbind nulls the same fields and then calls the parent's unbind.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class PtCommodityDescActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held only so unbind can reach the activity; it is null after the first unbind, which is how
     * a second call is detected.
     */
    private PtCommodityDescActivity target;

    @UiThread
    public PtCommodityDescActivity_ViewBinding(PtCommodityDescActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PtCommodityDescActivity_ViewBinding(PtCommodityDescActivity target, View source) {
        // The parent binding runs first with the same target and source, before this class fills
        // its own fields.
        super(target, source);

        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.banner_commodity = Utils.findRequiredViewAsType(source, R.id.banner_commodity, "field 'banner_commodity'", Banner.class);
        target.tv_commodity_name = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'tv_commodity_name'", TextView.class);
        target.tv_commodity_price = Utils.findRequiredViewAsType(source, R.id.tv_commodity_price, "field 'tv_commodity_price'", TextView.class);
        target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
        target.tv_sell_num = Utils.findRequiredViewAsType(source, R.id.tv_sell_num, "field 'tv_sell_num'", TextView.class);
        target.tv_instocknum = Utils.findRequiredViewAsType(source, R.id.tv_instocknum, "field 'tv_instocknum'", TextView.class);
        target.tv_commodity_desc = Utils.findRequiredViewAsType(source, R.id.tv_commodity_desc, "field 'tv_commodity_desc'", TextView.class);
        target.recyclerview_desc = Utils.findRequiredViewAsType(source, R.id.recyclerview_desc, "field 'recyclerview_desc'", RecyclerView.class);
        target.bt_goto_buy = Utils.findRequiredViewAsType(source, R.id.bt_goto_buy, "field 'bt_goto_buy'", Button.class);
    }

    @Override
    public void unbind() {
        PtCommodityDescActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before nulling the fields makes any later unbind throw instead of
        // silently running again.
        this.target = null;

        target.refreshLayout = null;
        target.banner_commodity = null;
        target.tv_commodity_name = null;
        target.tv_commodity_price = null;
        target.tv_freight = null;
        target.tv_sell_num = null;
        target.tv_instocknum = null;
        target.tv_commodity_desc = null;
        target.recyclerview_desc = null;
        target.bt_goto_buy = null;

        // Parent bindings are released last, after this class's fields.
        super.unbind();
    }
}
