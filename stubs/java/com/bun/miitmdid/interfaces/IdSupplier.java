// Stands in for the device-id (OAID) service's id holder (com.bun.miitmdid).
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
  String getOAID();
}
