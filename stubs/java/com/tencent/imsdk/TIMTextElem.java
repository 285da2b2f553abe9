// Stands in for the Tencent IM SDK (com.tencent.imsdk): a text element.
package com.tencent.imsdk;

public class TIMTextElem extends TIMElem {

  private final String mText;

  public TIMTextElem(String text) {
    mText = text;
  }

  @Override
  public TIMElemType getType() {
    return TIMElemType.Text;
  }

  public String getText() {
    return mText;
  }
}
