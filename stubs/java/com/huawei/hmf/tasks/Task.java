// Stands in for the Huawei HMS task (com.huawei.hmf.tasks): an already finished task that holds
// its result or the exception it failed with.
package com.huawei.hmf.tasks;

public class Task<T> {
  private final T result;
  private final Exception exception;

  public Task(T result, Exception exception) {
    this.result = result;
    this.exception = exception;
  }

  public boolean isSuccessful() {
    return exception == null;
  }

  public Exception getException() {
    return exception;
  }

  public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
    listener.onComplete(this);
    return this;
  }
}
