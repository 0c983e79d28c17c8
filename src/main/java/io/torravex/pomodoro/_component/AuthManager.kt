/*
 * Keeps the signed-in account's uid and tokens in a shared-preference store and loads the matching
 * local user row into currentUser. Sign-in runs requestSignIn, then signIn, then initUser; if the
 * previous session was a guest, the dday, category, time log and timer rows owned by the old local
 * uid are moved to the new uid. signOut clears the stored values and restarts Koin through
 * _Application.setupKoin. currentUser is lateinit, so initUser, signInGuest or signOut must set it
 * before signIn reads it to create a new user.
 */
package io.torravex.pomodoro._component

import android.app.Activity
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.RefreshTokenMutation
import com.apollographql.apollo.exception.ApolloException
import io.torravex.auth.module.awaitEnqueue
import io.torravex.auth.service.AccountManager
import io.torravex.framework.util.DateUtil
import io.torravex.framework.util.SharedPreferenceManager
import io.torravex.pomodoro._model.dao.CategoryDao
import io.torravex.pomodoro._model.dao.DDayDao
import io.torravex.pomodoro._model.dao.TimeLogDao
import io.torravex.pomodoro._model.dao.TimerDao
import io.torravex.pomodoro._model.dao.UserDao
import io.torravex.pomodoro._model.domain.User
import io.torravex.pomodoro.app._Application
import moka.land.base.log
import org.koin.standalone.KoinComponent
import org.koin.standalone.StandAloneContext
import org.koin.standalone.inject

object AuthManager : SharedPreferenceManager("pomodoro_account_pref"), KoinComponent {
    private const val KEY_CURRENT_UID = "Moka.CurrentUid"
    private const val KEY_AUTHENTICATION_TOKEN = "Moka.KEY_AUTHENTICATION_TOKEN"
    private const val KEY_AUTHENTICATION_REFRESH_TOKEN = "Moka.KEY_AUTHENTICATION_REFRESH_TOKEN"

    private val userDao by inject<UserDao>()
    private val timeLogDao by inject<TimeLogDao>()
    private val timerDao by inject<TimerDao>()
    private val categoryDao by inject<CategoryDao>()
    private val ddayDao by inject<DDayDao>()
    private val apolloClient by inject<ApolloClient>()

    /**
     * Reading this before initUser, signInGuest or signOut has assigned it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentUser: User
    /**
     * The uid is stored as a Long, but the DAOs take Int ids, so callers convert it with toInt; it
     * reads 0 until a user has been set.
     */
    var currentUid: Long
        get() = getExtraLong(KEY_CURRENT_UID, 0L)
        private set(value) {
            setExtraLong(KEY_CURRENT_UID, value)
        }
    var authToken: String
        get() = getExtraString(KEY_AUTHENTICATION_TOKEN, "")
        set(value) {
            setExtraString(KEY_AUTHENTICATION_TOKEN, value)
        }
    var refreshToken: String
        get() = getExtraString(KEY_AUTHENTICATION_REFRESH_TOKEN, "")
        set(value) {
            setExtraString(KEY_AUTHENTICATION_REFRESH_TOKEN, value)
        }

    /**
     * A guest session is marked by the literal token "guest" stored in authToken, so a guest never
     * counts as isLoggedIn.
     */
    val isGuest: Boolean
        get() = authToken == "guest"

    val isLoggedIn: Boolean
        get() = authToken.isNotEmpty() && !isGuest

    private suspend fun signIn(token: String, refreshToken: String, email: String, nickname: String) {
        // Guest status has to be read before authToken is overwritten on the next line, because
        // isGuest is derived from authToken.
        val guest = isGuest
        this.authToken = token
        this.refreshToken = refreshToken

        // This is captured before initUser changes currentUid, so rows owned by the guest can
        // still be found under the old id.
        val localId = currentUid
        var findUser: User? = userDao.getByEmail(email)

        // An existing row with this email is reused and gets the new nickname; otherwise a new row
        // is created that copies the current user's preference.
        if (findUser != null) {
            findUser.name = nickname
            findUser.dirtyFlag = false
            userDao.update(findUser, false)
        } else {
            findUser = User().apply {
                this.email = email
                this.name = nickname
                this.preference = currentUser.preference
                this.dirtyFlag = false
                this.createdAt = DateUtil.getTimestampInSecond()
            }
            findUser.id = userDao._insert(findUser).toInt()
        }
        initUser(findUser.id)

        // Data created as a guest is moved over to the signed-in user
        if (!guest) return
        log("DDay Sync starting")
        for (it in ddayDao.findByUserId(localId)) {

            it.userId = currentUid

            ddayDao.update(it, false)
        }
        log("Category Sync starting")
        for (it in categoryDao.findByUserId(localId)) {
            it.userId = currentUid

            categoryDao.update(it, false)
        }
        log("Pomo Sync starting")

        // Time log and timer rows hold Int user ids, while dday and category rows take the uid as
        // it is, so the value is converted here.
        for (it in timeLogDao.findByUserId(localId)) {
            it.userId = currentUid.toInt()
            timeLogDao.update(it, false)
        }

        log("Timer Sync starting")
        for (it in timerDao.findByUserId(localId)) {
            it.userId = currentUid.toInt()
            timerDao.update(it, false)
        }
    }

    fun signOut() {
        authToken = ""
        refreshToken = ""
        currentUid = 0
        currentUser = User()

        MokaPref.clearPreference()

        // Koin is stopped and set up again after the preferences are cleared.
        StandAloneContext.stopKoin()
        _Application.setupKoin()
    }

    suspend fun signInGuest() {
        this.authToken = "guest"

        val user = User()
        // The returned row id becomes currentUid through initUser.
        val uid = userDao.insert(user, false)
        initUser(uid.toInt())
    }

    suspend fun initUser(id: Int? = null): User {
        // With a null id, the stored uid is kept and its row is reloaded; if no row is found, the
        // result is a fresh User().
        id?.run { currentUid = this.toLong() }
        currentUser = userDao.getById(currentUid.toInt()) ?: User()
        return currentUser
    }

    suspend fun requestSignIn(activity: Activity): Boolean {
        // A null result from AccountManager means no tokens or user are stored and the method
        // returns false.
        val auth = AccountManager.signTorravex(activity) ?: return false
        this.signIn(auth.token, auth.refreshToken, auth.email, auth.nickname)
        return true
    }


    suspend fun refreshToken(): Boolean {
        if (isGuest) {
            return false
        }
        try {

            // The access token is sent when no refresh token has been stored.
            val token = if(refreshToken.isEmpty()) {
                authToken
            } else {
                refreshToken
            }
            val refreshTokenMutation = RefreshTokenMutation(token)
            // Both tokens are replaced with the values from the response; a null field makes !!
            // throw, and that is caught by the generic Exception branch.
            apolloClient.mutate(refreshTokenMutation)
                    .awaitEnqueue()
                    .refreshToken()!!.run {
                        authToken = token()!!
                        AuthManager.refreshToken = refreshToken()!!
                    }
            // The method returns true only when an ApolloException's message contains "Access
            // denied"; every other outcome, a successful refresh included, returns false.
            return false
        } catch (e: ApolloException) {
            return  e.message?.contains("Access denied") == true
        } catch (e: Exception){
            return false
        }
    }
}
