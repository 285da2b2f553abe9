/*
 * Holds two distinct integer request codes, one for camera results and one for preview results.
 */
package com.garsavio.mingshibang.utils;

public class RequestCode {

    public final static int REQUEST_CODE_CAMERA = 100;
    public final static int REQUEST_CODE_PREVIEW = 101;

}
