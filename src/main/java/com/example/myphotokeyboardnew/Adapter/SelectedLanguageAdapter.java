/*
 * Backs a list of language names and marks the row whose name equals the "selected_language"
 * string in the "photo_keyboard" preferences. A tap changes that choice. getView binds each row
 * and gives its view the row position as its id. The click handler reads that position back and
 * stores the name together with a keyboard XML resource id from selected_language. It then commits
 * and calls SimpleIME.refresh_selected_language_adapter(). The list is held by reference, so its
 * order must not change between a bind and the matching click, or the stored position will point
 * to another name.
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

import com.example.myphotokeyboardnew.R;
import com.example.myphotokeyboardnew.SimpleIME;

import java.util.ArrayList;

public class SelectedLanguageAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Public and shared with the caller by reference; the indexes into this list are what row
     * views carry as their ids.
     */
    public ArrayList<String> list_languages;

    /**
     * Overwritten on every getView call, so it only refers to the most recently bound row.
     */
    ViewHolder v;

    SharedPreferences pref;
    /**
     * A single editor is reused for every click, and each click commits its own writes.
     */
    SharedPreferences.Editor edt;

    public SelectedLanguageAdapter(Context activity, ArrayList<String> list_languages) {
        mContext = activity;
        this.list_languages = list_languages;
        pref = activity.getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        edt = pref.edit();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when the list has no recycled row to hand back.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.raw_item_languages_selected, null);
        }
        // Views are looked up again on every bind, whether the row is new or recycled, so a
        // recycled row is fully rebound below.
        v = new ViewHolder();
        v.tv_title = convertView.findViewById(R.id.tv_title);
        v.iv_lang_selected = convertView.findViewById(R.id.iv_lang_selected);

        v.tv_title.setText(list_languages.get(position));
        // The position becomes the view id because the click handler receives only the view. A
        // recycled row is given the id of its new position here, so a tap always refers to the
        // name currently shown.
        convertView.setId(position);

        // With nothing stored, the default "LANG 1" is compared, so no row is marked unless the
        // list holds that exact name; the comparison is case sensitive.
        if (pref.getString("selected_language", "LANG 1").equals(list_languages.get(position))) {
            v.iv_lang_selected.setImageResource(R.mipmap.iv_r_select);
        } else {
            v.iv_lang_selected.setImageResource(R.mipmap.iv_r_unselect);
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here v is the clicked row, shadowing the holder field, and its id is the
                // position set in getView.
                int pos = v.getId();

                edt.putString("selected_language", list_languages.get(pos));
                edt.putInt("selected_lang_id", selected_language(list_languages.get(pos)));
                // commit() writes synchronously, so the preferences already hold the new name and
                // id when the refresh call below runs.
                edt.commit();

                SimpleIME.refresh_selected_language_adapter();
            }
        });

        return convertView;
    }

    /**
     * Turns a code point into a string. Character.toChars gives two chars for code points above
     * 0xFFFF and throws IllegalArgumentException for values outside the valid range.
     */
    public static String getEmojiByUnicode(int unicode) {
        return new String(Character.toChars(unicode));
    }

    /**
     * Maps a language name to a keyboard XML resource id. The checks are separate ifs over
     * distinct names, so at most one matches. Many names share R.xml.qwerty, and "Parsian" reuses
     * R.xml.arabic1. A name with no match, such as "LANG 1", yields 0, and a null name throws
     * NullPointerException at the first equals.
     */
    public int selected_language(String name) {
        int language_id = 0;

        if (name.equals("English")) {
            language_id = R.xml.qwerty;
        }
        if (name.equals("English(AZERTY)")) {
            language_id = R.xml.azerty1;
        }
        if (name.equals("English(QWERTZ)")) {
            language_id = R.xml.qwertzy1;
        }

        if (name.equals("LANG 2")) {
            language_id = R.xml.eng_qwerty_captial;
        }
        if (name.equals("LANG 3")) {
            language_id = R.xml.sym_qwerty1;
        }

        if (name.equals("Arabic")) {
            language_id = R.xml.arabic1;
        }
        if (name.equals("Hindi")) {
            language_id = R.xml.hindi1;
        }
        if (name.equals("Gujarati")) {
            language_id = R.xml.gujarati1;
        }
        if (name.equals("Urdu")) {
            language_id = R.xml.urdu1;
        }

        if (name.equals("Bulgarian")) {
            language_id = R.xml.bulgarian1;
        }
        if (name.equals("Catalan")) {
            language_id = R.xml.qwerty;
        }
        if (name.equals("Croatian")) {
            language_id = R.xml.qwerty;
        }
        if (name.equals("Czech")) {
            language_id = R.xml.qwerty;
        }
        if (name.equals("Danish")) {
            language_id = R.xml.qwerty;
        }
        if (name.equals("Dutch")) {
            language_id = R.xml.qwerty;
        }
        if (name.equals("French")) {
            language_id = R.xml.qwerty;
        }
        if (name.equals("Finnish")) {
            language_id = R.xml.qwerty;
        }
        if (name.equals("Georgian")) {
            language_id = R.xml.georgian1;
        }
        if (name.equals("German")) {
            language_id = R.xml.qwerty;
        }
        if (name.equals("Greek")) {
            language_id = R.xml.greek1;
        }
        if (name.equals("Hebrew")) {
            language_id = R.xml.hebrew1;
        }
        if (name.equals("Hungarian")) {
            language_id = R.xml.qwerty;
        }
        if (name.equals("Indonesian")) {
            language_id = R.xml.qwerty;
        }
        if (name.equals("Italian")) {
            language_id = R.xml.qwerty;
        }
        if (name.equals("Japanese")) {
            language_id = R.xml.japanese1;
        }
        if (name.equals("Korean")) {
            language_id = R.xml.korean1;
        }
        if (name.equals("Lithuanian")) {
            language_id = R.xml.qwerty;
        }
        if (name.equals("Malay")) {
            language_id = R.xml.qwerty;
        }
        if (name.equals("Norwegian")) {
            language_id = R.xml.norwegian1;
        }
        if (name.equals("Parsian")) {
            language_id = R.xml.arabic1;
        }
        if (name.equals("Polish")) {
            language_id = R.xml.qwerty;
        }
        if (name.equals("Portuguese")) {
            language_id = R.xml.qwerty;
        }
        if (name.equals("Romenian")) {
            language_id = R.xml.qwerty;
        }
        if (name.equals("Russian")) {
            language_id = R.xml.russian1;
        }
        if (name.equals("Serbian")) {
            language_id = R.xml.serbian2;
        }
        if (name.equals("Spanish")) {
            language_id = R.xml.qwerty;
        }
        if (name.equals("Slovak")) {
            language_id = R.xml.qwerty;
        }
        if (name.equals("Swedish")) {
            language_id = R.xml.swedish1;
        }
        if (name.equals("Tagalog")) {
            language_id = R.xml.qwerty;
        }
        if (name.equals("Thai")) {
            language_id = R.xml.thai1;
        }
        if (name.equals("Turkish")) {
            language_id = R.xml.turkish1;
        }
        if (name.equals("Ukrainian")) {
            language_id = R.xml.ukrainian1;
        }
        if (name.equals("Vietnam")) {
            language_id = R.xml.qwerty;
        }

        return language_id;
    }

    /**
     * Holds the two views of a row; it is rebuilt on each bind rather than kept on the row view.
     */
    static class ViewHolder {
        TextView tv_title;
        ImageView iv_lang_selected;
    }
}
