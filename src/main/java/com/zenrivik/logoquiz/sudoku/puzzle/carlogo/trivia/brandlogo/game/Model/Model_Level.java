/*
 * Holds one level's values as mutable fields, each with a plain getter and setter and no
 * validation or conversion. The fields are package-private, so code in the same package can read
 * or write them without the accessors.
 */
package com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.Model;

public class Model_Level {
    int level_id;
    String level_name;
    String level_image;
    int level_point;
    String activeIndicator;
    int level_group_id;
    /**
     * received_points and total_remain_logo are Strings while the other counts are ints, so
     * callers must parse them before any arithmetic. An unset one reads back as null rather than
     * 0.
     */
    String received_points;
    String total_remain_logo;
    int star;
    int Islock;

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getReceived_points() {
        return received_points;
    }

    public void setReceived_points(String received_points) {
        this.received_points = received_points;
    }

    public String getTotal_remain_logo() {
        return total_remain_logo;
    }

    public void setTotal_remain_logo(String total_remain_logo) {
        this.total_remain_logo = total_remain_logo;
    }

    public int getLevel_id() {
        return level_id;
    }

    public void setLevel_id(int level_id) {
        this.level_id = level_id;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public String getLevel_image() {
        return level_image;
    }

    public void setLevel_image(String level_image) {
        this.level_image = level_image;
    }

    public int getLevel_point() {
        return level_point;
    }

    public void setLevel_point(int level_point) {
        this.level_point = level_point;
    }

    public String getActiveIndicator() {
        return activeIndicator;
    }

    public void setActiveIndicator(String activeIndicator) {
        this.activeIndicator = activeIndicator;
    }

    public int getIslock() {
        return Islock;
    }

    public void setIslock(int islock) {
        // The parameter islock differs from the field Islock only in letter case, so this
        // assignment writes the field without needing this.
        Islock = islock;
    }

}
