/*
 * Presenter for the profile edit screen: it puts the signed-in user's name into the view, saves an
 * edited name and asks for confirmation before signing out. Data flows from
 * AuthManager.currentUser into the view. onClickDone compares the view's edit text against that
 * name, writes changes through UserDao, then re-initialises AuthManager before leaving. Sign-out
 * goes through a confirmation dialog and, once confirmed, restarts the account activity using the
 * view.
 */
package io.torravex.pomodoro.app.profile

import io.torravex.framework.util.MocaUtil
import io.torravex.framework.util.StartActivityUtil
import io.torravex.framework.widget.dialog.SimpleMessageDialog
import io.torravex.pomodoro.R
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro._model.dao.UserDao
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

class ProfileEditPresenter(
    var view: ProfileEditLayout
) : KoinComponent {

    /**
     * Resolved lazily from Koin on first access, so Koin must already be started when onClickDone
     * saves.
     */
    private val userDao: UserDao by inject()


    fun loadDataAndSet() {
        view.setName(AuthManager.currentUser.name)
    }

    suspend fun onClickDone() {
        // An unchanged name closes the screen without any database write.
        if (!isDirtyOfUser()) {
            view.onBackPressed()
            return
        }
        val user = AuthManager.currentUser
        // Changes the shared currentUser object in place before it is persisted.
        user.name = view.getNameEditingText()
        userDao.update(user)
        // Order matters here: the suspending update finishes before initUser runs and before the
        // screen closes.
        AuthManager.initUser()
        view.onBackPressed()
    }

    fun isDirtyOfUser(): Boolean {
        // No trimming is done, so a current name of "Kim" against edit text "Kim " counts as
        // dirty.
        return !(AuthManager.currentUser.name == view.getNameEditingText())
    }

    fun onClickToLeaveAccount(success: () -> Unit) {
        view.showLoadingDialog()
    }

    fun signOut() {
        SimpleMessageDialog()
            .setMessage(
                MocaUtil.spannableText(
                    MocaUtil.attr("정말로 로그아웃하시겠습니까?",
                        colorRes = R.color.black_03,
                        isBold = true),
                    MocaUtil.attr("\n다음에 만나요 :)",
                        colorRes = R.color.black_06,
                        ratio = 0.8f)
                )
            )
            .setMessageAlign(3)
            .showDialog(view.supportFragmentManager) {
                // The flag is true only on confirm; cancelling leaves the user signed in.
                if (it) {
                    AuthManager.signOut()
                    StartActivityUtil.restartAccountActivity(view)
                }
            }
    }

}
