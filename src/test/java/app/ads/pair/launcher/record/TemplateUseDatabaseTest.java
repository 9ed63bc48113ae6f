/*
 * Inserts template-use records through the DAO and checks the recent query and the deletes. The
 * recent query returns one row per template, newest first, up to the limit. Inserting a record
 * that was read back from the DAO replaces that row. The whole test runs inside one single-thread
 * executor task, and get rethrows any assertion failure from it.
 */
package app.ads.pair.launcher.record;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import app.ads.pair.launcher.record.launcher.TemplateUseRecordDao;
import app.ads.pair.launcher.record.pair.TemplateUseRecord;

@RunWith(RobolectricTestRunner.class)
public class TemplateUseDatabaseTest {
    private static TemplateUseRecord record(String templateId, long time, String zipUrl) {
        final TemplateUseRecord r = new TemplateUseRecord();
        r.templateId = templateId;
        r.createTime = time;
        r.zipUrl = zipUrl;
        return r;
    }

    private static List<String> ids(List<?> records) {
        final List<String> list = new ArrayList<>();
        for (Object r : records) list.add(((TemplateUseRecord) r).templateId);
        return list;
    }

    // Room keeps its queries off the main thread.
    @Test
    public void recentIsGroupedNewestFirstAndLimitedAndDeletesRemoveTheirRows() throws Exception {
        Executors.newSingleThreadExecutor().submit(() -> {
            final TemplateUseRecordDao dao = TemplateUseDatabase.getInstance(RuntimeEnvironment.getApplication()).templateUseDao();
            dao.insert(record("a", 1, "u1"));
            dao.insert(record("b", 5, "u2;u3"));
            dao.insert(record("a", 2, "u4"));
            dao.insert(record("c", 6, "u5"));
            // The default form returns c at time 6, then b at 5, then a, whose newer row has time
            // 2.
            assertEquals(List.of("c", "b", "a"), ids(TemplateUseRecordDao.Defaults.getRecentWithDefault(dao, 0, 1, null)));
            assertEquals(List.of("c", "b"), ids(dao.getRecent(2)));
            // Resetting the newest record, c, to time 0 and inserting it again moves c to the end:
            // b at 5, a at 2, c at 0.
            final TemplateUseRecord replaced = dao.getRecent(1).get(0);
            replaced.createTime = 0;
            dao.insert(replaced);
            assertEquals(List.of("b", "a", "c"), ids(dao.getRecent(500)));

            // Only b's zip URL holds a semicolon, so only b is removed.
            dao.deleteZipUrlWithSemicolon();
            assertEquals(List.of("a", "c"), ids(dao.getRecent(500)));
            dao.deleteByTemplateId("a");
            assertEquals(List.of("c"), ids(dao.getRecent(500)));
            dao.deleteAll();
            assertEquals(List.of(), ids(dao.getRecent(500)));
            return null;
        }).get();
    }
}
