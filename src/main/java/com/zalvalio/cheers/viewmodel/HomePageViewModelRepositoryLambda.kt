/*
 * Supplies MyApplication.instance's shared DataRepository each time it is invoked, as a
 * no-argument function object.
 */
package com.zalvalio.cheers.viewmodel

import com.zalvalio.cheers.MyApplication
import com.zalvalio.cheers.repositories.DataRepository

internal object HomePageViewModelRepositoryLambda : () -> DataRepository {
    override fun invoke(): DataRepository {
        return MyApplication.instance.dataRepository
    }
}
