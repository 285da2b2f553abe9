/*
 * Loads the stage list and the stage package list for a NewLevelListView, and creates an order for
 * a stage course. Each method builds a Retrofit call through MyAppClient and ApiStores and
 * registers it with addDisposable along with an ApiCallback. That callback routes the answer back
 * to the view. A response whose code equals BaseClassResultBean.RESULT_SUCCESS hands its result to
 * a view success method, and any other code or an onFailure goes to a failure method. The
 * package-list and order calls show a loading indicator first, while the stage-list call shows
 * none.
 */
package com.garsavio.mingshibang.listen.mvp.presenter;

import com.garsavio.mingshibang.accountinfo.LoginAccountInfo;
import com.garsavio.mingshibang.listen.mvp.model.BuyPackageModel;
import com.garsavio.mingshibang.listen.mvp.model.StageModel;
import com.garsavio.mingshibang.listen.mvp.view.NewLevelListView;
import com.garsavio.mingshibang.mine.mvp.model.OrderModelItem;
import com.garsavio.mingshibang.mine.mvp.model.PayModel;
import com.garsavio.mingshibang.retrofit.ApiStores;
import com.garsavio.mingshibang.retrofit.MyAppClient;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;
import com.youcheng.publiclibrary.utils.GsonUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NewLevelListPresenter extends BasePresenter<NewLevelListView> {
    /**
     * 获取进阶课程
     */
    public void getStageParentList(String parentId, String level) {
        // parentId and level go to stageList unchanged. No loading indicator is shown for this
        // call, which is why onFinish has nothing to undo.
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).stageList(parentId, level), new ApiCallback<StageModel>() {
            @Override
            public void onSuccess(StageModel model) {
                // A response can arrive normally yet carry an error code. Only RESULT_SUCCESS
                // counts as success, and for any other code the server's code and info text are
                // passed to requestFailure.
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.getStageParentListSuccess(model.getResult());
                } else {
                    mvpView.requestFailure(model.getCode(), model.getInfo());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failures reported by ApiCallback reach the same requestFailure method as server
                // error codes.
                mvpView.requestFailure(code, msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 获取进阶课章节包
     */
    public void buyMissionPackageList() {
        // This showLoading is matched only by the dismissLoading in onFinish below, so the two
        // must be kept or removed together.
        mvpView.showLoading();
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).stagePacketList(), new ApiCallback<BuyPackageModel>() {
            @Override
            public void onSuccess(BuyPackageModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.getBuyPackageListSuccess(model.getResult());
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
                mvpView.dismissLoading();
            }
        });
    }

    /**
     * 进阶课生成订单
     */
    public void buyCourse(String packetId, String productId, String couponId) {
        mvpView.showLoading();
        // The order goes to the server as a JSON body built from an OrderModelItem, not as
        // separate parameters.
        OrderModelItem orderModelItem = new OrderModelItem();
        orderModelItem.setPacketId(packetId);
        // Platform and user agent are fixed strings for every order placed here; only packetId,
        // productId and couponId vary per call.
        orderModelItem.setPlatform("1");
        orderModelItem.setProductId(productId);
        orderModelItem.setCouponId(couponId);
        orderModelItem.setUserAgent("android");
        // The value returned by load() is used without a null check, so a login account must have
        // been stored before an order is placed.
        orderModelItem.setUserId(LoginAccountInfo.getInstance().load().getId());
        String info = GsonUtils.toJson(orderModelItem);
        // Gson's JSON text is wrapped as a UTF-8 JSON request body for buyCourse.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), info);
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).buyCourse(body), new ApiCallback<PayModel>() {
            @Override
            public void onSuccess(PayModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.getPayParamsSuccess(model.getResult());
                } else {
                    // Order errors go to getPayParamsFailure rather than requestFailure, both for
                    // error codes here and in onFailure.
                    mvpView.getPayParamsFailure(model.getCode(), model.getInfo());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.getPayParamsFailure(code, msg);
            }

            @Override
            public void onFinish() {
                mvpView.dismissLoading();
            }
        });
    }
}
