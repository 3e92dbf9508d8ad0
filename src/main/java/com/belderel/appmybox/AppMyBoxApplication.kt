package com.belderel.appmybox

import com.belderel.appmybox.db.ObjectBox
import dagger.hilt.android.HiltAndroidApp

/**
 * Builds the Hilt component (in Hilt_AppMyBoxApplication) and opens the ObjectBox store that every
 * AppMyBoxRepo reads.
 */
@HiltAndroidApp
class AppMyBoxApplication : Hilt_AppMyBoxApplication() {
    override fun onCreate() {
        super.onCreate()
        ObjectBox.init(this)
    }
}
