// Stands in for SmartRefreshLayout 1.x's classic footer (com.scwang.smartrefresh.layout.footer):
// the served 2.x footer, com.scwang.smart.refresh.footer.ClassicsFooter, under the old name.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

public class ClassicsFooter extends com.scwang.smart.refresh.footer.ClassicsFooter {
  public ClassicsFooter(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
