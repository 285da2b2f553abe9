/*
 * Drives the account settings screen: it compresses a picked image, uploads it, and saves the
 * avatar and nickname to the server. photoCompression hands its compressed file to uploadImage,
 * which posts the file as a multipart form. uploadImage then reports the server's result together
 * with the original path. updateUserInfo sends the profile fields as JSON. Each server reply is
 * checked against the success code, and any other code or a transport failure goes to the view's
 * requestFailure.
 */
package com.garsavio.mingshibang.mine.mvp.presenter;

import android.content.Context;

import com.garsavio.mingshibang.accountinfo.LoginAccountInfo;
import com.garsavio.mingshibang.mine.mvp.model.UpdateUserInfoModel;
import com.garsavio.mingshibang.mine.mvp.model.UploadImageModel;
import com.garsavio.mingshibang.mine.mvp.view.AccountSettingView;
import com.garsavio.mingshibang.retrofit.ApiStores;
import com.garsavio.mingshibang.retrofit.MyAppClient;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.base.BaseResultBean;
import com.youcheng.publiclibrary.retrofit.ApiCallback;
import com.youcheng.publiclibrary.utils.CompressionUtils;
import com.youcheng.publiclibrary.utils.GsonUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.OnCompressListener;

public class AccountSettingPresenter extends BasePresenter<AccountSettingView> {

    /**
     * Uploads file as the multipart field named file and passes filePath through unchanged, so the
     * view gets back the path it started with rather than the compressed copy's path.
     */
    public void uploadImage(File file,String filePath){
        mvpView.showMessageLoading("上传中...");
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);

        addDisposable(MyAppClient.retrofit().create(ApiStores.class).uploadImage(part), new ApiCallback<UploadImageModel>() {
            @Override
            public void onSuccess(UploadImageModel uploadImageModel) {
                // A reply can arrive yet carry a non-success code; that case is reported with the
                // server's own code and info text.
                if (uploadImageModel.getCode() == BaseResultBean.RESULT_SUCCESS){
                    mvpView.uploadImageSuccess(uploadImageModel.getResult(),filePath);
                }else {
                    mvpView.requestFailure(uploadImageModel.getCode(),uploadImageModel.getInfo());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.requestFailure(code,msg);
            }

            @Override
            public void onFinish() {
                // Runs after success and after failure, so the loading dialog is closed on both
                // paths.
                mvpView.dismissLoading();
            }
        });
    }

    /**
     * 图片压缩
     */
    public void photoCompression(Context context, final String filePath){
        // Compression runs asynchronously; the indicator appears when it starts, and the upload
        // begins only once a compressed file is delivered.
        CompressionUtils.getInstance().compressImage(context, filePath, new OnCompressListener() {
            @Override
            public void onStart() {
                mvpView.showLoading();
            }

            @Override
            public void onSuccess(File file) {
                // Hands over the compressed file but keeps the original path for the view's
                // callback.
                uploadImage(file,filePath);
            }

            @Override
            public void onError(Throwable e) {
                // A compression error closes the indicator without calling requestFailure, so the
                // view receives no error message.
                mvpView.dismissLoading();
            }
        });
    }


    /**
     * On success the same img and userName arguments are echoed back to the view, not values read
     * from the reply.
     */
    public void updateUserInfo(final String img, final String userName){
        Map<String,String> params = new HashMap<>();
        // The id comes from the stored login account, so load() must return a non-null account for
        // this line to succeed.
        params.put("id", LoginAccountInfo.getInstance().load().getId());
        params.put("avatar",img);
        params.put("nickname",userName);
        String s = GsonUtils.toJson(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s);
        mvpView.showLoading();
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).updateUserInfo(requestBody), new ApiCallback<UpdateUserInfoModel>() {
            @Override
            public void onSuccess(UpdateUserInfoModel updateUserInfoModel) {
                if (updateUserInfoModel.getCode() == BaseClassResultBean.RESULT_SUCCESS){
                    mvpView.updateUserInfoSuccess(img,userName);
                }else {
                    mvpView.requestFailure(updateUserInfoModel.getCode(),updateUserInfoModel.getInfo());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.requestFailure(code,msg);
            }

            @Override
            public void onFinish() {
                mvpView.dismissLoading();
            }
        });
    }
}
