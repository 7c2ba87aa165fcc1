/*
 * Shows key background drawables to choose from. Tapping one saves its drawable resource id under
 * "key_bg" in the "photo_keyboard" preferences, the value DemoKeyboardAdapter reads for its
 * preview. It then shows a toast and calls SimpleIME.refresh_keyboar. The cell's position is kept
 * as its view id to look up the drawable on click.
 */
package com.example.myphotokeyboardnew.Adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.example.myphotokeyboardnew.R;
import com.example.myphotokeyboardnew.SimpleIME;

import java.util.ArrayList;

public class KeyBgAdapter extends BaseAdapter {
    ViewHolder v;
    public ArrayList<Integer> list_key_bg;
    public Context mContext;
    SharedPreferences pref;
    SharedPreferences.Editor edt;

    public KeyBgAdapter(Context context, ArrayList<Integer> list_key_bg) {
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
        // Set as the view background here, while DemoKeyboardAdapter draws the saved id as an
        // image resource.
        v.iv_key_bg.setBackgroundResource(list_key_bg.get(i));
        view.setId(i);


        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = v.getId();

                // The resource id itself is stored as an int, not an index into list_key_bg.
                edt.putInt("key_bg",list_key_bg.get(pos));
                // commit writes synchronously, so the value is saved before
                // SimpleIME.refresh_keyboar runs.
                edt.commit();
                Toast.makeText(mContext, "Key Set Successfully", Toast.LENGTH_SHORT).show();
                SimpleIME.refresh_keyboar();

            }
        });
        return view;
    }
    /**
     * Builds a String from a single code point via Character.toChars.
     */
    public static String getEmojiByUnicode(int unicode){
        return new String(Character.toChars(unicode));
    }

    static class ViewHolder {
        ImageView iv_key_bg;
    }
}
