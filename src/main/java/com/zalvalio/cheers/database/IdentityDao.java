/*
 * The identity record: DataRepository keeps a single row.
 */
package com.zalvalio.cheers.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.zalvalio.cheers.entity.IdentityEntity;

@Dao
public interface IdentityDao {
    @Insert
    void insert(IdentityEntity entity);

    @Query("DELETE FROM identity")
    void deleteAll();

    @Query("SELECT * FROM identity LIMIT 1")
    IdentityEntity loadAll();
}
