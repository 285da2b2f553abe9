/*
 * Creates a group from a name. It shows loading, serialises the name into a JSON request body,
 * posts it and reports the outcome to CreateClassView. Loading is dismissed in onFinish rather
 * than in the success or failure branches, so it is closed on either path as long as ApiCallback
 * calls onFinish.
 */
package com.garsavio.mingshibang.theclass.mvp.presenter;

import com.garsavio.mingshibang.retrofit.ApiStores;
import com.garsavio.mingshibang.retrofit.MyAppClient;
import com.garsavio.mingshibang.theclass.mvp.model.CreateClassModel;
import com.garsavio.mingshibang.theclass.mvp.view.CreateClassView;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;
import com.youcheng.publiclibrary.utils.GsonUtils;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * @描述 创建班级相关 逻辑
 **/
public class CreateClassPresenter extends BasePresenter<CreateClassView> {

    public void createClass(String groupName){
        // Loading is shown before the body is built, so a failure while building it would leave
        // the indicator up.
        mvpView.showLoading();
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("name", groupName);
        // The map has a single "name" key, so a name of Math serialises to {"name":"Math"}.
        String json = GsonUtils.toJson(paramsMap);
        // The media type declares UTF-8 so that non-ASCII group names are sent intact.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).createClass(body), new ApiCallback<CreateClassModel>() {
            @Override
            public void onSuccess(CreateClassModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.createClassSuccess(model.getResult());
                } else {
                    mvpView.requestFailure(model.getCode(), model.getInfo());
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                mvpView.requestFailure(code, errorMsg);
            }

            @Override
            public void onFinish() {
                // This is the only place that dismisses the loading shown in createClass.
                mvpView.dismissLoading();
            }
        });
    }
}
