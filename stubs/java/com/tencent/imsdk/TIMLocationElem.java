// Stands in for the Tencent IM SDK (com.tencent.imsdk): a location element, named by its
// description.
package com.tencent.imsdk;

public class TIMLocationElem extends TIMElem {

  private final String mDesc;

  public TIMLocationElem(String desc) {
    mDesc = desc;
  }

  @Override
  public TIMElemType getType() {
    return TIMElemType.Location;
  }

  public String getDesc() {
    return mDesc;
  }
}
