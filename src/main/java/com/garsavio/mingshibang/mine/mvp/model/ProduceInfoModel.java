/*
 * Response type for the product-info request, with its result typed as BookModelItem.
 */
package com.garsavio.mingshibang.mine.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

public class ProduceInfoModel extends BaseClassResultBean<BookModelItem> {

}
