/*
 * Static helpers that load an image URL into an ImageView with Glide, each with its own request
 * options. A non-empty URL is loaded with those options. A null or empty URL instead loads a
 * bundled mipmap directly, without the options, so no cropping or caching settings apply to that
 * fallback. All three use the full disk cache and high priority.
 */
package com.garsavio.mingshibang.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.garsavio.mingshibang.R;

public class GlideUtils {

    public static void loadThumb(Context context, String url, ImageView imageView) {
        //请求配置
        RequestOptions options = new RequestOptions()
                .frame(1000000) //微秒
                .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存
                .priority(Priority.HIGH);
        if (!TextUtils.isEmpty(url)) {
            Glide.with(context).load(url).apply(options)
                    .into(imageView);
        } else {
            // An empty URL shows the launcher icon. This path has no error image, unlike the two
            // methods below.
            Glide.with(context).load(R.mipmap.ic_launcher)
                    .into(imageView);
        }
    }

    /**
     * 加载用户头像
     * @param context
     * @param url
     * @param imageView
     */
    public static void loadUserAvatar(Context context, String url, ImageView imageView){
        //请求配置
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_default_avatar)    //加载时占位
                .error(R.mipmap.icon_default_avatar)  //加载失败时占位
                .centerCrop()   //图片居中裁剪
                .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存
                .priority(Priority.HIGH);
        if (!TextUtils.isEmpty(url)) {
            Glide.with(context).load(url).apply(options)
                    .into(imageView);
        } else {
            // The fallback is the same default avatar used for the placeholder and the error
            // image, but without centerCrop.
            Glide.with(context).load(R.mipmap.icon_default_avatar)
                    .into(imageView);
        }
    }

    /**
     * 加载课程图片
     *
     * @param context
     * @param url
     * @param imageView
     */
    public static void loadCourseCover(Context context, String url, ImageView imageView) {
        //请求配置
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_cover_default_loading)    //加载时占位
                .error(R.mipmap.icon_cover_deafult_failure)  //加载失败时占位
                .centerCrop()   //图片居中裁剪
                .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存
                .priority(Priority.HIGH);

        if (!TextUtils.isEmpty(url)) {
            Glide.with(context).load(url).apply(options)
                    .into(imageView);
        } else {
            // An empty URL shows the loading placeholder, not the failure image, so a cover with
            // no URL looks as if it is still loading.
            Glide.with(context).load(R.mipmap.icon_cover_default_loading)
                    .into(imageView);
        }
    }
}
