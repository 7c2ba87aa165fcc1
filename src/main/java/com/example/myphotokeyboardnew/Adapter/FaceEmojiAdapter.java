/*
 * Shows emoji from a list of Unicode code points, one text cell each, drawn with a font loaded
 * from the app assets. Tapping a cell types that emoji through SimpleIME.input_text. The cell's
 * position is stored as its view id and read back on click to look up the code point.
 */
package com.example.myphotokeyboardnew.Adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.myphotokeyboardnew.R;
import com.example.myphotokeyboardnew.SimpleIME;

import java.util.ArrayList;

public class FaceEmojiAdapter extends BaseAdapter {

    ViewHolder v;
    public ArrayList<Integer> list_emoji;
    private Context mContext;
    SharedPreferences pref;
    SharedPreferences.Editor edt;

    public FaceEmojiAdapter(Context context, ArrayList<Integer> list_emoji) {
        mContext = context;
        this.list_emoji = list_emoji;
        pref = context.getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        edt = pref.edit();
    }

    @Override
    public int getCount() {
        return list_emoji.size();
    }

    @Override
    public Object getItem(int position) {
        return list_emoji.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.upb_row_item_sticker, null);
        }
        v = new ViewHolder();

        v.tv_title = (TextView) view.findViewById(R.id.tv_title);

        // A Typeface is built from the asset on each bind. The path must exist in the APK assets,
        // or createFromAsset throws.
        v.tv_title.setTypeface(Typeface.createFromAsset(mContext.getAssets(),"fonts/TAU_BHON.TTF"));
        // Each Integer is a code point turned into text. For example, 0x1F600 is above 0xFFFF and
        // becomes a two-char surrogate pair.
        v.tv_title.setText(getEmojiByUnicode(list_emoji.get(i)));
        view.setId(i);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = v.getId();

                // The same conversion as for display, so the typed text matches the cell's glyph.
                SimpleIME.input_text(getEmojiByUnicode(list_emoji.get(pos)));

            }
        });
        return view;
    }
    /**
     * Character.toChars throws IllegalArgumentException for a value that is not a valid code
     * point.
     */
    public static String getEmojiByUnicode(int unicode){
        return new String(Character.toChars(unicode));
    }

    static class ViewHolder {
        TextView tv_title;
    }
}
