/*
 * Caches a signed-in user's deletion times, deletion sequence numbers, emoticon packages, asset
 * emoticons, emoji file paths and collected emoji in concurrent in-memory maps, backed by
 * C2PersistentLoader. login must run first: it fills each map from storage and sets isLogin, and
 * every reactive operation calls checkInit when subscribed, failing until then. Each save or entry
 * removal copies the whole live map into a Parcelable wrapper and stores it under one key, while
 * the clear operations delete that key. Keys prefixed with userId keep per-account data apart; the
 * unprefixed keys hold data shared across accounts.
 */
package c2.mobile.im.core.persistence.implement;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import c2.mobile.im.core.exception.ResponseThrowable;
import c2.mobile.im.core.model.session.emoji.C2AssetEmoji;
import c2.mobile.im.core.model.session.emoji.C2AssetEmoticon;
import c2.mobile.im.core.model.session.emoji.C2Emoticon;
import c2.mobile.im.core.persistence.cache.IStorageDao;
import c2.mobile.persistent.C2PersistentLoader;

import com.c2.mobile.log.C2Log;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class StorageDaoImpl implements IStorageDao {
    private static final String SESSION_KEY = "im.core.sessionSet";
    private static final String USER_KEY = "im.core.userSet";
    private static final String MESSAGE_KEY = "im.core.messageSet";
    /**
     * Read and written as userId + this key, so each account keeps its own deletion-time map.
     */
    private static final String DEL_SESSION_TIME_KEY = "im.core.delete_session_time_map";

    /**
     * The emoticon zip, emoticon and emoji keys are used without a user prefix, so those maps
     * persist across accounts; the collection and deletion-sequence keys are always prefixed with
     * userId.
     */
    private static final String SESSION_EMOTICON_ZIP_KEY = "im.core.session_emoticon_zip_map";
    private static final String SESSION_EMOTICON_KEY = "im.core.session_emoticon_map";
    private static final String SESSION_EMOJI_KEY = "im.core.session_emoji_map";
    private static final String COLLECTION_EMOJI_KEY = "im.core.collection_emoji_map";
    private static final String DEL_SESSION_SEQ_KEY = "im.core.delete_session_seq_map";

    /**
     * Values are typed Object so the map fits PersistentMap; saveDelTime stores boxed Long times
     * and getDelTime casts them back.
     */
    private final ConcurrentMap<String, Object> mDelSessionMap;
    /**
     * Same layout as mDelSessionMap, holding Long sequence numbers per session id.
     */
    private final ConcurrentMap<String, Object> mDelSeqMap;

    private final ConcurrentMap<String, C2Emoticon> mEmoticonZipMap;
    private final ConcurrentMap<String, C2AssetEmoticon> mEmotionMap;
    private final ConcurrentMap<String, C2AssetEmoji> mCollectionMap;
    /**
     * Holds emoji paths as String values under the Object type that PersistentMap requires.
     */
    private final ConcurrentMap<String, Object> mEmojiMap;

    /**
     * Volatile so a login finished on one thread is seen by checkInit on whichever thread the Rx
     * sources are subscribed.
     */
    private volatile boolean isLogin;
    private volatile String    userId;

    public StorageDaoImpl() {
        mDelSessionMap = new ConcurrentHashMap<>();
        mDelSeqMap = new ConcurrentHashMap<>();
        mEmoticonZipMap = new ConcurrentHashMap<>();
        mEmotionMap = new ConcurrentHashMap<>();
        mCollectionMap = new ConcurrentHashMap<>();
        mEmojiMap = new ConcurrentHashMap<>();
        isLogin = false;
    }

    @Override
    public void login(String userId) {
        // A null or empty id leaves every map and the login flag untouched.
        if (TextUtils.isEmpty(userId)) {
            C2Log.e("IM-CORE StorageDaoImpl login() Fail, UserId is null");
            return;
        }

        long startCacheCost = System.currentTimeMillis();
        // A second login while already logged in is ignored even for a different user id, so
        // switching accounts needs logout first.
        if (!isLogin) {
            try {
                // Set before loading because the userId-prefixed keys below and all later writes
                // depend on it.
                this.userId = userId;

                // Each map is cleared before putAll so entries left from an earlier session cannot
                // mix with the stored ones.
                mDelSessionMap.clear();
                PersistentMap delTimeMap = C2PersistentLoader.getInstance().getParcelable(userId + DEL_SESSION_TIME_KEY, PersistentMap.class);
                if (delTimeMap != null) mDelSessionMap.putAll(delTimeMap.getMap());

                mDelSeqMap.clear();
                PersistentMap delSeqMap = C2PersistentLoader.getInstance().getParcelable(userId + DEL_SESSION_SEQ_KEY, PersistentMap.class);
                if (delSeqMap != null) mDelSeqMap.putAll(delSeqMap.getMap());

                mEmoticonZipMap.clear();
                C2EmoticonZipMap emoticonZipMap = C2PersistentLoader.getInstance().getParcelable(SESSION_EMOTICON_ZIP_KEY, C2EmoticonZipMap.class);
                if (emoticonZipMap != null) mEmoticonZipMap.putAll(emoticonZipMap.getMap());

                mEmotionMap.clear();
                C2EmoticonMap emoticonMap = C2PersistentLoader.getInstance().getParcelable(SESSION_EMOTICON_KEY, C2EmoticonMap.class);
                if (emoticonMap != null) {
                    mEmotionMap.putAll(emoticonMap.getMap());
                }

                mEmojiMap.clear();
                // The emoji and collection loads have their own catch, so a failed read there only
                // leaves that map empty and login still completes; a failure in the earlier reads
                // jumps to the outer catch and leaves isLogin false.
                try {
                    PersistentMap emojiMap = C2PersistentLoader.getInstance().getParcelable(SESSION_EMOJI_KEY, PersistentMap.class);
                    if (emojiMap != null) mEmojiMap.putAll(emojiMap.getMap());
                } catch (Throwable throwable) {
                    Log.e("hptest", "查询缓存Emoji集合出错", throwable);
                }

                mCollectionMap.clear();
                try {
                    C2EmojiMap collectionMap = C2PersistentLoader.getInstance().getParcelable(userId + COLLECTION_EMOJI_KEY, C2EmojiMap.class);
                    if (collectionMap != null) mCollectionMap.putAll(collectionMap.getMap());
                } catch (Throwable throwable) {
                    Log.e("hptest", "查询缓存收藏表情集合出错", throwable);
                }

                // Reached only after all loads, so checkInit keeps rejecting calls if any
                // unguarded read threw.
                isLogin = true;
                Log.d("hptest","本地缓存用户登录耗时："+(System.currentTimeMillis() - startCacheCost)+"ms");
            } catch (Throwable throwable) {
                C2Log.e("IM-CORE StorageDao login Fail", throwable);
            }
        }
    }

    @Override
    public void logout() {
        // Does nothing when not logged in; after it, checkInit rejects calls until the next login.
        if (isLogin) {
            userId = null;

            mDelSessionMap.clear();
            mDelSeqMap.clear();
            mEmoticonZipMap.clear();
            mEmotionMap.clear();
            mEmojiMap.clear();

            isLogin = false;
        }
    }

    @Override
    public Completable saveDelTime(String sessionId, long time) {
        // Nothing runs until subscription, so checkInit and the write happen at subscribe time,
        // not when this method is called.
        return Completable.fromAction(() -> {
            checkInit();
            mDelSessionMap.put(sessionId, time);
            // The full map is copied into a new PersistentMap on every save, so the stored value
            // always mirrors the whole in-memory map and write cost grows with its size.
            C2PersistentLoader.getInstance().put(this.userId + DEL_SESSION_TIME_KEY, new PersistentMap(mDelSessionMap));
        });
    }

    @Override
    public Single<Long> getDelTime(String sessionId) {
        return Single.fromCallable(() -> {
            checkInit();
            // A session never saved yields 0L instead of an error; the cast relies on values being
            // Long, as saveDelTime stores them and readMap restores them.
            if (mDelSessionMap.get(sessionId) != null) {
                return (Long) mDelSessionMap.get(sessionId);
            } else {
                return 0L;
            }
        });
    }

    @Override
    public Single<Boolean> includeDelTime(String sessionId) {
        return Single.fromCallable(
                () -> {
                    checkInit();
                    // Lets callers tell a session never recorded apart from one recorded with time
                    // 0, which getDelTime cannot.
                    return mDelSessionMap.containsKey(sessionId);
                }
        );
    }

    @Override
    public Completable saveDelSeq(String sessionId, long seq) {
        return Completable.fromAction(() -> {
            checkInit();
            mDelSeqMap.put(sessionId, seq);
            C2PersistentLoader.getInstance().put(this.userId + DEL_SESSION_SEQ_KEY, new PersistentMap(mDelSeqMap));
        });
    }

    @Override
    public Single<Long> getDelSeq(String sessionId) {
        return Single.fromCallable(
                () -> {
                    checkInit();
                    // Missing sessions again default to 0L, matching getDelTime.
                    if (mDelSeqMap.get(sessionId) != null) {
                        return (Long) mDelSeqMap.get(sessionId);
                    } else {
                        return 0L;
                    }
                }
        );

    }

    @Override
    public Completable saveEmoticonZip(String id, C2Emoticon emoticon) {
        return Completable.fromAction(() -> {
            checkInit();
            mEmoticonZipMap.put(id, emoticon);
            C2PersistentLoader.getInstance().put(SESSION_EMOTICON_ZIP_KEY, new C2EmoticonZipMap(mEmoticonZipMap));
        });
    }

    @Override
    public Completable removeEmoticonZip(String id) {
        return Completable.fromAction(() -> {
            checkInit();
            // Removing an absent id changes nothing but still rewrites the stored map.
            mEmoticonZipMap.remove(id);
            C2PersistentLoader.getInstance().put(SESSION_EMOTICON_ZIP_KEY, new C2EmoticonZipMap(mEmoticonZipMap));
        });
    }

    @Override
    public Completable clearEmoticonZip() {
        return Completable.fromAction(() -> {
            checkInit();
            mEmoticonZipMap.clear();
            // Deletes the stored key rather than writing an empty map, so the next login finds
            // null and starts empty.
            C2PersistentLoader.getInstance().remove(SESSION_EMOTICON_ZIP_KEY);
        });
    }

    @Override
    public Maybe<C2Emoticon> getEmoticonZip(String id) {
        // Returning null from Maybe.fromCallable completes the Maybe empty, so an unknown id gives
        // no value instead of an error.
        return Maybe.fromCallable(() -> {
            checkInit();
            if (mEmoticonZipMap.get(id) != null) {
                return mEmoticonZipMap.get(id);
            }
            return null;
        });
    }

    @Override
    public Single<Set<String>> getAllEmoticonIds() {
        return Single.fromCallable(() -> {
            checkInit();
            // Returns a copy, so callers can change the set freely and later writes do not alter
            // it.
            return new HashSet<>(mEmoticonZipMap.keySet());
        });
    }

    @Override
    public Single<List<C2Emoticon>> getAllEmoticonZip() {
        return Single.fromCallable(() -> {
            checkInit();
            // Copied into a new list, a snapshot taken at subscription.
            return new ArrayList<>(mEmoticonZipMap.values());
        });
    }

    @Override
    public Completable saveEmotion(String id, C2AssetEmoticon emoticon) {
        return Completable.fromAction(() -> {
            checkInit();
            mEmotionMap.put(id, emoticon);
            // The emoticon map is shared across users, so this write is visible after any later
            // login.
            C2PersistentLoader.getInstance().put(SESSION_EMOTICON_KEY, new C2EmoticonMap(mEmotionMap));
        });
    }

    @Override
    public Maybe<C2AssetEmoticon> getEmoticon(String id) {
        return Maybe.fromCallable(() -> {
            checkInit();
            if (mEmotionMap.get(id) != null) {
                return mEmotionMap.get(id);
            }
            return null;
        });
    }

    @Override
    public Completable saveEmoji(String id, String path) {
        return Completable.fromAction(() -> {
            checkInit();
            // The path string is stored as-is; getEmojiPath casts it back to String.
            mEmojiMap.put(id, path);
            C2PersistentLoader.getInstance().put(SESSION_EMOJI_KEY, new PersistentMap(mEmojiMap));
        });
    }

    @Override
    public Maybe<String> getEmojiPath(String id) {
        return Maybe.fromCallable(() -> {
            checkInit();
            if (mEmojiMap.get(id) != null) {
                return (String) mEmojiMap.get(id);
            }
            return null;
        });
    }

    @Override
    public Completable collectEmoji(String id, C2AssetEmoji emoji) {
        return Completable.fromAction(() -> {
            checkInit();
            mCollectionMap.put(id, emoji);
            // Keyed by userId, so collected emoji stay separate per account.
            C2PersistentLoader.getInstance().put(userId + COLLECTION_EMOJI_KEY, new C2EmojiMap(mCollectionMap));
        });
    }

    @Override
    public Single<Set<String>> getCollectionSet() {
        return Single.fromCallable(() -> {
            checkInit();
            return new HashSet<>(mCollectionMap.keySet());
        });
    }

    @Override
    public Completable removeCollection(String id) {
        return Completable.fromAction(() -> {
            checkInit();
            // Entries are keyed by collection id; the manager's removal passes the emoji (file) ids.
            mCollectionMap.values().removeIf(e -> id.equals(e.getCollectionId()) || id.equals(e.getId()));
            // Persisted even when no entry matched, rewriting the same contents.
            C2PersistentLoader.getInstance().put(userId + COLLECTION_EMOJI_KEY, new C2EmojiMap(mCollectionMap));
        });
    }

    @Override
    public Completable clearCollections() {
        return Completable.fromAction(() -> {
            checkInit();
            mCollectionMap.clear();
            // Removes only the current user's collection key.
            C2PersistentLoader.getInstance().remove(userId + COLLECTION_EMOJI_KEY);
        });
    }

    @Override
    public Single<List<C2AssetEmoji>> getCollectionEmoji() {
        return Single.fromCallable(() -> {
            checkInit();
            return new ArrayList<>(mCollectionMap.values());
        });
    }

    /**
     * Thrown inside the Rx callables, so subscribers receive it as an error with code db_not_init
     * rather than a crash at call time.
     */
    private void checkInit() throws ResponseThrowable {
        if (!isLogin) {
            ResponseThrowable exception = new ResponseThrowable();
            exception.code = "db_not_init";
            exception.message = "You should call IStorageDao.login() first.";
            throw exception;
        }
    }

    /**
     * Parcelable wrapper that lets a String-to-Object map be stored and restored through
     * C2PersistentLoader; values round-trip through Parcel.writeMap and readMap.
     */
    private static class PersistentMap implements Parcelable {

        public static final Creator<PersistentMap> CREATOR = new Creator<PersistentMap>() {
            @Override
            public PersistentMap createFromParcel(Parcel in) {
                return new PersistentMap(in);
            }

            @Override
            public PersistentMap[] newArray(int size) {
                return new PersistentMap[size];
            }
        };

        private final Map<String, Object> map;

        public PersistentMap(Map<String, Object> map) {
            // Copies the given map, so the wrapper is a snapshot independent of later changes to
            // the live concurrent map.
            this.map = new HashMap<>();
            this.map.putAll(map);
        }

        protected PersistentMap(Parcel in) {
            map = new HashMap<>();
            // A null class loader means default loading, which suffices for the Long and String
            // values stored here.
            in.readMap(map, null);
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeMap(map);
        }

        public Map<String, Object> getMap() {
            return map;
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Same snapshot wrapper as PersistentMap for C2Emoticon values; readMap gets C2Emoticon's
     * class loader so those values can be rebuilt.
     */
    private static class C2EmoticonZipMap implements Parcelable {
        public static final Creator<C2EmoticonZipMap> CREATOR = new Creator<C2EmoticonZipMap>() {
            @Override
            public C2EmoticonZipMap createFromParcel(Parcel in) {
                return new C2EmoticonZipMap(in);
            }

            @Override
            public C2EmoticonZipMap[] newArray(int size) {
                return new C2EmoticonZipMap[size];
            }
        };

        private final Map<String, C2Emoticon> map;

        public C2EmoticonZipMap(Map<String, C2Emoticon> map) {
            this.map = new HashMap<>();
            this.map.putAll(map);
        }

        protected C2EmoticonZipMap(Parcel in) {
            map = new HashMap<>();
            in.readMap(map, C2Emoticon.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeMap(map);
        }

        public Map<String, C2Emoticon> getMap() {
            return map;
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Snapshot wrapper for the asset emoticon map, stored under SESSION_EMOTICON_KEY.
     */
    private static class C2EmoticonMap implements Parcelable {
        public static final Creator<C2EmoticonMap> CREATOR = new Creator<C2EmoticonMap>() {
            @Override
            public C2EmoticonMap createFromParcel(Parcel in) {
                return new C2EmoticonMap(in);
            }

            @Override
            public C2EmoticonMap[] newArray(int size) {
                return new C2EmoticonMap[size];
            }
        };

        private final Map<String, C2AssetEmoticon> map;

        public C2EmoticonMap(Map<String, C2AssetEmoticon> map) {
            this.map = new HashMap<>();
            this.map.putAll(map);
        }

        protected C2EmoticonMap(Parcel in) {
            map = new HashMap<>();
            in.readMap(map, C2Emoticon.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeMap(map);
        }

        public Map<String, C2AssetEmoticon> getMap() {
            return map;
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Snapshot wrapper for the collected emoji map, read with C2AssetEmoji's class loader when
     * restored.
     */
    private static class C2EmojiMap implements Parcelable {
        public static final Creator<C2EmojiMap> CREATOR = new Creator<C2EmojiMap>() {
            @Override
            public C2EmojiMap createFromParcel(Parcel in) {
                return new C2EmojiMap(in);
            }

            @Override
            public C2EmojiMap[] newArray(int size) {
                return new C2EmojiMap[size];
            }
        };

        private final Map<String, C2AssetEmoji> map;

        public C2EmojiMap(Map<String, C2AssetEmoji> map) {
            this.map = new HashMap<>();
            this.map.putAll(map);
        }

        protected C2EmojiMap(Parcel in) {
            map = new HashMap<>();
            in.readMap(map, C2AssetEmoji.class.getClassLoader());
        }

        public Map<String, C2AssetEmoji> getMap() {
            return map;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeMap(map);
        }
    }
}
