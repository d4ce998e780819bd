/*
 * Wraps one private preferences file with boolean and int getters and setters. Each call looks the
 * file up again by name. The setters save with apply, which writes in the background while later
 * reads already see the new value.
 */
package com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.controller;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the game's settings, all in one preferences file.
 */
public class SharedPrefrenceUtil {
    public static final String Issound = "Issound";
    public static final String randomAPPBanner = "randomAPPBanner";
    public static final String shareADCounter = "shareADCounter";
    public static final String shareClickRateYes = "shareClickRateYes";
    private static final String PREFS_NAME = "logofun_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getPrefrence(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    /**
     * A key stored as a boolean and read here as an int, or the other way round, throws
     * ClassCastException, so each key keeps one type.
     */
    public static int getPrefrence(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static void setPrefrence(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void setPrefrence(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }
}
