package com.zalvalio.cheers.viewmodel

import com.zalvalio.cheers.MyApplication
import com.zalvalio.cheers.repositories.DataRepository

/**
 * Repository 的访问
 */
private val repository: DataRepository
    get() = MyApplication.instance.dataRepository
