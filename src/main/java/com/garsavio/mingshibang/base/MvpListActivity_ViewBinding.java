package com.garsavio.mingshibang.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsavio.mingshibang.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youcheng.publiclibrary.widget.LoadDataLayout;

/**
 * Binds the refresh layout, the list and the load-data layout of every MvpListActivity. Screens'
 * own bindings extend it and call unbind here last.
 */
public class MvpListActivity_ViewBinding implements Unbinder {
  private MvpListActivity target;

  public MvpListActivity_ViewBinding(MvpListActivity target) {
    // Looks views up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MvpListActivity_ViewBinding(MvpListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the layout or the view has another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.load_data_layout, "field 'loadDataLayout'", LoadDataLayout.class);
  }

  @Override
  public void unbind() {
    MvpListActivity target = this.target;
    // A second unbind throws instead of doing nothing, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.loadDataLayout = null;
  }
}
