/*
 * Connects NewVoteActivity to its layout by looking up its six input views by id. It also attaches
 * click listeners to the ll_end_time row and the bt_vote button, and both forward to the single
 * onViewClicked switch. unbind clears the fields and both listeners and may be called only once.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;

public class NewVoteActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NewVoteActivity target;

  /**
   * view7f09019a holds the end-time row and view7f09008a holds the vote button, so unbind can
   * detach each listener.
   */
  private View view7f09019a;

  private View view7f09008a;

  @UiThread
  public NewVoteActivity_ViewBinding(NewVoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewVoteActivity_ViewBinding(final NewVoteActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or the view has a different type.
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.et_op1 = Utils.findRequiredViewAsType(source, R.id.et_op1, "field 'et_op1'", EditText.class);
    target.et_op2 = Utils.findRequiredViewAsType(source, R.id.et_op2, "field 'et_op2'", EditText.class);
    target.et_op3 = Utils.findRequiredViewAsType(source, R.id.et_op3, "field 'et_op3'", EditText.class);
    target.et_op4 = Utils.findRequiredViewAsType(source, R.id.et_op4, "field 'et_op4'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_end_time, "method 'onViewClicked'");
    view7f09019a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_vote, "method 'onViewClicked'");
    view7f09008a = view;
    // Debouncing keeps a rapid double tap on bt_vote from opening two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewVoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_content = null;
    target.tv_end_time = null;
    target.et_op1 = null;
    target.et_op2 = null;
    target.et_op3 = null;
    target.et_op4 = null;

    // Both listeners are removed before super.unbind, so neither view keeps a path back to the
    // cleared activity.
    view7f09019a.setOnClickListener(null);
    view7f09019a = null;
    view7f09008a.setOnClickListener(null);
    view7f09008a = null;

    super.unbind();
  }
}
