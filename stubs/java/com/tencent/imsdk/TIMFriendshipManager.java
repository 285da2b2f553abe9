// Stands in for the Tencent IM SDK (com.tencent.imsdk): each user's own profile fields
// (nickname, avatar), kept as they are given.
package com.tencent.imsdk;

import java.util.HashMap;
import java.util.Map;

public class TIMFriendshipManager {

  private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

  private final Map<String, Map<String, Object>> mProfiles = new HashMap<>();

  public static TIMFriendshipManager getInstance() {
    return INSTANCE;
  }

  public void modifySelfProfile(HashMap<String, Object> profile, TIMCallBack callBack) {
    String user = TIMManager.getInstance().getLoginUser();
    if (user == null) {
      callBack.onError(6014, "not logged in");
      return;
    }
    Map<String, Object> fields = mProfiles.get(user);
    if (fields == null) {
      fields = new HashMap<>();
      mProfiles.put(user, fields);
    }
    fields.putAll(profile);
    callBack.onSuccess();
  }

  /** The signed-in user's "Tag_Profile_IM_Nick", or null when none was set. */
  public String getSelfNickName() {
    Map<String, Object> fields = mProfiles.get(TIMManager.getInstance().getLoginUser());
    Object nick = fields == null ? null : fields.get("Tag_Profile_IM_Nick");
    return nick == null ? null : nick.toString();
  }
}
