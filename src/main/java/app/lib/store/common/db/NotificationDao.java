/*
 * Stores notification items in a one-table SQLite database; each static method opens its own
 * helper and closes it, along with any cursor, through try-with-resources. insert truncates a date
 * to whole seconds, so an item read back by queryRecent has its date rounded down to the second.
 */
package app.lib.store.common.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.lib.store.common.builder.NotificationItem;

// The stored notification items, in the app's own SQLite table; times are epoch seconds.
public class NotificationDao extends SQLiteOpenHelper {
    private NotificationDao(Context context) {
        super(context, "notification.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created; SQLite assigns the id.
        db.execSQL("CREATE TABLE notification_item (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, label TEXT, time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public static long insert(Context context, NotificationItem item) {
        try (NotificationDao dao = new NotificationDao(context)) {
            final ContentValues values = new ContentValues();
            values.put("name", item.name);
            values.put("label", item.label);
            values.put("time", item.getDate().getTime() / 1000L);
            // Writes the new row id into the item and returns it; Android's insert gives -1 when
            // the row could not be written.
            return item.id = dao.getWritableDatabase().insert("notification_item", null, values);
        }
    }

    // The items due at or after the given time, earliest first.
    public static List<NotificationItem> queryRecent(Context context, long sinceEpochSec) {
        final List<NotificationItem> list = new ArrayList<>();
        // The bound value is passed as text; the comparison is inclusive, so an item due exactly
        // at the given second is returned.
        try (NotificationDao dao = new NotificationDao(context);
             Cursor c = dao.getReadableDatabase().rawQuery("SELECT id, name, label, time FROM notification_item WHERE time >= ? ORDER BY time",
                     new String[]{String.valueOf(sinceEpochSec)})) {
            while (c.moveToNext()) {
                final NotificationItem item = new NotificationItem(context);
                item.id = c.getLong(0);
                item.name = c.getString(1);
                item.label = c.getString(2);
                // Converts seconds back to milliseconds: a stored 1700 becomes 1700000 ms.
                item.date = new Date(c.getLong(3) * 1000L);
                list.add(item);
            }
        }
        return list;
    }

    // Writes the id and time of the latest item to out[0] and out[1]; leaves out as it is when there is none.
    public static void queryLast(Context context, long[] out) {
        // out needs room for two longs, and out[1] is in seconds, not milliseconds.
        try (NotificationDao dao = new NotificationDao(context);
             Cursor c = dao.getReadableDatabase().rawQuery("SELECT id, time FROM notification_item ORDER BY time DESC LIMIT 1", null)) {
            if (c.moveToFirst()) {
                out[0] = c.getLong(0);
                out[1] = c.getLong(1);
            }
        }
    }
}
