/*
 * A generic Room DAO base whose methods return Completable, so each operation runs when subscribed
 * rather than when called; inserts replace rows with a clashing key, while delete and update match
 * rows by primary key.
 */
package com.c2.mobile.core.database;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import io.reactivex.rxjava3.core.Completable;

/**
 * Room DAO 基础操作：插入（冲突替换）、删除、更新
 */
public interface C2BaseDao<T> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertAndReplace(T... items);

    @Delete
    Completable delete(T... items);

    @Update
    Completable update(T item);
}
