/*
 * Background task that walks the appfilter XML resource and inserts each item tag's component and
 * drawable attributes into the icons table in one transaction. context must be set before the task
 * runs, because doInBackground reads it. Components already stored are skipped, so a repeated run
 * adds no duplicate rows.
 */
package com.drabenor.tulip.core.icon;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.util.Log;

import com.drabenor.tulip.R;

import org.xmlpull.v1.XmlPullParser;

/**
 * Fills the icons table from the icon list, res/xml/appfilter.xml; a later start adds no duplicates.
 */
public class IconLoadTask extends AsyncTask<Void, Void, Void> {
    public Context context;

    @Override
    protected Void doInBackground(Void... params) {
        SQLiteDatabase db = IconDatabase.getInstance(context).getWritableDatabase();
        XmlResourceParser parser = context.getResources().getXml(R.xml.appfilter);
        // All inserts commit together; if parsing throws, setTransactionSuccessful is skipped, so
        // endTransaction rolls back every row of this run.
        db.beginTransaction();
        try {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
                    ContentValues icon = new ContentValues();
                    icon.put("component", parser.getAttributeValue(null, "component"));
                    icon.put("drawable", parser.getAttributeValue(null, "drawable"));
                    db.insertWithOnConflict("icons", null, icon, SQLiteDatabase.CONFLICT_IGNORE);
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e("IconLoadTask", "Bad icon list", e);
        } finally {
            db.endTransaction();
            parser.close();
        }
        return null;
    }
}
