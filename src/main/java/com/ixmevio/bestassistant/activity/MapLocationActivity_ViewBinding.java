/*
 * Assigns MapLocationActivity's mapview from the layout and clears it again on unbind. The lookup
 * fails if R.id.mapview is absent or is not a MapView. A second unbind throws because target is
 * nulled on the first.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.ixmevio.bestassistant.R;

public class MapLocationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MapLocationActivity target;

  @UiThread
  public MapLocationActivity_ViewBinding(MapLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapLocationActivity_ViewBinding(MapLocationActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
  }

  @Override
  public void unbind() {
    MapLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapview = null;

    super.unbind();
  }
}
