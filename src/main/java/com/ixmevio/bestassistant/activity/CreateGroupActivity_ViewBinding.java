/*
 * Binds CreateGroupActivity's five view fields and routes clicks on head_img, ll_group_member and
 * bt_create_group to onViewClicked; unbind clears them all. head_img is both a field and a click
 * target, so it is found once and then cast. view7f09012f, view7f0901a2 and view7f09007c keep the
 * click targets so their listeners can be removed.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class CreateGroupActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CreateGroupActivity target;

  private View view7f09012f;

  private View view7f0901a2;

  private View view7f09007c;

  @UiThread
  public CreateGroupActivity_ViewBinding(CreateGroupActivity target) {
    // The window's decor view is the search root, so all bound ids must be in the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateGroupActivity_ViewBinding(final CreateGroupActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.head_img, "field 'head_img' and method 'onViewClicked'");
    // castView checks that the found view is a CircleImageView, and its error names the field if
    // it is not.
    target.head_img = Utils.castView(view, R.id.head_img, "field 'head_img'", CircleImageView.class);
    view7f09012f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_group_name = Utils.findRequiredViewAsType(source, R.id.et_group_name, "field 'et_group_name'", EditText.class);
    target.et_group_desc = Utils.findRequiredViewAsType(source, R.id.et_group_desc, "field 'et_group_desc'", EditText.class);
    target.tv_member_num = Utils.findRequiredViewAsType(source, R.id.tv_member_num, "field 'tv_member_num'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // ll_group_member is a click target only, so there is no field to assign.
    view = Utils.findRequiredView(source, R.id.ll_group_member, "method 'onViewClicked'");
    view7f0901a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_create_group, "method 'onViewClicked'");
    view7f09007c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateGroupActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_img = null;
    target.et_group_name = null;
    target.et_group_desc = null;
    target.tv_member_num = null;
    target.recyclerview = null;

    // Detaching the listeners ends their hold on the activity after unbinding.
    view7f09012f.setOnClickListener(null);
    view7f09012f = null;
    view7f0901a2.setOnClickListener(null);
    view7f0901a2 = null;
    view7f09007c.setOnClickListener(null);
    view7f09007c = null;

    super.unbind();
  }
}
