package com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.controller.Controller;

import java.util.Calendar;

/**
 * Data access for the master table: one row with the first-run entry flag, the date of the last
 * daily points, the player's own points and the remove-ad status; and the counts over the other
 * tables that Home shows. Like Tbl_Level_Group, every method uses the static database_helper that
 * the constructor sets.
 */
public class Tbl_Master extends LogoFunDB {
    public static final String TABLENAME_MASTER = "Tbl_master";
    public static final String MASTER_ID = "master_id";
    public static final String ENTRY = "entry";
    public static final String MASTER_DATE = "master_date";
    public static final String POINTS = "points";
    public static final String REMOVE_AD = "remove_ad";
    public static SQLiteDatabase database_helper = null;
    public static final String query_create_table_master = "CREATE TABLE IF NOT EXISTS " + TABLENAME_MASTER + "("
            + MASTER_ID + " integer primary key autoincrement ,"
            + ENTRY + " integer ,"
            + MASTER_DATE + " text ,"
            + POINTS + " integer ,"
            + REMOVE_AD + " integer " + ");";

    public Tbl_Master(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        database_helper = getWritableDatabase();
        database_helper.execSQL(query_create_table_master);
        Log.i("create_master:", query_create_table_master);
    }

    public void insertTbl_Master(String entry, String date) {
        ContentValues values = new ContentValues();
        values.put(ENTRY, entry);
        values.put(MASTER_DATE, date);
        values.put(POINTS, 0);
        values.put(REMOVE_AD, 0);
        database_helper.insert(TABLENAME_MASTER, null, values);
    }

    // The entry flag of the master row, 0 when there is none
    public Integer get_Entrycheck() {
        return queryInt(database_helper, "select " + ENTRY + " from " + TABLENAME_MASTER);
    }

    // Adds 1000 points once a day: when the stored date is before today, which is then stored.
    public boolean IncreaseEverydayPoints() {
        Calendar cal = Calendar.getInstance();
        String today = cal.get(Calendar.YEAR) + "-" + (cal.get(Calendar.MONTH) + 1) + "-" + cal.get(Calendar.DAY_OF_MONTH);
        Cursor cursor = database_helper.rawQuery("select " + MASTER_DATE + " from " + TABLENAME_MASTER, null);
        String date = cursor.moveToFirst() ? cursor.getString(0) : null;
        cursor.close();
        if (!Controller.compareDate(date, today).equals("Before")) {
            return false;
        }
        IncrementOrDecrementEverdayPoints_F(1000, 0);
        ContentValues values = new ContentValues();
        values.put(MASTER_DATE, today);
        database_helper.update(TABLENAME_MASTER, values, null, null);
        return true;
    }

    // flag 0 adds the points, 1 takes them away
    public void IncrementOrDecrementEverdayPoints_F(int points, int flag) {
        database_helper.execSQL("update " + TABLENAME_MASTER + " set " + POINTS + "=" + POINTS + "+?", new Object[]{flag == 0 ? points : -points});
    }

    // The master points and the points earned on solved logos, less what groups, hints and
    // lifelines cost
    public int Grand_Total() {
        return queryInt(database_helper, "select (select ifnull(sum(" + POINTS + "),0) from " + TABLENAME_MASTER + ")"
                + " + (select ifnull(sum(" + Tbl_Logo.POINT_RECEIVED + "),0) from " + Tbl_Logo.TABLENAME_LOGO + ")"
                + " - (select ifnull(sum(" + Tbl_Level_Group.Group_point + "),0) from " + Tbl_Level_Group.TABLENAME_LEVEL_GROUP + ")"
                + " - (select ifnull(sum(" + Tbl_Logo.FIRST_HINT_POINT + "*" + Tbl_Logo.FIRST_HINT_USED + "+" + Tbl_Logo.SECON_HINT_POINT + "*"
                + Tbl_Logo.SECOND_HINT_USED + "+" + Tbl_Logo.FB_LIFE_LINE_POINT + "*" + Tbl_Logo.LIFE_LINE_USED + "),0) from " + Tbl_Logo.TABLENAME_LOGO + ")");
    }

    public int TotalStartReceived() {
        return queryInt(database_helper, "select ifnull(sum(" + Tbl_Logo.LOGOSTAR + "),0) from " + Tbl_Logo.TABLENAME_LOGO + " where " + Tbl_Logo.IS_SOLVED + "=1");
    }

    public int TotallevelUnlock() {
        return queryInt(database_helper, "select count(*) from " + Tbl_level.TABLENAME_LEVEL + " where " + Tbl_level.Is_lock + "=1");
    }

    public int TotalLevel() {
        return queryInt(database_helper, "select count(*) from " + Tbl_level.TABLENAME_LEVEL);
    }

    // true: the solved logos; false: all logos
    public int TotalLogoSolved(boolean solved) {
        return queryInt(database_helper, "select count(*) from " + Tbl_Logo.TABLENAME_LOGO + (solved ? " where " + Tbl_Logo.IS_SOLVED + "=1" : ""));
    }

    public int TotalFHused() {
        return countLogos(Tbl_Logo.FIRST_HINT_USED);
    }

    public int TotalSHused() {
        return countLogos(Tbl_Logo.SECOND_HINT_USED);
    }

    public int TotalFBlifelineHused() {
        return countLogos(Tbl_Logo.LIFE_LINE_USED);
    }

    private int countLogos(String used_column) {
        return queryInt(database_helper, "select count(*) from " + Tbl_Logo.TABLENAME_LOGO + " where " + used_column + "=1");
    }

    // 0 until remove-ads is bought
    public int GetRemoveAdStatus_f() {
        return queryInt(database_helper, "select " + REMOVE_AD + " from " + TABLENAME_MASTER);
    }

    public void SetRemoveAdStatus_f(int status) {
        ContentValues values = new ContentValues();
        values.put(REMOVE_AD, status);
        database_helper.update(TABLENAME_MASTER, values, null, null);
    }
}
