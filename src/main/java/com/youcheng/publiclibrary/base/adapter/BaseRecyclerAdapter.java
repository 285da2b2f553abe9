package com.youcheng.publiclibrary.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import butterknife.ButterKnife;

/**
 * Adapter over a list of items. Subclasses name the row layout per view type and fill a row in
 * covert. Their @BindView fields live on the adapter, so they are bound to the row being filled
 * just before covert runs and point at that row only until the next bind.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

  protected Context mContext;

  private List<T> mList;

  private OnRecyclerViewItemClickListener mOnRecyclerViewItemClickListener;

  /**
   * A List is kept as it is, so later changes to it show after a notify; any other collection is
   * copied.
   */
  public BaseRecyclerAdapter(Context context, Collection<T> list) {
    this.mContext = context;
    if (list instanceof List) {
      this.mList = (List<T>) list;
    } else {
      this.mList = list == null ? new ArrayList<T>() : new ArrayList<>(list);
    }
  }

  public List<T> getmList() {
    return mList;
  }

  public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
    this.mOnRecyclerViewItemClickListener = listener;
  }

  protected abstract int getContentView(int viewType);

  protected abstract void covert(BaseViewHolder holder, T data, int position);

  @NonNull
  @Override
  public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(mContext).inflate(getContentView(viewType), parent, false);
    final BaseViewHolder holder = new BaseViewHolder(view);
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        int position = holder.getAdapterPosition();
        if (mOnRecyclerViewItemClickListener != null && position != RecyclerView.NO_POSITION) {
          mOnRecyclerViewItemClickListener.onItemClick(position);
        }
      }
    });
    return holder;
  }

  @Override
  public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
    ButterKnife.bind(this, holder.itemView);
    covert(holder, mList.get(position), position);
  }

  @Override
  public int getItemCount() {
    return mList == null ? 0 : mList.size();
  }

  public interface OnRecyclerViewItemClickListener {
    void onItemClick(int position);
  }
}
