// Stands in for the Huawei HMS task listener (com.huawei.hmf.tasks).
package com.huawei.hmf.tasks;

public interface OnCompleteListener<T> {
  void onComplete(Task<T> task);
}
