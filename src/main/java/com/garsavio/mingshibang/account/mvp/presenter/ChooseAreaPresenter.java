package com.garsavio.mingshibang.account.mvp.presenter;

import com.garsavio.mingshibang.account.mvp.model.ChooseAreaModel;
import com.garsavio.mingshibang.account.mvp.view.ChooseAreaView;
import com.garsavio.mingshibang.retrofit.ApiStores;
import com.garsavio.mingshibang.retrofit.MyAppClient;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;
import com.youcheng.publiclibrary.utils.GsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Drives the area step of onboarding: it fetches the areas under a parent code, and it submits all
 * the user's choices. Both calls use the ApiStores service built from MyAppClient's Retrofit and
 * are registered with addDisposable. A reply with the success code goes to the view's success
 * method. Any other server code, or a transport failure, goes to requestFailure. Only the submit
 * shows the blocking loading dialog, which its onFinish dismisses.
 */
public class ChooseAreaPresenter extends BasePresenter<ChooseAreaView> {

    /**
     * Passes parentCode to areaList unchanged. No dialog is shown, so onFinish has nothing to
     * undo.
     */
    public void getAreaList(String parentCode) {
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).areaList(parentCode),
                new ApiCallback<ChooseAreaModel>() {
                    @Override
                    public void onSuccess(ChooseAreaModel model) {
                        // A reply can arrive with an error code in the body; in that case the
                        // server's own code and info are passed on.
                        if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                            mvpView.getAreaListSuccess(model.getResult());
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

    // 提交用户选择的考试类别、学段、学科和地区
    public void submitUserSet(String subjectId, String gradeId, String courseId, List<String> areaCodes) {
        // Opens the dialog before the request; onFinish closes it whether the request succeeds or
        // fails.
        mvpView.showLoading();
        // The keys follow the server's names, which differ from the parameter names: subjectId
        // goes out as classId, and courseId goes out as subjectId. For example, ("2", "5", "9",
        // ["a", "b"]) is sent as
        // {"classId":"2","gradeId":"5","subjectId":"9","regionCodes":["a","b"]}, with the keys in
        // HashMap order.
        Map<String, Object> params = new HashMap<>();
        params.put("classId", subjectId);
        params.put("gradeId", gradeId);
        params.put("subjectId", courseId);
        params.put("regionCodes", areaCodes);
        // Sends the map as a JSON body declared as UTF-8; the list of area codes becomes a JSON
        // array.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), GsonUtils.toJson(params));
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).userSet(body),
                new ApiCallback<BaseClassResultBean>() {
                    @Override
                    public void onSuccess(BaseClassResultBean model) {
                        if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                            mvpView.submitUserSetSuccess();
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
}
