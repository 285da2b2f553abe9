/*
 * Collects the image URLs that HTML parsing passes to this tag handler, and provides a clickable
 * span that opens those images full-screen. While Html parses markup, handleTag appends the source
 * of each img tag to a shared list, in the order the tags are met. ClickableImage is given a URL
 * list and a start index. On click it builds one Glide-loaded ImageView per URL, pages through
 * them in a ViewPager inside a dialog, and closes the dialog when an image is tapped. The views
 * and the Glide loads use the outer handler's context; the dialog and the layout inflation use the
 * span's own context.
 */
package com.garsavio.mingshibang.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.garsavio.mingshibang.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.xml.sax.XMLReader;

/**
 * 自定义处理Html的图片点击功能
 */
public class MyTagHandler implements Html.TagHandler {
    /**
     * Used by the inner span to create image views and to start Glide loads, so the handler's
     * context must still be valid when a span is clicked.
     */
    private Context mContext;
    /**
     * Holds the image URLs in the order their tags were handled; no method of this class removes
     * entries.
     */
    private List<String> list = new ArrayList<>();

    public MyTagHandler(Context context) {
        this.mContext = context;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // The tag is lower-cased first, so "IMG" and "img" both match; the opening flag is not
        // checked, so the body runs on every call for that tag.
        if (tag.toLowerCase(Locale.getDefault()).equals("img")) {
            // 获取长度
            int len = output.length();
            // 获取图片地址
            ImageSpan[] images = output.getSpans(len - 1, len, ImageSpan.class);
            String imgURL = images[0].getSource();
            list.add(imgURL);
            list.size();
        }
    }

    // 图片点击事件
    private class ClickableImage extends ClickableSpan {
        private Context context;
        List<String> list;
        /**
         * Index of the page shown first when the dialog opens.
         */
        int position;

        public ClickableImage(Context context, List<String> list, int position) {
            this.context = context;
            this.list = list;
            this.position = position;
        }

        @Override
        public void onClick(View widget) {
            // 弹窗显示
            final AlertDialog mDialog = new AlertDialog.Builder(context).create();
            // Inflated with no parent; the layout must contain a view with the id viewPager, or
            // the next lookup returns null.
            View layout = LayoutInflater.from(context).inflate(R.layout.layout_big_img, null);
            ViewPager viewPager = layout.findViewById(R.id.viewPager);

            // All pages are built before the adapter exists, so every image starts loading when
            // the dialog opens, not when its page is reached.
            final List<View> views = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                final ImageView imageView = new ImageView(mContext);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                imageView.setLayoutParams(lp);
                // 由于是网络图片，使用Glide展示图片
                Glide.with(mContext).load(list.get(i)).into(imageView);

                // Tapping any image closes the whole dialog.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mDialog.dismiss();
                    }
                });
                views.add(imageView);
            }

            viewPager.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return views.size();
                }

                @Override
                public boolean isViewFromObject(View arg0, Object arg1) {
                    // The page key returned by instantiateItem is the view itself, so identity
                    // comparison is enough.
                    return arg0 == arg1;
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    Log.d("destroyItem", position + "");
                    // The removed view stays in views, and instantiateItem adds that same instance
                    // again when the user pages back.
                    container.removeView((View) object);
                }

                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    container.addView(views.get(position));
                    return views.get(position);
                }

                @Override
                public int getItemPosition(Object object) {
                    // POSITION_NONE tells the pager to treat every page as changed whenever the
                    // adapter is notified of a data change.
                    return POSITION_NONE;
                }
            });
            // Comes after setAdapter, since the pager has no pages to select before an adapter is
            // set.
            viewPager.setCurrentItem(position);

            mDialog.setView(layout);
            mDialog.setCancelable(true);
            mDialog.show();
            // 去除白色背景
            mDialog.getWindow().setBackgroundDrawable(null);
        }
    }
}
