/*
 * Connects the map activity's mapview field to the view with id mapview and clears it on unbind;
 * the one-argument constructor searches the window decor view.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.ixmevio.bestassistant.R;

public class AttendanceMapLocationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AttendanceMapLocationActivity target;

  @UiThread
  public AttendanceMapLocationActivity_ViewBinding(AttendanceMapLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendanceMapLocationActivity_ViewBinding(AttendanceMapLocationActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Fails with the quoted field name if the layout lacks a MapView with this id.
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
  }

  @Override
  public void unbind() {
    AttendanceMapLocationActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled so the activity no longer refers to the map view, then the base class releases its
    // own bindings.
    target.mapview = null;

    super.unbind();
  }
}
