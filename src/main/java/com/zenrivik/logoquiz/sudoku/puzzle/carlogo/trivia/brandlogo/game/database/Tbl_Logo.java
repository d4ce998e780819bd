/*
 * Creates the logo table, seeds it and records play on it. insertTbl_logo fills rows with fixed
 * prices and an unsolved state. UseHelp_f and SolveLogo_f write what the player did, and
 * getAllLogo, CountLOGO and CountUnsolvedUnlockLogo read it back. ResetTbl_logo clears progress
 * but keeps the seeded content.
 */
package com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.Model.Model_logo;

import java.util.ArrayList;

/**
 * Data access for the logo table: one row a logo, with its answer, hints, worth, and what the
 * player did with it. Like Tbl_Level_Group, every method uses the static database_helper that the
 * constructor sets.
 */
public class Tbl_Logo extends LogoFunDB {
    public static final String TABLENAME_LOGO = "Tbl_logo";
    public static final String LOGO_ID = "logo_id";
    public static final String LEVEL_ID = "level_id";
    public static final String LOGO_NAME = "logo_name";
    public static final String FIRST_HINT = "first_hint";
    public static final String SECOND_HINT = "second_hint";
    public static final String POINT = "point";
    public static final String IS_SOLVED = "is_solved";
    public static final String POINT_RECEIVED = "point_received";
    public static final String FIRST_HINT_POINT = "first_hint_point";
    public static final String SECON_HINT_POINT = "secon_hint_point";
    public static final String FB_LIFE_LINE_POINT = "fb_life_line_point";
    public static final String UNLOCK_LEVEL = "unlock_level";
    public static final String LOGO_IMAGE = "logo_image";
    public static final String SIMILARCHARACTER = "similarcharacter";
    public static final String LOGOSTAR = "logostar";
    // 1 once the first hint, the second hint or the lifeline has been used on the logo
    public static final String FIRST_HINT_USED = "first_hint_used";
    public static final String SECOND_HINT_USED = "second_hint_used";
    public static final String LIFE_LINE_USED = "life_line_used";
    // What a logo is worth; its hints and lifeline cost a share of it
    public static final int LOGO_POINT = 100;
    /**
     * Static, so it is shared by all Tbl_Logo objects and holds the database handle of the most
     * recently built one.
     */
    public static SQLiteDatabase database_helper = null;
    /**
     * Every column but logo_id is nullable with no default; insertTbl_logo together with
     * putUnsolved sets all of them.
     */
    public static final String query_create_table_logo = "CREATE TABLE IF NOT EXISTS " + TABLENAME_LOGO + "("
            + LOGO_ID + " integer primary key autoincrement ,"
            + LEVEL_ID + " integer ,"
            + LOGO_NAME + " text ,"
            + FIRST_HINT + " text ,"
            + SECOND_HINT + " text ,"
            + POINT + " integer ,"
            + IS_SOLVED + " integer ,"
            + POINT_RECEIVED + " integer ,"
            + FIRST_HINT_POINT + " integer ,"
            + SECON_HINT_POINT + " integer ,"
            + FB_LIFE_LINE_POINT + " integer ,"
            + UNLOCK_LEVEL + " integer ,"
            + LOGO_IMAGE + " text ,"
            + SIMILARCHARACTER + " text ,"
            + LOGOSTAR + " integer ,"
            + FIRST_HINT_USED + " integer ,"
            + SECOND_HINT_USED + " integer ,"
            + LIFE_LINE_USED + " integer " + ");";

    public Tbl_Logo(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        database_helper = getWritableDatabase();
        // CREATE TABLE IF NOT EXISTS leaves an existing table and its rows as they are, so each
        // screen can build this helper without losing data.
        database_helper.execSQL(query_create_table_logo);
        Log.i("create_logo:", query_create_table_logo);
    }

    // The table is created again, empty, by the next helper that is built.
    public void droplogotable() {
        database_helper.execSQL("DROP TABLE IF EXISTS " + TABLENAME_LOGO);
    }

    public int CountLOGO() {
        return queryInt(database_helper, "select count(*) from " + TABLENAME_LOGO);
    }

    /**
     * Adds one row for each index of array_levelid; every list and array needs at least that many
     * entries, or the loop throws partway with the earlier rows already inserted. Prices come from
     * LOGO_POINT: with 100, the first hint costs 10, the second hint 20 and the lifeline 100*3/10
     * = 30. Multiplying first keeps 3/10 from rounding to 0.
     */
    public void insertTbl_logo(int[] array_levelid, ArrayList<String> array_logoname, ArrayList<String> array_firsthint, ArrayList<String> array_secondhint, int[] array_unlocklevel, ArrayList<String> array_logoimage, ArrayList<String> array_similarchar) {
        for (int i = 0; i < array_levelid.length; i++) {
            ContentValues values = new ContentValues();
            values.put(LEVEL_ID, array_levelid[i]);
            values.put(LOGO_NAME, array_logoname.get(i));
            values.put(FIRST_HINT, array_firsthint.get(i));
            values.put(SECOND_HINT, array_secondhint.get(i));
            values.put(UNLOCK_LEVEL, array_unlocklevel[i]);
            values.put(LOGO_IMAGE, array_logoimage.get(i));
            values.put(SIMILARCHARACTER, array_similarchar.get(i));
            values.put(POINT, LOGO_POINT);
            values.put(FIRST_HINT_POINT, LOGO_POINT / 10);
            values.put(SECON_HINT_POINT, LOGO_POINT / 5);
            values.put(FB_LIFE_LINE_POINT, LOGO_POINT * 3 / 10);
            putUnsolved(values);
            database_helper.insert(TABLENAME_LOGO, null, values);
        }
    }

    /**
     * Sets the six progress columns to their starting 0; insert and reset share it, so both agree
     * on what unsolved means.
     */
    private static void putUnsolved(ContentValues values) {
        values.put(IS_SOLVED, 0);
        values.put(POINT_RECEIVED, 0);
        values.put(LOGOSTAR, 0);
        values.put(FIRST_HINT_USED, 0);
        values.put(SECOND_HINT_USED, 0);
        values.put(LIFE_LINE_USED, 0);
    }

    public void ResetTbl_logo() {
        ContentValues values = new ContentValues();
        putUnsolved(values);
        // A null where clause and null arguments update every row, wiping all progress while
        // names, hints and prices stay.
        database_helper.update(TABLENAME_LOGO, values, null, null);
    }

    public ArrayList<Model_logo> getAllLogo(int level_id) {
        ArrayList<Model_logo> array_logo = new ArrayList<Model_logo>();
        // Rows come in logo_id order, and a level with no logos gives an empty list. The *_USED
        // columns are not copied into the model.
        Cursor cursor = database_helper.query(TABLENAME_LOGO, null, LEVEL_ID + "=?", new String[]{"" + level_id}, null, null, LOGO_ID);
        while (cursor.moveToNext()) {
            Model_logo model = new Model_logo();
            model.setLogo_id(cursor.getInt(cursor.getColumnIndex(LOGO_ID)));
            model.setLevel_id(cursor.getInt(cursor.getColumnIndex(LEVEL_ID)));
            model.setLogo_name(cursor.getString(cursor.getColumnIndex(LOGO_NAME)));
            model.setFirst_hint(cursor.getString(cursor.getColumnIndex(FIRST_HINT)));
            model.setSecond_hint(cursor.getString(cursor.getColumnIndex(SECOND_HINT)));
            model.setPoint(cursor.getInt(cursor.getColumnIndex(POINT)));
            model.setIs_solved(cursor.getInt(cursor.getColumnIndex(IS_SOLVED)));
            model.setPoint_received(cursor.getInt(cursor.getColumnIndex(POINT_RECEIVED)));
            model.setFirst_hint_point(cursor.getInt(cursor.getColumnIndex(FIRST_HINT_POINT)));
            model.setSecon_hint_point(cursor.getInt(cursor.getColumnIndex(SECON_HINT_POINT)));
            model.setFb_life_line_point(cursor.getInt(cursor.getColumnIndex(FB_LIFE_LINE_POINT)));
            model.setUnlock_level(cursor.getInt(cursor.getColumnIndex(UNLOCK_LEVEL)));
            model.setLogo_image(cursor.getString(cursor.getColumnIndex(LOGO_IMAGE)));
            model.setSimilarcharacter(cursor.getString(cursor.getColumnIndex(SIMILARCHARACTER)));
            model.setLogostar(cursor.getInt(cursor.getColumnIndex(LOGOSTAR)));
            array_logo.add(model);
        }
        cursor.close();
        return array_logo;
    }

    // Records the use of a hint or the lifeline (one of the *_USED columns). True only on its
    // first use on this logo, which is when its price is taken.
    public boolean UseHelp_f(int logo_id, String used_column) {
        ContentValues values = new ContentValues();
        values.put(used_column, 1);
        // The "and used_column=0" condition makes a repeat call match no row, so update returns 0
        // and the method returns false. used_column is joined into the SQL as a column name, not
        // bound, so callers pass one of the three *_USED constants.
        return database_helper.update(TABLENAME_LOGO, values, LOGO_ID + "=? and " + used_column + "=0", new String[]{"" + logo_id}) > 0;
    }

    // Stores the logo as solved: five stars less one for each help used, and the logo's worth.
    public void SolveLogo_f(int logo_id) {
        // SQLite computes every value from the row itself. With the first hint and the lifeline
        // used, logostar is 5-1-0-1 = 3, and point_received takes point, which is 100 for seeded
        // rows. Stars range from 2 to 5, and a repeat call writes the same values.
        database_helper.execSQL("update " + TABLENAME_LOGO + " set " + IS_SOLVED + "=1, " + POINT_RECEIVED + "=" + POINT + ", "
                + LOGOSTAR + "=5-" + FIRST_HINT_USED + "-" + SECOND_HINT_USED + "-" + LIFE_LINE_USED
                + " where " + LOGO_ID + "=?", new Object[]{logo_id});
    }

    // Logos of the level that unlock the next one and are not solved yet
    public int CountUnsolvedUnlockLogo(int level_id) {
        // Only logos with unlock_level 1 count, so a level whose logos all have another value
        // returns 0.
        return queryInt(database_helper, "select count(*) from " + TABLENAME_LOGO + " where " + LEVEL_ID + "=? and "
                + UNLOCK_LEVEL + "=1 and " + IS_SOLVED + "=0", "" + level_id);
    }
}
