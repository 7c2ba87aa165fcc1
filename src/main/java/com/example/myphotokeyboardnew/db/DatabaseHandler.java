/*
 * Creates and seeds a SQLite database with two tables: a category table of editable message texts
 * and a language table with a selection flag. onCreate builds both tables and inserts fixed rows,
 * and onUpgrade drops both and calls onCreate again. The other methods each open the database
 * through the helper and run one query or write. The query methods return open cursors, so the
 * caller must read and close them.
 */
package com.example.myphotokeyboardnew.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHandler extends SQLiteOpenHelper {
/**
 * Renaming this file gives the app a new, freshly seeded database; the rows in the old file are
 * not read.
 */
public static final String DATABASE_NAME = "SQLiteExample6.db";
    /**
     * Raising this number makes the helper call onUpgrade on existing installs, which discards
     * every user edit to both tables.
     */
    private static final int DATABASE_VERSION = 1;
    public static final String CATEGORY_TABLE ="category";
    public static final String CATEGORY_ID ="cat_id";
    public static final String CATEGORY_NAME ="cat_name";


    public static final String LANGUAGE_TABLE ="language";
    public static final String LANGUAGE_ID ="lang_id";
    public static final String LANGUAGE_NAME ="lang_name";
    public static final String LANGUAGE_SELECTED ="lang_selected";

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME , null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // INTEGER PRIMARY KEY makes each id column an alias of the rowid, so inserts that omit the
        // id get one assigned by SQLite.
        sqLiteDatabase.execSQL(" create table "+CATEGORY_TABLE+"("+CATEGORY_ID+" INTEGER PRIMARY KEY, "+CATEGORY_NAME+" TEXT)");
        sqLiteDatabase.execSQL(" create table "+LANGUAGE_TABLE+"("+LANGUAGE_ID+" INTEGER PRIMARY KEY, "+LANGUAGE_NAME+" TEXT, "+LANGUAGE_SELECTED+" INTEGER)");

        // Seeds eight default messages with ids 1 to 8; the first insertCategory call afterwards
        // normally gets id 9.
        sqLiteDatabase.execSQL(" INSERT INTO category VALUES(1,'I Miss You')");
        sqLiteDatabase.execSQL(" INSERT INTO category VALUES(2,'I Love You')");
        sqLiteDatabase.execSQL(" INSERT INTO category VALUES(3,'Call you later')");
        sqLiteDatabase.execSQL(" INSERT INTO category VALUES(4,'I am busy')");
        sqLiteDatabase.execSQL(" INSERT INTO category VALUES(5,'How r you dear?')");
        sqLiteDatabase.execSQL(" INSERT INTO category VALUES(6,'whats up bro')");
        sqLiteDatabase.execSQL(" INSERT INTO category VALUES(7,'Good Morning')");
        sqLiteDatabase.execSQL(" INSERT INTO category VALUES(8,'Good Night,Have a sweat dream.')");

        // Seeds 40 languages with lang_selected as a 0/1 flag; only English (id 1) starts at 1.
        sqLiteDatabase.execSQL(" INSERT INTO language VALUES(1,'English',1)");
        sqLiteDatabase.execSQL(" INSERT INTO language VALUES(2,'English(AZERTY)',0)");
        sqLiteDatabase.execSQL(" INSERT INTO language VALUES(3,'English(QWERTZ)',0)");
        sqLiteDatabase.execSQL(" INSERT INTO language VALUES(4,'Arabic',0)");
        sqLiteDatabase.execSQL(" INSERT INTO language VALUES(5,'Bulgarian',0)");
        sqLiteDatabase.execSQL(" INSERT INTO language VALUES(6,'Catalan',0)");
        sqLiteDatabase.execSQL(" INSERT INTO language VALUES(7,'Croatian',0)");
        sqLiteDatabase.execSQL(" INSERT INTO language VALUES(8,'Czech',0)");
        sqLiteDatabase.execSQL(" INSERT INTO language VALUES(9,'Danish',0)");
        sqLiteDatabase.execSQL(" INSERT INTO language VALUES(10,'Dutch',0)");
        sqLiteDatabase.execSQL(" INSERT INTO language VALUES(11,'French',0)");
        sqLiteDatabase.execSQL(" INSERT INTO language VALUES(12,'Finnish',0)");
        sqLiteDatabase.execSQL(" INSERT INTO language VALUES(13,'Gujarati',0)");
        sqLiteDatabase.execSQL(" INSERT INTO language VALUES(14,'Georgian',0)");
        sqLiteDatabase.execSQL(" INSERT INTO language VALUES(15,'German',0)");
        sqLiteDatabase.execSQL(" INSERT INTO language VALUES(16,'Greek',0)");
        sqLiteDatabase.execSQL(" INSERT INTO language VALUES(17,'Hindi',0)");
        sqLiteDatabase.execSQL(" INSERT INTO language VALUES(18,'Hebrew',0)");
        sqLiteDatabase.execSQL(" INSERT INTO language VALUES(19,'Hungarian',0)");
        sqLiteDatabase.execSQL(" INSERT INTO language VALUES(20,'Indonesian',0)");
        sqLiteDatabase.execSQL(" INSERT INTO language VALUES(21,'Italian',0)");
        sqLiteDatabase.execSQL(" INSERT INTO language VALUES(22,'Japanese',0)");
        sqLiteDatabase.execSQL(" INSERT INTO language VALUES(23,'Korean',0)");
        sqLiteDatabase.execSQL(" INSERT INTO language VALUES(24,'Lithuanian',0)");
        sqLiteDatabase.execSQL(" INSERT INTO language VALUES(25,'Malay',0)");
        sqLiteDatabase.execSQL(" INSERT INTO language VALUES(26,'Norwegian',0)");
        sqLiteDatabase.execSQL(" INSERT INTO language VALUES(27,'Parsian',0)");
        sqLiteDatabase.execSQL(" INSERT INTO language VALUES(28,'Portuguese',0)");
        sqLiteDatabase.execSQL(" INSERT INTO language VALUES(29,'Romenian',0)");
        sqLiteDatabase.execSQL(" INSERT INTO language VALUES(30,'Russian',0)");
        sqLiteDatabase.execSQL(" INSERT INTO language VALUES(31,'Serbian',0)");
        sqLiteDatabase.execSQL(" INSERT INTO language VALUES(32,'Spanish',0)");
        sqLiteDatabase.execSQL(" INSERT INTO language VALUES(33,'Slovak',0)");
        sqLiteDatabase.execSQL(" INSERT INTO language VALUES(34,'Swedish',0)");
        sqLiteDatabase.execSQL(" INSERT INTO language VALUES(35,'Tagalog',0)");
        sqLiteDatabase.execSQL(" INSERT INTO language VALUES(36,'Thai',0)");
        sqLiteDatabase.execSQL(" INSERT INTO language VALUES(37,'Turkish',0)");
        sqLiteDatabase.execSQL(" INSERT INTO language VALUES(38,'Urdu',0)");
        sqLiteDatabase.execSQL(" INSERT INTO language VALUES(39,'Ukrainian',0)");
        sqLiteDatabase.execSQL(" INSERT INTO language VALUES(40,'Vietnam',0)");
    }

    public boolean insertCategory(String cat_name)
    {

        // Only the name is put in the row, so cat_id comes from SQLite, usually one above the
        // current largest id. The method returns true without reading insert's result.
        SQLiteDatabase db=getWritableDatabase();

        ContentValues contentValues=new ContentValues();
        contentValues.put(CATEGORY_NAME,cat_name);

        db.insert(CATEGORY_TABLE,null,contentValues);
        return true;
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // Drops both tables before recreating them, so an upgrade resets categories and language
        // choices to the seed rows.
        sqLiteDatabase.execSQL("drop table if exists "+CATEGORY_TABLE);
        sqLiteDatabase.execSQL("drop table if exists "+LANGUAGE_TABLE);
        onCreate(sqLiteDatabase);
    }

    //get list of category

    public Cursor getdata()
    {
        SQLiteDatabase sqLiteDatabase=getReadableDatabase();

        // Sorts by cat_id descending, so a user-added row such as id 9 comes before the seeded ids
        // 8 down to 1.
        Cursor cursor=sqLiteDatabase.rawQuery("select * from "+CATEGORY_TABLE+" order by cat_id desc",null);
        return  cursor;
    }

    public Cursor getLanguagedata()
    {
        SQLiteDatabase sqLiteDatabase=getReadableDatabase();

        // select * returns lang_id, lang_name and lang_selected in the order they are declared in
        // onCreate.
        Cursor cursor=sqLiteDatabase.rawQuery("select * from "+LANGUAGE_TABLE,null);
        return  cursor;
    }

    public Cursor getSelectedLangaugae()
    {
        SQLiteDatabase sqLiteDatabase=getReadableDatabase();

        // The cursor has one column, lang_name. It has zero rows if no flag is 1, and one row per
        // language if several flags are set.
        Cursor cursor=sqLiteDatabase.rawQuery("select lang_name from "+LANGUAGE_TABLE+" where lang_selected=1",null);
        return  cursor;
    }
    public boolean update_category(int id,String data_temp)
    {
        SQLiteDatabase db = getWritableDatabase();
        // The new name is passed as a bound argument, so quotes in it are stored as text. If no
        // row has this id, nothing changes and the method still returns true.
        db.execSQL("UPDATE "+CATEGORY_TABLE+" SET "+CATEGORY_NAME+"=? WHERE "+CATEGORY_ID+"="+id, new Object[]{data_temp});
        return true;
    }
    public boolean update_langauge_selected(int id,int data_temp)
    {
        SQLiteDatabase db = getWritableDatabase();
        // The flag is written as a quoted string, but the column's INTEGER affinity stores '1' as
        // the integer 1, so the lang_selected=1 filter in getSelectedLangaugae still matches.
        db.execSQL("UPDATE "+LANGUAGE_TABLE+" SET "+LANGUAGE_SELECTED+"='"+data_temp+"' WHERE "+LANGUAGE_ID+"="+id);

        return true;
    }
    public boolean delete_category(int id) {


        SQLiteDatabase db = this.getWritableDatabase();

        // delete returns the number of rows removed: 1 for an existing id, 0 for an absent one,
        // which makes the method return false.
        int update = db.delete(CATEGORY_TABLE,CATEGORY_ID+"="+id,null);
        if(update>0)
        {
            return true;
        }
        return  false;

    }


}
