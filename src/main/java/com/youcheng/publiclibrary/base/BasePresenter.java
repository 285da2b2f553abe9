package com.youcheng.publiclibrary.base;

import com.youcheng.publiclibrary.retrofit.ApiCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds the view between attachView and detachView and the requests started for it. Detaching
 * disposes every request still running, so no callback reaches a view that is gone.
 */
public class BasePresenter<V> {

  public V mvpView;

  private CompositeDisposable mCompositeDisposable;

  public void attachView(V mvpView) {
    this.mvpView = mvpView;
  }

  public void detachView() {
    this.mvpView = null;
    if (mCompositeDisposable != null) {
      mCompositeDisposable.dispose();
      mCompositeDisposable = null;
    }
  }

  /**
   * Runs the request on the io scheduler and delivers its result on the main thread.
   */
  public <M> void addDisposable(Observable<M> observable, ApiCallback<M> callback) {
    if (mCompositeDisposable == null) {
      mCompositeDisposable = new CompositeDisposable();
    }
    mCompositeDisposable.add(observable.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(callback));
  }
}
