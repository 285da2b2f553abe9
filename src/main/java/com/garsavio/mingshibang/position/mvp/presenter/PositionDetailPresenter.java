/*
 * Drives the job detail screen over the network. getPositionDetail fetches one job by id, and
 * applyPosition submits an application. Each builds an ApiStores instance and hands its Observable
 * and a callback to addDisposable. Both callbacks treat a response as successful only when its
 * code equals BaseClassResultBean.RESULT_SUCCESS; otherwise they forward the server's code and
 * info. mvpView is used without a null check, so a view must be attached before either method is
 * called.
 */
package com.garsavio.mingshibang.position.mvp.presenter;

import com.garsavio.mingshibang.position.mvp.model.PositionDetailModel;
import com.garsavio.mingshibang.position.mvp.view.PositionDetailView;
import com.garsavio.mingshibang.retrofit.ApiStores;
import com.garsavio.mingshibang.retrofit.MyAppClient;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;
import com.youcheng.publiclibrary.utils.GsonUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PositionDetailPresenter extends BasePresenter<PositionDetailView> {
    public void getPositionDetail(String jobId) {
        ApiStores apiStores = MyAppClient.retrofit().create(ApiStores.class);
        addDisposable(apiStores.jobDetail(jobId), new ApiCallback<PositionDetailModel>() {

            @Override
            public void onSuccess(PositionDetailModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.getPositionDetailSuccess(model);
                } else {
                    mvpView.requestFailure(model.getCode(), model.getInfo());
                }
            }

            @Override
            public void onFailure(int code, String message) {
                mvpView.requestFailure(code, message);
            }

            // The detail fetch shows no loading indicator, so there is nothing to hide when it
            // ends.
            @Override
            public void onFinish() {

            }
        });
    }

    public void applyPosition(String jobId) {
        mvpView.showLoading();
        // The job id goes in a JSON body rather than a query. For jobId "42" the body is
        // {"jobId":"42"}, with content type application/json;charset=UTF-8.
        Map<String, Object> params = new HashMap<>();
        params.put("jobId", jobId);
        String strEntity = GsonUtils.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        ApiStores apiStores = MyAppClient.retrofit().create(ApiStores.class);
        addDisposable(apiStores.jobApply(body), new ApiCallback<BaseClassResultBean>() {

            @Override
            public void onSuccess(BaseClassResultBean model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.applyPositionSuccess();
                } else {
                    // Server-side rejections and transport failures both reach
                    // applyPositionFailure, so the view handles them in one place.
                    mvpView.applyPositionFailure(model.getCode(), model.getInfo());
                }
            }

            @Override
            public void onFailure(int code, String message) {
                mvpView.applyPositionFailure(code, message);
            }

            // Pairs with the showLoading call at the start of applyPosition and hides the loading
            // indicator.
            @Override
            public void onFinish() {
                mvpView.dismissLoading();
            }
        });
    }
}
