/*
 * Loads filter categories, and each category's groups of FilterItem, for the app's filter screens.
 * Each load tries the network through HttpClient with a parser lambda and falls back to a JSON
 * file cache; group cache files count only for an hour. The parse methods write the cache when a
 * response has a positive code and a non-empty list. fetchCategories and fetchGroups run those
 * loads on the IO dispatcher and store the results in categories and groupMap. getGroups, getGroup
 * and findFilter only read those in-memory results, so fetchGroups must have run for a category
 * first. The class also persists a recent-string list with a selected index, a set of one-shot
 * flags and limit counts in shared preferences, and runs query and submit requests.
 */
package app.data.json.util.task;

import android.app.Application;

import androidx.annotation.WorkerThread;
import androidx.lifecycle.ViewModel;

import com.filter.camera.common.pref.CommonSharedPrefs;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

import app.cache.store.StringDecoder;
import app.data.json.util.config.ApiConfig;
import app.data.json.util.file.FileCacheUtils;
import app.data.json.util.http.ApiException;
import app.data.json.util.http.HttpClient;
import app.data.json.util.params.RequestBodyFactory;
import app.data.json.util.task.preload.PreloadManager;
import common.base.context.AppContextHolder;
import common.base.app.net.NetworkUtils;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class FilterRepository extends ViewModel {
    // ========== Request paths and preference keys ==========
    public static final String CATEGORY_PATH;
    public static final String GROUP_PATH;
    public static final String LIMIT_PATH;
    public static final String PREFS_NAME;
    public static final String KEY_SELECTION_FLAG;
    public static final String KEY_RECENT_FLAG;
    public static final String KEY_GUIDE_FLAG;
    public static final String KEY_RECENT;
    public static final String LIMIT_PREFS_NAME;
    public static final String KEY_PRIMARY_COUNT;
    public static final String KEY_SECONDARY_COUNT;
    public static final String CATEGORY_CACHE_FILE;
    /**
     * Both *_FORMAT constants are String.format patterns filled with the category id as a string.
     * They give each category its own cache file and its own timestamp key, which saveGroupCache
     * writes and isGroupCacheFresh reads.
     */
    public static final String GROUP_CACHE_FILE_FORMAT;
    public static final String KEY_CATEGORY_CACHE_TIME;
    public static final String KEY_GROUP_CACHE_TIME_FORMAT;
    public static final Companion Companion;
    /** 单例，首次访问时同步创建 */
    public static final Lazy<FilterRepository> INSTANCE_DELEGATE;

    // ========== Filter Data ==========
    public FilterItem currentItem;
    public FilterGroup currentGroup;
    public boolean enabled;
    public final Application application = AppContextHolder.getApplication();
    /**
     * fetchCategories clears and refills this list but never replaces it. A reference obtained
     * from getCategories therefore stays valid and sees each new set of contents.
     */
    public final ArrayList<FilterCategory> categories = new ArrayList<>();
    /** 分组缓存，键为分类ID，值为该分类的分组列表 */
    public final HashMap<Integer, ArrayList<FilterGroup>> groupMap = new HashMap<>();
    /**
     * Index 0 holds the most recently added entry, because selectRecent inserts there. saveRecent
     * persists the list and loadRecent rebuilds it.
     */
    public List<String> recentList;
    /**
     * -1 means no entry is selected. Otherwise the value is a position in recentList, which
     * removeRecent keeps pointing at the same entry where it can.
     */
    public int selectedIndex;
    /**
     * Maps a category id to a set of strings. It lives only in memory and is filled solely through
     * putSelection.
     */
    public final HashMap<Integer, HashSet<String>> selectionMap;
    public String sourceTag;
    public long lastUpdated;

    // ========== Initialization ==========
    static {
        // All path, key and file-name constants are decoded once during class initialization,
        // before Companion and the lazy delegate exist. They are therefore set before any instance
        // can be built.
        StringDecoder.decode("");
        StringDecoder.decode("");
        CATEGORY_PATH = StringDecoder.decode("");
        GROUP_PATH = StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        LIMIT_PATH = StringDecoder.decode("");
        PREFS_NAME = StringDecoder.decode("");
        KEY_SELECTION_FLAG = StringDecoder.decode("");
        KEY_RECENT_FLAG = StringDecoder.decode("");
        KEY_GUIDE_FLAG = StringDecoder.decode("");
        KEY_RECENT = StringDecoder.decode("");
        LIMIT_PREFS_NAME = StringDecoder.decode("");
        KEY_PRIMARY_COUNT = StringDecoder.decode("");
        KEY_SECONDARY_COUNT = StringDecoder.decode("");
        CATEGORY_CACHE_FILE = StringDecoder.decode("");
        GROUP_CACHE_FILE_FORMAT = StringDecoder.decode("");
        KEY_CATEGORY_CACHE_TIME = StringDecoder.decode("");
        KEY_GROUP_CACHE_TIME_FORMAT = StringDecoder.decode("");
        Companion = new Companion(null);
        INSTANCE_DELEGATE = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, FilterRepositoryFactory.INSTANCE);
    }

    public FilterRepository() {
        recentList = new ArrayList<>();
        // recentList has just been created empty, so this always sets -1; loadRecent later sets
        // the real selection.
        selectedIndex = recentList != null && !recentList.isEmpty() ? 0 : -1;
        selectionMap = new HashMap<>();
        sourceTag = StringDecoder.decode("");
        // Starts at construction time; afterwards only setLastUpdated changes it.
        lastUpdated = System.currentTimeMillis();
    }

    // ========== Accessors used by the coroutine and parser classes ==========
    public static final QueryResult accessParseQueryResult(FilterRepository item, Object rawJson) {
        return item.parseQueryResult(rawJson);
    }

    /**
     * Lets Companion.getInstance reach the lazy holder. The holder builds the single shared
     * instance on its first getValue call.
     */
    public static final Lazy getInstanceDelegate() {
        return INSTANCE_DELEGATE;
    }

    public static final FilterGroupResponse accessParseGroupResponse(FilterRepository item, Object rawJson, int categoryId) {
        return item.parseGroupResponse(rawJson, categoryId);
    }

    public static final HashMap accessGroupMap(FilterRepository item) {
        return item.groupMap;
    }

    public static final QueryResult accessParseSubmitResult(FilterRepository item, Object rawJson) {
        return item.parseSubmitResult(rawJson);
    }

    public static final LimitConfig accessParseLimitConfig(FilterRepository item, Object rawJson) {
        return item.parseLimitConfig(rawJson);
    }

    public static final ArrayList accessCategories(FilterRepository item) {
        return item.categories;
    }

    public static final FilterGroupResponse accessLoadGroupResponse(FilterRepository item, int categoryId) {
        // Any Throwable from loadGroupResponse, including the checked ApiException, goes back out
        // unchanged through rethrow. This lets FetchGroupsTask catch ApiException even though this
        // method does not declare it.
        try {
            return item.loadGroupResponse(categoryId);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static final FilterCategoryResponse accessParseCategoryResponse(FilterRepository item, Object rawJson) {
        return item.parseCategoryResponse(rawJson);
    }

    public static final String accessBuildUrl(FilterRepository item, String path) {
        return item.buildUrl(path);
    }

    public static final FilterCategoryResponse accessLoadCategoryResponse(FilterRepository item, boolean useCache) {
        try {
            return item.loadCategoryResponse(useCache);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // ========== Groups ==========
    @WorkerThread
    public final FilterGroupResponse loadGroupResponse(int categoryId) throws ApiException {
        FilterGroupResponse response;
        // Three paths lead to a response. A network success returns the parsed response, and a
        // network failure other than ApiException falls back to the cache. With no network, the
        // cache is read directly. Cached data is used only if isGroupCacheFresh accepts it.
        if (NetworkUtils.isAvailable(AppContextHolder.getApplication())) {
            try {
                final class GroupResponseParser extends Lambda<FilterGroupResponse>
                        implements Function1<Object, FilterGroupResponse> {
                    @Override
                    public final FilterGroupResponse invoke(Object rawJson) {
                        // Delegates to parseGroupResponse with the captured categoryId. That call
                        // also rewrites this category's cache file when the response is usable.
                        return FilterRepository.accessParseGroupResponse(FilterRepository.this, rawJson, categoryId);
                    }

                    public GroupResponseParser() {
                        super(1);
                    }
                }
                response = HttpClient.get(buildUrl(GROUP_PATH), new GroupRequestParams(categoryId),
                        new GroupResponseParser());
            } catch (Exception exception) {
                exception.printStackTrace();
                // An ApiException propagates without trying the cache. Any other exception is
                // printed and then replaced by the cached response, if there is one.
                if (exception instanceof ApiException) {
                    throw exception;
                }
                response = loadCachedGroupResponse(categoryId);
            }
        } else {
            response = loadCachedGroupResponse(categoryId);
        }
        if (response == null) {
            // Reached when neither source produced a response, for example with no network and a
            // cache older than an hour. fetchGroups turns this ApiException into an empty list.
            throw new ApiException(-994, StringDecoder.decode(""));
        }
        return response;
    }

    public final String getSourceTag() {
        return sourceTag;
    }

    public final HashSet<String> getSelectionSet(int categoryId) {
        // Returns null for a category id that putSelection has never stored.
        return selectionMap.get(categoryId);
    }

    // ========== Recent Ids ==========
    public final void loadRecent() {
        // With nothing saved the call gets "" and returns right after clearing the list. In that
        // case selectedIndex is left as it was.
        CharSequence saved = CommonSharedPrefs.getString(PREFS_NAME, application, KEY_RECENT, "");
        recentList.clear();
        if (saved.length() == 0) {
            return;
        }
        // A limit of 0 means no limit on the number of pieces, and false means the match is
        // case-sensitive.
        List<String> entries = StringsKt.split(saved,
                new String[]{StringDecoder.decode("")}, false, 0);
        for (String value : entries) {
            // Skips empty and blank pieces, such as the empty one after the trailing separator
            // that saveRecent writes after each entry.
            if (value.length() > 0 && !StringsKt.isBlank(value)) {
                recentList.add(value);
            }
        }
        // Selects the newest entry, or -1 when every saved piece was blank.
        selectedIndex = recentList.isEmpty() ? -1 : 0;
    }

    /** 预加载每个分类第一个分组中的前几个滤镜 */
    public final void preloadFilters() {
        // A resumable coroutine body. label records where to continue, and ownerRef and
        // iteratorRef keep the repository and the category iterator across suspensions. A resumed
        // call therefore carries on from the same category.
        final class PreloadTask extends SuspendLambda
                implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            public Object ownerRef;
            public Object iteratorRef;
            public int label;

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                // 0 means first entry, 1 means resumed with the result of fetchCategories, and 2
                // means resumed with the groups of the category last taken from the iterator.
                int state = label;
                FilterRepository owner;
                Iterator filterIterator;
                firstGroups: {
                    if (state != 0) {
                        if (state != 1) {
                            if (state != 2) {
                                // Any other label is rejected with IllegalStateException.
                                throw new IllegalStateException(StringDecoder.decode(""));
                            }
                            filterIterator = (Iterator) iteratorRef;
                            owner = (FilterRepository) ownerRef;
                            ResultKt.throwOnFailure(result);
                            break firstGroups;
                        }
                        ResultKt.throwOnFailure(result);
                    } else {
                        ResultKt.throwOnFailure(result);
                        FilterRepository service = FilterRepository.this;
                        label = 1;
                        // false forces a network load first, with the category cache used only
                        // after a non-ApiException failure. A suspended return means execution
                        // resumes here with label 1 and the category list as result.
                        result = service.fetchCategories(false, this);
                        if (result == suspended) {
                            return suspended;
                        }
                    }
                    ArrayList categoryList = (ArrayList) result;
                    // An empty category list, including the one fetchCategories returns after an
                    // ApiException, ends the task without preloading anything.
                    if (categoryList.isEmpty()) {
                        return Unit.INSTANCE;
                    }
                    owner = FilterRepository.this;
                    filterIterator = categoryList.iterator();
                    if (!filterIterator.hasNext()) {
                        return Unit.INSTANCE;
                    }
                    // Only the first category is requested here. The while loop below handles each
                    // later one after the previous fetchGroups result arrives.
                    int categoryId = ((FilterCategory) filterIterator.next()).getClassifyId();
                    ownerRef = owner;
                    iteratorRef = filterIterator;
                    label = 2;
                    Object groups = owner.fetchGroups(categoryId, this);
                    if (groups == suspended) {
                        return suspended;
                    }
                    result = groups;
                }
                while (true) {
                    ArrayList groupList = (ArrayList) result;
                    // Only group 0 of each category is used. A category with no groups, or a first
                    // group with no items, is skipped.
                    if (!groupList.isEmpty()) {
                        ArrayList<FilterItem> subItems = ((FilterGroup) groupList.get(0)).getItems();
                        if (!subItems.isEmpty()) {
                            int count = subItems.size();
                            // Caps preloading at four items. For example, seven items preload
                            // indices 0 to 3, while two items preload both.
                            if (count > 4) count = 4;
                            if (count > 0) {
                                int j = 0;
                                do {
                                    FilterItem details = subItems.get(j);
                                    PreloadManager.INSTANCE.preload(details);
                                    j = j + 1;
                                } while (j < count);
                            }
                        }
                    }
                    if (!filterIterator.hasNext()) {
                        return Unit.INSTANCE;
                    }
                    int categoryId = ((FilterCategory) filterIterator.next()).getClassifyId();
                    ownerRef = owner;
                    iteratorRef = filterIterator;
                    label = 2;
                    Object groups = owner.fetchGroups(categoryId, this);
                    if (groups == suspended) {
                        // If fetchGroups suspends, the loop exits and returns the suspended
                        // marker. The next resume enters with label 2 and the saved iterator.
                        break;
                    }
                    result = groups;
                }
                return suspended;
            }

            public PreloadTask(Continuation<? super PreloadTask> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new PreloadTask((Continuation) completion);
            }

            @Override
            public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                return ((PreloadTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Launched on GlobalScope, so the work is not tied to any caller's lifecycle and this
        // method returns immediately. An empty context there runs on Dispatchers.Default, and the
        // fetch calls then switch to IO themselves.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PreloadTask(null));
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public final Pair<Integer, FilterGroup> findFilter(String categoryId, String groupId, String itemId) {
        // Any empty id gives null. Ids are compared as decimal strings, so "07" never matches
        // category 7.
        if (categoryId.length() <= 0 || groupId.length() <= 0 || itemId.length() <= 0) {
            return null;
        }
        // Searches through the shared singleton rather than this object, and only over what
        // fetchCategories and fetchGroups have already stored; it fetches nothing. For example,
        // with itemId "12" and group items with templateIds 5 and 12, it returns (1, group).
        for (FilterCategory category : Companion.getInstance().getCategories()) {
            if (Intrinsics.areEqual(String.valueOf(category.getClassifyId()), categoryId)) {
                for (FilterGroup group : Companion.getInstance().getGroups(category.getClassifyId())) {
                    if (Intrinsics.areEqual(String.valueOf(group.getId()), groupId)) {
                        int position = 0;
                        for (FilterItem item : group.getItems()) {
                            if (Intrinsics.areEqual(String.valueOf(item.getTemplateId()), itemId)) {
                                return new Pair<>(position, group);
                            }
                            position++;
                        }
                    }
                }
            }
        }
        return null;
    }

    public final Object fetchGroups(int categoryId,
            Continuation<? super ArrayList<FilterGroup>> continuation) {
        final class FetchGroupsTask extends SuspendLambda
                implements Function2<CoroutineScope, Continuation<? super ArrayList<FilterGroup>>, Object> {
            public int label;

            @Override
            public final Object invokeSuspend(Object result) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (label != 0) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                }
                ResultKt.throwOnFailure(result);
                try {
                    if (false) {
                        throw (ApiException) null;
                    }
                    FilterGroupResponse response = FilterRepository.accessLoadGroupResponse(FilterRepository.this, categoryId);
                    // A response counts as usable only with a positive code and a non-empty group
                    // list. That same list object is both stored in groupMap and returned.
                    if (response.getCode() > 0 && !response.getGroups().isEmpty()) {
                        FilterRepository.accessGroupMap(FilterRepository.this).put(Boxing.boxInt(categoryId), response.getGroups());
                        return response.getGroups();
                    }
                    // Any other response replaces the category's entry with an empty list, and
                    // getGroups then reports no groups.
                    FilterRepository.accessGroupMap(FilterRepository.this).put(Boxing.boxInt(categoryId), new ArrayList<>());
                    return new ArrayList<>();
                } catch (ApiException exception) {
                    // On an ApiException, such as the -994 case, the result is an empty list and
                    // groupMap keeps its previous entry for this category.
                    return new ArrayList<>();
                }
            }

            public FetchGroupsTask(Continuation<? super FetchGroupsTask> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new FetchGroupsTask((Continuation) completion);
            }

            @Override
            public final Object invoke(CoroutineScope scope,
                    Continuation<? super ArrayList<FilterGroup>> completion) {
                return ((FetchGroupsTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Runs the load on the IO dispatcher. The caller suspends until FetchGroupsTask returns
        // its list.
        return BuildersKt.withContext(Dispatchers.getIO(), new FetchGroupsTask(null), continuation);
    }

    public final void removeRecent(int index) {
        // Negative or too-large indexes are ignored, and nothing is saved.
        if (index < 0 || index > recentList.size() - 1) return;

        recentList.remove(index);

        if (recentList.isEmpty()) {
            selectedIndex = -1;
            saveRecent();
            return;
        }
        // Keeps the selection on the same entry where possible. For example, with list [a,b,c] and
        // selected 2, removing 0 leaves [b,c] with selected 1. Removing 2 moves the selection to
        // 0, and removing an index above the selection leaves it unchanged.
        int current = selectedIndex;
        if (index == current) {
            selectedIndex = 0;
        } else if (index < current) {
            selectedIndex = current - 1;
        }

        saveRecent();
    }

    public final FilterGroupResponse parseGroupResponse(Object rawJson, int categoryId) {
        FilterGroupResponse response = null;
        if (rawJson instanceof JSONObject) {
            try {
                // Gson parses the JSONObject's string form, and a parse failure leaves response
                // null. Input that is not a JSONObject is never parsed and also gives null.
                response = new Gson().fromJson(rawJson.toString(), FilterGroupResponse.class);
            } catch (Exception exception) {
                // 解析失败时返回 null
            }
            // Only usable responses are cached, so an error reply never overwrites a good cache
            // file. A response with a non-positive code is still returned to the caller.
            if (response != null && response.getCode() > 0 && !response.getGroups().isEmpty()) {
                saveGroupCache(rawJson.toString(), categoryId);
            }
        }
        return response;
    }

    public final Object query(String queryText, Continuation<? super QueryResult> continuation) {
        final class QueryTask extends SuspendLambda
                implements Function2<CoroutineScope, Continuation<? super QueryResult>, Object> {
            public int label;

            @Override
            public final Object invokeSuspend(Object result) {
                try {
                    IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    if (label != 0) {
                        throw new IllegalStateException(StringDecoder.decode(""));
                    }
                    ResultKt.throwOnFailure(result);
                    // Issues a GET with queryText wrapped in TaskRequestParams, then parses the
                    // result through QueryResultParser.
                    return HttpClient.get(FilterRepository.accessBuildUrl(FilterRepository.this, StringDecoder.decode("")),
                            new TaskRequestParams(queryText),
                            new QueryResultParser(FilterRepository.this));
                } catch (Throwable thrown) {
                    // Every Throwable, checked or not, reaches the caller's continuation
                    // unchanged.
                    throw rethrow(thrown);
                }
            }

            public QueryTask(Continuation<? super QueryTask> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new QueryTask((Continuation) completion);
            }

            @Override
            public final Object invoke(CoroutineScope scope, Continuation<? super QueryResult> completion) {
                return ((QueryTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }

            /**
             * The generic cast lets a checked exception leave this method without a throws clause;
             * the declared RuntimeException return is never produced.
             */
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
        return BuildersKt.withContext(Dispatchers.getIO(), new QueryTask(null), continuation);
    }

    // ========== Cache files ==========
    public final void saveCategoryCache(String json) {
        // Writes the JSON first and then records the write time under KEY_CATEGORY_CACHE_TIME.
        FileCacheUtils.writeCache(AppContextHolder.getApplication(), json, CATEGORY_CACHE_FILE);
        CommonSharedPrefs.putLong(PREFS_NAME, application, KEY_CATEGORY_CACHE_TIME, System.currentTimeMillis());
    }

    public final FilterGroupResponse loadCachedGroupResponse(int categoryId) {
        // A stale or never-written category returns null without the file being read.
        if (isGroupCacheFresh(categoryId)) {
            String filePath = String.format(GROUP_CACHE_FILE_FORMAT,
                    Arrays.copyOf(new Object[]{String.valueOf(categoryId)}, 1));
            // 最多读取 10 MB
            String json = FileCacheUtils.readCache(AppContextHolder.getApplication(), filePath, 10485760L);
            // A missing or blank file gives null. A Gson failure is printed and also gives null,
            // so callers then raise the -994 ApiException.
            if (json != null && !StringsKt.isBlank(json)) {
                try {
                    return new Gson().fromJson(json, FilterGroupResponse.class);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    return null;
                }
            }
        }
        return null;
    }

    public final boolean hasLimits() {
        int primary = CommonSharedPrefs.getInt(LIMIT_PREFS_NAME, application, KEY_PRIMARY_COUNT, 0);
        int secondary = CommonSharedPrefs.getInt(LIMIT_PREFS_NAME, application, KEY_SECONDARY_COUNT, 0);
        // True only when both stored counts are positive. For example, primary 3 with secondary 0
        // gives false, and counts never stored default to 0.
        return Math.min(primary, secondary) > 0;
    }

    public final LimitConfig loadLimitConfig() {
        LimitConfig config = null;
        try {
            final class LimitConfigParser extends Lambda<LimitConfig> implements Function1<Object, LimitConfig> {
                @Override
                public final LimitConfig invoke(Object rawJson) {
                    return FilterRepository.accessParseLimitConfig(FilterRepository.this, rawJson);
                }

                public LimitConfigParser() {
                    super(1);
                }
            }
            // Sends no request parameters. On success, parseLimitConfig has already stored the two
            // counts that hasLimits reads.
            config = HttpClient.get(buildUrl(LIMIT_PATH), NoopBlock.INSTANCE, new LimitConfigParser());
        } catch (Exception e) {
            // 请求失败时返回 null
        }
        return config;
    }

    public final FilterCategoryResponse parseCategoryResponse(Object rawJson) {
        FilterCategoryResponse response = null;
        if (rawJson instanceof JSONObject) {
            try {
                response = new Gson().fromJson(rawJson.toString(), FilterCategoryResponse.class);
            } catch (Exception exception) {
                // 解析失败时返回 null
            }
            // Uses the same rule as parseGroupResponse: the cache file and its timestamp are
            // rewritten only for a positive code with a non-empty category list.
            if (response != null && response.getCode() > 0 && !response.getCategories().isEmpty()) {
                saveCategoryCache(rawJson.toString());
            }
        }
        return response;
    }

    // ========== Filter preferences ==========
    public final boolean isRecentFlagSet() {
        // Each of the three flags reads true until its clear method stores false; in this class
        // nothing sets them back to true.
        return CommonSharedPrefs.getBoolean(PREFS_NAME, application, KEY_RECENT_FLAG, true);
    }

    public final long getLastUpdated() {
        return lastUpdated;
    }

    public final void clearSelectionFlag() {
        CommonSharedPrefs.putBoolean(PREFS_NAME, application, KEY_SELECTION_FLAG, false);
    }

    public final void saveRecent() {
        // Appends the separator after every entry, for example [a,b] becomes a, separator, b,
        // separator. An empty list stores "", which loadRecent treats as no entries.
        String searchTerm = "";
        for (String term : recentList) {
            searchTerm = searchTerm + term + StringDecoder.decode("");
        }
        CommonSharedPrefs.putString(PREFS_NAME, application, KEY_RECENT, searchTerm);
    }

    public final void putSelection(int categoryId, HashSet<String> ids) {
        // Stores the caller's set itself, so later changes the caller makes to it show through
        // getSelectionSet.
        selectionMap.put(categoryId, ids);
    }

    public final Object submit(String payload, String extra, Continuation<? super QueryResult> continuation) {
        final class SubmitTask extends SuspendLambda
                implements Function2<CoroutineScope, Continuation<? super QueryResult>, Object> {
            public int label;

            @Override
            public final Object invokeSuspend(Object result) {
                try {
                    IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    if (label != 0) {
                        throw new IllegalStateException(StringDecoder.decode(""));
                    }
                    ResultKt.throwOnFailure(result);
                    // POSTs a body built from payload by RequestBodyFactory, sends extra as
                    // request parameters, and parses the reply with SubmitResultParser.
                    return HttpClient.post(FilterRepository.accessBuildUrl(FilterRepository.this, StringDecoder.decode("")),
                            RequestBodyFactory.INSTANCE.create(payload),
                            new TaskRequestParams(extra),
                            new SubmitResultParser(FilterRepository.this));
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            public SubmitTask(Continuation<? super SubmitTask> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new SubmitTask((Continuation) completion);
            }

            @Override
            public final Object invoke(CoroutineScope scope, Continuation<? super QueryResult> completion) {
                return ((SubmitTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }

            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
        return BuildersKt.withContext(Dispatchers.getIO(), new SubmitTask(null), continuation);
    }

    /**
     * 获取指定分类的分组列表
     *
     * @param categoryId 分类ID
     * @return 分组列表，如果没有则返回空列表
     */
    public final ArrayList<FilterGroup> getGroups(int categoryId) {
        ArrayList<FilterGroup> groups = groupMap.get(categoryId);
        // True only when a list exists and is non-empty. Otherwise the caller gets a fresh empty
        // list, which is not stored in groupMap.
        if (!Objects.equals(true, groups == null ? null : !groups.isEmpty())) {
            return new ArrayList<>();
        }
        // Returns the cached list itself, so changes the caller makes to it change groupMap's
        // contents.
        return groups;
    }

    public final void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    public final FilterGroup getGroup(int categoryId, int position) {
        FilterGroup group = null;
        try {
            ArrayList<FilterGroup> groups = groupMap.get(categoryId);
            if (groups != null) {
                group = groups.get(position);
            }
        } catch (Exception exception) {
            // 越界时返回 null
        }
        return group;
    }

    public final void clearGuideFlag() {
        CommonSharedPrefs.putBoolean(PREFS_NAME, application, KEY_GUIDE_FLAG, false);
    }

    public final ArrayList<FilterCategory> getCategories() {
        return categories;
    }

    public final Object prepareItems(ArrayList<FilterItem> items,
            Continuation<? super ArrayList<FilterItem>> continuation) {
        // Hands the list to ScoreShuffle on the Default dispatcher and suspends the caller until
        // its result is ready.
        return BuildersKt.withContext(Dispatchers.getDefault(), new ScoreShuffle(items, null), continuation);
    }

    public final int getSelectedIndex() {
        return selectedIndex;
    }

    public final List<String> getRecentList() {
        return recentList;
    }

    public final void setCurrentItem(FilterItem item) {
        this.currentItem = item;
    }

    public final void saveGroupCache(String json, int categoryId) {
        String filePath = String.format(GROUP_CACHE_FILE_FORMAT,
                Arrays.copyOf(new Object[]{String.valueOf(categoryId)}, 1));
        FileCacheUtils.writeCache(AppContextHolder.getApplication(), json, filePath);
        String timeKey = String.format(KEY_GROUP_CACHE_TIME_FORMAT,
                Arrays.copyOf(new Object[]{String.valueOf(categoryId)}, 1));
        // The timestamp goes under the same per-category key that isGroupCacheFresh reads. Because
        // the file is written before the timestamp, the timestamp always follows a completed write
        // call.
        CommonSharedPrefs.putLong(PREFS_NAME, application, timeKey, System.currentTimeMillis());
    }

    public final FilterItem getCurrentItem() {
        return currentItem;
    }

    public final Object fetchCategories(boolean useCache,
            Continuation<? super ArrayList<FilterCategory>> continuation) {
        final class FetchCategoriesTask extends SuspendLambda
                implements Function2<CoroutineScope, Continuation<? super ArrayList<FilterCategory>>, Object> {
            public int label;

            @Override
            public final Object invokeSuspend(Object result) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                // Like the other tasks, this body runs once; any label other than 0 is rejected.
                if (label != 0) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                }
                ResultKt.throwOnFailure(result);
                try {
                    if (false) {
                        throw (ApiException) null;
                    }
                    FilterCategoryResponse response = FilterRepository.accessLoadCategoryResponse(FilterRepository.this, useCache);
                    // A usable response replaces the contents of categories and returns the
                    // response's own list.
                    if (response.getCode() > 0 && !response.getCategories().isEmpty()) {
                        FilterRepository.accessCategories(FilterRepository.this).clear();
                        FilterRepository.accessCategories(FilterRepository.this).addAll(response.getCategories());
                        return response.getCategories();
                    }
                    // Any other response empties categories, so getCategories then returns an
                    // empty list.
                    FilterRepository.accessCategories(FilterRepository.this).clear();
                    FilterRepository.accessCategories(FilterRepository.this).addAll(new ArrayList());
                    return new ArrayList<>();
                } catch (ApiException exception) {
                    // An ApiException leaves categories unchanged and returns an empty list.
                    return new ArrayList<>();
                }
            }

            public FetchCategoriesTask(Continuation<? super FetchCategoriesTask> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new FetchCategoriesTask((Continuation) completion);
            }

            @Override
            public final Object invoke(CoroutineScope scope,
                    Continuation<? super ArrayList<FilterCategory>> completion) {
                return ((FetchCategoriesTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Runs on the IO dispatcher, because loadCategoryResponse may do network and file work.
        return BuildersKt.withContext(Dispatchers.getIO(), new FetchCategoriesTask(null), continuation);
    }

    public final void selectRecent(String value) {
        // An existing value only moves the selection, with no reordering and no save. A new value
        // goes to the front and is saved; for example, [a,b] with "c" becomes [c,a,b] with
        // selected 0.
        if (recentList.contains(value)) {
            selectedIndex = recentList.indexOf(value);
        } else {
            recentList.add(0, value);
            selectedIndex = 0;
            saveRecent();
        }
    }

    public final boolean isSelectionFlagSet() {
        return CommonSharedPrefs.getBoolean(PREFS_NAME, application, KEY_SELECTION_FLAG, true);
    }

    public final void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public final String buildUrl(String path) {
        String baseUrl = ApiConfig.getBaseUrl();
        // If the base URL already ends with the decoded suffix, path is appended directly.
        // Otherwise a "/" is inserted between the two.
        return StringsKt.endsWith(baseUrl, StringDecoder.decode(""), false)
                ? Intrinsics.stringPlus(baseUrl, path) : baseUrl + "/" + path;
    }

    public final QueryResult parseQueryResult(Object rawJson) {
        QueryResult queryResult = null;
        if (rawJson instanceof JSONObject) {
            try {
                // A parse failure or input that is not a JSONObject gives null. Unlike the
                // category and group parsers, nothing is cached.
                queryResult = new Gson().fromJson(rawJson.toString(), QueryResult.class);
            } catch (Exception exception) {
                // 解析失败时返回 null
            }
        }
        return queryResult;
    }

    public final FilterCategoryResponse loadCachedCategoryResponse() {
        // 最多读取 10 MB
        String json = FileCacheUtils.readCache(AppContextHolder.getApplication(), CATEGORY_CACHE_FILE, 10485760L);
        if (json != null && !StringsKt.isBlank(json)) {
            try {
                return new Gson().fromJson(json, FilterCategoryResponse.class);
            } catch (Exception exception) {
                exception.printStackTrace();
                return null;
            }
        }
        return null;
    }

    public final QueryResult parseSubmitResult(Object rawJson) {
        QueryResult submitResult = null;
        if (rawJson instanceof JSONObject) {
            try {
                // Handled exactly like parseQueryResult: the reply becomes a QueryResult or null,
                // and nothing is cached.
                submitResult = new Gson().fromJson(rawJson.toString(), QueryResult.class);
            } catch (Exception exception) {
                // 解析失败时返回 null
            }
        }
        return submitResult;
    }

    public final boolean isGuideFlagSet() {
        return CommonSharedPrefs.getBoolean(PREFS_NAME, application, KEY_GUIDE_FLAG, true);
    }

    public final void clearRecentFlag() {
        CommonSharedPrefs.putBoolean(PREFS_NAME, application, KEY_RECENT_FLAG, false);
    }

    /** 分组缓存写入后一小时内有效 */
    public final boolean isGroupCacheFresh(int categoryId) {
        String timeKey = String.format(KEY_GROUP_CACHE_TIME_FORMAT,
                Arrays.copyOf(new Object[]{String.valueOf(categoryId)}, 1));
        long lastTime = CommonSharedPrefs.getLong(PREFS_NAME, application, timeKey, 0L);
        // A missing key reads as 0, so the difference is huge and the cache counts as stale. A
        // write 3,599,999 ms ago is still fresh, while one 3,600,000 ms ago is not.
        return System.currentTimeMillis() - lastTime < 3600000L;
    }

    public final void setCurrentGroup(FilterGroup group) {
        this.currentGroup = group;
    }

    // ========== Categories ==========
    @WorkerThread
    public final FilterCategoryResponse loadCategoryResponse(boolean useCache) throws ApiException {
        FilterCategoryResponse response;
        // The method picks a source by network state and useCache, and null from every source ends
        // in the -994 ApiException below.
        if (NetworkUtils.isAvailable(AppContextHolder.getApplication())) {
            if (useCache) {
                // With useCache, any readable cache wins regardless of age, and the network is
                // tried only when the cache gives null. Exceptions from that request are not
                // caught here.
                response = loadCachedCategoryResponse();
                if (response == null) {
                    final class CategoryResponseParser extends Lambda<FilterCategoryResponse>
                            implements Function1<Object, FilterCategoryResponse> {
                        @Override
                        public final FilterCategoryResponse invoke(Object rawJson) {
                            return FilterRepository.accessParseCategoryResponse(FilterRepository.this, rawJson);
                        }

                        public CategoryResponseParser() {
                            super(1);
                        }
                    }
                    response = HttpClient.get(buildUrl(CATEGORY_PATH), NoopBlock.INSTANCE,
                            new CategoryResponseParser());
                }
            } else {
                try {
                    final class RefreshCategoryParser extends Lambda<FilterCategoryResponse>
                            implements Function1<Object, FilterCategoryResponse> {
                        @Override
                        public final FilterCategoryResponse invoke(Object rawJson) {
                            return FilterRepository.accessParseCategoryResponse(FilterRepository.this, rawJson);
                        }

                        public RefreshCategoryParser() {
                            super(1);
                        }
                    }
                    response = HttpClient.get(buildUrl(CATEGORY_PATH), NoopBlock.INSTANCE,
                            new RefreshCategoryParser());
                } catch (Exception exception) {
                    exception.printStackTrace();
                    // As with groups, an ApiException propagates, while any other failure falls
                    // back to the category cache.
                    if (exception instanceof ApiException) {
                        throw exception;
                    }
                    response = loadCachedCategoryResponse();
                }
            }
        } else {
            // Without network, only the cache can supply a response.
            response = loadCachedCategoryResponse();
        }
        if (response == null) {
            throw new ApiException(-994, StringDecoder.decode(""));
        }
        return response;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final LimitConfig parseLimitConfig(Object rawJson) {
        LimitConfig limitConfig = null;
        if (rawJson instanceof JSONObject) {
            try {
                LimitConfig parsed = new Gson().fromJson(rawJson.toString(), LimitConfig.class);
                // Stores both counts for hasLimits. An exception anywhere here, including a null
                // parse result, makes the method return null.
                CommonSharedPrefs.putInt(LIMIT_PREFS_NAME, application, KEY_PRIMARY_COUNT, parsed.getRemainCount());
                CommonSharedPrefs.putInt(LIMIT_PREFS_NAME, application, KEY_SECONDARY_COUNT, parsed.getRemainSuccessCount());
                limitConfig = parsed;
            } catch (Exception exception) {
                // 解析失败时返回 null
            }
        }
        return limitConfig;
    }

    public final FilterGroup getCurrentGroup() {
        return currentGroup;
    }

    /**
     * Throws the given Throwable unchanged; the generic cast lets a checked exception pass without
     * a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        static {
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")));
        }

        public Companion() {}

        public final FilterRepository getInstance() {
            // Returns the lazily built shared instance. The SYNCHRONIZED delegate ensures
            // concurrent first calls still share one object.
            return (FilterRepository) FilterRepository.getInstanceDelegate().getValue();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
