/*
 * Room generates this interface's implementation, giving insert, read, update and wipe access to
 * users_table.
 */
package com.welvenix.room.bd

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.welvenix.room.entity.UserEntity

@Dao
interface UserDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUserData(vararg users: UserEntity?)

    /**
     * Returns a single row even when the table holds several, and null when it is empty.
     */
    @Query("SELECT * FROM users_table")
    fun getGetUserData(): UserEntity?

    @Query("DELETE FROM users_table")
    fun deleteUserData()

    @Update
    fun updateUserData(userData: UserEntity)
}
