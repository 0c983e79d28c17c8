/*
 * Copies the server's nickname and preference onto AuthManager's current user, clears its dirty
 * flag and saves it through UserDao.
 */
package io.torravex.pomodoro._component.sync.synclocal

import com.apollographql.apollo.SyncLocalMutation

import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro._model.dao.UserDao

suspend inline fun syncLocalUser(user: SyncLocalMutation.User, userDao: UserDao) {

  // updateする
  if (AuthManager.currentUser.dirtyFlag) {
    // A dirty local user keeps its changes unless the server timestamp is strictly newer: local
    // 200 against server 200 skips the update.
    if (AuthManager.currentUser.updatedAt < user.updatedAt() as Long) {
      AuthManager.currentUser.name = user.nickname() ?: ""
      AuthManager.currentUser.preference = user.preference() ?: ""
      AuthManager.currentUser.dirtyFlag = false

      userDao.update(AuthManager.currentUser, false)
    }

  } else {
    AuthManager.currentUser.name = user.nickname() ?: ""
    AuthManager.currentUser.preference = user.preference() ?: ""
    AuthManager.currentUser.dirtyFlag = false

    userDao.update(AuthManager.currentUser, false)
  }
}
