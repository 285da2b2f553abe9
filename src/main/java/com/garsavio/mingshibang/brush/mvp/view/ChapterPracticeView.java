package com.garsavio.mingshibang.brush.mvp.view;

import com.garsavio.mingshibang.listen.mvp.model.BuyPackageModel;
import com.garsavio.mingshibang.listen.mvp.model.ChapterModel;
import com.garsavio.mingshibang.mine.mvp.model.PayModel;
import com.youcheng.publiclibrary.base.BaseView;

/**
 * The chapter practice list success returns the parentId it was loaded for. The VIP package
 * and payment parameter requests each have a success and a failure callback.
 */
public interface ChapterPracticeView extends BaseView {

    /**
     * 获取章节练习列表 success
     */
    void getChapterPracticeListSuccess(String parentId, ChapterModel.Object chapterModel);

    /**
     * 获取购买vip列表 success
     */
    void getBuyPackageListSuccess(BuyPackageModel.Object buyPackageModel);

    /**
     * 获取购买vip列表 failure
     */
    void getBuyPackageListFailure(int flag, String msg);


    /**
     * 获取购买support参数 success
     */
    void getPayParamsSuccess(PayModel.Object payModel);

    /**
     * 获取购买support参数 failure
     */
    void getPayParamsFailure(int flag, String msg);
}
