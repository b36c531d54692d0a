/*
 * The consent record: DataRepository keeps a single row.
 */
package com.zalvalio.cheers.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.zalvalio.cheers.entity.LeadEntity;

@Dao
public interface LeadDao {
    @Insert
    void insert(LeadEntity entity);

    @Query("DELETE FROM lead")
    void deleteAll();

    @Query("SELECT * FROM lead LIMIT 1")
    LeadEntity loadAll();
}
