/*
 * Returns the data repository held by the application's singleton instance.
 */
package com.zalvalio.cheers.viewmodel

import com.zalvalio.cheers.MyApplication
import com.zalvalio.cheers.repositories.DataRepository

fun feastRepository(): DataRepository = MyApplication.instance.dataRepository
