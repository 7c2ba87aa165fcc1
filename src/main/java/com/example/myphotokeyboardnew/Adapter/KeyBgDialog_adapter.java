/*
 * Displays key background drawables as image cells for a list or grid. It sets no click listener,
 * so any selection must come from the view using it. There, getItem returns the drawable id at a
 * position and getItemId returns the position itself.
 */
package com.example.myphotokeyboardnew.Adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.example.myphotokeyboardnew.R;

import java.util.ArrayList;

public class KeyBgDialog_adapter extends BaseAdapter {

    ViewHolder v;
    private Context mContext;
    private ArrayList<Integer> list_key_bg;
    SharedPreferences pref;
    SharedPreferences.Editor edt;

    public KeyBgDialog_adapter(Context context, ArrayList<Integer> list_key_bg) {
        mContext = context;
        this.list_key_bg = list_key_bg;
        pref = context.getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        edt = pref.edit();
    }

    @Override
    public int getCount() {
        return list_key_bg.size();
    }

    @Override
    public Object getItem(int position) {
        return list_key_bg.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.raw_item_key_bg, null);
        }
        v = new ViewHolder();

        v.iv_key_bg = (ImageView) view.findViewById(R.id.iv_key_bg);
        // Drawn as the image resource, unlike KeyBgAdapter, which sets the same kind of id as the
        // view background.
        v.iv_key_bg.setImageResource(list_key_bg.get(i));
        // The position is stored as the view id so that code reading the view can recover its
        // index.
        view.setId(i);

        return view;
    }
    /**
     * Returns the String for one Unicode code point.
     */
    public static String getEmojiByUnicode(int unicode){
        return new String(Character.toChars(unicode));
    }

    static class ViewHolder {
        ImageView iv_key_bg;
    }
}
