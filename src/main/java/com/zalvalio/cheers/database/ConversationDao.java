/*
 * The chat module's conversation list, one row per peer.
 */
package com.zalvalio.cheers.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.pk.im.entity.ConversationInfo;

import java.util.List;

@Dao
public interface ConversationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<ConversationInfo> list);

    @Query("SELECT * FROM conversation ORDER BY lastMessageTime DESC")
    LiveData<List<ConversationInfo>> loadAll();

    @Query("DELETE FROM conversation")
    void deleteAll();

    @Query("UPDATE conversation SET lastMessageTime = :lastMessageTime, lastMessage = :lastMessage WHERE user_id = :user_id")
    void updatConversationInfo(long lastMessageTime, String lastMessage, int user_id);
}
