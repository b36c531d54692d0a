/*
 * Returns the application-wide DataRepository, so a ViewModel can pass this object directly to
 * lazy().
 */
package com.zalvalio.cheers.viewmodel

import com.zalvalio.cheers.MyApplication
import com.zalvalio.cheers.repositories.DataRepository

internal object OrderInfoViewModelRepository : Function0<DataRepository> {
    override fun invoke(): DataRepository {
        return MyApplication.instance.dataRepository
    }
}
