package com.garsavio.mingshibang.weight;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * The players' media engine, named for ijkplayer, which no registry serves: it plays through the
 * platform's media player instead.
 */
public class JZMediaIjk extends JZMediaSystem {

    public JZMediaIjk(Jzvd jzvd) {
        super(jzvd);
    }
}
