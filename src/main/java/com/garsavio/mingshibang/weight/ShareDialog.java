/*
 * Shows a full-width share sheet. The caller supplies the click handlers for the three action rows
 * through the setter methods, while the cancel row is wired to the dialog itself and only closes
 * it. The views are looked up once in the constructor, so the setters work any time after
 * construction.
 */
package com.garsavio.mingshibang.weight;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garsavio.mingshibang.R;
import com.youcheng.publiclibrary.widget.dialog.BaseDialog;

public class ShareDialog extends BaseDialog implements View.OnClickListener {

    private TextView tvShareWechat;
    private TextView tvShareWechatFriend;
    private TextView tvCopyUrl;
    private TextView tvShareCancel;

    public ShareDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_share);
        layoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        tvShareWechat = findViewById(R.id.tv_share_wechat);
        tvShareWechatFriend = findViewById(R.id.tv_share_wechat_friend);
        tvCopyUrl = findViewById(R.id.tv_copy_url);
        tvShareCancel = findViewById(R.id.tv_share_cancel);
        tvShareCancel.setOnClickListener(this);
    }

    /**
     * Replaces any earlier listener on this row, and the dialog does not dismiss itself after the
     * click.
     */
    public void setTvShareWechatOnClickListener(View.OnClickListener onClickListener){
        tvShareWechat.setOnClickListener(onClickListener);
    }

    public void setTvShareWechatFriendOnClickListener(View.OnClickListener onClickListener){
        tvShareWechatFriend.setOnClickListener(onClickListener);
    }

    public void setTvCopyUrl(View.OnClickListener onClickListener){
        tvCopyUrl.setOnClickListener(onClickListener);
    }

    /**
     * Only the cancel row registers this listener, so no other view reaches the dismiss branch.
     */
    @Override
    public void onClick(View view) {
        if (view.equals(tvShareCancel)){
            dismiss();
        }
    }
}
