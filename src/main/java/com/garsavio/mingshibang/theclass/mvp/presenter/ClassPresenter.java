/*
 * Runs two independent requests. One fetches a page of the group list and hands it to ClassView.
 * The other fetches the current user's profile and saves the user to LoginAccountInfo. Both send
 * errors to the same requestFailure method, so the view cannot tell from the callback which
 * request failed.
 */
package com.garsavio.mingshibang.theclass.mvp.presenter;

import com.garsavio.mingshibang.accountinfo.LoginAccountInfo;
import com.garsavio.mingshibang.mine.mvp.model.MineModel;
import com.garsavio.mingshibang.retrofit.ApiStores;
import com.garsavio.mingshibang.retrofit.MyAppClient;
import com.garsavio.mingshibang.theclass.mvp.model.ClassModel;
import com.garsavio.mingshibang.theclass.mvp.view.ClassView;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

/**
 * @描述 班级列表 逻辑
 **/
public class ClassPresenter extends BasePresenter<ClassView> {

    public void getGroupList(String page) {
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).groupList(page), new ApiCallback<ClassModel>() {
            @Override
            public void onSuccess(ClassModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    // The list payload goes to the view whole, and paging is driven by the page
                    // string the caller passes in.
                    mvpView.getClassListSuccess(model.getResult());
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

            }
        });
    }

    public void getMineInfo() {
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).userMine(), new ApiCallback<MineModel>() {
            @Override
            public void onSuccess(MineModel model) {
                // A successful profile fetch produces no view callback. The only effect is the
                // saved user, read through getResult().getUser(). Any other code is reported to
                // the view like a list error.
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    // 存储用户信息
                    LoginAccountInfo.getInstance().save(model.getResult().getUser());
                } else {
                    mvpView.requestFailure(model.getCode(), model.getInfo());
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                mvpView.requestFailure(code, errorMsg);
            }

            // Neither request shows a loading indicator, so onFinish has nothing to undo.
            @Override
            public void onFinish() {
            }
        });
    }
}
