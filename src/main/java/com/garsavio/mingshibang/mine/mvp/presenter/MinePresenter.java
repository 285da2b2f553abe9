/*
 * Loads the data for the user's own page and, on a success code, both shows it and refreshes the
 * stored login account with the returned user.
 */
package com.garsavio.mingshibang.mine.mvp.presenter;

import com.garsavio.mingshibang.accountinfo.LoginAccountInfo;
import com.garsavio.mingshibang.mine.mvp.model.MineModel;
import com.garsavio.mingshibang.mine.mvp.view.MineView;
import com.garsavio.mingshibang.retrofit.ApiStores;
import com.garsavio.mingshibang.retrofit.MyAppClient;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

public class MinePresenter extends BasePresenter<MineView> {

    /**
     * 获取我的page info
     */
    public void getMineInfo(){
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).userMine(), new ApiCallback<MineModel>() {
            @Override
            public void onSuccess(MineModel mineModel) {
                if (mineModel.getCode() == BaseClassResultBean.RESULT_SUCCESS){
                    mvpView.getMineInfoSuccess(mineModel.getResult());
                    // Stores the returned user through LoginAccountInfo, the same holder other
                    // presenters read the user id from with load(); it runs only after the view
                    // callback has returned.
                    LoginAccountInfo.getInstance().save(mineModel.getResult().getUser());
                }else {
                    mvpView.requestFailure(mineModel.getCode(),mineModel.getInfo());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.requestFailure(code,msg);
            }

            // No loading indicator is shown for this request, so nothing is closed here.
            @Override
            public void onFinish() {
            }
        });
    }
}
