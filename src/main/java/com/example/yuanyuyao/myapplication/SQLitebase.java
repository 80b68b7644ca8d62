package com.example.yuanyuyao.myapplication;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens a question bank by its full path. A bank that was never copied gets an empty topic_table,
 * so the screens find no rows instead of failing.
 */
public class SQLitebase extends SQLiteOpenHelper {

    public SQLitebase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists topic_table (toptic_index integer, title text, toptic1 text, toptic2 text, toptic3 text, toptic4 text, toptic5 integer, answer text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The banks keep their questions and wrong-answer counts.
    }
}
