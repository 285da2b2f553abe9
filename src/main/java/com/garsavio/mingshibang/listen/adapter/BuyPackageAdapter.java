/*
 * Renders a list of BookModelItem purchase packages, one row per item, and styles each row by its
 * selected flag. Each time a selected row is bound, the adapter passes that item to the Callback
 * given at construction, so the host learns the current selection whenever the list is drawn. The
 * three view fields are filled from each row view by the companion binding class.
 */
package com.garsavio.mingshibang.listen.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.mine.mvp.model.BookModelItem;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;

import java.util.Collection;

public class BuyPackageAdapter extends BaseRecyclerAdapter<BookModelItem> {

    @BindView(R.id.ll_item)
    LinearLayout llItem;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_status)
    ImageView ivStatus;

    /**
     * Receives the selected item. It is called without a null check whenever a selected row is
     * bound, so the constructor needs a non-null callback.
     */
    private Callback mCallback;

    public BuyPackageAdapter(Context context, Collection<BookModelItem> collection, Callback callback) {
        super(context, collection);
        this.mCallback = callback;
    }

    @Override
    protected void covert(BaseViewHolder holder, BookModelItem data, int position) {
        // Both branches set the background, the text colour and the status icon, so nothing from
        // an earlier binding of the same views carries over.
        if (data.isSelected()) {
            llItem.setBackground(ContextCompat.getDrawable(mContext, R.drawable.round_corner_8_orange_fe6600_bg_yellow_fef7ee));
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.black_333333));
            // This fires on every bind of a selected row, not only on a click, so the host may
            // receive the same item more than once.
            mCallback.selectedBuyPackage(data);
            ivStatus.setVisibility(View.VISIBLE);
        } else {
            llItem.setBackground(ContextCompat.getDrawable(mContext, R.drawable.round_corner_8_grey_c3c3c1_bg_white));
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.black_333333));
            ivStatus.setVisibility(View.GONE);
        }

        tvTitle.setText(data.getName());
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.list_item_buy_package;
    }

    public interface Callback {
        //选中
        void selectedBuyPackage(BookModelItem data);
    }

}
