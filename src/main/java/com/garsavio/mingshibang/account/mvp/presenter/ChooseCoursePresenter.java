package com.garsavio.mingshibang.account.mvp.presenter;

import com.garsavio.mingshibang.account.mvp.model.ChooseCourseModel;
import com.garsavio.mingshibang.account.mvp.view.ChooseCourseView;
import com.garsavio.mingshibang.retrofit.ApiStores;
import com.garsavio.mingshibang.retrofit.MyAppClient;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

/**
 * Fetches the courses for an exam and grade pair, and gives them to ChooseCourseView. The request
 * goes through the ApiStores service from MyAppClient and is registered with addDisposable. The
 * success code in the reply leads to getCourseListSuccess, and any other code or a transport
 * failure leads to requestFailure.
 */
public class ChooseCoursePresenter extends BasePresenter<ChooseCourseView> {

    /**
     * Both ids are passed to courseList as given. No loading dialog is opened, so onFinish stays
     * empty.
     */
    public void getCourseList(String subjectId, String gradeId) {
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).courseList(subjectId, gradeId),
                new ApiCallback<ChooseCourseModel>() {
                    @Override
                    public void onSuccess(ChooseCourseModel model) {
                        if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                            mvpView.getCourseListSuccess(model.getResult());
                        } else {
                            mvpView.requestFailure(model.getCode(), model.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.requestFailure(code, msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }
}
