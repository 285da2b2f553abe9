package com.garsavio.mingshibang.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.garsavio.mingshibang.MSBApplication;

public class SimpleToast {
    /**
     * A single shared Toast, so a new message replaces the one showing instead of queuing behind
     * it.
     */
    private static Toast toast;

    public static void showCenter(int stringID) {
        Resources resources  = MSBApplication.getContext().getResources();
        String string = resources.getString(stringID);
        SimpleToast.showCenter(string);
    }

    public static void showCenter(String string) {
        try {
            // Centre gravity is set only when this method creates the toast; a toast first created
            // elsewhere keeps its own gravity.
            if (toast == null) {
                toast = Toast.makeText(MSBApplication.getContext(), string, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
            }
            toast.setText(string);
            toast.show();
        }catch (Exception e){
            // This fallback handles threads without a Looper. loop() blocks this thread until the
            // looper quits.
            Looper.prepare();
            Toast.makeText(MSBApplication.getContext(), string, Toast.LENGTH_SHORT).show();
            Looper.loop();
        }
    }

    /**
     * Intended for a background thread with no Looper. prepare() throws if the thread already has
     * one, and loop() blocks the thread.
     */
    public static void showDownloadCenter(String string) {
        Looper.prepare();
        Toast.makeText(MSBApplication.getContext(), string, Toast.LENGTH_SHORT).show();
        Looper.loop();
    }

    public static void show(int stringID) {
        Resources resources  = MSBApplication.getContext().getResources();
        String string = resources.getString(stringID);
        SimpleToast.show(string);
    }

    /**
     * This reuses the shared toast, so the view, gravity and duration set here carry over to later
     * calls.
     */
    public static void show(View view, int gravity, int Duration) {
        if (toast == null)
            toast = Toast.makeText(view.getContext(), "", Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.setGravity(gravity, 0, 0);
        toast.setDuration(Duration);
        toast.show();
    }

    public static void show(String string) {
        if (toast == null)
            toast = Toast.makeText(MSBApplication.getContext(), "", Toast.LENGTH_SHORT);
        toast.setText(string);
        toast.show();
    }

    public static void show(Context context ,String string) {
        if (toast == null)
            toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        toast.setText(string);
        toast.show();
    }

}
