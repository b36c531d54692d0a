/*
 * Lets a caller get the app-wide DataRepository from the MyApplication instance by invoking this
 * object as a function.
 */
package com.zalvalio.cheers.viewmodel

import com.zalvalio.cheers.MyApplication
import com.zalvalio.cheers.repositories.DataRepository

/**
 * 从应用实例获取数据仓库
 */
internal object RepositoryInitializer : () -> DataRepository {
    override fun invoke(): DataRepository {
        return MyApplication.getInstance().dataRepository
    }
}
