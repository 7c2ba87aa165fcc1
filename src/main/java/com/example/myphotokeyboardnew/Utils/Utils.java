/*
 * Shared helpers for Android screens (starting an activity, checking for a live network
 * connection, showing a short toast), plus mutable static fields that any class can read and
 * change.
 */
package com.example.myphotokeyboardnew.Utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.example.myphotokeyboardnew.Adapter.Default_Msg_Adapter;

import java.util.ArrayList;

public class Utils {

    /**
     * Starts cls from the given context in a new task, clearing any activities above it.
     */
    public static void next_activity(Context packageContext, Class<?> cls) {
        Intent intent = new Intent(packageContext, cls);
        // NEW_TASK lets a context that is not an Activity start the screen, and CLEAR_TOP removes
        // activities above an existing instance of cls instead of stacking a duplicate.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        packageContext.startActivity(intent);
    }

    public static boolean isNetworkAvailable(Context context) {
        // getActiveNetworkInfo returns null when no network is active, so the null test must come
        // first; the && short-circuit stops isConnected from being called on null.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static void Display_Toast(Context context, String str) {
        Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
    }
    /**
     * These static fields hold one value per process and are shared by every caller; the lists
     * start empty and nothing here fills, clears or keeps them in step.
     */
    public static String file_name = "";
    public static Default_Msg_Adapter d_msg_Adapter;
    public static ArrayList<String> list_languages = new ArrayList<String>();
    public static ArrayList<String> list_status = new ArrayList<String>();
    public static ArrayList<Integer> list_status_pos = new ArrayList<Integer>();

    public static ArrayList<Integer> list_lang_selected = new ArrayList<Integer>();
    public static ArrayList<Integer> list_lang_id = new ArrayList<Integer>();

}
