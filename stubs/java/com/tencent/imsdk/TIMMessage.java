// Stands in for the Tencent IM SDK (com.tencent.imsdk): a message made of elements.
package com.tencent.imsdk;

import java.util.Arrays;
import java.util.List;

public class TIMMessage {

  private final List<TIMElem> mElements;

  public TIMMessage(TIMElem... elements) {
    mElements = Arrays.asList(elements);
  }

  public int getElementCount() {
    return mElements.size();
  }

  public TIMElem getElement(int index) {
    return mElements.get(index);
  }
}
