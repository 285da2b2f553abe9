/*
 * Supplies the practice home screen with a fixed menu built in memory: three entries, each with an
 * icon, a title and a tagline. The list goes straight to the view, with no network request and no
 * failure path.
 */
package com.garsavio.mingshibang.brush.mvp.presenter;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.accountinfo.LoginAccountInfo;
import com.garsavio.mingshibang.brush.mvp.model.BrushModelItem;
import com.garsavio.mingshibang.brush.mvp.view.BrushView;
import com.youcheng.publiclibrary.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class BrushPresenter extends BasePresenter<BrushView> {

    //刷题列表数据
    public void getBrushList(){
        // The loaded account is not kept or used, so the menu is the same whoever is logged in.
        LoginAccountInfo.getInstance().load();
        List<BrushModelItem> brushModelItemList = new ArrayList<>();
        brushModelItemList.add(new BrushModelItem(R.mipmap.icon_brush_two, "历年真题", "历年真题，详细讲解！"));
        brushModelItemList.add(new BrushModelItem(R.mipmap.icon_brush_three, "每日一练","不积小流，无以成江河！"));
        brushModelItemList.add(new BrushModelItem(R.mipmap.icon_brush_four, "错题库","纠正错误，突破瓶颈！"));

        mvpView.getBrushListSuccess(brushModelItemList);
    }
}
