/*
 * Process-wide SQLite helper for icons.db, whose single table maps each component string to a
 * drawable name; IconLoadTask fills it.
 */
package com.drabenor.tulip.core.icon;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The icons of this pack: which component each drawable is for.
 */
public class IconDatabase extends SQLiteOpenHelper {
    private static IconDatabase instance;

    private IconDatabase(Context context) {
        super(context, "icons.db", null, 1);
    }

    public static synchronized IconDatabase getInstance(Context context) {
        if (instance == null) {
            // Keeping the application context stops the singleton from holding on to an activity.
            instance = new IconDatabase(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The primary key on component lets loaders skip rows already present.
        db.execSQL("CREATE TABLE icons (component TEXT PRIMARY KEY, drawable TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
