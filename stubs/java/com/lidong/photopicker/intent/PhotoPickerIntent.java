// Stands in for the photo picker library's start intent (com.lidong.photopicker): opens
// PhotoPickerActivity, which hands off to the system's image picker.
package com.lidong.photopicker.intent;

import android.content.Context;
import android.content.Intent;

import com.lidong.photopicker.PhotoPickerActivity;
import com.lidong.photopicker.SelectModel;

public class PhotoPickerIntent extends Intent {
  public PhotoPickerIntent(Context context) {
    super(context, PhotoPickerActivity.class);
  }

  /** The system picker chooses one image, so SINGLE is the only mode. */
  public void setSelectModel(SelectModel model) {
    putExtra("select_model", model.name());
  }

  /** Cropping and the camera are the system picker's business; the choices are only recorded. */
  public void setIsCrop(boolean crop) {
    putExtra("is_crop", crop);
  }

  public void setShowCarema(boolean show) {
    putExtra("show_camera", show);
  }
}
