/*
 * Connects ClassMemberAdapter's five view fields to views inside a given source view and
 * disconnects them again. Each lookup goes through ButterKnife's findRequiredViewAsType, which
 * throws if the id is absent or the view has another type. unbind nulls the target first, then
 * each field, so calling it twice throws IllegalStateException.
 */
package com.garsavio.mingshibang.theclass.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garsavio.mingshibang.R;

public class ClassMemberAdapter_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private ClassMemberAdapter target;

  public ClassMemberAdapter_ViewBinding(ClassMemberAdapter target, View source) {
    this.target = target;

    target.ivRank = Utils.findRequiredViewAsType(source, R.id.iv_rank, "field 'ivRank'", ImageView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.ivMemberAvatar = Utils.findRequiredViewAsType(source, R.id.iv_member_avatar, "field 'ivMemberAvatar'", RoundedImageView.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
    target.tvActive = Utils.findRequiredViewAsType(source, R.id.tv_active, "field 'tvActive'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassMemberAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRank = null;
    target.tvRank = null;
    target.ivMemberAvatar = null;
    target.tvMemberName = null;
    target.tvActive = null;
  }
}
