/*
 * Reads one-time codes either from incoming SMS or from the clipboard, and hands them to an
 * SmsListener. Each content change, except one on the raw SMS URI, makes onChange query the unread
 * inbox messages, newest first. If the newest message starts with the expected prefix, every
 * standalone six-digit number in it is reported. If there is no unread message, a clipboard
 * listener is installed instead, and it reports the first six-digit number in a newly copied text.
 * The clipboard listener is kept in a field so that a later change can replace it.
 */
package com.garsavio.mingshibang.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneCode extends ContentObserver {
    /**
     * Holds the last code reported from an SMS; with several matches in one message, it ends as
     * the last one.
     */
    private String code;
    private String mPhone;
    SmsListener mListener;
    /**
     * Reassigned by every onChange; each path that gets a non-null cursor closes it before
     * returning.
     */
    Cursor mCursor;
    private Context mContext;
    /**
     * The one clipboard listener currently added by this observer, kept so it can be removed
     * before a new one is added.
     */
    private ClipboardManager.OnPrimaryClipChangedListener mClipListener;

    /**
     * The handler goes to ContentObserver and decides which thread onChange runs on.
     */
    public PhoneCode(Context context, Handler handler, String phone, SmsListener smsListener) {
        super(handler);
        this.mContext = context;
        this.mPhone = phone;
        this.mListener = smsListener;
    }

    public PhoneCode(Context context, Handler handler, SmsListener smsListener) {
        super(handler);
        this.mContext = context;
        this.mListener = smsListener;
    }


    @Override
    public void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange);
        // Changes on the raw SMS URI are ignored; any other URI triggers the inbox query.
        if (uri.toString().equals("content://sms/raw")) {
            return;
        }
        Uri inboxUri = Uri.parse("content://sms/inbox");
        //查询收件箱未读短信，按时间倒序排列
        mCursor = mContext.getContentResolver().query(inboxUri, null, "type = 1  and read = 0", null, "date desc");
        if (mCursor != null) {
            //读取最新一条未读短信
            if (mCursor.moveToFirst()) {
                Log.e("ADDRESS", mCursor.getString(mCursor.getColumnIndex("address")));
                String smsBody = mCursor.getString(mCursor.getColumnIndex("body"));
                // Messages without the expected prefix are dropped; the cursor is closed here
                // because this return skips the close at the end.
                if (!smsBody.startsWith("【名师帮】")) {
                    mCursor.close();
                    return;
                }
                // The lookarounds require exactly six digits with no digit on either side: "code
                // 123456." yields 123456, while "1234567" yields nothing.
                String regex = "(?<![0-9])([0-9]{6})(?![0-9])";
                Pattern p = Pattern.compile(regex);
                Matcher matcher = p.matcher(smsBody);
                // Every match is reported, so a body with two six-digit runs calls onResult twice.
                while (matcher.find()) {
                    code = matcher.group();
                    if (mListener != null)
                        mListener.onResult(code);

                }
            } else {
                // With no unread message, a clipboard listener is added that reports a six-digit
                // code from the text of the first clip item. Each such call replaces the previous
                // listener.
                ClipboardManager clip = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                if (mClipListener != null) {
                    clip.removePrimaryClipChangedListener(mClipListener);
                }
                mClipListener = new ClipboardManager.OnPrimaryClipChangedListener() {
                    @Override
                    public void onPrimaryClipChanged() {
                        System.out.println("onPrimaryClipChanged()");
                        ClipData cd = clip.getPrimaryClip();
                        if (cd != null) {
                            if (cd.getItemCount() > 0) {
                                ClipData.Item item = cd.getItemAt(0);
                                CharSequence str = item.getText();
                                if (str != null && mListener != null) {
                                    // Unlike the SMS path, only the first six-digit match in the
                                    // copied text is reported.
                                    Matcher m = Pattern.compile("(?<![0-9])([0-9]{6})(?![0-9])").matcher(str);
                                    if (m.find()) {
                                        mListener.onResult(m.group());
                                    }
                                }
                            }
                        }
                    }
                };
                clip.addPrimaryClipChangedListener(mClipListener);
            }
            // Reached after both branches of moveToFirst, so the cursor is closed whether or not a
            // message was found.
            mCursor.close();
        }
    }


    /**
     * Called on the thread that runs onChange, or on the thread that delivers the clipboard
     * callback.
     */
    public interface SmsListener {
        void onResult(String code);
    }

}
