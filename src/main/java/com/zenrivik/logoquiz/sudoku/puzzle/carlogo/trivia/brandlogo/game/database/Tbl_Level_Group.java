/*
 * Manages the level group table through the LogoFunDB helper. The constructor opens a writable
 * database, keeps it in the static database_helper and creates the table if it is missing; every
 * other method works through that shared handle, so one instance must be built before any call.
 * insertTblLevelGroup adds rows with zero points and islocked 0, and getGroupImage reads each row
 * into a Model_group. ResetTbl_Level_Group zeroes every row and then sets islocked to 1 on the
 * lowest id, and UnlockGroupLevel sets islocked 1 and 10000 points on one id.
 */
package com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.Model.Model_group;

import java.util.ArrayList;

public class Tbl_Level_Group extends LogoFunDB {
    public static final String TABLENAME_LEVEL_GROUP = "Tbl_level_group";
    public static final String LEVEL_GROUP_ID = "level_group_id";
    public static final String LEVEL_GROUP_NAME = "level_group_name";
    public static final String LEVEL_GROUP_IMAGE = "level_group_image";
    public static final String LEVEL_GROUP_lockIMAGE = "level_group_lockimage";
    public static final String Group_point = "group_point";
    /**
     * Static, so each new instance replaces the handle that all instances use.
     */
    public static SQLiteDatabase database_helper = null;
    public static final String Is_locked = "islocked";
    public static String get_group_image = "SELECT * FROM " + TABLENAME_LEVEL_GROUP;
    /**
     * AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows, so the unlock step below
     * picks the lowest id that remains.
     */
    public static final String query_create_table_levelgroup = "CREATE TABLE IF NOT EXISTS " + TABLENAME_LEVEL_GROUP + "("
            + LEVEL_GROUP_ID + " integer primary key autoincrement ,"
            + LEVEL_GROUP_NAME + " text ,"
            + LEVEL_GROUP_IMAGE + " text ,"
            + Group_point + " integer ,"
            + Is_locked + " integer ,"
            + LEVEL_GROUP_lockIMAGE + " text " + ");";

    public Tbl_Level_Group(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        // getWritableDatabase runs the LogoFunDB onCreate or onUpgrade when needed, and those only
        // log, so the table is created here. IF NOT EXISTS lets each later construction run this
        // without touching existing rows.
        database_helper = getWritableDatabase();
        database_helper.execSQL(query_create_table_levelgroup);
        Log.i("create_levelgroup:", query_create_table_levelgroup);

    }

    // returns null when the table is empty
    public ArrayList<Model_group> getGroupImage() {
        Model_group model_groupimage;
        ArrayList<Model_group> getGroupImage = new ArrayList<Model_group>();
        Cursor cursor = database_helper.rawQuery(get_group_image, null);
        // Columns are looked up by name, so their order in the table does not matter; each row
        // becomes a fresh Model_group.
        if (cursor.moveToFirst()) {
            do {
                model_groupimage = new Model_group();
                model_groupimage.setLevel_group_id(cursor.getInt(cursor.getColumnIndex(LEVEL_GROUP_ID)));
                model_groupimage.setLevel_group_image(cursor.getString(cursor.getColumnIndex(LEVEL_GROUP_IMAGE)));
                model_groupimage.setLevel_group_name(cursor.getString(cursor.getColumnIndex(LEVEL_GROUP_NAME)));
                model_groupimage.setGroup_points(cursor.getInt(cursor.getColumnIndex(Group_point)));
                model_groupimage.setIslocked(cursor.getInt(cursor.getColumnIndex(Is_locked)));
                model_groupimage.setLevel_group_lockimage(cursor.getString(cursor.getColumnIndex(LEVEL_GROUP_lockIMAGE)));
                getGroupImage.add(model_groupimage);

            } while (cursor.moveToNext());
        } else {
            getGroupImage = null;
        }
        cursor.close();
        return getGroupImage;
    }

    // insert data into tbl_levelgroup
    public void insertTblLevelGroup(ArrayList<String> array_LevelGroupName, ArrayList<String> array_LevelGroupImage, ArrayList<String> array_LevelGrouplockImage) {
        // The loop length comes from the image list, so the name and lock image lists need at
        // least as many entries. For example, three images with two names inserts two rows, then
        // get(2) throws and those two rows stay.
        for (int i = 0; i < array_LevelGroupImage.size(); i++) {
            ContentValues values = new ContentValues();
            values.put(LEVEL_GROUP_NAME, array_LevelGroupName.get(i));
            Log.i("levelgroupname", array_LevelGroupName.get(i));
            values.put(LEVEL_GROUP_IMAGE, array_LevelGroupImage.get(i));
            values.put(LEVEL_GROUP_lockIMAGE, array_LevelGrouplockImage.get(i));
            // The id is left out so SQLite assigns it; new groups start at 0 points and islocked
            // 0.
            values.put(Group_point, 0);
            values.put(Is_locked, 0);
            database_helper.insert(TABLENAME_LEVEL_GROUP, null, values);
        }
    }

    public void ResetTbl_Level_Group() {
        ContentValues values = new ContentValues();
        values.put(Group_point, 0);
        values.put(Is_locked, 0);
        // A null where clause updates every row. The unlock call must come after this update,
        // because running it first would have its flag cleared here.
        database_helper.update(TABLENAME_LEVEL_GROUP, values, null, null);
        UpdateToUnlockLevelGroup();
    }

    // marks the group with the lowest id as unlocked
    public void UpdateToUnlockLevelGroup() {
        // An aggregate min() always returns exactly one row, holding NULL when the table is empty,
        // so the loop body runs once even on an empty table.
        String getFirstGroupID = "select min(" + LEVEL_GROUP_ID + ") as First_levelGroupID from " + TABLENAME_LEVEL_GROUP + ";";
        Cursor cursor = database_helper.rawQuery(getFirstGroupID, null);
        if (cursor.moveToFirst()) {
            do {
                int levelGroupID = cursor.getInt(cursor.getColumnIndex("First_levelGroupID"));
                Log.i("levelGroupID=", "" + levelGroupID);
                String where_clause = LEVEL_GROUP_ID + "=" + levelGroupID;
                ContentValues values = new ContentValues();
                values.put(Is_locked, 1);
                database_helper.update(TABLENAME_LEVEL_GROUP, values, where_clause, null);
            }
            while (cursor.moveToNext());
        } else {

            Log.i("Nodate", "No date in datavase");
        }
        cursor.close();
    }

    public void UnlockGroupLevel(int LevelGroupID) {
        // An id with no matching row changes nothing and raises no error.
        String where_clause = LEVEL_GROUP_ID + "=" + LevelGroupID;
        ContentValues values = new ContentValues();
        values.put(Is_locked, 1);
        values.put(Group_point, 10000);
        database_helper.update(TABLENAME_LEVEL_GROUP, values, where_clause, null);

    }
}
