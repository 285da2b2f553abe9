// Stands in for the Tencent IM SDK (com.tencent.imsdk): a custom element, summed up by its
// description.
package com.tencent.imsdk;

public class TIMCustomElem extends TIMElem {

  private final String mDesc;

  public TIMCustomElem(String desc) {
    mDesc = desc;
  }

  @Override
  public TIMElemType getType() {
    return TIMElemType.Custom;
  }

  public String getDesc() {
    return mDesc;
  }
}
