/*
 * Runs one permission request as a throwaway activity: onCreate finds which requested permissions
 * are still missing and asks only for those, onRequestPermissionsResult checks again, and report
 * hands the outcome to the static callback and finishes.
 */
package moka.land.permissionmanager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Asks for the manager's permissions, reports (all granted, denied ones) through
 * PermissionManager.onPermission and finishes. Already granted permissions are not asked again.
 */
class PermissionLayout : Activity() {

    companion object {
        private const val KEY_MANAGER = "PermissionLayout.KEY_MANAGER"
        private const val REQUEST_CODE = 1

        fun getIntent(context: Context, manager: PermissionManager): Intent =
            Intent(context, PermissionLayout::class.java).putExtra(KEY_MANAGER, manager)
    }

    /**
     * Read lazily because the intent is only there once the activity is attached; a manager whose
     * permissions are null fails here.
     */
    private val requested by lazy {
        (intent.getSerializableExtra(KEY_MANAGER) as PermissionManager).permissions!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance does not ask again, so recreation does not stack a second request.
        if (savedInstanceState != null) return
        val denied = denied()
        if (denied.isEmpty()) {
            report(denied)
        } else {
            ActivityCompat.requestPermissions(this, denied.toTypedArray(), REQUEST_CODE)
        }
    }

    /**
     * An interrupted request answers with empty arrays; then the granted state decides.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // getOrNull keeps a results array shorter than permissions from throwing; empty arrays
        // give an empty granted list.
        val granted = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) == PackageManager.PERMISSION_GRANTED }
        // For example, camera and contacts requested with only camera granted leaves contacts
        // denied.
        report(denied().filterNot { it in granted }.toMutableList())
    }

    private fun denied(): MutableList<String> = requested.filter {
        ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
    }.toMutableList()

    private fun report(denied: MutableList<String>) {
        PermissionManager.onPermission?.invoke(denied.isEmpty(), denied)
        // Cleared after one call so a later report cannot reach a stale callback.
        PermissionManager.onPermission = null
        finish()
    }
}
