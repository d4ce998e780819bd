/*
 * Compares two yyyy-MM-dd strings and names their order.
 */
package com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.controller;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Controller {
    /**
     * Gives After when DBDate is later than TodayDate, Before when it is earlier and Equal when
     * both are the same day. Null or unparsable input is caught and yields an empty string.
     */
    public static String compareDate(String DBDate, String TodayDate) {
        String str = "";
        try {
            // Lenient parsing rolls month 13 into the next year instead of failing.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date d_DBDate = sdf.parse(DBDate);
            Date d_TodayDate = sdf.parse(TodayDate);
            if (d_DBDate.compareTo(d_TodayDate) > 0) {
                str = "After";
            } else if (d_DBDate.compareTo(d_TodayDate) < 0) {
                str = "Before";
            } else if (d_DBDate.compareTo(d_TodayDate) == 0) {
                str = "Equal";
            }
        } catch (Exception e) {
        }
        return str;
    }
}
