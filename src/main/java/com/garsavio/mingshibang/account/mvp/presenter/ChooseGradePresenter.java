package com.garsavio.mingshibang.account.mvp.presenter;

import com.garsavio.mingshibang.account.mvp.model.ChooseGradeModel;
import com.garsavio.mingshibang.account.mvp.view.ChooseGradeView;
import com.garsavio.mingshibang.retrofit.ApiStores;
import com.garsavio.mingshibang.retrofit.MyAppClient;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

/**
 * Fetches the grades for the chosen exam and hands them to ChooseGradeView. The request goes
 * through the ApiStores service from MyAppClient and is registered with addDisposable. A reply
 * with the success code leads to getGradeListSuccess, and any other server code or a transport
 * failure leads to requestFailure.
 */
public class ChooseGradePresenter extends BasePresenter<ChooseGradeView> {

    // subjectId is the id chosen from class/list
    public void getGradeList(String subjectId) {
        // No dialog is opened here; the calling screen shows its own progress, so onFinish is left
        // empty.
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).gradeList(subjectId),
                new ApiCallback<ChooseGradeModel>() {
                    @Override
                    public void onSuccess(ChooseGradeModel model) {
                        if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                            mvpView.getGradeListSuccess(model.getResult());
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
