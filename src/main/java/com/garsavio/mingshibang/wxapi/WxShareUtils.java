/*
 * Builds a WeChat web-page share request, then loads the thumbnail with Glide and sends the
 * request from the load callback. The method therefore returns before anything is sent. The
 * message and the request are captured as finals by the Glide target, which adds the thumbnail
 * bytes when the bitmap arrives.
 */
package com.garsavio.mingshibang.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * Shares a web page to WeChat; WeChat answers through WXEntryActivity.
 */
public class WxShareUtils {

    /**
     * The width and height, in pixels, that Glide is asked to size the thumbnail bitmap to.
     */
    private static final int THUMB_SIZE = 120;

    /**
     * scene 1 shares to a chat, 2 to the timeline. The image becomes the card's thumbnail; the card
     * is sent once it has loaded, or without it when it can't be had.
     */
    public static void shareWeb(Context context, String appId, int scene, String url, String title,
                                                            String description, String imageUrl) {
        final IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        final WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;
        final SendMessageToWX.Req request = new SendMessageToWX.Req();
        // Appending the current time in milliseconds gives each request its own transaction tag.
        request.transaction = "webpage" + System.currentTimeMillis();
        request.message = message;
        // Any scene other than 2, including 0 and 1, shares to a chat.
        request.scene = scene == 2 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

        // Using the application context ties the load to the app rather than to the calling
        // screen's lifecycle.
        Glide.with(context.getApplicationContext()).asBitmap().load(imageUrl).into(new CustomTarget<Bitmap>(THUMB_SIZE, THUMB_SIZE) {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // JPEG encoding at quality 80 produces the bytes that go into thumbData.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                message.thumbData = out.toByteArray();
                api.sendReq(request);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // Sends the card without a thumbnail.
                api.sendReq(request);
            }

            // There is nothing to release, because the bitmap is not kept after its bytes are
            // copied.
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }
}
