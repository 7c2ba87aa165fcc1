/*
 * Keeps a list of short text entries in the database: typing text and pressing the add button
 * stores it, then the on-screen list is rebuilt from every stored row. Reading goes through
 * add_list_status_value, which fills the two shared Utils lists from the cursor and binds a fresh
 * adapter to lv_status. The static act, lv_status and db_handler fields let that method and
 * refresh_adapter be called from other classes, so those methods work only after onCreate has
 * assigned the fields. After each insert, SimpleIME.refresh_message_adapter is called as well.
 */
package com.example.myphotokeyboardnew;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.myphotokeyboardnew.Adapter.AddStatusAdapter;
import com.example.myphotokeyboardnew.Utils.Utils;
import com.example.myphotokeyboardnew.db.DatabaseHandler;
import com.ralrirex.app_advertise.AddUtils_1.All_Banner_Data;
import com.ralrirex.app_advertise.AddUtils_1.Banner_11;
import com.ralrirex.app_advertise.AddUtils_1.ConnectionDetector;
import com.ralrirex.app_advertise.AddUtils_1.Intertial_44;

public class AddStatusActivity extends AppCompatActivity {
    EditText ed_status;
    Button iv_add_status;
    ImageView iv_back;
    public static ListView lv_status;
    public static AddStatusActivity act;
    public static AddStatusAdapter d_msg_Adapter;
    public static DatabaseHandler db_handler;
    private ConnectionDetector cd;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_add_status);

        cd = new ConnectionDetector(AddStatusActivity.this);
        Intertial_44.newContext = AddStatusActivity.this;
        Addbind();
        Utils.list_status.clear();
        Utils.list_status_pos.clear();
        iv_back = (ImageView) findViewById(R.id.iv_back);
        db_handler = new DatabaseHandler(getApplicationContext());
        act = AddStatusActivity.this;
        lv_status = (ListView)findViewById(R.id.lv_status);
        // Must stay after db_handler, act and lv_status are assigned, because the static method
        // reads all three; called earlier, it would find them null or still holding a previous
        // screen's values.
        add_list_status_value();
        ed_status = (EditText)findViewById(R.id.ed_status);
        iv_add_status = (Button)findViewById(R.id.iv_add_status);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        iv_add_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String add_status = ed_status.getText().toString();
                // Only a zero-length string is refused; text made of spaces is stored as it is.
                if(!add_status.isEmpty()){

                    db_handler.insertCategory(add_status);
                    Toast.makeText(getApplicationContext(),"Text Add Successfull",Toast.LENGTH_SHORT).show();
                    ed_status.setText("");
                    add_list_status_value();
                    SimpleIME.refresh_message_adapter();
                }else {
                    Toast.makeText(getApplicationContext(),"Please Enter Text into Edit box.",Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Both lists are cleared first and then filled in the same loop, so index i of each list
     * refers to the same row: rows (3, "Hi") and (5, "Ok") give [3, 5] and ["Hi", "Ok"]. Each call
     * binds a new adapter instead of notifying the old one.
     */
    public static void add_list_status_value(){
        Cursor c = db_handler.getdata();

        Utils.list_status.clear();
        Utils.list_status_pos.clear();

        while (c.moveToNext()) {
            Utils.list_status_pos.add(c.getInt(0));
            Utils.list_status.add(c.getString(1));
        }
        c.close();
        d_msg_Adapter = new AddStatusAdapter(act,Utils.list_status_pos,Utils.list_status);
        lv_status.setAdapter(d_msg_Adapter);
    }
    public static void refresh_adapter() {
        // Needs add_list_status_value to have run once, or d_msg_Adapter is still null.
        d_msg_Adapter.notifyDataSetChanged();
    }


    @Override
    public void onBackPressed() {
        Utils.list_status.clear();
        Utils.list_status_pos.clear();
        super.onBackPressed();
        finish();
    }

    private void Addbind() {
        RelativeLayout BannerCotainer = (RelativeLayout) findViewById(R.id.BannerContainer);
        // The shared counter is raised before it is passed on, so a count of 4 reaches Banner_11
        // as 5.
        All_Banner_Data.ads_count_BANNER++;
        new Banner_11(0, this,BannerCotainer, All_Banner_Data.ads_count_BANNER);
    }

}
