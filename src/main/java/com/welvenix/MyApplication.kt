/*
 * Does process-wide setup once, before any activity starts: dependency injection starts with the
 * application context and three module sets, then the database is obtained.
 */
package com.welvenix

import android.app.Application
import com.welvenix.koin.apiRepository
import com.welvenix.koin.fragmentModule
import com.welvenix.koin.userVMModule
import com.welvenix.room.db.MyRoomDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * Starts Koin with the app's modules and opens the Room database once per process.
 */
class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@MyApplication)
            modules(listOf(userVMModule, fragmentModule, apiRepository))
        }
        // The returned instance is not kept; the call is made for its side effect.
        MyRoomDatabase.getDatabase(this)
    }
}
