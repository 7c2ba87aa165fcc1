/*
 * Backs a list of theme backgrounds given as drawable resource ids. Each row shows its image with
 * a 1-based "Theme : n" title, and a marker appears on the row whose position equals the
 * "theme_pos" int in the "photo_keyboard" preferences. A tap stores that drawable id and the
 * position, overwrites "bg_uri" and "bg_color", and commits. It then calls
 * SimpleIME.refresh_keyboar(), shows a toast and calls ThemeActivity.refresh_theme_adapter(). The
 * marker is keyed on position rather than on the drawable id, so reordering the list moves it to
 * another theme.
 */
package com.example.myphotokeyboardnew.Adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.myphotokeyboardnew.R;
import com.example.myphotokeyboardnew.SimpleIME;
import com.example.myphotokeyboardnew.ThemeActivity;

import java.util.ArrayList;

public class ThemeAdapter extends BaseAdapter {

    public Context mContext;
    public ArrayList<Integer> list_theme_bg;

    ViewHolder v;

    SharedPreferences pref;
    SharedPreferences.Editor edt;

    /**
     * Only a scratch value for the title; for example, position 0 gives 1 and the title "Theme :
     * 1".
     */
    int cnt_index = 0;

    public ThemeAdapter(Context activity, ArrayList<Integer> list_theme_bg) {
        mContext = activity;
        this.list_theme_bg = list_theme_bg;
        pref = activity.getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        edt = pref.edit();
    }

    @Override
    public int getCount() {
        return list_theme_bg.size();
    }

    @Override
    public Object getItem(int position) {
        return list_theme_bg.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.raw_item_theme_bg, null);
        }
        v = new ViewHolder();

        v.iv_key_bg = convertView.findViewById(R.id.iv_key_bg);
        v.iv_key_bg.setImageResource(list_theme_bg.get(position));

        v.tv_title = convertView.findViewById(R.id.tv_title);
        v.iv_tv_title = convertView.findViewById(R.id.iv_title_image);
        v.iv_theme_selected = convertView.findViewById(R.id.iv_theme_selected);

        // When no "theme_pos" is stored, the default 0 marks the first theme.
        if (pref.getInt("theme_pos", 0) == position) {
            v.iv_theme_selected.setVisibility(View.VISIBLE);
        } else {
            v.iv_theme_selected.setVisibility(View.GONE);
        }

        cnt_index = position + 1;
        v.tv_title.setText("Theme : " + cnt_index);
        // The int overload takes values from 0 to 255, so 255 resets the title image to fully
        // opaque on every bind, recycled rows included.
        v.iv_tv_title.setAlpha(255);
        // The click handler recovers the position from this id, and a recycled row is given the id
        // of its new position here.
        convertView.setId(position);

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = v.getId();

                edt.putInt("theme_bg", list_theme_bg.get(pos));
                edt.putString("bg_uri", "");
                edt.putInt("bg_color", 0);
                edt.putInt("theme_pos", pos);
                // commit() is synchronous, so the refresh calls below run only after all four
                // values are stored.
                edt.commit();

                SimpleIME.refresh_keyboar();
                // pos + 1 matches the title numbering.
                Toast.makeText(mContext, "Theme " + (pos + 1) + " Set Successfully", Toast.LENGTH_SHORT).show();
                ThemeActivity.refresh_theme_adapter();
            }
        });

        return convertView;
    }

    public static String getEmojiByUnicode(int unicode) {
        return new String(Character.toChars(unicode));
    }

    static class ViewHolder {
        TextView tv_title;
        ImageView iv_key_bg, iv_theme_selected;
        ImageView iv_tv_title;
    }
}
