/*
 * Builds and shows plain alert dialogs for a screen: either a free message or the how-to-play text
 * with a title.
 */
package com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.controller;

import android.app.Activity;
import android.app.AlertDialog;

import com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.R;

/**
 * Message dialogs of the screens.
 */
public class DialogBox {

    public static void dialog(Activity activity, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(message);
        // A null listener adds the OK button with no action of its own; the dialog closes when it
        // is pressed.
        builder.setPositiveButton("OK", null);
        builder.show();
    }

    // Tells how to play, from the help_text string.
    public static void help_dialog_main(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("How to play");
        builder.setMessage(R.string.help_text);
        builder.setPositiveButton("OK", null);
        builder.show();
    }
}
