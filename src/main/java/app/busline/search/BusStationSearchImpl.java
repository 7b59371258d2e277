/*
 * Runs bus-station searches for one query at a time, either synchronously or on a thread pool, and
 * caches results by page index. searchBusStation resets the cache whenever the query no longer
 * weakly matches the last one searched. It then fetches once to learn the page count and sizes the
 * page list from it. Later calls serve a cached page or fetch and store it. The async path runs
 * the same method on a worker thread and posts the result or error code, together with the
 * registered listener, to a handler.
 */
package app.busline.search;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.amap.api.services.busline.BusStationQuery;
import com.amap.api.services.busline.BusStationResult;
import com.amap.api.services.busline.BusStationSearch;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.interfaces.IBusStationSearch;

import java.util.ArrayList;

public final class BusStationSearchImpl implements IBusStationSearch {
    public BusStationSearch.OnBusStationSearchListener listener;
    public BusStationQuery lastQuery;
    public int pageCount;
    // Cached results, one slot per page index
    public ArrayList<BusStationResult> pages = new ArrayList<>();
    public Context context;
    public BusStationQuery query;
    public Handler handler;

    /**
     * Throws AMapException with the check's message and code when the service check fails;
     * otherwise it keeps the application context rather than the one passed in.
     */
    public BusStationSearchImpl(Context context, BusStationQuery query) throws AMapException {
        ClientConfig ctsConfig = ClientConfig.create(false);
        ServiceCheckResult serviceCheckResult = ApiChecker.check(context, ctsConfig);
        if (serviceCheckResult.resultCode != ApiChecker.ResultCode.SuccessCode) {
            throw new AMapException(serviceCheckResult.message, 1, serviceCheckResult.message, serviceCheckResult.resultCode.getCode());
        } else {
            this.context = context.getApplicationContext();
            this.query = query;
            this.handler = HandlerHolder.getHandler();
        }
    }

    @Override
    public final BusStationQuery getQuery() {
        return this.query;
    }

    @Override
    public final BusStationResult searchBusStation() throws AMapException {
        try {
            SdkInitializer.init(this.context);
            if (!this.hasValidQuery()) {
                throw new AMapException("\u65e0\u6548\u7684\u53c2\u6570 - IllegalArgumentException");
            } else {
                // A changed query drops pageCount to 0 and empties pages, so pages from an earlier
                // query are never returned; lastQuery then holds a clone taken at this point.
                if (!this.query.weakEquals(this.lastQuery)) {
                    this.lastQuery = this.query.clone();
                    this.pageCount = 0;
                    if (this.pages != null) {
                        this.pages.clear();
                    }
                }

                BusStationResult result;
                // pageCount 0 means no page information yet, so the first fetch is made for
                // whatever page the query asks for, and its page count sizes the cache.
                if (this.pageCount == 0) {
                    result = (BusStationResult) (new BusStationTask<>(this.context, this.query)).execute();
                    this.pageCount = result.getPageCount();
                    this.storePage(result);
                    return result;
                } else {
                    // getPage throws IllegalArgumentException for a page outside 0..pageCount; the
                    // Throwable branch below catches it and the call returns null.
                    result = this.getPage(this.query.getPageNumber());
                    if (result != null) {
                        return result;
                    } else {
                        result = (BusStationResult) (new BusStationTask<>(this.context, this.query)).execute();
                        this.pages.set(this.query.getPageNumber(), result);
                        return result;
                    }
                }
            }
        } catch (AMapException e) {
            CoreUtil.logError(e, "BusStationSearch", "searchBusStation");
            // Only the message survives the rethrow; any other failure is logged and turned into a
            // null result.
            throw new AMapException(e.getErrorMessage());
        } catch (Throwable e) {
            CoreUtil.logError(e, "BusStationSearch", "searchBusStation");
            return null;
        }
    }

    public final void storePage(BusStationResult result) {
        // Allocates pageCount + 1 empty slots so that indices 0..pageCount are all valid, e.g.
        // pageCount 2 gives three slots. With pageCount 0 the list holds one null slot and the
        // result is not cached.
        this.pages = new ArrayList<BusStationResult>();

        for (int i = 0; i <= this.pageCount; ++i) {
            this.pages.add(null);
        }

        if (this.pageCount > 0) {
            this.pages.set(this.query.getPageNumber(), result);
        }

    }

    public final BusStationResult getPage(int page) {
        if (!this.isPageInRange(page)) {
            throw new IllegalArgumentException("page out of range");
        } else {
            return this.pages.get(page);
        }
    }

    @Override
    public final void setQuery(BusStationQuery query) {
        // A weakly equal query leaves the current object in place.
        if (!query.weakEquals(this.query)) {
            this.query = query;
        }

    }

    @Override
    public final void searchBusStationAsyn() {
        try {
            ThreadPool.getInstance().execute(() -> {
                Message message = HandlerHolder.getHandler().obtainMessage();

                try {
                    // what becomes 1000 only after searchBusStation returns, even if it returned
                    // null; an AMapException puts its error code there instead.
                    message.arg1 = 7;
                    HandlerHolder.SearchMessage searchMessage = new HandlerHolder.SearchMessage();
                    searchMessage.listener = listener;
                    message.obj = searchMessage;
                    BusStationResult result = searchBusStation();
                    message.what = 1000;
                    searchMessage.result = result;
                } catch (AMapException e) {
                    message.what = e.getErrorCode();
                } finally {
                    // The message is sent whether or not the search threw, so the listener side
                    // always gets a reply.
                    handler.sendMessage(message);
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void setOnBusStationSearchListener(BusStationSearch.OnBusStationSearchListener listener) {
        this.listener = listener;
    }

    public final boolean isPageInRange(int page) {
        // Both bounds are inclusive, which matches the pageCount + 1 slots made by storePage.
        return page <= this.pageCount && page >= 0;
    }

    public final boolean hasValidQuery() {
        // A query counts as valid only when it is non-null and its query string is not blank.
        return this.query != null && !CoreUtil.isBlank(this.query.getQueryString());
    }
}
