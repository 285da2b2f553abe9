/*
 * Callbacks the account settings presenter uses to report a finished profile update or image
 * upload.
 */
package com.garsavio.mingshibang.mine.mvp.view;

import com.garsavio.mingshibang.mine.mvp.model.UploadImageModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface AccountSettingView extends BaseView {
    void updateUserInfoSuccess(String image, String name);
    void uploadImageSuccess(UploadImageModel.Object result,String filePath);
}
