package com.garsavio.mingshibang.mine.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

/**
 * Reply to a profile save; only its code and info are read.
 */
public class UpdateUserInfoModel extends BaseClassResultBean<Object> {

}
