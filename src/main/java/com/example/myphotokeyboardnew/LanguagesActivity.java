/*
 * Lists languages from the local database and lets the user mark which ones are selected, saving
 * the marks back when the save button is tapped. The rows are loaded into three static,
 * index-aligned lists in Utils. The LanguageAdapter is built over those same lists, and the save
 * loop writes whatever values they hold when the button is tapped. Saving writes every row, then
 * checks that at least one language is selected.
 */
package com.example.myphotokeyboardnew;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.myphotokeyboardnew.Adapter.LanguageAdapter;
import com.example.myphotokeyboardnew.Utils.Utils;
import com.example.myphotokeyboardnew.db.DatabaseHandler;
import com.ralrirex.app_advertise.AddUtils_1.All_Banner_Data;
import com.ralrirex.app_advertise.AddUtils_1.Banner_11;
import com.ralrirex.app_advertise.AddUtils_1.ConnectionDetector;
import com.ralrirex.app_advertise.AddUtils_1.Intertial_44;

public class LanguagesActivity extends AppCompatActivity {

    ListView lv_languages;
    DatabaseHandler db_handler;
    ImageView iv_back;
    /**
     * Static so that refresh_langauge_adapter can reach it; it stays null until onCreate assigns
     * it, so the refresh must not be called before then.
     */
    public static LanguageAdapter language_adapter;
    Button ll_save;
    private ConnectionDetector cd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_languages);
        cd = new ConnectionDetector(LanguagesActivity.this);
        Intertial_44.newContext=this;
        Addbind();
        db_handler = new DatabaseHandler(getApplicationContext());

        // The shared lists are cleared before refilling, so reopening the screen does not append a
        // second copy of every row.
        Utils.list_languages.clear();
        Utils.list_lang_id.clear();
        Utils.list_lang_selected.clear();


        Cursor cursor = db_handler.getLanguagedata();

        ll_save=findViewById(R.id.ll_save);

        // Column 0 is the row id, column 1 the language name and column 2 the selected flag. Each
        // row adds one entry to each list, which keeps index i aligned across all three.
        while (cursor.moveToNext()) {
            Utils.list_lang_id.add(cursor.getInt(0));
            Utils.list_languages.add(cursor.getString(1));
            Utils.list_lang_selected.add(cursor.getInt(2));
        }
        cursor.close();

        iv_back = findViewById(R.id.iv_back);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ll_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Every row is written, changed or not, using the id stored at the same index.
                for (int i = 0; i < Utils.list_languages.size(); i++) {
                    db_handler.update_langauge_selected(Utils.list_lang_id.get(i), Utils.list_lang_selected.get(i));
                }

                boolean one_selected = false;

                for (int i = 0; i < Utils.list_languages.size(); i++) {
                    // A flag counts as selected only when it equals exactly 1.
                    if (Utils.list_lang_selected.get(i) == 1) {
                        one_selected = true;
                    }
                }

                // With nothing selected, fall back to the first language
                if (!one_selected) {
                    // This runs after the loop above has already stored every row as unselected,
                    // so afterwards only row id 1 is set in the database. The list entry at index
                    // 0 is set to match before the adapter is told to redraw.
                    db_handler.update_langauge_selected(1,1);
                    Utils.list_lang_selected.set(0,1);
                    refresh_langauge_adapter();
                }

                Toast.makeText(getApplicationContext(),"Save language Successfully",Toast.LENGTH_SHORT).show();
            }
        });


        language_adapter = new LanguageAdapter(getApplicationContext(),
                Utils.list_lang_id,
                Utils.list_languages,
                Utils.list_lang_selected);

        lv_languages = findViewById(R.id.lv_languages);
        lv_languages.setAdapter(language_adapter);


    }

    public static void refresh_langauge_adapter() {
        language_adapter.notifyDataSetChanged();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void Addbind() {
        RelativeLayout adContainer = this.findViewById(R.id.BannerContainer);
        All_Banner_Data.ads_count_BANNER++;
        new Banner_11(0, LanguagesActivity.this,adContainer,All_Banner_Data.ads_count_BANNER);
    }
}
