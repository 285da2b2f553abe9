// Stands in for the device-id (OAID) service's answer callback (com.bun.miitmdid).
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
  void onSupport(IdSupplier supplier);
}
