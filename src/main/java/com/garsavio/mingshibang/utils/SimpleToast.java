package com.garsavio.mingshibang.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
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
            // This fallback handles threads without a Looper: the toast is shown from the main
            // thread.
            showDownloadCenter(string);
        }
    }

    /**
     * Intended for a background thread: the toast is shown from the main thread.
     */
    public static void showDownloadCenter(String string) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(MSBApplication.getContext(), string, Toast.LENGTH_SHORT).show());
    }

    public static void show(int stringID) {
        Resources resources  = MSBApplication.getContext().getResources();
        String string = resources.getString(stringID);
        SimpleToast.show(string);
    }

    /**
     * A custom view gets a toast of its own, since the shared text toast can no longer take text
     * once it holds another view.
     */
    public static void show(View view, int gravity, int Duration) {
        Toast viewToast = new Toast(view.getContext());
        viewToast.setView(view);
        viewToast.setGravity(gravity, 0, 0);
        viewToast.setDuration(Duration);
        viewToast.show();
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
