package com.youcheng.publiclibrary.base;

/**
 * What every presenter may ask of its view: a loading indicator and the report of a failed
 * request.
 */
public interface BaseView {

  void showLoading();

  /**
   * Shows the loading indicator with a message, or changes the message of the one already shown.
   */
  void showMessageLoading(String message);

  void dismissLoading();

  /**
   * code is the server's code for a reply that arrived, or the HTTP status or -1 for a request
   * that failed on the way.
   */
  void requestFailure(int code, String msg);
}
