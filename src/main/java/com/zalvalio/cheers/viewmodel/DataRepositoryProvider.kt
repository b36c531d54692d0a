/*
 * Implements Function0 so it can stand in for a () -> DataRepository. Each call fetches the
 * repository from the application again and caches nothing.
 */
package com.zalvalio.cheers.viewmodel

import com.zalvalio.cheers.MyApplication
import com.zalvalio.cheers.repositories.DataRepository

/**
 * MemberManagementViewModel 中 repository 的提供者，从 Application 获取 DataRepository
 */
internal object DataRepositoryProvider : Function0<DataRepository> {

    override fun invoke(): DataRepository {
        return MyApplication.getInstance().getDataRepository()
    }
}
