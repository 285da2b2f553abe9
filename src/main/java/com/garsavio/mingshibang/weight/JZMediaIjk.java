package com.garsavio.mingshibang.weight;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * The players' media engine. It plays through the platform's media player.
 */
public class JZMediaIjk extends JZMediaSystem {

  public JZMediaIjk(Jzvd jzvd) {
    super(jzvd);
  }
}
