/*
 * A Function0 that serves as a lazy() initializer, yielding the shared application DataRepository
 * on first access.
 */
package com.zalvalio.cheers.viewmodel

import com.zalvalio.cheers.MyApplication
import com.zalvalio.cheers.repositories.DataRepository

internal object PayResultViewModelRepository : Function0<DataRepository> {
    override fun invoke(): DataRepository {
        return MyApplication.instance.dataRepository
    }
}
