/*
 * Builds each row of a course list from a BookModelItem: the item's channel picks the status
 * badge, the buy button, the tag text and whether the share row shows, while the cover, name,
 * description and two prices are filled for every row. Each row also gets a nested horizontal list
 * of exactly two share slots, run by ShareUserAdapter, which shows avatars from the item's accept
 * list. Buy and share taps go back through the Callback passed to the constructor.
 */
package com.garsavio.mingshibang.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.accountinfo.UserInfo;
import com.garsavio.mingshibang.mine.mvp.model.BookModelItem;
import com.garsavio.mingshibang.utils.GlideUtils;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MinCourseAdapter extends BaseRecyclerAdapter<BookModelItem> {

    @BindView(R.id.iv_course_mark)
    ImageView ivCourseMark;
    @BindView(R.id.iv_course)
    ImageView ivCourse;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_course_description)
    TextView tvCourseDescription;
    @BindView(R.id.ll_course_share)
    LinearLayout llCourseShare;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_course_new_user)
    TextView tvCourseNewUser;
    @BindView(R.id.tv_course_buy)
    TextView tvCourseBuy;
    @BindView(R.id.tv_course_recommend)
    TextView tvCourseRecommend;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.rv_share)
    RecyclerView rvShare;
    @BindView(R.id.ll_course)
    LinearLayout llCourse;
    @BindView(R.id.fl_course)
    FrameLayout flCourse;

    /**
     * Set once in the constructor and called on every buy or share tap, so it must be non-null
     * before any such tap happens.
     */
    private MinCourseAdapter.Callback mCallback;

    public MinCourseAdapter(Context context, Collection<BookModelItem> collection, Callback callback) {
        super(context, collection);

        mCallback = callback;
    }

    @Override
    protected void covert(BaseViewHolder holder, BookModelItem data, int position) {
        // Channels 0 to 3 each set the same five views; any other channel value leaves those views
        // as they already were.
        if (data.getChannel() == 0) {
            // Channel 0 is a course not yet opened: the buy button shows, the tag is hidden, and
            // the share row is hidden on the first row only.
            llCourse.setVisibility(View.VISIBLE);
            tvCourseNewUser.setVisibility(View.GONE);
            tvCourseBuy.setVisibility(View.VISIBLE);
            ivCourseMark.setImageResource(R.mipmap.icon_mine_course_not_open);
            if (position == 0) {
                llCourseShare.setVisibility(View.GONE);
            } else {
                llCourseShare.setVisibility(View.VISIBLE);
            }
        } else if (data.getChannel() == 1) {
            // Channel 1 reverses channel 0's share-row rule: the first row shows it and later rows
            // hide it.
            llCourse.setVisibility(View.VISIBLE);
            if (position == 0) {
                llCourseShare.setVisibility(View.VISIBLE);
            } else {
                llCourseShare.setVisibility(View.GONE);
            }
            ivCourseMark.setImageResource(R.mipmap.icon_mine_course_open);
            tvCourseNewUser.setVisibility(View.VISIBLE);
            tvCourseNewUser.setText("已购买");
            tvCourseBuy.setVisibility(View.GONE);
        } else if (data.getChannel() == 2) {
            // Channel 2 is a gift from a friend.
            llCourse.setVisibility(View.VISIBLE);
            ivCourseMark.setImageResource(R.mipmap.icon_mine_course_open);
            tvCourseNewUser.setVisibility(View.VISIBLE);
            tvCourseNewUser.setText("好友赠送");
            tvCourseBuy.setVisibility(View.GONE);
            llCourseShare.setVisibility(View.GONE);
        } else if (data.getChannel() == 3) {
            // Channel 3 is unlocked with friends' help.
            llCourse.setVisibility(View.VISIBLE);
            ivCourseMark.setImageResource(R.mipmap.icon_mine_course_open);
            tvCourseNewUser.setVisibility(View.VISIBLE);
            tvCourseNewUser.setText("好友助力");
            tvCourseBuy.setVisibility(View.GONE);
            llCourseShare.setVisibility(View.VISIBLE);
        }

        GlideUtils.loadCourseCover(mContext, data.getCover(), ivCourse);
        tvCourseName.setText(data.getName());
        tvCourseDescription.setText(data.getDescription());
        // The market price is prefixed with ¥ as is, with no number formatting.
        tvOriginalPrice.setText("¥" + data.getMarketPrice());
        // Adds strike-through to the paint's existing flags.
        tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvPrice.setText("¥" + data.getSalePrice());
        // The listener captures this call's data, so a tap reports the item bound in this call to
        // Callback.buyCourse.
        tvCourseBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.buyCourse(data);
            }
        });


        // Only the first row gets the free-share text; the span from 4 to 6 (end exclusive)
        // colours and enlarges the two characters 免费.
        if (position == 0) {
            String text = "可将课程免费分享给2位好友，一起轻松学习！";
            SpannableString sp = new SpannableString(text);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor
                    ("#FF7000"));
            sp.setSpan(colorSpan, 4, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The float cast makes 120 / 90 come out near 1.33 instead of the integer 1, so the
            // highlighted characters are drawn about a third larger.
            RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan((float) 120 / 90);
            sp.setSpan(relativeSizeSpan, 4, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvCourseRecommend.setText(sp);
        } else {
            // Other rows highlight characters 2 to 4, the 2人 part, with the same colour and size.
            String text = "分享2人解锁成功，获取考前冲刺秘籍！";
            SpannableString sp = new SpannableString(text);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor
                    ("#FF7000"));
            sp.setSpan(colorSpan, 2, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan((float) 120 / 90);
            sp.setSpan(relativeSizeSpan, 2, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvCourseRecommend.setText(sp);
        }

        // Two share slots; slots without an avatar show the "add" icon
        List<UserInfo> shareUserList = new ArrayList<>();
        shareUserList.add(new UserInfo());
        shareUserList.add(new UserInfo());
        // Avatars are copied by index into at most two slots. A three-entry accept list fills both
        // slots and ignores the third entry, a one-entry list fills slot 0 and leaves slot 1
        // empty, and a null or empty list leaves both slots empty.
        if (data.getAcceptUserList() != null && data.getAcceptUserList().size() > 0) {
            for (int i = 0; i < data.getAcceptUserList().size() && i < shareUserList.size(); i++) {
                shareUserList.get(i).setAvatar(data.getAcceptUserList().get(i).getAvatar());
            }
        }
        // A new horizontal layout manager and ShareUserAdapter are created on every bind, so the
        // nested list always holds this item's two slots.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvShare.setLayoutManager(linearLayoutManager);

        ShareUserAdapter shareUserAdapter = new ShareUserAdapter(mContext, shareUserList);
        rvShare.setAdapter(shareUserAdapter);
        shareUserAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                UserInfo userInfo = shareUserAdapter.getmList().get(position);
                // Only an empty slot, which shows the add icon, starts a share; tapping a slot
                // that has an avatar does nothing.
                if (userInfo != null && TextUtils.isEmpty(userInfo.getAvatar())) {
                    mCallback.shareCourse(data);
                }
            }
        });

        // The share text calls shareCourse whether or not any slot is filled.
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.shareCourse(data);
            }
        });

    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.list_item_mine_course;
    }

    /**
     * The adapter's owner implements this; each method receives the BookModelItem of the tapped
     * row.
     */
    public interface Callback {
        /**
         * 分享课程
         */
        void shareCourse(BookModelItem data);

        /**
         * 购买课程
         */
        void buyCourse(BookModelItem data);
    }
}
