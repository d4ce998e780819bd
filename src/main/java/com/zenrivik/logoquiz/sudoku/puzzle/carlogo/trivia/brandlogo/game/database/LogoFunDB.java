package com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Base helper. Every caller passes the name and version below, DBname and db_versionname.
 */
public class LogoFunDB extends SQLiteOpenHelper {
    public static final int db_versionname = 1;
    public static final String DBname = "logofun.db";

    public LogoFunDB(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i("oncreate_onupgrade", "database oncreate");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldversion, int newversion) {
        Log.i("new version", "" + newversion);
        Log.i("oldversion", "" + oldversion);
    }

    // First column of the first row as an int, 0 when there is no row.
    protected static int queryInt(SQLiteDatabase db, String query, String... args) {
        Cursor cursor = db.rawQuery(query, args);
        int value = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        cursor.close();
        return value;
    }
}
