/*
 * Acts as a lazy() initializer that reads the application's single DataRepository when first used.
 */
package com.zalvalio.cheers.viewmodel

import com.zalvalio.cheers.MyApplication
import com.zalvalio.cheers.repositories.DataRepository

internal object PaySuccessViewModelRepository : Function0<DataRepository> {
    override fun invoke(): DataRepository {
        return MyApplication.instance.dataRepository
    }
}
