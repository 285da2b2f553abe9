package com.youcheng.publiclibrary.base;

/**
 * A reply whose payload sits under "result", as in {"code":200,"info":"","result":{...}}.
 */
public class BaseClassResultBean<T> extends BaseResultBean {

  private T result;

  public T getResult() {
    return result;
  }

  public void setResult(T result) {
    this.result = result;
  }
}
