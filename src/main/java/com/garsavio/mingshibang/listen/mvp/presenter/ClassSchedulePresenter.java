/*
 * Fetches the class schedule with no parameters and no loading indicator. On a RESULT_SUCCESS code
 * the result object goes to the view; any other code or a transport failure goes to requestFailure
 * with its code and message. onFinish does nothing.
 */
package com.garsavio.mingshibang.listen.mvp.presenter;

import com.garsavio.mingshibang.listen.mvp.model.ClassScheduleModel;
import com.garsavio.mingshibang.listen.mvp.view.ClassScheduleView;
import com.garsavio.mingshibang.retrofit.ApiStores;
import com.garsavio.mingshibang.retrofit.MyAppClient;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

public class ClassSchedulePresenter extends BasePresenter<ClassScheduleView> {

    public void getClassSchedule() {
        ApiStores apiStores = MyAppClient.retrofit().create(ApiStores.class);
        addDisposable(apiStores.classSchedule(), new ApiCallback<ClassScheduleModel>() {
            @Override
            public void onSuccess(ClassScheduleModel model) {
                // A response can arrive yet still fail; checking the code keeps server-side errors
                // from reaching the success path.
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                  mvpView.getClassScheduleSuccess(model.getResult());
                } else {
                  mvpView.requestFailure(model.getCode(),model.getInfo());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                  mvpView.requestFailure(code,msg);
            }
            @Override
            public void onFinish() {
            }
        });
    }

}
