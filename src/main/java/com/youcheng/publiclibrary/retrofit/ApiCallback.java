package com.youcheng.publiclibrary.retrofit;

import java.io.IOException;

import io.reactivex.observers.DisposableObserver;
import retrofit2.HttpException;

/**
 * Observer of one request. A reply that arrives goes to onSuccess whatever its own code; a failed
 * request goes to onFailure with the HTTP status, or -1 when no reply came. onFinish follows
 * either.
 */
public abstract class ApiCallback<M> extends DisposableObserver<M> {

  public static final int ERROR_NETWORK = -1;

  public abstract void onSuccess(M model);

  public abstract void onFailure(int code, String msg);

  public abstract void onFinish();

  @Override
  public void onNext(M model) {
    onSuccess(model);
  }

  @Override
  public void onError(Throwable e) {
    if (e instanceof HttpException) {
      HttpException httpException = (HttpException) e;
      onFailure(httpException.code(), "服务器异常(" + httpException.code() + ")");
    } else if (e instanceof IOException) {
      onFailure(ERROR_NETWORK, "网络连接失败，请检查网络");
    } else {
      onFailure(ERROR_NETWORK, "请求失败");
    }
    onFinish();
  }

  @Override
  public void onComplete() {
    onFinish();
  }
}
