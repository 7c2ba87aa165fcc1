/*
 * Lists languages, each with a check icon driven by list_lang_selected, where 1 means checked and
 * any other value means unchecked, at the same index as list_languages. Tapping a row toggles that
 * flag and calls LanguagesActivity.refresh_langauge_adapter so the rows rebind with the new icon.
 * The constructor keeps the caller's lists, not copies, so the caller sees each toggle in its own
 * list_lang_selected.
 */
package com.example.myphotokeyboardnew.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.myphotokeyboardnew.LanguagesActivity;
import com.example.myphotokeyboardnew.R;

import java.util.ArrayList;

public class LanguageAdapter extends BaseAdapter{
    ViewHolder v;
    private ArrayList<String> list_languages;
    private Context mContext;

    private ArrayList<Integer> list_lang_id;
    /**
     * Public and shared with the caller; its size must be at least that of list_languages, or
     * getView throws IndexOutOfBoundsException.
     */
    public ArrayList<Integer> list_lang_selected;


    public LanguageAdapter(Context context, ArrayList<Integer> list_lang_id, ArrayList<String> list_languages, ArrayList<Integer> list_lang_selected ) {
        mContext = context;
        this.list_languages = list_languages;
        this.list_lang_id = list_lang_id;
        this.list_lang_selected = list_lang_selected;
    }

    @Override
    public int getCount() {
        return list_languages.size();
    }

    @Override
    public Object getItem(int position) {
        return list_languages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.raw_item_languages, null);
        }
        v = new ViewHolder();

        v.tv_title = (TextView) view.findViewById(R.id.tv_title);
        v.iv_lang_selected = (ImageView) view.findViewById(R.id.iv_lang_selected);

        v.tv_title.setText(list_languages.get(i));
        view.setId(i);

        // The Integer is unboxed for the comparison, so a null entry throws NullPointerException.
        if(list_lang_selected.get(i) == 1){
            v.iv_lang_selected.setImageResource(R.mipmap.iv_c_check);
        }else{
            v.iv_lang_selected.setImageResource(R.mipmap.iv_c_uncheck);
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position comes back from the view id set above.
                int pos = v.getId();

                // Toggle: 1 becomes 0, and any other value, such as 0 or 2, becomes 1.
                if(list_lang_selected.get(pos) == 1){
                    list_lang_selected.set(pos,0);
                }else{
                    list_lang_selected.set(pos,1);
                }
                LanguagesActivity.refresh_langauge_adapter();
            }
        });
        return view;
    }
    /**
     * Character.toChars gives one char, or two for code points above 0xFFFF.
     */
    public static String getEmojiByUnicode(int unicode){
        return new String(Character.toChars(unicode));
    }

    static class ViewHolder {
        TextView tv_title;
        ImageView iv_lang_selected;
    }
}
