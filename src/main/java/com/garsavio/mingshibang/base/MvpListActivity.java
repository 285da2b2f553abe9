package com.garsavio.mingshibang.base;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.widget.LoadDataLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen around one paged list in a pull-to-refresh layout. A pull down starts again at page
 * "1" and calls onRefresh, a pull up calls onLoadMore; the subclass requests page mNextPage and
 * hands the reply to loadDataSuccess. The layout needs the ids refresh_layout, recycler_view and
 * load_data_layout.
 */
public abstract class MvpListActivity<P extends BasePresenter, T> extends MvpActivity<P>
        implements BaseRecyclerAdapter.OnRecyclerViewItemClickListener {

    private static final String FIRST_PAGE = "1";

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LoadDataLayout loadDataLayout;

    protected BaseRecyclerAdapter<T> mAdapter;

    /**
     * The page to request next; "1" until the first page has arrived, empty after the last one.
     */
    protected String mNextPage = FIRST_PAGE;

    public abstract BaseRecyclerAdapter<T> requireAdapter();

    public abstract void onRefresh();

    public abstract void onLoadMore();

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mAdapter = requireAdapter();
        mAdapter.setOnRecyclerViewItemClickListener(this);
        recyclerView.setLayoutManager(initLinearLayoutManager(LinearLayoutManager.VERTICAL));
        RecyclerView.ItemDecoration itemDecoration = initItemDecoration(0, 0, Color.TRANSPARENT);
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        recyclerView.setAdapter(mAdapter);
        loadDataLayout.setBindView(refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                mNextPage = FIRST_PAGE;
                MvpListActivity.this.onRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                MvpListActivity.this.onLoadMore();
            }
        });
    }

    public LinearLayoutManager initLinearLayoutManager(int orientation) {
        return new LinearLayoutManager(mActivity, orientation, false);
    }

    /**
     * The list's decoration, or null for none, which is the default.
     */
    public RecyclerView.ItemDecoration initItemDecoration(int width, int height, int color) {
        return null;
    }

    /**
     * Whether the footer says there is no more data after the last page. When false, pulling up is
     * turned off instead.
     */
    protected boolean isShowNoMoreData() {
        return false;
    }

    @Override
    public void onItemClick(int position) {
    }

    /**
     * Takes one page: it is added to the list when a next page was asked for (mNextPage neither "1"
     * nor empty) and replaces the list otherwise, as when the whole list is asked for again.
     * nextPage becomes mNextPage; an empty nextPage means this was the last page.
     */
    public void loadDataSuccess(String nextPage, List<T> list) {
        boolean firstPage = TextUtils.isEmpty(mNextPage) || FIRST_PAGE.equals(mNextPage);
        mNextPage = nextPage;
        List<T> items = list == null ? new ArrayList<T>() : new ArrayList<>(list);
        if (firstPage) {
            mAdapter.getmList().clear();
        }
        mAdapter.getmList().addAll(items);
        mAdapter.notifyDataSetChanged();
        loadDataLayout.showSuccess();
        refreshLayout.finishRefresh();
        if (TextUtils.isEmpty(nextPage)) {
            if (isShowNoMoreData()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
                refreshLayout.setEnableLoadMore(false);
            }
        } else {
            refreshLayout.finishLoadMore();
            refreshLayout.setNoMoreData(false);
            refreshLayout.setEnableLoadMore(true);
        }
    }

    /**
     * Also ends a refresh or load that is running.
     */
    @Override
    public void requestFailure(int code, String msg) {
        super.requestFailure(code, msg);
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }
}
