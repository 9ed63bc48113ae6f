/*
 * Room database of template-use records with one shared instance per process. getInstance builds
 * it on first use with double-checked locking. Later calls return the same object.
 */
package app.ads.pair.launcher.record;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.ads.pair.launcher.record.launcher.TemplateUseRecordDao;
import app.ads.pair.launcher.record.pair.TemplateUseRecord;

// The template-use history database, opened once from the application context.
@Database(entities = {TemplateUseRecord.class}, version = 1, exportSchema = false)
public abstract class TemplateUseDatabase extends RoomDatabase {
    // volatile makes a fully built instance visible to threads that skip the synchronized block.
    private static volatile TemplateUseDatabase instance;

    public abstract TemplateUseRecordDao templateUseDao();

    public static TemplateUseDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (TemplateUseDatabase.class) {
                if (instance == null) {
                    // The application context keeps the database from holding on to an Activity
                    // passed in as context.
                    instance = Room.databaseBuilder(context.getApplicationContext(), TemplateUseDatabase.class, "template_use.db").build();
                }
            }
        }
        return instance;
    }
}
