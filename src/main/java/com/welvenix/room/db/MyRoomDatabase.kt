/*
 * Declares the Room database that stores UserEntity rows and hands out one shared instance. The
 * instance is built lazily on the first request from the application context.
 */
package com.welvenix.room.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.welvenix.room.bd.UserDao
import com.welvenix.room.entity.UserEntity

@Database(entities = [UserEntity::class], version = 1, exportSchema = false)
abstract class MyRoomDatabase : RoomDatabase() {
    abstract fun userDao(): UserDao?

    companion object {
        private const val DATABASE_NAME = "firstLoveDataBase"

        @Volatile
        private var instance: MyRoomDatabase? = null
        // The outer null check skips the lock once the database exists. The inner check stops two
        // threads that both passed the outer one from each building a database.
        internal fun getDatabase(context: Context): MyRoomDatabase {
            if (instance == null) {
                synchronized(MyRoomDatabase::class.java) {
                    if (instance == null) {
                        // Queries may run on the main thread. A schema version change drops and
                        // recreates the tables, losing stored rows, instead of needing a
                        // migration.
                        instance =
                            Room.databaseBuilder(context.applicationContext, MyRoomDatabase::class.java, DATABASE_NAME)
                                .allowMainThreadQueries().fallbackToDestructiveMigration().build()
                    }
                }
            }
            return instance!!
        }
    }
}
