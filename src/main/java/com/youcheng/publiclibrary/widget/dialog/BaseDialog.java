package com.youcheng.publiclibrary.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog without a title or a frame of its own: the subclass's layout is all that shows. Its
 * size, place and the way it comes in are set through layoutParams, gravity and animType.
 */
public class BaseDialog extends Dialog {

  /**
   * CENTER fades in where it stands; BOTTOM slides up from the bottom edge.
   */
  public enum AnimInType {
    CENTER, BOTTOM
  }

  public BaseDialog(Context context) {
    super(context);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
  }

  /**
   * Only the width and height are used, in pixels or MATCH_PARENT / WRAP_CONTENT.
   */
  public void layoutParams(ViewGroup.LayoutParams params) {
    getWindow().setLayout(params.width, params.height);
  }

  public void gravity(int gravity) {
    getWindow().setGravity(gravity);
  }

  public void animType(AnimInType animInType) {
    getWindow().setWindowAnimations(animInType == AnimInType.BOTTOM
        ? android.R.style.Animation_InputMethod : android.R.style.Animation_Dialog);
  }
}
