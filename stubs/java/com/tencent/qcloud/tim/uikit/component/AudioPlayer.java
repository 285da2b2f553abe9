// Stands in for Tencent's IM UI kit (com.tencent.qcloud.tim.uikit.component): the voice message
// player. The stand-in's chats carry text only, so nothing ever plays.
package com.tencent.qcloud.tim.uikit.component;

public class AudioPlayer {

  private static final AudioPlayer INSTANCE = new AudioPlayer();

  public static AudioPlayer getInstance() {
    return INSTANCE;
  }

  public void stopPlay() {
  }
}
