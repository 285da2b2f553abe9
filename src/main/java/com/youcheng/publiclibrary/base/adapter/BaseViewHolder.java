package com.youcheng.publiclibrary.base.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one row. Adapters bind the row's views through their own fields, so it holds nothing
 * but the row.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

  public BaseViewHolder(@NonNull View itemView) {
    super(itemView);
  }
}
