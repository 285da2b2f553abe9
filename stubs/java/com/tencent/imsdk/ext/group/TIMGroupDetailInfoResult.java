// Stands in for the Tencent IM SDK (com.tencent.imsdk.ext.group): one group's details.
package com.tencent.imsdk.ext.group;

public class TIMGroupDetailInfoResult {

  private final String mGroupName;

  public TIMGroupDetailInfoResult(String groupName) {
    mGroupName = groupName;
  }

  public String getGroupName() {
    return mGroupName;
  }
}
