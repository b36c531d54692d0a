/*
 * The app's local Room database: the consent (lead), identity and teen-mode records, and the
 * conversation list of the chat module.
 */
package com.zalvalio.cheers.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.pk.im.entity.ConversationInfo;
import com.zalvalio.cheers.entity.IdentityEntity;
import com.zalvalio.cheers.entity.LeadEntity;
import com.zalvalio.cheers.entity.ModeEntity;

@Database(entities = {LeadEntity.class, IdentityEntity.class, ModeEntity.class, ConversationInfo.class},
        version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract LeadDao leadDao();

    public abstract IdentityDao identityDao();

    public abstract ModeDao CmodeDao();

    public abstract ConversationDao ConversationDao();
}
