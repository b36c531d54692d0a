/*
 * Supplies the application's shared DataRepository as a function value, read from
 * MyApplication.instance on each call.
 */
package com.zalvalio.cheers.viewmodel

import com.zalvalio.cheers.MyApplication
import com.zalvalio.cheers.repositories.DataRepository

object RepositoryInitializer : () -> DataRepository {
    override fun invoke(): DataRepository {
        return MyApplication.instance.dataRepository
    }
}
