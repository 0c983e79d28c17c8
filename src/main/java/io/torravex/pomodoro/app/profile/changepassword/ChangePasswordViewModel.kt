/*
 * ViewModel that holds the three password fields as LiveData and changes the password with an
 * Apollo GraphQL mutation. updatePassword reads the fields and validates them with checkValid,
 * which posts a Message for the first rule that fails. It then sets changePasswordMutationState to
 * LOADING, pauses, sends UpdatePasswordMutation and ends in SUCCESS, NETWORK_ERROR or FAILED. The
 * screen observes layoutMessage and changePasswordMutationState. Because LiveData.value may only
 * be set on the main thread, updatePassword must run in a main-thread coroutine.
 */
package io.torravex.pomodoro.app.profile.changepassword

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.UpdatePasswordMutation
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import io.torravex.auth.module.awaitEnqueue
import io.torravex.pomodoro.server.NetworkState
import io.torravex.pomodoro.server.Status
import kotlinx.coroutines.delay

@Suppress("PropertyName")
class ChangePasswordViewModel(private val apolloClient: ApolloClient) : ViewModel() {

    // public
    var currentPassword = MutableLiveData<String>()
    var newPassword = MutableLiveData<String>()
    var newPasswordConfirm = MutableLiveData<String>()
    /**
     * Each call that passes validation moves from LOADING to SUCCESS, NETWORK_ERROR or FAILED, and
     * FAILED carries the exception message.
     */
    var changePasswordMutationState = MutableLiveData<NetworkState>()
    var layoutMessage = MutableLiveData<Message>()

    suspend fun updatePassword() {

        // Null fields become empty strings, so checkValid reports them as missing instead of
        // throwing.
        val _currentPassword = currentPassword.value ?: ""
        val _newPassword = newPassword.value ?: ""
        val _newPasswordConfirm = newPasswordConfirm.value ?: ""
        // Invalid input posts only layoutMessage and never touches the mutation state.
        if (!checkValid(_currentPassword, _newPassword, _newPasswordConfirm)) return

        try {
            changePasswordMutationState.value = NetworkState.LOADING
            // A 200 ms pause after LOADING is posted and before the request is sent.
            delay(200)
        } catch (e: ApolloNetworkException) {
            changePasswordMutationState.value = NetworkState.NETWORK_ERROR
            return
        } catch (e: ApolloException) {
            handleUpdateFailure(e)
            return
        }

        try {
            // checkValid has passed, so both values were non-empty and therefore non-null here.
            currentPassword.value!!.let { currentPassword ->
                newPassword.value!!.let { newPassword ->
                    UpdatePasswordMutation(currentPassword, newPassword)
                }
            }.apply {
                // awaitEnqueue suspends until the response arrives; the returned updatePassword
                // field is discarded.
                apolloClient.mutate(this).awaitEnqueue().updatePassword()
            }
            changePasswordMutationState.value = NetworkState.SUCCESS
        } catch (e: ApolloNetworkException) {
            changePasswordMutationState.value = NetworkState.NETWORK_ERROR
        } catch (e: ApolloException) {
            handleUpdateFailure(e)
        }

    }

    private fun handleUpdateFailure(e: ApolloException) {
        // The message must match exactly; any other text, including null, falls to the generic
        // server error.
        if (e.message == "WrongPassword") {
            layoutMessage.value = Message.현재비번틀림
        } else {
            layoutMessage.value = Message.이상한서버에러
        }
        changePasswordMutationState.value = NetworkState(Status.FAILED, e.message)
    }

    /**
     * Rules run in order and only the first failure is reported. With current "abc", new "1234567"
     * and an empty confirmation, the missing confirmation is reported, not the length.
     */
    private fun checkValid(currentPassword: String, newPassword: String, newPasswordConfirm: String): Boolean {
        return when {
            currentPassword.isEmpty() -> {
                layoutMessage.value = Message.현재비번입력해줘
                false
            }
            newPassword.isEmpty() -> {
                layoutMessage.value = Message.새비번입력해줘
                false
            }
            newPasswordConfirm.isEmpty() -> {
                layoutMessage.value = Message.새비번확인입력해줘
                false
            }
            // Length counts UTF-16 chars: "abcdefg" (7) fails, while "abcdefgh" (8) goes on to the
            // confirmation match.
            newPassword.length < 8 -> {
                layoutMessage.value = Message.비밀번호8자리이상해야함
                false
            }
            newPassword == newPasswordConfirm -> true
            else -> {
                layoutMessage.value = Message.비번확인다름
                false
            }
        }
    }

    /**
     * Each value is posted by exactly one branch, either in checkValid or in handleUpdateFailure.
     */
    enum class Message {
        이상한서버에러,
        현재비번입력해줘,
        새비번입력해줘,
        새비번확인입력해줘,
        현재비번틀림,
        비번확인다름,
        비밀번호8자리이상해야함
    }

}
