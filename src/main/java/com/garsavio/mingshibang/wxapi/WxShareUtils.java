package com.garsavio.mingshibang.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Shares a web page to WeChat; WeChat answers through WXEntryActivity.
 */
public class WxShareUtils {

  private static final int THUMB_SIZE = 120;

  /**
   * scene 1 shares to a chat, 2 to the timeline. The image becomes the card's thumbnail; it is
   * fetched off the main thread and left out when it can't be had.
   */
  public static void shareWeb(final Context context, final String appId, final int scene, final String url,
                              final String title, final String description, final String imageUrl) {
    final Context appContext = context.getApplicationContext();
    new Thread(new Runnable() {
      @Override
      public void run() {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;
        message.thumbData = thumb(imageUrl);

        SendMessageToWX.Req request = new SendMessageToWX.Req();
        request.transaction = "webpage" + System.currentTimeMillis();
        request.message = message;
        request.scene = scene == 2 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

        IWXAPI api = WXAPIFactory.createWXAPI(appContext, appId, true);
        api.registerApp(appId);
        api.sendReq(request);
      }
    }).start();
  }

  private static byte[] thumb(String imageUrl) {
    try (InputStream in = new URL(imageUrl).openStream()) {
      Bitmap bitmap = BitmapFactory.decodeStream(in);
      if (bitmap == null) {
        return null;
      }
      Bitmap scaled = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      scaled.compress(Bitmap.CompressFormat.JPEG, 80, out);
      return out.toByteArray();
    } catch (Exception e) {
      return null;
    }
  }
}
