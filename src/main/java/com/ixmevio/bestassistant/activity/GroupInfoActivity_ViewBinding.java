/*
 * Attaches the seven views that GroupInfoActivity fills with group details, and detaches them on
 * unbind. The constructor lets the parent bind first, then looks up each id under the given root
 * (the decor view when none is passed) and casts it. A missing id or a wrong type raises
 * IllegalStateException naming the field. unbind may run only once: a second call finds the
 * reference already null and throws, and the parent's fields are released last.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GroupInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GroupInfoActivity target;

  @UiThread
  public GroupInfoActivity_ViewBinding(GroupInfoActivity target) {
    // Searching the decor view makes the lookup span the whole window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupInfoActivity_ViewBinding(GroupInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.head_img = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'head_img'", CircleImageView.class);
    target.tv_group_name = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tv_group_name'", TextView.class);
    target.tv_group_desc = Utils.findRequiredViewAsType(source, R.id.tv_group_desc, "field 'tv_group_desc'", TextView.class);
    target.create_circleimageview = Utils.findRequiredViewAsType(source, R.id.create_circleimageview, "field 'create_circleimageview'", CircleImageView.class);
    target.tv_create_name = Utils.findRequiredViewAsType(source, R.id.tv_create_name, "field 'tv_create_name'", TextView.class);
    target.tv_member_num = Utils.findRequiredViewAsType(source, R.id.tv_member_num, "field 'tv_member_num'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GroupInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind fail at once instead of nulling the
    // fields twice.
    this.target = null;

    target.head_img = null;
    target.tv_group_name = null;
    target.tv_group_desc = null;
    target.create_circleimageview = null;
    target.tv_create_name = null;
    target.tv_member_num = null;
    target.recyclerview = null;

    super.unbind();
  }
}
