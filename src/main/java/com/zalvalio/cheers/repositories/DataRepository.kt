/*
 * Wraps the app database's DAOs for the lead, identity, mode and conversation tables behind one
 * shared instance. The lead, identity and mode tables hold a single current record, because each
 * insert clears the table first. Some calls run on the caller's thread, while others are handed to
 * the diskIO executor and return before the work is done. The suspend functions that use the
 * executor therefore resume before their writes finish.
 */
package com.zalvalio.cheers.repositories

import androidx.lifecycle.LiveData

import com.pk.im.entity.ConversationInfo
import com.zalvalio.cheers.AppExecutors
import com.zalvalio.cheers.database.AppDatabase
import com.zalvalio.cheers.entity.IdentityEntity
import com.zalvalio.cheers.entity.LeadEntity
import com.zalvalio.cheers.entity.ModeEntity

class DataRepository private constructor(
    var mDatabase: AppDatabase?,
    var mAppExecutors: AppExecutors?
) {
    /**
     * Runs on the calling thread. The table is cleared before the insert, so the passed entity
     * replaces whatever was stored.
     */
    fun insertLead(loginEntity: LeadEntity) {
        mDatabase!!.leadDao().deleteAll()
        mDatabase!!.leadDao().insert(loginEntity)
    }

    /**
     * Queued on the disk executor. If mAppExecutors or its diskIO is null, nothing is deleted.
     */
    fun delAllLead() {
        mAppExecutors?.diskIO()?.execute {
            mDatabase!!.leadDao().deleteAll()
        }

    }

    fun load(): LeadEntity {
        return mDatabase!!.leadDao().loadAll()
    }

    fun insertIdentity(identityEntity: IdentityEntity) {
        mDatabase!!.identityDao().deleteAll()
        mDatabase!!.identityDao().insert(identityEntity)
    }

    fun delAllIdentity() {
        mDatabase!!.identityDao().deleteAll()
    }

    fun loadIdentity(): IdentityEntity {
        return mDatabase!!.identityDao().loadAll()
    }


    //插入conversion列表
    suspend fun insterConversationInfo(list: List<ConversationInfo>) {
        // The coroutine resumes as soon as the task is queued, so a read straight after may not
        // see these rows yet.
        mAppExecutors?.diskIO()?.execute {
            mDatabase!!.ConversationDao().insertAll(list)
        }

    }

    fun loadConversationInfo(): LiveData<List<ConversationInfo>> {
        return mDatabase!!.ConversationDao().loadAll()
    }

    //删除所以的conversion
    suspend fun deleteAllConversationInfo() {
        // Unlike insert and update, this runs on the caller's context.
        mDatabase!!.ConversationDao().deleteAll()
    }

    suspend fun updatConversationInfo(lastMessageTime: Long, lastMessage: String, user_id: Int) {
        mAppExecutors?.diskIO()?.execute {
            mDatabase!!.ConversationDao().updatConversationInfo(lastMessageTime, lastMessage, user_id)
        }


    }

    fun loadMode(): ModeEntity {
        return mDatabase!!.CmodeDao().loadAll()
    }

    fun insertMode(bean: ModeEntity) {
        mDatabase!!.CmodeDao().deleteAll()
        mDatabase!!.CmodeDao().insert(bean)
    }

    companion object {
        @Volatile
        var instance: DataRepository? = null

        /**
         * Uses double-checked locking on the volatile field. Once an instance exists, later
         * arguments are ignored.
         */
        fun getInstance(mDatabase: AppDatabase, mAppExecutors: AppExecutors):
                DataRepository =
            instance ?: synchronized(DataRepository::class) {
                instance ?: DataRepository(mDatabase, mAppExecutors)
                    .also { instance = it }
            }
    }
}
