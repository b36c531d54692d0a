/*
 * The teen-mode record: DataRepository keeps a single row.
 */
package com.zalvalio.cheers.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.zalvalio.cheers.entity.ModeEntity;

@Dao
public interface ModeDao {
    @Insert
    void insert(ModeEntity entity);

    @Query("DELETE FROM mode")
    void deleteAll();

    @Query("SELECT * FROM mode LIMIT 1")
    ModeEntity loadAll();
}
