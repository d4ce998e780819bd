/*
 * Declares an empty public class with no fields or methods.
 */
package com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.database;

public class DatabaseVersionChanges {

}
