/*
 * Robolectric tests of two app-wide reactions. A screen created with a saved-state Bundle launches
 * SplashActivity, while a configuration recreate launches nothing and leaves the offline push
 * manager in the foreground. A ringing phone state pauses the current JZVD player.
 */
package com.garsavio.mingshibang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.garsavio.mingshibang.account.UserAgreementActivity;
import com.garsavio.mingshibang.common.SplashActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

@RunWith(RobolectricTestRunner.class)
public class MSBApplicationTest {

  /**
   * A screen restored from saved state restarts the app through the splash; a screen that is
   * rotated stays, and the app stays in the foreground.
   */
  @Test
  public void restoredScreenRestartsThroughSplash() {
    // A non-null Bundle makes create look like a restore from saved state.
    Robolectric.buildActivity(UserAgreementActivity.class).create(new Bundle());
    assertEquals(SplashActivity.class.getName(),
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

    // setup runs the full start sequence, then recreate goes through a configuration change, which
    // must start no other screen.
    Robolectric.buildActivity(UserAgreementActivity.class).setup().recreate();
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    assertTrue(V2TIMManager.getOfflinePushManager().isForeground());
  }

  /** A ringing call pauses the video that is playing. */
  @Test
  public void ringingCallPausesThePlayingVideo() {
    Context app = RuntimeEnvironment.getApplication();
    JzvdStd video = new JzvdStd(app);
    video.state = Jzvd.STATE_PLAYING;
    video.mediaInterface = new JZMediaSystem(video);
    video.mediaInterface.mMediaHandler = new Handler(Looper.getMainLooper());
    // Marks this player as the current one, which the call-state handling looks up.
    Jzvd.CURRENT_JZVD = video;
    TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
    // The telephony shadow reports the ringing state to its registered listeners within this call,
    // so the next line can check the state at once.
    shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, "10086");
    assertEquals(Jzvd.STATE_PAUSE, video.state);
    // Cleared so the static player does not carry over into later tests.
    Jzvd.CURRENT_JZVD = null;
  }
}
