package c2.mobile.im.core.persistence.database.dao;

import androidx.room.Dao;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import c2.mobile.im.core.model.user.C2Member;
import c2.mobile.im.core.persistence.database.bean.RelationName;
import c2.mobile.im.core.persistence.database.bean.RelationRole;
import c2.mobile.im.core.persistence.database.bean.UserBannedUpdate;
import c2.mobile.im.core.persistence.database.table.RelationTable;

import com.c2.mobile.core.database.C2BaseDao;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * Rows are keyed by session and member. The member queries read MemberEntity, which left-joins
 * users_table on userId, so a relation whose user is not stored locally still shows, with ''
 * for nickname, remarks and avatar.
 */
@Dao
public interface RelationDao extends C2BaseDao<RelationTable> {


    /**
     * 删除指定群的群成员
     *
     * @param sessionId
     * @return
     */
    @Query("DELETE FROM relations_table WHERE sessionId IN (:sessionId)")
    Completable removeRelationBySession(final String... sessionId);


    /**
     * Deletes only inside the given session, so the same user's rows in other sessions stay. With
     * no userId, IN () matches nothing and nothing is deleted.
     */
    @Query("DELETE FROM relations_table WHERE sessionId = :sessionId AND userId IN (:userId)")
    Completable removeRelationByUser(final String sessionId, final String... userId);


    /**
     * 删除所有数据
     *
     * @return
     */
    @Query("DELETE FROM relations_table")
    Completable removeAllData();


    /**
     * 查询指定群的群成员
     *
     * @param sessionId
     * @return
     */
    @Query("SELECT * FROM MemberEntity WHERE sessionId = :sessionId")
    Maybe<List<C2Member>> loadSessionMemberById(final String sessionId);

    /**
     * 查询群成员
     *
     * @param sessionId
     * @param userId
     * @return
     */
    @Query("SELECT * FROM MemberEntity WHERE sessionId = :sessionId AND userId IN (:userId)")
    Maybe<List<C2Member>> loadSessionMemberById(final String sessionId, final String... userId);


    /**
     * The relation row of the user in the session. Signals an error when the user is not in the
     * session.
     */
    @Query("SELECT * FROM relations_table WHERE sessionId = :sessionId AND userId = :userId")
    Single<RelationTable> loadRelation(final String sessionId, final String userId);

    /**
     * Single: errors rather than completing empty when the member is not found.
     */
    @Query("SELECT * FROM MemberEntity WHERE sessionId = :sessionId AND userId = :userId")
    Single<C2Member> loadSessionMember(final String sessionId, final String userId);


    /**
     * Updates groupNickname of the row with the same session and user; other columns stay.
     */
    @Update(entity = RelationTable.class)
    Completable updateRelationName(RelationName... relationNames);

    /**
     * UPDATE OR REPLACE by primary key that writes only the columns UserBannedUpdate carries. A
     * missing row is left absent.
     */
    @Update(entity = RelationTable.class, onConflict = OnConflictStrategy.REPLACE)
    Completable updateRelationBanned(UserBannedUpdate... userBannedUpdates);

    /**
     * Updates role of the row with the same session and user; other columns stay.
     */
    @Update(entity = RelationTable.class)
    Completable updateRelationRole(RelationRole... relationRoles);

    /**
     * Changes the role of the listed users in one session only. An empty userId list updates
     * nothing.
     */
    @Query("UPDATE relations_table SET role = :role WHERE sessionId = :sessionId AND userId IN (:userId)")
    Completable updateRelationRole(final String sessionId, final String role, final String... userId);

}
