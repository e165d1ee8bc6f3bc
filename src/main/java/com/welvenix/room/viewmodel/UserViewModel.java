/*
 * Java pass-through from screens to UserDao. The constructor fetches the DAO once from the shared
 * database, and every method forwards a single call to it. Nothing is cached here, so getUserData
 * reflects the table at the moment it is called.
 */
package com.welvenix.room.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.welvenix.room.bd.UserDao;
import com.welvenix.room.db.MyRoomDatabase;
import com.welvenix.room.entity.UserEntity;

/**
 * The signed-in user as stored in Room. Calls run synchronously on the caller's thread, which the
 * database allows.
 */
// getDatabase is internal to the module, so Java sees it under its module-suffixed name.
public class UserViewModel extends AndroidViewModel {

    private final UserDao userDao;

    public UserViewModel(@NonNull Application application) {
        super(application);
        userDao = MyRoomDatabase.Companion.getDatabase$welvenix(application).userDao();
    }

    public UserEntity getUserData() {
        // Callers such as ChatViewModel treat this result as nullable and use a safe call on it.
        return userDao.getGetUserData();
    }

    public void insertUserData(UserEntity userData) {
        userDao.insertUserData(userData);
    }

    public void updateUserData(UserEntity userData) {
        userDao.updateUserData(userData);
    }

    public void deleteUserData() {
        userDao.deleteUserData();
    }
}
