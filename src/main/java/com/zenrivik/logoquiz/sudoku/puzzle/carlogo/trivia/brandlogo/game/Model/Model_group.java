/*
 * Carries one level group's id, name, two image values, points and lock flag; Tbl_Level_Group
 * builds one per table row in getGroupImage by calling each setter.
 */
package com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.Model;

public class Model_group {
    int level_group_id;
    String level_group_name;
    String level_group_image;
    /**
     * group_points is filled from the group_point column, whose name lacks the trailing s, and
     * islocked is filled from the islocked column.
     */
    int group_points;
    int islocked;

    public String getLevel_group_lockimage() {
        return level_group_lockimage;
    }

    public void setLevel_group_lockimage(String level_group_lockimage) {
        this.level_group_lockimage = level_group_lockimage;
    }

    /**
     * Declared after its accessors, which Java allows; getGroupImage fills it from the
     * level_group_lockimage column.
     */
    String level_group_lockimage;

    public int getGroup_points() {
        return group_points;
    }

    public void setGroup_points(int group_points) {
        this.group_points = group_points;
    }

    public int getIslocked() {
        return islocked;
    }

    public void setIslocked(int islocked) {
        this.islocked = islocked;
    }

    public int getLevel_group_id() {
        return level_group_id;
    }

    public void setLevel_group_id(int level_group_id) {
        this.level_group_id = level_group_id;
    }

    public String getLevel_group_image() {
        return level_group_image;
    }

    public void setLevel_group_image(String level_group_image) {
        this.level_group_image = level_group_image;
    }

    public String getLevel_group_name() {
        return level_group_name;
    }

    public void setLevel_group_name(String level_group_name) {
        this.level_group_name = level_group_name;
    }

}
