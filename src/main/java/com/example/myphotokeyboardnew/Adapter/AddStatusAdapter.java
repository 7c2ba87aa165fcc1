/*
 * Shows each status message as a row with edit and delete icons that act on a database row. Two
 * parallel lists drive it: list_status holds the row text, and list_s_pos holds the database id at
 * the same index, so both must keep the same length and order. Edit opens a dialog that writes new
 * text through DatabaseHandler and into Utils.list_status. Delete removes the database row and
 * that index. After either change, the static refresh hooks on SimpleIME and AddStatusActivity are
 * called so the keyboard's message list and the status screen rebind.
 */
package com.example.myphotokeyboardnew.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.myphotokeyboardnew.AddStatusActivity;
import com.example.myphotokeyboardnew.R;
import com.example.myphotokeyboardnew.SimpleIME;
import com.example.myphotokeyboardnew.Utils.Utils;
import com.example.myphotokeyboardnew.db.DatabaseHandler;

import java.util.ArrayList;

public class AddStatusAdapter extends BaseAdapter{
    ViewHolder v;
    public Context mContext;
    public ArrayList<String> list_status;
    public ArrayList<Integer> list_s_pos;
    /**
     * Static, so each new adapter replaces the handler that every instance, and any code reading
     * this field, then uses.
     */
    public static DatabaseHandler db_handler;

    public AddStatusAdapter(Context context, ArrayList<Integer> list_s_pos, ArrayList<String> list_status) {
        mContext = context;
        this.list_status = list_status;
        this.list_s_pos = list_s_pos;
        db_handler = new DatabaseHandler(mContext);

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
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.raw_item_add_status, null);
        }
        v = new ViewHolder();
        v.tv_title = (TextView) view.findViewById(R.id.tv_title);
        v.iv_update = (ImageView) view.findViewById(R.id.iv_update);
        v.iv_delete = (ImageView) view.findViewById(R.id.iv_delete);

        v.tv_title.setText(list_status.get(i));
        view.setId(i);

        v.iv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures i at bind time and maps it through list_s_pos to the
                // database id. For example, for row 2 with list_s_pos [5, 9, 12], it updates
                // database id 12 and list index 2.
                int pos = list_s_pos.get(i);
                show_update_dialog(pos,i);
            }
        });

        v.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = list_s_pos.get(i);
                // Deletes by database id. On success the row index is removed from
                // Utils.list_status and from list_s_pos, so the rows below keep their ids, and
                // then both the keyboard and the status screen are refreshed.
                boolean b = db_handler.delete_category(pos);
                if(b){
                    Toast.makeText(mContext, "Delete " + list_status.get(i) + " Successfully.", Toast.LENGTH_SHORT).show();
                    Utils.list_status.remove(i);
                    list_s_pos.remove(i);
                    SimpleIME.refresh_message_adapter();
                    AddStatusActivity.refresh_adapter();
                }
            }
        });

        return view;
    }
    /**
     * Builds a String from one Unicode code point. Character.toChars returns two chars for code
     * points above 0xFFFF and throws IllegalArgumentException for an invalid one.
     */
    public static String getEmojiByUnicode(int unicode){
        return new String(Character.toChars(unicode));
    }

    static class ViewHolder {
        TextView tv_title;
        ImageView iv_delete,iv_update;
    }

    /**
     * sPos is the database id passed to update_category, and index is the position replaced in
     * Utils.list_status. Both come from the same row in getView.
     */
    public void show_update_dialog(final int sPos,final int index) {

        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_update_status);
        dialog.setTitle("Pick Background Image");
        final EditText editText = (EditText) dialog.findViewById(R.id.edt_status);

        // Yes button
        Button dialogButton_yes = (Button) dialog.findViewById(R.id.yes);
        dialogButton_yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

                String edt_text = editText.getText().toString();

                // Empty input leaves the database and the lists untouched and only shows a prompt.
                // The dialog is already dismissed, so the user must tap edit again.
                if(!edt_text.isEmpty()){
                    db_handler.update_category(sPos,edt_text);
                    Toast.makeText(mContext, "Update Successfull", Toast.LENGTH_SHORT).show();
                    editText.setText("");
                    // The shared list is changed in place at index, so its pairing with the ids in
                    // list_s_pos stays aligned.
                    Utils.list_status.set(index,edt_text);
                    AddStatusActivity.refresh_adapter();
                    SimpleIME.refresh_message_adapter();

                }else{
                    Toast.makeText(mContext, "Please Enter Text into Edit box.", Toast.LENGTH_SHORT).show();
                }
            }

        });

        // No button
        Button dialogButton_no = (Button) dialog.findViewById(R.id.no);
        dialogButton_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Show Dialog
        dialog.show();
    }
}
