/*
 * Fetches the course introduction with no parameters and no loading indicator. A RESULT_SUCCESS
 * code hands the result, which holds one CourseIntroduceModelItem, to the view; other codes and
 * transport failures both go to requestFailure. onFinish does nothing.
 */
package com.garsavio.mingshibang.listen.mvp.presenter;

import com.garsavio.mingshibang.listen.mvp.model.CourseIntroduceModel;
import com.garsavio.mingshibang.listen.mvp.view.CourseIntroduceView;
import com.garsavio.mingshibang.retrofit.ApiStores;
import com.garsavio.mingshibang.retrofit.MyAppClient;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

public class CourseIntroducePresenter extends BasePresenter<CourseIntroduceView> {

    /**
     * The view must handle both getCourseIntroduceSuccess and requestFailure, since exactly one of
     * them is called per request.
     */
    public void getCourseIntroduce() {
        ApiStores apiStores = MyAppClient.retrofit().create(ApiStores.class);
        addDisposable(apiStores.courseIntroduce(), new ApiCallback<CourseIntroduceModel>() {
            @Override
            public void onSuccess(CourseIntroduceModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                  mvpView.getCourseIntroduceSuccess(model.getResult());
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
