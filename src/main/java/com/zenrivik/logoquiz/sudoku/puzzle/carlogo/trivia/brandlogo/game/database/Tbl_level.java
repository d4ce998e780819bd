/*
 * Stores the levels and which of them are open, with islock 1 marking an open level.
 * insertTblLevel seeds the levels locked. UpdateToUnlockLevel opens the first level of each group,
 * and UnlockNextLevel opens the following one in the same group. ResetTbl_Level brings back that
 * starting state. getLevelDetails joins in the logo table to give each level's progress.
 */
package com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.Model.Model_Level;

import java.util.ArrayList;

/**
 * Data access for the level table. Like Tbl_Level_Group, every method uses the static
 * database_helper that the constructor sets.
 */
public class Tbl_level extends LogoFunDB {
    public static final String TABLENAME_LEVEL = "Tbl_level";
    public static final String LEVEL_ID = "level_id";
    public static final String LEVEL_GROUP_ID = "level_group_id";
    public static final String LEVEL_NAME = "level_name";
    public static final String LEVEL_POINT = "level_point";
    public static final String Is_lock = "islock";
    /**
     * Static and shared by every Tbl_level, holding the database handle of the latest one built.
     */
    public static SQLiteDatabase database_helper = null;
    public static final String query_create_table_level = "CREATE TABLE IF NOT EXISTS " + TABLENAME_LEVEL + "("
            + LEVEL_ID + " integer primary key autoincrement ,"
            + LEVEL_GROUP_ID + " integer ,"
            + LEVEL_NAME + " text ,"
            + LEVEL_POINT + " integer ,"
            + Is_lock + " integer " + ");";

    public Tbl_level(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        database_helper = getWritableDatabase();
        database_helper.execSQL(query_create_table_level);
        Log.i("create_level:", query_create_table_level);
    }

    // One locked row a level, in list order
    public void insertTblLevel(int[] array_levelgroupid, ArrayList<String> array_levelname, int[] array_levelpoint) {
        // Adds rows by index of array_levelgroupid, and the name list and the point array need at
        // least as many entries. Autoincrement gives later rows higher ids, and the unlock methods
        // use that order.
        for (int i = 0; i < array_levelgroupid.length; i++) {
            ContentValues values = new ContentValues();
            values.put(LEVEL_GROUP_ID, array_levelgroupid[i]);
            values.put(LEVEL_NAME, array_levelname.get(i));
            values.put(LEVEL_POINT, array_levelpoint[i]);
            values.put(Is_lock, 0);
            database_helper.insert(TABLENAME_LEVEL, null, values);
        }
    }

    // Opens the first level (lowest id) of every group
    public void UpdateToUnlockLevel() {
        // Example: group 1 with levels 1, 2, 3 and group 2 with levels 4, 5 opens levels 1 and 4;
        // levels already open stay open.
        database_helper.execSQL("update " + TABLENAME_LEVEL + " set " + Is_lock + "=1 where " + LEVEL_ID + " in (select min("
                + LEVEL_ID + ") from " + TABLENAME_LEVEL + " group by " + LEVEL_GROUP_ID + ")");
    }

    public void ResetTbl_Level() {
        // Everything is locked first and then the first level of each group is reopened; in the
        // other order the reopening would be undone.
        ContentValues values = new ContentValues();
        values.put(Is_lock, 0);
        database_helper.update(TABLENAME_LEVEL, values, null, null);
        UpdateToUnlockLevel();
    }

    // Opens the level after this one in the same group, if there is one
    public void UnlockNextLevel(int level_id) {
        // The inner select finds the level's group and the outer one the smallest higher id in
        // that group. With levels 1, 2, 3 in one group, 2 opens 3. For 3 the min is null, level_id
        // = null matches no row, and nothing changes; an unknown level_id also changes nothing.
        database_helper.execSQL("update " + TABLENAME_LEVEL + " set " + Is_lock + "=1 where " + LEVEL_ID + "=(select min("
                + LEVEL_ID + ") from " + TABLENAME_LEVEL + " where " + LEVEL_ID + ">? and " + LEVEL_GROUP_ID + "=(select "
                + LEVEL_GROUP_ID + " from " + TABLENAME_LEVEL + " where " + LEVEL_ID + "=?))", new Object[]{level_id, level_id});
    }

    // The group's levels in id order, with the stars and points of their solved logos and how many
    // of their logos are left
    public ArrayList<Model_Level> getLevelDetails(int level_group_id) {
        // solved ends with g.is_solved, so each subquery appends =1 or =0: stars and points sum
        // only solved logos, and the count takes the unsolved ones. A level with no logos gets 0
        // for all three.
        String solved = " from " + Tbl_Logo.TABLENAME_LOGO + " g where g." + Tbl_Logo.LEVEL_ID + "=l." + LEVEL_ID + " and g." + Tbl_Logo.IS_SOLVED;
        String query = "select l.*, (select ifnull(sum(" + Tbl_Logo.LOGOSTAR + "),0)" + solved + "=1) as star,"
                + " (select ifnull(sum(" + Tbl_Logo.POINT_RECEIVED + "),0)" + solved + "=1) as received_points,"
                + " (select count(*)" + solved + "=0) as total_remain_logo"
                + " from " + TABLENAME_LEVEL + " l where l." + LEVEL_GROUP_ID + "=? order by l." + LEVEL_ID;
        ArrayList<Model_Level> arraylevel = new ArrayList<Model_Level>();
        Cursor cursor = database_helper.rawQuery(query, new String[]{"" + level_group_id});
        while (cursor.moveToNext()) {
            Model_Level model = new Model_Level();
            model.setLevel_id(cursor.getInt(cursor.getColumnIndex(LEVEL_ID)));
            model.setLevel_name(cursor.getString(cursor.getColumnIndex(LEVEL_NAME)));
            model.setLevel_point(cursor.getInt(cursor.getColumnIndex(LEVEL_POINT)));
            model.setIslock(cursor.getInt(cursor.getColumnIndex(Is_lock)));
            model.setStar(cursor.getInt(cursor.getColumnIndex("star")));
            // received_points and total_remain_logo are read as strings, though SQLite returns
            // numbers for both.
            model.setReceived_points(cursor.getString(cursor.getColumnIndex("received_points")));
            model.setTotal_remain_logo(cursor.getString(cursor.getColumnIndex("total_remain_logo")));
            arraylevel.add(model);
        }
        cursor.close();
        return arraylevel;
    }
}
