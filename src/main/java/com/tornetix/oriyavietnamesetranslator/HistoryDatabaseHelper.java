/*
 * Stores translation history in one SQLite table and reads it back as lists of HistoryItem. Each
 * row has a history_type: queryHistory and clearTextHistory work on type 1, queryOtherHistory and
 * clearOtherHistory on type 2. Both query methods match the search text anywhere in input_text and
 * take the sort column and order from the caller; HistoryActivity's calls pass values from its
 * fixed SortOption list.
 */
package com.tornetix.oriyavietnamesetranslator;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class HistoryDatabaseHelper extends SQLiteOpenHelper {

    // If you change the database schema, you must increment the database version.
    public static final int DATABASE_VERSION = 1;
    /**
     * Name of the database file the open helper creates and opens.
     */
    public static final String DATABASE_NAME = "translator";

    public HistoryDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    public void onCreate(SQLiteDatabase db) {
        // created_date is declared text, so SQLite stores the long from insertHistory as text;
        // ORDER BY then compares strings, which matches numeric order when the values have the
        // same number of digits.
        db.execSQL("CREATE TABLE history(id INTEGER PRIMARY KEY AUTOINCREMENT, input_text text, translate_text text, history_type integer, from_language text, to_language text, created_date text)");
    }
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS history");
    }

    /**
     * historyType decides which list shows the row: 1 appears in queryHistory, 2 in
     * queryOtherHistory.
     */
    public boolean insertHistory (String inputText, String translateText, String fromLanguage, String toLanguage, long createdDate, int historyType) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("input_text", inputText);
        contentValues.put("translate_text", translateText);
        contentValues.put("from_language", fromLanguage);
        contentValues.put("to_language", toLanguage);
        contentValues.put("created_date", createdDate);
        contentValues.put("history_type", historyType);
        db.insert("history", null, contentValues);
        return true;
    }

    /**
     * Returns how many history_type 2 rows were deleted.
     */
    public Integer clearOtherHistory() {
        SQLiteDatabase db = this.getWritableDatabase();

        return db.delete("history",
                "history_type = ?",
                new String[] { "2" });
    }

    /**
     * Returns how many history_type 1 rows were deleted; HistoryActivity's clear dialog calls
     * this.
     */
    public Integer clearTextHistory() {
        SQLiteDatabase db = this.getWritableDatabase();

        return db.delete("history",
                "history_type = ?",
                new String[] { "1" });
    }

    /**
     * Returns type-1 rows whose input_text contains searchQuery, in the given order; e.g. "cat"
     * becomes the pattern %cat%, which SQLite's LIKE matches case-insensitively for ASCII letters.
     * A % or _ typed in the search acts as a wildcard.
     */
    public ArrayList<HistoryItem> queryHistory(String searchQuery, String sortColumn, String sortOrder) {
        ArrayList<HistoryItem> historyList = new ArrayList<HistoryItem>();
        SQLiteDatabase db = this.getReadableDatabase();

        String selectQuery = "";

        // The search text is bound as an argument; sort column and order come from fixed options
        if(sortColumn.equals("created_date")) {
            selectQuery = "SELECT * FROM history WHERE input_text LIKE ? AND history_type = 1 ORDER BY created_date " + sortOrder;
        } else {
            selectQuery = "SELECT * FROM history WHERE input_text LIKE ? AND history_type = 1 ORDER BY " + sortColumn + " " + sortOrder;
        }
        final Cursor cursor = db.rawQuery(selectQuery, new String[] { "%" + searchQuery + "%" });

        if (cursor != null) {
            // On an empty result moveToFirst leaves the cursor after last, so the loop body never
            // runs and an empty list is returned.
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                // The Cursor is now set to the right position
                HistoryItem item = new HistoryItem();
                item.setId(cursor.getInt(cursor.getColumnIndex("id")));
                item.setInputText(cursor.getString(cursor.getColumnIndex("input_text")));
                item.setTranslateText(cursor.getString(cursor.getColumnIndex("translate_text")));
                item.setFromLanguage(cursor.getString(cursor.getColumnIndex("from_language")));
                item.setToLanguage(cursor.getString(cursor.getColumnIndex("to_language")));
                // getLong turns the stored text back into a number.
                item.setCreatedDate(cursor.getLong(cursor.getColumnIndex("created_date")));
                item.setHistoryType(cursor.getInt(cursor.getColumnIndex("history_type")));
                Log.d("QUERY", item.getInputText());
                historyList.add(item);
            }
            cursor.close();
        }
        return historyList;
    }

    /**
     * Same query as queryHistory but for history_type 2 rows, and without the per-row log line.
     */
    public ArrayList<HistoryItem> queryOtherHistory(String searchQuery, String sortColumn, String sortOrder) {
        ArrayList<HistoryItem> historyList = new ArrayList<HistoryItem>();
        SQLiteDatabase db = this.getReadableDatabase();

        String selectQuery = "";

        // The search text is bound as an argument; sort column and order come from fixed options
        if(sortColumn.equals("created_date")) {
            selectQuery = "SELECT * FROM history WHERE input_text LIKE ? AND history_type = 2 ORDER BY created_date " + sortOrder;
        } else {
            selectQuery = "SELECT * FROM history WHERE input_text LIKE ? AND history_type = 2 ORDER BY " + sortColumn + " " + sortOrder;
        }
        final Cursor cursor = db.rawQuery(selectQuery, new String[] { "%" + searchQuery + "%" });

        if (cursor != null) {
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                // The Cursor is now set to the right position
                HistoryItem item = new HistoryItem();
                item.setId(cursor.getInt(cursor.getColumnIndex("id")));
                item.setInputText(cursor.getString(cursor.getColumnIndex("input_text")));
                item.setTranslateText(cursor.getString(cursor.getColumnIndex("translate_text")));
                item.setFromLanguage(cursor.getString(cursor.getColumnIndex("from_language")));
                item.setToLanguage(cursor.getString(cursor.getColumnIndex("to_language")));
                item.setCreatedDate(cursor.getLong(cursor.getColumnIndex("created_date")));
                item.setHistoryType(cursor.getInt(cursor.getColumnIndex("history_type")));
                historyList.add(item);
            }
            cursor.close();
        }
        return historyList;
    }
}
