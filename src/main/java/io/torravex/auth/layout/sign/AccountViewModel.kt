/*
 * Runs the email sign-in, sign-up and nickname-update GraphQL mutations through the shared Apollo
 * client and reports each through its own LiveData: LOADING first, then SUCCESS, NETWORK_ERROR or
 * FAILED. Sign-in hands the auth data to observers inside its success state. Sign-up and name
 * update write AccountManager.auth directly. updateName needs auth to be set beforehand.
 */
package io.torravex.auth.layout.sign

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.apollographql.apollo.sample.SignInByEmailMutation
import com.apollographql.apollo.sample.SignUpByEmailMutation
import com.apollographql.apollo.sample.UpdateNameMutation
import io.torravex.auth.module.Network
import io.torravex.auth.module.NetworkState
import io.torravex.auth.module.Status
import io.torravex.auth.module.awaitEnqueue
import io.torravex.auth.service.AccountManager

class AccountViewModel : ViewModel() {

    enum class State {
        STATE_SIGN_IN,
        STATE_SIGN_UP,
    }

    /**
     * Selects which form the screen shows; it starts on sign-in.
     */
    var state = MutableLiveData(State.STATE_SIGN_IN)
    var signInMutateState = MutableLiveData<NetworkState>()
    var signUpMutateState = MutableLiveData<NetworkState>()
    var updateNameMutateState = MutableLiveData<NetworkState>()

    /**
     * These methods set value rather than posting it, so the calling coroutine must resume on the
     * main thread.
     */
    suspend fun reqSignIn(email: String, password: String) {
        try {
            signInMutateState.value = NetworkState.LOADING

            val response = Network.apolloClient
                .mutate(SignInByEmailMutation(email, password))
                .awaitEnqueue()
            // Here the auth data travels only inside the state and is not stored in
            // AccountManager. A null field throws a NullPointerException, which escapes both catch
            // clauses to the caller.
            signInMutateState.value = NetworkState(
                Status.SUCCESS,
                any = AccountManager.Auth(
                    token = response.signInByEmail()!!.token()!!,
                    refreshToken = response.signInByEmail()!!.refreshToken()!!,
                    email = email,
                    nickname = response.signInByEmail()!!.user()!!.nickname()!!
                )
            )
        } catch (e: ApolloNetworkException) {
            signInMutateState.value = NetworkState.NETWORK_ERROR
        } catch (e: ApolloException) {
            signInMutateState.value = NetworkState(Status.FAILED, e.message)
        }
    }

    suspend fun reqSignUp(email: String, password: String) {
        try {
            signUpMutateState.value = NetworkState.LOADING

            // Every sign-up sends this same fixed nickname and also stores it locally; the name
            // dialog can replace it later through updateName.
            val nickname = "nickname"
            val response = Network.apolloClient
                .mutate(SignUpByEmailMutation(email, password, nickname))
                .awaitEnqueue()
            AccountManager.auth = AccountManager.Auth(
                token = response.signUpByEmail()!!.token()!!,
                refreshToken = response.signUpByEmail()!!.refreshToken()!!,
                email = email,
                nickname = nickname
            )

            signUpMutateState.value = NetworkState(Status.SUCCESS)
        } catch (e: ApolloNetworkException) {
            signUpMutateState.value = NetworkState.NETWORK_ERROR
        } catch (e: ApolloException) {
            signUpMutateState.value = NetworkState(Status.FAILED, e.message)
        }
    }

    suspend fun updateName(nickname: String) {
        try {
            updateNameMutateState.value = NetworkState.LOADING

            Network.apolloClient
                .mutate(UpdateNameMutation(nickname))
                .awaitEnqueue()
            // This throws if no account is stored. The local nickname changes only after the
            // server has accepted the mutation.
            AccountManager.auth!!.nickname = nickname

            updateNameMutateState.value = NetworkState(Status.SUCCESS)
        } catch (e: ApolloNetworkException) {
            updateNameMutateState.value = NetworkState.NETWORK_ERROR
        } catch (e: ApolloException) {
            updateNameMutateState.value = NetworkState(Status.FAILED, e.message)
        }
    }

}
