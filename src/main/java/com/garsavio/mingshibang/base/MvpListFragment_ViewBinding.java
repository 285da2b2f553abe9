package com.garsavio.mingshibang.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsavio.mingshibang.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youcheng.publiclibrary.widget.LoadDataLayout;

/**
 * Binds the refresh layout, the list and the load-data layout of every MvpListFragment. Pages' own
 * bindings extend it and call unbind here last.
 */
public class MvpListFragment_ViewBinding implements Unbinder {
  private MvpListFragment target;

  public MvpListFragment_ViewBinding(MvpListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the layout or the view has another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.load_data_layout, "field 'loadDataLayout'", LoadDataLayout.class);
  }

  @Override
  public void unbind() {
    MvpListFragment target = this.target;
    // A second unbind throws instead of doing nothing, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.loadDataLayout = null;
  }
}
