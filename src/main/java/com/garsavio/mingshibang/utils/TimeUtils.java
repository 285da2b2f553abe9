/*
 * Formats durations for display. The three liveDescCountTime overloads take milliseconds and split
 * them into two-digit fields, written either to separate views or joined into one string. transfom
 * turns seconds into text giving hours and minutes.
 */
package com.garsavio.mingshibang.utils;

import android.widget.TextView;

public class TimeUtils {



    /**
     * Example: 90,061,000 ms gives 90,061 s; that is 1 s left and 1,501 min, then 1 min left and
     * 25 h, then 1 h left and 1 day, so each view shows "01".
     */
    public  static void liveDescCountTime(long time, TextView mDayTv,TextView mHourTv, TextView mMinuteTv, TextView mSecondTv) {
        // Integer division drops leftover milliseconds, so 1,999 ms counts as 1 second.
        long second = time / 1000;
        long day = 0;
        long hour = 0;
        long minute = 0;

        long ss = second % 60;
        minute = second / 60;
        long mi = minute % 60;
        hour = minute / 60;
        long hh = hour % 24;
        day = hour / 24;
        long dd = day;

        String days="00";
        if (dd > 0) {
            // Days are not capped, so 100 days shows as "100".
            days=day > 9 ? "" + day : day > 0 ? "0" + day : "" + "00";;
        }
        mDayTv.setText(days);

        String hours="00";
        if (hh > 0) {
            hours=hh > 9 ? "" + hh : hh > 0 ? "0" + hh : "" + "00";
        }
        mHourTv.setText(hours);

        // Padding rule: values above 9 print as they are, 1 to 9 get a leading zero, and 0 or a
        // negative value shows "00".
        String minutes=mi > 9 ? ("" + mi) : mi > 0 ? ("0" + mi) : "" + "00";
        mMinuteTv.setText(minutes);

        String seconds=ss > 9 ? ("" + ss) : ss > 0 ? ("0" + ss) : "" + "00";
        mSecondTv.setText(seconds);
    }


    /**
     * Example: 3,725,000 ms gives 3,725 s, shown as "62" minutes and "05" seconds.
     */
    public static void liveDescCountTime(long time, TextView mMinuteTv, TextView mSecondTv) {
        long second = time / 1000;
        long minute= 0;

        long ss = second % 60;
        minute = second / 60;

        // 分钟不按小时取余，显示总分钟数
        String minutes=minute > 9 ? ("" + minute) : minute > 0 ? ("0" + minute) : "" + "00";
        mMinuteTv.setText(minutes);
        String seconds=ss > 9 ? ("" + ss) : ss > 0 ? ("0" + ss) : "" + "00";
        mSecondTv.setText(seconds);
    }

    /**
     * Writes "dd:hh:mm:ss" to one view, for example "01:01:01:01" for 90,061,000 ms.
     */
    public static void liveDescCountTime(long time, TextView view) {
        long second = time / 1000;
        long day = 0;
        long hour = 0;
        long minute = 0;
        long ss = second % 60;
        minute = second / 60;
        long mi = minute % 60;
        hour = minute / 60;
        long hh = hour % 24;
        day = hour / 24;
        long dd = day;
        // 时
        String hours = "00";
        if (hh > 0) {
            hours = hh > 9 ? "" + hh : hh > 0 ? "0" + hh : "" + "00";
        }
        // 天
        String days = "00";
        if (dd > 0) {
            days = dd > 9 ? "" + dd : dd > 0 ? "0" + dd : "" + "00";
        }
        // 分
        String minutes = mi > 9 ? ("" + mi) : mi > 0 ? ("0" + mi) : "" + "00";
        // 秒
        String seconds = ss > 9 ? ("" + ss) : ss > 0 ? ("0" + ss) : "" + "00";
        // 赋值
        view.setText(days + ":" + hours + ":" + minutes + ":" + seconds);
    }



    /**
     * Leftover seconds under a minute are dropped, and hours are not split into days: 3,725 gives
     * "01小时02分钟", and 90,000 gives 25 hours.
     */
    public static String transfom(long time) { // time 单位是秒
        String result = "";
        long hour = time / (60 * 60);
        // From here on, time holds only the seconds left after whole hours are removed.
        time = time % (60 * 60);

        long minute = time / 60;
        if (hour < 10) {
            result = result + "0" + hour + "小时";
        } else {
            result = result + "" + hour + "小时";
        }
        if (minute < 10) {
            result = result + "0" + minute + "分钟";
        } else {
            result = result + "" + minute + "分钟";
        }
        return result;
    }
}
