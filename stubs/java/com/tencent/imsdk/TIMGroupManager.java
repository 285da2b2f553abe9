// Stands in for the Tencent IM SDK (com.tencent.imsdk): the groups' names, as registered through
// IMServerHooks.createGroup.
package com.tencent.imsdk;

import com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TIMGroupManager {

  private static final TIMGroupManager INSTANCE = new TIMGroupManager();

  private final Map<String, String> mNames = new HashMap<>();

  public static TIMGroupManager getInstance() {
    return INSTANCE;
  }

  /** Answers the groups that exist among groupIds; unknown ids are left out. */
  public void getGroupInfo(List<String> groupIds, TIMValueCallBack<List<TIMGroupDetailInfoResult>> callBack) {
    List<TIMGroupDetailInfoResult> results = new ArrayList<>();
    for (String id : groupIds) {
      if (mNames.containsKey(id)) {
        results.add(new TIMGroupDetailInfoResult(mNames.get(id)));
      }
    }
    callBack.onSuccess(results);
  }

  void setName(String groupId, String name) {
    mNames.put(groupId, name);
  }

  String getName(String groupId) {
    return mNames.get(groupId);
  }
}
