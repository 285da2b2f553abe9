/*
 * Shows the coupons that were received in a vertical RecyclerView, together with a picture, a "go
 * use" button and a close icon. Both the button and the icon only dismiss the dialog. Callers pass
 * the coupon list to setData, which builds and attaches the adapter, and can load an image into
 * the view returned by getRivPicture.
 */
package com.garsavio.mingshibang.weight;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.common.mvp.model.CouponModelItem;
import com.garsavio.mingshibang.weight.adapter.GetCouponAdapter;
import com.youcheng.publiclibrary.widget.dialog.BaseDialog;

import java.util.List;

/**
 * 类作用: 领取优惠券成功
 */
public class GetCouponDialog extends BaseDialog implements View.OnClickListener {

    private Button btGoUse;
    private RecyclerView recyclerView;
    private GetCouponAdapter mGetCouponAdapter;
    private ImageView ivClose;
    private RoundedImageView rivPicture;

    public GetCouponDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_get_coupon);
        layoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rivPicture = findViewById(R.id.riv_picture);
        recyclerView = findViewById(R.id.recycler_view);
        btGoUse = findViewById(R.id.bt_go_use);
        btGoUse.setOnClickListener(this);
        // A RecyclerView lays out no rows without a layout manager, so a vertical one is set here
        // before setData attaches an adapter.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bt_go_use:
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    /**
     * Each call builds a new adapter from the given list and attaches it, replacing any earlier
     * one. getmGetCouponAdapter returns null until the first call.
     */
    public void setData(List<CouponModelItem> couponModelItemList){
        mGetCouponAdapter = new GetCouponAdapter(getContext(),couponModelItemList);
        recyclerView.setAdapter(mGetCouponAdapter);
    }

    public GetCouponAdapter getmGetCouponAdapter() {
        return mGetCouponAdapter;
    }

    /**
     * Only stores the reference. The RecyclerView keeps showing whichever adapter setData last
     * attached.
     */
    public void setmGetCouponAdapter(GetCouponAdapter mGetCouponAdapter) {
        this.mGetCouponAdapter = mGetCouponAdapter;
    }

    public RoundedImageView getRivPicture() {
        return rivPicture;
    }

    /**
     * Only replaces the field. The picture view inside the dialog layout stays as it is, and later
     * getRivPicture calls return the view passed in here.
     */
    public void setRivPicture(RoundedImageView rivPicture) {
        this.rivPicture = rivPicture;
    }
}
