/*
 * Stores two objects and, when run, passes both to a static method of b.
 */
package com.xiaomi.b.b;

import com.xiaomi.b.a.c;

class d implements Runnable {

    final b b_3;
    final c a;

    d(b xmmsgreceiver, c xmpushmessage) {
        b_3 = xmmsgreceiver;
        a = xmpushmessage;
    }

    @Override
    public void run() {
        b.access$5000(b_3, a);
    }
}
