/*
 * Finds the avatar image under a given source view and stores it in ShareUserAdapter's
 * ivUserAvatar; unbind clears it and throws if called a second time.
 */
package com.garsavio.mingshibang.mine.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsavio.mingshibang.R;
import com.youcheng.publiclibrary.widget.CircleImageView;

public class ShareUserAdapter_ViewBinding implements Unbinder {
    private ShareUserAdapter target;

    public ShareUserAdapter_ViewBinding(ShareUserAdapter target, View source) {
        this.target = target;

        // Throws an exception naming the field if the id is missing or the view is not a
        // CircleImageView.
        target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", CircleImageView.class);
    }

    @Override
    public void unbind() {
        ShareUserAdapter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivUserAvatar = null;
    }
}
