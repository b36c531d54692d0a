/*
 * The view model of screens that have none of their own.
 */
package cn.pk.mylibrary.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class NoViewModel(application: Application) : AndroidViewModel(application)
