/*
 * Refreshes server reference data into local caches, most kinds only once their configured
 * interval in minutes has passed since the last stored sync time. Each sync method checks a
 * timestamp in preferences, then fires a request subclass. That subclass's onPostExecute writes
 * the result to disk cache or the database and, for timed kinds, stamps the time again. Follows
 * and the blacklist are fetched page by page into lists on the singleton, and a request built for
 * an older list drops its reply once a newer sync has replaced that list.
 */
package app.core;

import android.text.TextUtils;

import app.db.StoreHolder;
import app.model.holder.EmptyEvent;

import com.belvinex.jiaoyou.db.table.BeBlacklistTable;
import com.belvinex.jiaoyou.db.table.IMContactTable;
import com.belvinex.jiaoyou.db.table.StickerPacksTable;
import com.belvinex.jiaoyou.db.table.StickersTable;
import com.belvinex.jiaoyou.db.table.UsersStickersTable;
import com.belvinex.jiaoyou.model.CoinPriceModel;
import com.belvinex.jiaoyou.model.CompanyModel;
import com.belvinex.jiaoyou.model.FollowModel;
import com.belvinex.jiaoyou.model.GiftStoreModel;
import com.belvinex.jiaoyou.model.MemberPriceModel;
import com.belvinex.jiaoyou.model.MyProblemModel;
import com.belvinex.jiaoyou.net.AllGiftStoreRequest;
import com.belvinex.jiaoyou.net.AllMyProblemListRequest;
import com.belvinex.jiaoyou.net.BeBlacklistRequest;
import com.belvinex.jiaoyou.net.CoinPriceListRequest;
import com.belvinex.jiaoyou.net.CompanyInfoRequest;
import com.belvinex.jiaoyou.net.FollowListRequest;
import com.belvinex.jiaoyou.net.IMContactListRequest;
import com.belvinex.jiaoyou.net.MemberPriceListRequest;
import com.belvinex.jiaoyou.net.UserStickerRequest;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

import prefs.PrefUtils;

import eventbus.EventBusHelper;

import dao.ConversationDao;
import cache.UserCache;
import dao.ContactRepository;
import dao.UsersStickersDao;
import dao.StickerPacksDao;
import dao.BeBlacklistDao;

public class SyncManager {


    public static SyncManager instance;

    public static SyncManager getInstance() {
        synchronized (SyncManager.class) {
            if (instance == null) {
                instance = new SyncManager();
            }
            return instance;
        }
    }

    /**
     * Collects every follow page of the current run. syncFollows puts a new list here at the start
     * of each run, and that swap is how stale replies are recognised.
     */
    public List<FollowModel> follows;
    public final int followPageSize = 20;
    /**
     * Advances by one per full page, not by followPageSize.
     */
    public int followOffset = 0;

    public List<BeBlacklistTable> blacklist;
    public final int blacklistPageSize = 20;
    public int blacklistOffset = 0;

    public SyncManager() {
    }

    /**
     * The problem list is fetched only when its disk cache entry is empty, with no time check. The
     * interval-based syncs come next, then conversations reload on a separate thread. Company info
     * is requested on every call.
     */
    public void syncAll() {
        try {
            String content = com.blankj.utilcode.util.CacheDiskUtils.getInstance().getString("allproblem.json");
            if (TextUtils.isEmpty(content)) {
                new MyProblemSyncRequest().request();
            }
            syncStickers();
            syncMemberPrice();
            syncCoinPrice();
            syncFollows();
            syncGiftStore();
            syncBlacklist();
            refreshInBackground();
            new CompanyInfoSyncRequest().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class MyProblemSyncRequest extends AllMyProblemListRequest {
        @Override
        public void onPostExecute(List<MyProblemModel> data) {
            // A null or empty list leaves the cache entry empty, so the next syncAll asks again.
            if (data != null && data.size() > 0) {
                String json = new Gson().toJson(data);
                com.blankj.utilcode.util.CacheDiskUtils.getInstance().put("allproblem.json", json);
            }
        }
    }

    public final void refreshInBackground() {
        try {
            // Calls ConversationDao.load(200) on a new thread and posts the EmptyEvent only after
            // that call returns.
            Thread thread = new Thread() {
                @Override
                public void run() {
                    ConversationDao.load(200);
                    EventBusHelper.getInstance().post(new EmptyEvent());
                }
            };
            thread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void syncCoinPrice() {
        try {
            long time = PrefUtils.getLong(AppContextHolder.getInstance().getContext(), "syn_coin_price_time");
            // Expiry example: a sync time of 30 minutes gives a threshold of 30 * 60 * 1000 = 1
            // 800 000 ms. A stored stamp older than that triggers a request.
            boolean isExpire = (System.currentTimeMillis() - time) > ConfigManager.getInstance().getConfig().getCoinPriceSyncTime() * 60 * 1000;
            if (isExpire) {
                new CoinPriceSyncRequest().request();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class CoinPriceSyncRequest extends CoinPriceListRequest {
        @Override
        public void onPostExecute(List<CoinPriceModel> data) {
            // The time is stamped only for a non-empty list, so a null or empty reply leaves the
            // prices expired and the next call retries.
            if (data != null && data.size() > 0) {
                String json = new Gson().toJson(data);
                com.blankj.utilcode.util.CacheDiskUtils.getInstance().put("coin_price.json", json);

                PrefUtils.putLong(AppContextHolder.getInstance().getContext(), "syn_coin_price_time", System.currentTimeMillis());
            }
        }
    }

    public final void syncFollows() {
        try {
            long time = PrefUtils.getLong(AppContextHolder.getInstance().getContext(), "follow_sync_time");
            boolean isExpire = (System.currentTimeMillis() - time) > ConfigManager.getInstance().getConfig().getFollowSyncTime() * 60 * 1000;
            if (isExpire) {
                // A fresh list and offset 0 start a new run. Any reply still due for the previous
                // list sees the swap and is dropped.
                follows = new ArrayList<>();
                followOffset = 0;
                new FollowSyncRequest().request(followOffset, followPageSize);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class FollowSyncRequest extends FollowListRequest {
        /**
         * Captures the list that was current when this request was built. onPostExecute compares
         * it by identity with the field.
         */
        private final List<FollowModel> run = follows;

        @Override
        public void onPostExecute(List<FollowModel> data) {
            try {
                if (follows == null || follows != run) {
                    return;
                }
                // A null page ends the run without saving or stamping, so the next syncFollows
                // starts over.
                if (data != null) {
                    follows.addAll(data);
                    // A full page means more may follow. Example: 45 follows arrive as pages of
                    // 20, 20 and 5, and the 5 ends the run with all 45 saved. With exactly 40, a
                    // third, empty page is fetched before saving.
                    if (data.size() >= followPageSize) {
                        followOffset++;
                        new FollowSyncRequest().request(followOffset, followPageSize);
                    } else {
                        //保存
                        UserCache.saveFollows(follows);

                        PrefUtils.putLong(AppContextHolder.getInstance().getContext(), "follow_sync_time", System.currentTimeMillis());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static class GiftStoreSyncRequest extends AllGiftStoreRequest {
        @Override
        public void onPostExecute(List<GiftStoreModel> data) {
            // As with prices, only a non-empty list is cached and stamped.
            if (data != null && data.size() > 0) {
                String json = new Gson().toJson(data);
                com.blankj.utilcode.util.CacheDiskUtils.getInstance().put("gift_store.json", json);

                PrefUtils.putLong(AppContextHolder.getInstance().getContext(), "gift_store_syn_time", System.currentTimeMillis());
            }
        }
    }

    public final void syncGiftStore() {
        try {
            long time = PrefUtils.getLong(AppContextHolder.getInstance().getContext(), "gift_store_syn_time");
            boolean isExpire = (System.currentTimeMillis() - time) > ConfigManager.getInstance().getConfig().getGiftStoreSyncTime() * 60 * 1000;
            if (isExpire) {
                new GiftStoreSyncRequest().request();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void syncMemberPrice() {
        try {
            long time = PrefUtils.getLong(AppContextHolder.getInstance().getContext(), "syn_member_price_time");
            boolean isExpire = (System.currentTimeMillis() - time) > ConfigManager.getInstance().getConfig().getMemberPriceSyncTime() * 60 * 1000;
            if (isExpire) {
                new MemberPriceSyncRequest().request();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same caching rule as the coin prices, under its own cache file and timestamp key.
     */
    public static class MemberPriceSyncRequest extends MemberPriceListRequest {
        @Override
        public void onPostExecute(List<MemberPriceModel> data) {
            if (data != null && data.size() > 0) {
                String json = new Gson().toJson(data);
                com.blankj.utilcode.util.CacheDiskUtils.getInstance().put("member_price.json", json);

                PrefUtils.putLong(AppContextHolder.getInstance().getContext(), "syn_member_price_time", System.currentTimeMillis());
            }
        }
    }

    public final void syncStickers() {
        try {
            // Nothing syncs without a logged-in non-zero uid. The timestamp key carries the uid,
            // so each account has its own interval.
            if (UserSession.getInstance().getUser() == null || UserSession.getInstance().getUser().uid == 0) {
                return;
            }
            long time = PrefUtils.getLong(AppContextHolder.getInstance().getContext(), "syn_sticker_time_" + UserSession.getInstance().getUser().uid);
            boolean isExpire = (System.currentTimeMillis() - time) > ConfigManager.getInstance().getConfig().getUsersStickePacksSyncTime() * 60 * 1000;
            if (isExpire) {
                new StickerSyncRequest().request();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class StickerSyncRequest extends UserStickerRequest {
        @Override
        public void onPostExecute(List<UsersStickersTable> data) {
            try {
                if (data != null && data.size() > 0) {
                    // An entry is skipped, and not saved at all, if its pack is already stored, if
                    // it has no pack, or if the pack has no stickers.
                    for (UsersStickersTable usersStickersTable : data) {
                        if (usersStickersTable.stickerPack != null && UsersStickersDao.containsPack(usersStickersTable.stickerPack.id)) {
                            continue;
                        }

                        StickerPacksTable stickerPacksTable = usersStickersTable.stickerPack;
                        if (stickerPacksTable == null) {
                            continue;
                        }

                        List<StickersTable> stickerList = stickerPacksTable.stickers;
                        if (stickerList == null || stickerList.size() <= 0) {
                            continue;
                        }

                        // The pack is written to its box first. Its stickers are then copied into
                        // the sticker relation and the pack is saved again through
                        // StickerPacksDao. Only after that is the user entry pointed at the pack
                        // and saved.
                        StoreHolder.getStore().boxFor(StickerPacksTable.class).put(usersStickersTable.stickerPack);
                        usersStickersTable.stickerPack.sticker.addAll(usersStickersTable.stickerPack.stickers);
                        StickerPacksDao.save(usersStickersTable.stickerPack);

                        usersStickersTable.stickerPacks.setTarget(usersStickersTable.stickerPack);

                        UsersStickersDao.save(usersStickersTable);
                    }
                }

                // Unlike the price syncs, the time is stamped even when the reply was null or
                // empty. The uid is read again here, so the stamp goes to whoever is logged in
                // when the reply arrives.
                if (UserSession.getInstance().getUser() == null || UserSession.getInstance().getUser().uid == 0) {
                    return;
                }
                //保存
                PrefUtils.putLong(AppContextHolder.getInstance().getContext(), "syn_sticker_time_" + UserSession.getInstance().getUser().uid, System.currentTimeMillis());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void syncBlacklist() {
        try {
            long time = PrefUtils.getLong(AppContextHolder.getInstance().getContext(), "be_blacklist_sync_time");
            // Same expiry check as the others, with 1000L making the product a long.
            boolean isExpire = (System.currentTimeMillis() - time) > ConfigManager.getInstance().getConfig().getBeBlacklistSyncTime() * 60 * 1000L;
            if (isExpire) {
                blacklist = new ArrayList<>();
                blacklistOffset = 0;
                new BlacklistSyncRequest().request(blacklistOffset, blacklistPageSize);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the same paging and stale-run rules as FollowSyncRequest, and saves the whole list
     * through BeBlacklistDao once a short page arrives.
     */
    public class BlacklistSyncRequest extends BeBlacklistRequest {
        private final List<BeBlacklistTable> run = blacklist;

        @Override
        public void onPostExecute(List<BeBlacklistTable> data) {
            try {
                if (blacklist == null || blacklist != run) {
                    return;
                }
                if (data != null) {
                    blacklist.addAll(data);
                    if (data.size() >= blacklistPageSize) {
                        blacklistOffset++;
                        new BlacklistSyncRequest().request(blacklistOffset, blacklistPageSize);
                    } else {
                        //保存
                        BeBlacklistDao.saveAll(blacklist);
                        //保存同步时间
                        PrefUtils.putLong(AppContextHolder.getInstance().getContext(), "be_blacklist_sync_time", System.currentTimeMillis());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Not part of syncAll and not time-checked. The caller's Integer list goes straight to the
     * request.
     */
    public void syncContacts(List<Integer> data) {

        new ContactSyncRequest().request(data);
    }

    public static class ContactSyncRequest extends IMContactListRequest {
        @Override
        public void onPostExecute(List<IMContactTable> data) {
            try {
                // Listeners are only notified when at least one contact was saved.
                if (data != null && data.size() > 0) {
                    ContactRepository.saveAll(data);
                    EventBusHelper.getInstance().post(new EmptyEvent());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static class CompanyInfoSyncRequest extends CompanyInfoRequest {
        @Override
        public void onPostExecute(CompanyModel data) {
            // Company info has no timestamp, so each non-null reply overwrites the cached JSON.
            if (data == null) {
                return;
            }
            String json = new Gson().toJson(data);
            com.blankj.utilcode.util.CacheDiskUtils.getInstance().put("company_info.json", json);
        }
    }
}
