/*
 * Gives the job/view response a concrete result type whose payload is a PositionModelItem.
 */
package com.garsavio.mingshibang.position.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

public class PositionDetailModel extends BaseClassResultBean<PositionModelItem> {

}
