/*
 * Declares one callback that delivers the loaded book tag data.
 */
package com.garsavio.mingshibang.listen.mvp.view;

import com.garsavio.mingshibang.listen.mvp.model.BookTagModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface ListenView extends BaseView {
    void getBookListSuccess(BookTagModel.Object data);
}
