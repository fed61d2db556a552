/*
 * Room DAO over users_table that reads rows into C2UserInfo and writes through the
 * insertAndReplace, delete and update methods inherited from C2BaseDao, plus a single-column
 * remark update.
 */
package c2.mobile.im.core.persistence.database.dao;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import c2.mobile.im.core.model.user.C2UserInfo;
import c2.mobile.im.core.persistence.database.table.UserTable;

import com.c2.mobile.core.database.C2BaseDao;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.List;

@Dao
public interface UserDao extends C2BaseDao<UserTable> {

    /**
     * 一次性获取所有的联系人
     *
     * @return 联系人列表
     */
    @Query("SELECT `id`, `createTime`, `updateTime`, `nickname`, `avatar`, `remarks`, `sex`, `sn`, `ext` FROM users_table")
    Maybe<List<C2UserInfo>> getAllUser();


    /**
     * 根据id获取用户详细信息
     *
     * @param uid id
     * @return 联系人对象
     */
    @Query("SELECT * FROM users_table WHERE id IN (:uid)")
    Maybe<List<C2UserInfo>> loadUserById(final String... uid);


    /**
     * query()需要传递{@link androidx.sqlite.db.SimpleSQLiteQuery},其效果和其它的dal里面带@Query注解的方法一样
     *
     * @param query
     * @return
     */
    @RawQuery
    Maybe<List<C2UserInfo>> queryUserList(SupportSQLiteQuery query);


    /**
     * Changes only remarks in the row with that id. A null remark stores NULL, and an id with no
     * row changes nothing while the Completable still completes.
     */
    @Query("UPDATE users_table SET remarks = :remark WHERE id = :userId")
    Completable updateUserRemark(String userId, String remark);
}
