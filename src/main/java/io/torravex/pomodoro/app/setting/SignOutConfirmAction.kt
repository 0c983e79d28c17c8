/*
 * Signs out through AuthManager when invoked with true; false does nothing.
 */
package io.torravex.pomodoro.app.setting

import io.torravex.pomodoro._component.AuthManager

internal object SignOutConfirmAction: (Boolean)->Unit {
	override fun invoke(ok: Boolean) {
		if (ok)  AuthManager.signOut()
	}
}
