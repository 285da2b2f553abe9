/*
 * Requests one group's detail page and passes the outcome to a ClassDetailView. A server code of
 * RESULT_SUCCESS delivers the result payload. Any other code, or a transport failure, goes to
 * requestFailure.
 */
package com.garsavio.mingshibang.theclass.mvp.presenter;

import com.garsavio.mingshibang.retrofit.ApiStores;
import com.garsavio.mingshibang.retrofit.MyAppClient;
import com.garsavio.mingshibang.theclass.mvp.model.ClassDetailModel;
import com.garsavio.mingshibang.theclass.mvp.view.ClassDetailView;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

/**
 * @描述 班级详情 逻辑
 **/
public class ClassDetailPresenter extends BasePresenter<ClassDetailView> {

    public void getClassDetail(String groupId, String nextPage) {
        // The groupId and nextPage strings go to the API unchanged. The call and its callback are
        // handed to the base presenter's addDisposable.
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).classDetail(groupId, nextPage), new ApiCallback<ClassDetailModel>() {
            @Override
            public void onSuccess(ClassDetailModel model) {
                // A delivered response can still carry a business error, so only RESULT_SUCCESS
                // counts as success.
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.getClassDetailSuccess(model.getResult());
                } else {
                    mvpView.requestFailure(model.getCode(), model.getInfo());
                }
            }

            /**
             * 请求失败的回调
             *
             * @param code
             * @param errorMsg
             */
            @Override
            public void onFailure(int code, String errorMsg) {
                mvpView.requestFailure(code, errorMsg);
            }

            // No loading indicator is shown for this request, so there is nothing to close when it
            // finishes.
            @Override
            public void onFinish() {

            }
        });
    }
}
