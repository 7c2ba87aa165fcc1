/*
 * Draws preview keys with the key background image and text colour saved in the "photo_keyboard"
 * preferences under "key_bg" and "text_color". A stored 0 means no choice, and the code then uses
 * R.drawable.key_b1 and white text. Each row shows one label from list_keys, and its position is
 * stored as the view id.
 */
package com.example.myphotokeyboardnew.Adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.myphotokeyboardnew.R;

import java.util.ArrayList;

public class DemoKeyboardAdapter extends BaseAdapter {

    ViewHolder v;
    private ArrayList<String> list_keys;
    private Context mContext;
    SharedPreferences pref;
    SharedPreferences.Editor edt;

    public DemoKeyboardAdapter(Context context,ArrayList<String> list_keys) {
        mContext = context;
        this.list_keys = list_keys;
        // The same preferences file that KeyBgAdapter writes "key_bg" into, so a choice made there
        // shows here on the next bind.
        pref = context.getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        edt = pref.edit();
    }

    @Override
    public int getCount() {
        return list_keys.size();
    }

    @Override
    public Object getItem(int position) {
        return list_keys.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.raw_item_demo_keyboard, null);
        }
        v = new ViewHolder();

        v.tv_title = (TextView) view.findViewById(R.id.tv_title);
        v.iv_key_bg = (ImageView) view.findViewById(R.id.iv_key_bg);
        // Clears any background resource on a recycled image view, so only the image resource set
        // below is drawn.
        v.iv_key_bg.setBackgroundResource(0);
        // 0 is the default passed to getInt, so a missing key and a stored 0 both select the
        // built-in key image.
        if(pref.getInt("key_bg",0) == 0){
            v.iv_key_bg.setImageResource(R.drawable.key_b1);
        }else{
            v.iv_key_bg.setImageResource(pref.getInt("key_bg",0));
        }
        // A colour int of 0 is fully transparent, so 0 is treated as "not set" and gives white
        // text instead.
        if(pref.getInt("text_color",0) == 0){
            v.tv_title.setTextColor(Color.WHITE);
        }else{
            v.tv_title.setTextColor(pref.getInt("text_color",0));
        }
        v.tv_title.setText(list_keys.get(i));
        view.setId(i);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = v.getId();
            }
        });
        return view;
    }
    /**
     * Returns the String for one Unicode code point; invalid values make Character.toChars throw.
     */
    public static String getEmojiByUnicode(int unicode){
        return new String(Character.toChars(unicode));
    }

    static class ViewHolder {
        TextView tv_title;
        ImageView iv_key_bg;
    }
}
