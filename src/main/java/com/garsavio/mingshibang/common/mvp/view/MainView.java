package com.garsavio.mingshibang.common.mvp.view;

import com.garsavio.mingshibang.common.mvp.model.VideoModel;
import com.garsavio.mingshibang.listen.adapter.AnswerSingleAdapter;
import com.garsavio.mingshibang.listen.mvp.model.VideoModelItem;
import com.garsavio.mingshibang.mine.mvp.model.PayModel;
import com.youcheng.publiclibrary.base.BaseView;

/**
 * Callbacks for the main listening page. Video results echo the request's isLoadMore flag so the
 * view can tell which load a result belongs to.
 */
public interface MainView extends BaseView {

    /**
     * 获取听课视频成功
     *
     * @param videoObject
     */
    void getVideoSuccess(VideoModel.Object videoObject, boolean isLoadMore);

    /**
     * 获取听课视频失败
     *
     * @param code
     * @param msg
     */
    void getVideoFailure(int code, String msg, boolean isLoadMore);

    /**
     * 提交单选题答案成功
     *
     * @param videoModelItem
     * @param answerSingleAdapter
     * @param selectAnswerPosition
     */
    void submitAnswerSingleSuccess(VideoModelItem videoModelItem, AnswerSingleAdapter answerSingleAdapter, int selectAnswerPosition);

    /**
     * 提交多选题答案成功
     */
    void submitAnswerMoreSuccess();

    /**
     * 获取支付参数成功
     *
     * @param payObject
     */
    void getPayParamsSuccess(PayModel.Object payObject);

    /**
     * 获取支付参数失败
     *
     * @param code
     * @param msg
     */
    void getPayParamsFailure(int code, String msg);

}
