/*
 * WeChat constants shared by the registration receiver and the mini program launch screen: the app
 * id, plus the mini program name and page to open.
 */
package com.garsavio.mingshibang.wxapi;

public class AppConst {
    public static final String  WX_APP_ID       = "YOUR_WX_APP_ID";

    public static final String  WX_APP_USERNAME = "YOUR_MINI_PROGRAM_USERNAME";

    public static final String  WX_APP_PATH     = "pages/teacher-qrcode/teacher-qrcode";
}
