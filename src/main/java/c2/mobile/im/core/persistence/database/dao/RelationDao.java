package c2.mobile.im.core.persistence.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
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
 * Rows are keyed by session and member. The member queries inner-join users_table on id, so a
 * relation whose user is not stored locally is left out of the result. The name column prefers the
 * user's remarks and falls back to relation_table.name when remarks is NULL or ''. The contact
 * subquery only covers the ids passed in, so other members always get relation_table.name.
 */
@Dao
public interface RelationDao extends C2BaseDao<RelationTable> {


    /**
     * 删除指定群的群成员
     *
     * @param sessionId
     * @return
     */
    @Query("DELETE FROM relation_table WHERE sessionId in (:sessionId) ")
    Completable removeRelationBySession(final String... sessionId);


    /**
     * Deletes only inside the given session, so the same user's rows in other sessions stay. With
     * no userId, IN () matches nothing and nothing is deleted.
     */
    @Query("DELETE FROM relation_table WHERE sessionId == :sessionId AND member_id in (:userId) ")
    Completable removeRelationByUser(final String sessionId, final String... userId);


    /**
     * 删除所有数据
     *
     * @return
     */
    @Query("DELETE FROM relation_table ")
    Completable removeAllData();


    /**
     * 查询指定群的群成员
     *
     * @param sessionId
     * @return
     */
    @Query("SELECT relation_table .id as userId,relation_table .banned banned,relation_table .avatar avatar,users_table.nickname nickname,relation_table .role,relation_table .roleKey,relation_table .type,relation_table .status from relation_table join users_table  on relation_table .id = users_table .id  WHERE sessionId == :sessionId ORDER BY roleKey DESC")
    Maybe<List<C2Member>> loadSessionMemberById(final String sessionId);

    /**
     * 查询群成员
     *
     * @param sessionId
     * @param userId
     * @return
     */
    @Query("SELECT relation_table .id as userId,relation_table .banned banned,relation_table .avatar avatar,users_table.nickname as nickname,relation_table .role,relation_table .type,relation_table .status," +
            "CASE WHEN (contact.remarks IS NULL OR contact.remarks == '') THEN relation_table.name ELSE contact.remarks END AS name " +
            "from relation_table join users_table  on relation_table .id = users_table .id " +
            "LEFT JOIN (SELECT * FROM users_table WHERE  users_table.id in (:userId)) AS contact ON contact.id=relation_table.id " +
            " WHERE sessionId == :sessionId ORDER BY roleKey DESC")
    Maybe<List<C2Member>> loadSessionMemberById(final String sessionId, final String... userId);


    /**
     * Same row as loadSessionMember, mapped onto RelationTable instead. Signals an error when the
     * user is not in the session or has no users_table row.
     */
    @Query("SELECT relation_table .id as userId,relation_table .banned banned,relation_table .avatar avatar,users_table.nickname as nickname,relation_table .role,relation_table .type,relation_table .status," +
            "CASE WHEN (contact.remarks IS NULL OR contact.remarks == '') THEN relation_table.name ELSE contact.remarks END AS name " +
            "from relation_table join users_table  on relation_table .id = users_table .id " +
            "LEFT JOIN (SELECT * FROM users_table WHERE  users_table.id == :userId) AS contact ON contact.id=relation_table.id " +
            " WHERE sessionId == :sessionId and relation_table .id == :userId")
    Single<RelationTable> loadRelation(final String sessionId, final String userId);

    /**
     * Single: errors rather than completing empty when the member is not found.
     */
    @Query("SELECT relation_table .id as userId,relation_table .banned banned,relation_table .avatar avatar,users_table.nickname as nickname,relation_table .role,relation_table .type,relation_table .status," +
            "CASE WHEN (contact.remarks IS NULL OR contact.remarks == '') THEN relation_table.name ELSE contact.remarks END AS name " +
            "from relation_table join users_table  on relation_table .id = users_table .id " +
            "LEFT JOIN (SELECT * FROM users_table WHERE  users_table.id == :userId) AS contact ON contact.id=relation_table.id " +
            " WHERE sessionId == :sessionId and relation_table .id == :userId")
    Single<C2Member> loadSessionMember(final String sessionId, final String userId);


    /**
     * INSERT OR REPLACE replaces the whole row, so columns not carried by RelationName are written
     * with their defaults.
     */
    @Insert(entity = RelationTable.class, onConflict = OnConflictStrategy.REPLACE)
    Completable updateRelationName(RelationName... relationNames);

    /**
     * UPDATE OR REPLACE by primary key that writes only the columns UserBannedUpdate carries. A
     * missing row is left absent.
     */
    @Update(entity = RelationTable.class, onConflict = OnConflictStrategy.REPLACE)
    Completable updateRelationBanned(UserBannedUpdate... userBannedUpdates);

    /**
     * Same whole-row replace as updateRelationName; columns outside RelationRole take their
     * defaults.
     */
    @Insert(entity = RelationTable.class, onConflict = OnConflictStrategy.REPLACE)
    Completable updateRelationRole(RelationRole... relationRoles);

    /**
     * Changes the role of the listed users in one session only. An empty userId list updates
     * nothing.
     */
    @Query("UPDATE relation_table SET role = :role WHERE sessionId == :sessionId and id in (:userId)")
    Completable updateRelationRole(final String sessionId, final String role, final String... userId);

}
