// Stands in for the Huawei HMS API error (com.huawei.hms.common).
package com.huawei.hms.common;

public class ApiException extends Exception {
  public ApiException(String message) {
    super(message);
  }
}
