/*
 * Lists fixed message strings, one text row each; tapping a row types that row's text into the
 * current field through SimpleIME.input_text. Each row's position is stored as its view id in
 * getView and read back in the click handler to pick the string from list_status.
 */
package com.example.myphotokeyboardnew.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.myphotokeyboardnew.R;
import com.example.myphotokeyboardnew.SimpleIME;

import java.util.ArrayList;

public class Default_Msg_Adapter extends BaseAdapter{
    ViewHolder v;
    public ArrayList<String> list_status;
    private Context mContext;
    private ArrayList<Integer> list_s_pos;

    public Default_Msg_Adapter(Context context,ArrayList<Integer> list_s_pos, ArrayList<String> list_status) {
        mContext = context;
        this.list_status = list_status;
        this.list_s_pos = list_s_pos;
    }

    @Override
    public int getCount() {
        return list_status.size();
    }

    @Override
    public Object getItem(int position) {
        return list_status.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A recycled row is reused and only inflated when none is given. The text, id and click
        // listener are set again on every bind, so a reused row reflects its new position.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.raw_item_default_msg, null);
        }
        v = new ViewHolder();

        v.tv_title = (TextView) view.findViewById(R.id.tv_title);

        v.tv_title.setText(list_status.get(i));
        view.setId(i);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the view id set in getView, which holds the same value
                // as the captured i for this row.
                int pos = v.getId();

                SimpleIME.input_text(list_status.get(pos));
            }
        });
        return view;
    }
    /**
     * Converts one code point to a String; Character.toChars yields a surrogate pair above 0xFFFF.
     */
    public static String getEmojiByUnicode(int unicode){
        return new String(Character.toChars(unicode));
    }

    static class ViewHolder {
        TextView tv_title;
    }
}
