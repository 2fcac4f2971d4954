/*
 * Keeps the local keyword history in SQLite. onCreate makes one table per name in KEYWORD_TABLES,
 * each with an autoincrement _id and a keyword column, and getInstance shares one helper per
 * application context. onUpgrade only reruns onCreate, so a version bump adds any missing tables
 * and keeps the existing rows.
 */
package com.bradarel.konka.query.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bradarel.konka.AppConstants;

/**
 * The search-history database: one keyword table per query screen.
 */
public class DbOpenHelper extends SQLiteOpenHelper {

    private static final String[] KEYWORD_TABLES = {AppConstants.CONFIG_INFO, AppConstants.LIFE_CYCLE, AppConstants.NETWORKING_ACTIVATION};
    private static DbOpenHelper instance;
    private final Context context;

    private DbOpenHelper(Context context) {
        super(context, "search_history.db", null, 1);
        this.context = context;
    }

    public static synchronized DbOpenHelper getInstance(Context context) {
        // The stored context is already the application context, so the helper is rebuilt only
        // when a different application context is passed.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new DbOpenHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String table : KEYWORD_TABLES) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, keyword TEXT)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }
}
