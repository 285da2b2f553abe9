/*
 * Shows one circular image per UserInfo: a user with an empty avatar gets a fixed add icon, and
 * any other user has the avatar loaded through GlideUtils. MinCourseAdapter gives it a two-item
 * list for each course row and listens for taps on those items.
 */
package com.garsavio.mingshibang.mine.adapter;

import android.content.Context;
import android.text.TextUtils;

import butterknife.BindView;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.accountinfo.UserInfo;
import com.garsavio.mingshibang.utils.GlideUtils;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;
import com.youcheng.publiclibrary.widget.CircleImageView;

import java.util.Collection;

public class ShareUserAdapter extends BaseRecyclerAdapter<UserInfo> {

    @BindView(R.id.iv_user_avatar)
    CircleImageView ivUserAvatar;

    public ShareUserAdapter(Context context, Collection<UserInfo> collection) {
        super(context, collection);
    }

    @Override
    protected void covert(BaseViewHolder holder, UserInfo data, int position) {
        // TextUtils.isEmpty treats null and an empty string the same, so both show the add icon.
        if (TextUtils.isEmpty(data.getAvatar())) {
            ivUserAvatar.setImageResource(R.mipmap.icon_share_add);
        } else {
            GlideUtils.loadUserAvatar(mContext, data.getAvatar(), ivUserAvatar);
        }
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.list_item_share_user;
    }
}
