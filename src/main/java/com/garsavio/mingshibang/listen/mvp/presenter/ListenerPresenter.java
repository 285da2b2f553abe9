/*
 * Requests the chapter list from the chapterList endpoint and hands it to a ListenView as a book
 * list. A reply with code RESULT_SUCCESS goes to getBookListSuccess. Any other server code and any
 * transport failure both reach requestFailure. The request shows no loading indicator, so onFinish
 * has nothing to do.
 */
package com.garsavio.mingshibang.listen.mvp.presenter;

import com.garsavio.mingshibang.listen.mvp.model.BookTagModel;
import com.garsavio.mingshibang.listen.mvp.view.ListenView;
import com.garsavio.mingshibang.retrofit.ApiStores;
import com.garsavio.mingshibang.retrofit.MyAppClient;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

public class ListenerPresenter extends BasePresenter<ListenView> {

            /**
             * The call takes no parameters, so every invocation asks for the same list, and each
             * reply's result is passed on in full.
             */
            public void getBookList() {

                addDisposable(MyAppClient.retrofit().create(ApiStores.class).chapterList(), new ApiCallback<BookTagModel>() {
                    @Override
                    public void onSuccess(BookTagModel model) {

                        if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                            mvpView.getBookListSuccess(model.getResult());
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
