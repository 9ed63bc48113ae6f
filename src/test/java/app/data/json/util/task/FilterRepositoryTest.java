/*
 * Checks FilterRepository against a stub HTTP server that is started before each test and stopped
 * after it. Categories come from the server and, once it is down, from storage that outlives the
 * instance. Groups are cached in CommonSharedPrefs with a one-hour limit, and filters can be found
 * by ids. The tests also cover task submit and query, the limit config, a persisted recent list,
 * hashing of models parsed with missing fields, and item ordering. Suspend methods are called from
 * Java through runBlocking.
 */
package app.data.json.util.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.apicture.llmmqbz.R;
import com.filter.camera.common.pref.CommonSharedPrefs;
import com.google.gson.Gson;
import com.photo.edit.free.CameraApp;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import backend.StubServer;
import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
public class FilterRepositoryTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Serves StubServer.DATA at the API base URL, so repositories built in the tests reach
        // this server.
        server = StubServer.start(CameraApp.getGlobalContext().getString(R.string.api_base_url), StubServer.DATA);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    // Runs a suspend call of the repository from a coroutine, as its callers do.
    @SuppressWarnings("unchecked")
    private static <T> T run(Function1<kotlin.coroutines.Continuation<Object>, Object> call) throws Exception {
        // runBlocking runs the lambda as the coroutine body, and passing its continuation lets the
        // suspend call suspend and resume inside the blocking loop. The cast to T is unchecked, so
        // a wrong target type fails only at the caller.
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.invoke(continuation));
    }

    /**
     * Reduces categories to their classify ids so that order and content compare as plain lists.
     */
    private static List<Integer> ids(List<FilterCategory> categories) {
        List<Integer> ids = new ArrayList<>();
        for (FilterCategory category : categories) {
            ids.add(category.getClassifyId());
        }
        return ids;
    }

    @Test
    public void categoriesComeFromTheServerThenFromTheCacheWhenItIsDown() throws Exception {
        FilterRepository online = new FilterRepository();
        ArrayList<FilterCategory> categories = run(c -> online.fetchCategories(false, c));
        // The stub data yields ids 1 then 2, with the first named Portrait, and the fetched list
        // is also kept in getCategories.
        assertEquals(Arrays.asList(1, 2), ids(categories));
        assertEquals("Portrait", online.getCategories().get(0).getClassifyName());
        server.stop(0);
        // A new repository with the server stopped still gets ids 1 and 2, so they come from
        // persisted storage and not from the first instance.
        FilterRepository offline = new FilterRepository();
        assertEquals(Arrays.asList(1, 2), ids(run(c -> offline.fetchCategories(false, c))));
        assertEquals(Arrays.asList(1, 2), ids(offline.getCategories()));
    }

    @Test
    public void groupsAreCachedForAnHour() throws Exception {
        FilterRepository item = new FilterRepository();
        ArrayList<FilterGroup> groups = run(c -> item.fetchGroups(1, c));
        assertEquals(2, groups.size());
        server.stop(0);
        // With the server down, the same repository still returns classify 1's groups, the first
        // with id 10, from the cache.
        assertEquals(10, ((ArrayList<FilterGroup>) run(c -> item.fetchGroups(1, c))).get(0).getId());
        String timeKey = String.format(FilterRepository.KEY_GROUP_CACHE_TIME_FORMAT, "1");
        // Moving the cache time back one hour plus 1 ms expires it, and with no server the fetch
        // returns an empty list.
        CommonSharedPrefs.putLong(FilterRepository.PREFS_NAME, item.application, timeKey, System.currentTimeMillis() - 3600001L);
        assertTrue(((ArrayList<FilterGroup>) run(c -> item.fetchGroups(1, c))).isEmpty());
    }

    @Test
    public void findFilterFindsAnItemByItsIds() throws Exception {
        FilterRepository item = FilterRepository.Companion.getInstance();
        // findFilter searches what was loaded, so categories and groups are fetched into the
        // shared instance first.
        run(c -> item.fetchCategories(false, c));
        run(c -> item.fetchGroups(1, c));
        Pair<Integer, FilterGroup> found = item.findFilter("1", "10", "102");
        assertEquals(2, (int) found.getFirst());
        assertEquals(10, found.getSecond().getId());
        // An unknown item id or an empty category id gives null rather than a pair.
        assertNull(item.findFilter("1", "10", "110"));
        assertNull(item.findFilter("", "10", "102"));
    }

    @Test
    public void submitAndQueryAnswerTheParsedTask() throws Exception {
        FilterRepository item = new FilterRepository();
        // The submitted JSON's videoUrl comes back parsed in the result.
        QueryResult submitted = run(c -> item.submit("{\"videoUrl\": \"done.mp4\"}", "key", c));
        assertEquals("done.mp4", submitted.getVideoUrl());
        // Querying with the id from submit returns a result equal to the submitted one.
        QueryResult queried = run(c -> item.query(submitted.id, c));
        assertEquals(submitted, queried);
        assertEquals("done.mp4", queried.getDisplayName());
    }

    @Test
    public void hasLimitsOnlyOnceAQuotaWithBothCountsIsFetched() {
        FilterRepository item = new FilterRepository();
        // hasLimits is false before any quota is loaded, and becomes true once the stub's remain
        // count 3 and success count 2 are both present.
        assertFalse(item.hasLimits());
        LimitConfig limits = item.loadLimitConfig();
        assertEquals(3, limits.getRemainCount());
        assertEquals(2, limits.getRemainSuccessCount());
        assertTrue(item.hasLimits());
    }

    // The separator of the saved list is a hidden string, empty in this build, so ids of one character round-trip.
    @Test
    public void theRecentListSurvivesANewRepository() {
        FilterRepository first = new FilterRepository();
        // Traced: each selection goes to the front, giving c, b, a; removing index 0 drops c and
        // leaves b, a, which a new instance reads back with index 0 selected.
        first.selectRecent("a");
        first.selectRecent("b");
        first.selectRecent("c");
        first.removeRecent(0);
        FilterRepository second = new FilterRepository();
        second.loadRecent();
        assertEquals(Arrays.asList("b", "a"), second.getRecentList());
        assertEquals(0, second.getSelectedIndex());
        second.removeRecent(0);
        second.removeRecent(0);
        // After both entries are removed, a new instance loads an empty list and a selected index
        // of -1.
        FilterRepository third = new FilterRepository();
        third.loadRecent();
        assertTrue(third.getRecentList().isEmpty());
        assertEquals(-1, third.getSelectedIndex());
    }

    // A payload may lack any string field; equals takes those as null, so must hashCode.
    @Test
    public void modelsParsedWithoutTheirStringsGoIntoASet() {
        HashSet<Object> parsed = new HashSet<>();
        for (Class<?> model : Arrays.asList(FilterCategory.class, FilterItem.class, QueryResult.class, FilterCategoryPage.class)) {
            // Gson sets no field from "{}", so every string field is null; adding each model to
            // the set calls hashCode on those nulls.
            parsed.add(new Gson().fromJson("{}", model));
        }
        assertEquals(4, parsed.size());
    }

    @Test
    public void itemsAreOrderedAscendingAfterTheJitter() throws Exception {
        ArrayList<FilterItem> items = new ArrayList<>();
        // The sorts 50, 10, 30 must come out ascending, which is original positions 1, 2, 0.
        for (int sort : new int[] {50, 10, 30}) {
            FilterItem filter = new FilterItem();
            filter.setSort(sort);
            items.add(filter);
        }
        List<FilterItem> before = new ArrayList<>(items);
        ArrayList<FilterItem> ordered = run(c -> new FilterRepository().prepareItems(items, c));
        assertEquals(Arrays.asList(before.get(1), before.get(2), before.get(0)), ordered);
        // The test allows the jitter to move the smallest sort, 10, anywhere up to 17.
        assertTrue(ordered.get(0).getSort() >= 10 && ordered.get(0).getSort() <= 17);
    }
}
