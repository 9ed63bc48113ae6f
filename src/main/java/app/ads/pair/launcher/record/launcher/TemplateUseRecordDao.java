/*
 * Room queries over template_use_record. getRecent gives the newest use of each template. insert
 * replaces a record on a primary-key clash. Deletes work by template id, on all rows, or on zip
 * URLs that hold a ';'. Defaults applies a limit of 500 on request.
 */
package app.ads.pair.launcher.record.launcher;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import app.cache.store.StringDecoder;

/**
 * 模版
 */
@Dao
public interface TemplateUseRecordDao {
    /**
     * GROUP BY gives one row per TEMPLATE_ID. Rows are ordered newest CREATE_TIME first and capped
     * at max.
     */
    @Query("SELECT * FROM template_use_record GROUP BY TEMPLATE_ID ORDER BY CREATE_TIME DESC LIMIT :max ")
    List<app.ads.pair.launcher.record.pair.TemplateUseRecord> getRecent(int max);

    /**
     * With REPLACE, a record whose id already exists overwrites the stored row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(app.ads.pair.launcher.record.pair.TemplateUseRecord model);

    @Query("DELETE  FROM template_use_record where TEMPLATE_ID=:templateId")
    void deleteByTemplateId(String templateId);

    @Query("DELETE FROM template_use_record")
    void deleteAll();

    /**
     * Removes the records whose ZIP_URL lists several URLs joined by ';'.
     */
    @Query("DELETE  FROM template_use_record where ZIP_URL LIKE '%;%'")
    void deleteZipUrlWithSemicolon();

    final class Defaults {
        /**
         * Calls getRecent, using a limit of 500 when bit 0 of mask is set.
         */
        public static List getRecentWithDefault(TemplateUseRecordDao dao, int max, int mask, Object marker) {
            // Any non-null marker throws, so callers pass null.
            if (marker != null) {
                throw new UnsupportedOperationException(StringDecoder.decode(""));
            }
            // For example, mask 1 with max 10 asks for 500 rows, while mask 2 with max 10 asks for
            // 10.
            return dao.getRecent((mask & 1) != 0 ? 500 : max);
        }
    }
}
