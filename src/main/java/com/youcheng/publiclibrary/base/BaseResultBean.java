package com.youcheng.publiclibrary.base;

/**
 * The envelope of every server reply: a code and a message. Only RESULT_SUCCESS means the request
 * was carried out.
 */
public class BaseResultBean {

  public static final int RESULT_SUCCESS = 200;

  private int code;
  private String info;

  public int getCode() {
    return code;
  }

  public void setCode(int code) {
    this.code = code;
  }

  public String getInfo() {
    return info;
  }

  public void setInfo(String info) {
    this.info = info;
  }
}
