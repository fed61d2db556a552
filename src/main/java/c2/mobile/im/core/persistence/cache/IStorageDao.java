/*
 * Declares reactive storage operations in three groups: a deletion time and deletion seq per
 * session id, emoticon packages keyed by emoticon id, and collected emojis plus a map from emoji
 * text to a path. Single-item lookups of an emoticon, a package or an emoji path return Maybe, and
 * writes return Completable. Only login and logout are plain blocking calls.
 */
package c2.mobile.im.core.persistence.cache;

import c2.mobile.im.core.model.session.emoji.C2AssetEmoji;
import c2.mobile.im.core.model.session.emoji.C2AssetEmoticon;
import c2.mobile.im.core.model.session.emoji.C2Emoticon;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Set;

public interface IStorageDao {

    Single<Long> getDelTime(String sessionId);

    Single<Boolean> includeDelTime(String sessionId);

    Completable saveDelTime(String sessionId, long time);

    Completable saveDelSeq(String sessionId, long seq);

    Single<Long> getDelSeq(String sessionId);

    void login(String userId);

    void logout();

    Single<Set<String>> getAllEmoticonIds();

    Single<List<C2Emoticon>> getAllEmoticonZip();

    Maybe<C2AssetEmoticon> getEmoticon(String emoticonId);

    Maybe<C2Emoticon> getEmoticonZip(String emoticonId);

    /**
     * The same emoticon id keys two kinds of value: a C2Emoticon saved here and read back by
     * getEmoticonZip, and a C2AssetEmoticon saved by saveEmotion and read back by getEmoticon.
     */
    Completable saveEmoticonZip(String emoticonId, C2Emoticon c2Emoticon);

    Completable saveEmotion(String emoticonId, C2AssetEmoticon c2AssetEmoticon);

    Completable removeEmoticonZip(String emoticonId);

    Completable clearEmoticonZip();

    Single<Set<String>> getCollectionSet();

    Single<List<C2AssetEmoji>> getCollectionEmoji();

    Completable collectEmoji(String emojiId, C2AssetEmoji c2AssetEmoji);

    Completable saveEmoji(String emojiText, String emojiPath);

    Completable removeCollection(String emojiId);

    Maybe<String> getEmojiPath(String emojiText);

    Completable clearCollections();
}
