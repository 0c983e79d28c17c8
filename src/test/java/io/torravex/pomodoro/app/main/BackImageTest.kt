/*
 * Walks the header background-image flow on the main screen. Two images are inserted into the
 * media store so the picker has exactly two to list. The first pass goes through the permission
 * screen and grants storage access by hand; later passes hold the permission and reach the
 * edit/delete menu instead. Each choice is checked through MokaPref.mainBackImageUriString and
 * through the image's visibility and the header's alpha.
 */
package io.torravex.pomodoro.app.main

import android.Manifest
import android.content.ContentValues
import android.content.pm.PackageManager
import android.provider.MediaStore.Images.Media
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.torravex.pomodoro.R
import io.torravex.pomodoro.Steps.later
import io.torravex.pomodoro.Steps.opened
import io.torravex.pomodoro.Steps.shown
import io.torravex.pomodoro.Steps.tap
import io.torravex.pomodoro.TestHost
import io.torravex.pomodoro._component.MokaPref
import io.torravex.pomodoro.app.main.dialog.ImageEditDeleteDialog
import io.torravex.pomodoro.app.main.dialog.SetMainBackDialog
import moka.land.imagehelper.picker.ImagePickerLayout
import moka.land.permissionmanager.PermissionLayout
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The background image. The storage permission is asked and granted, the picker lists the
 * images put in the device's media store, the chosen one is shown behind the header; then it is
 * changed and deleted.
 */
@RunWith(RobolectricTestRunner::class)
class BackImageTest {

    private lateinit var main: MainActivity

    @Test
    fun pickedImageIsShownBehindTheHeaderThenChangedAndDeleted() {
        main = TestHost.launch()
        // The returned URIs are kept as strings to match against what MokaPref stores.
        val images = listOf("a", "b").map { name ->
            main.contentResolver.insert(Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put(Media.DISPLAY_NAME, "$name.jpg")
                put(Media.MIME_TYPE, "image/jpeg")
            }).toString()
        }
        val back = main.findViewById<View>(R.id.view_back)
        val image = main.findViewById<View>(R.id.imageView_back)

        tap(back)
        tap(main.shown<SetMainBackDialog>(), R.id.textView_backImage)
        val permission = opened<PermissionLayout>().get()
        val asked = shadowOf(permission).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), asked.requestedPermissions)
        // The permission is granted on the application so later checks find it held; the result is
        // then delivered by hand because no system dialog answers.
        shadowOf(TestHost.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        permission.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        pick(0)
        val first = MokaPref.mainBackImageUriString
        // Only membership is checked, as the picker's order of the two images is not fixed here.
        assertTrue(first in images)
        assertEquals(View.VISIBLE, image.visibility)
        // With an image shown the header is dimmed to 0.55, and deleting restores 1.
        assertEquals(0.55f, back.alpha)

        chooseOnImage(back, R.id.textView_edit)
        pick(1)
        // Picking position 1 after position 0 must store the other of the two images.
        assertEquals((images - first).single(), MokaPref.mainBackImageUriString)

        chooseOnImage(back, R.id.textView_delete)
        // Deleting stores an empty string rather than clearing the key.
        assertEquals("", MokaPref.mainBackImageUriString)
        assertEquals(View.GONE, image.visibility)
        assertEquals(1f, back.alpha)
    }

    /** The header menu's background choice again: the permission is held, so the edit/delete menu opens. */
    private fun chooseOnImage(back: View, choice: Int) {
        later()
        tap(back)
        tap(main.shown<SetMainBackDialog>(), R.id.textView_backImage)
        // The permission screen still opens, but with the permission held it passes straight on to
        // the menu.
        opened<PermissionLayout>()
        tap(main.shown<ImageEditDeleteDialog>(), choice)
    }

    /** The picker opens on the device's two images and the one at [position] is tapped. */
    private fun pick(position: Int) {
        val picker = opened<ImagePickerLayout>().get()
        val media = picker.findViewById<RecyclerView>(R.id.recyclerViewMedia)
        assertEquals(2, media.adapter!!.itemCount)
        // The tap goes on the holder's viewClicked child, which is what receives the selection.
        tap(media.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.viewClicked))
        assertTrue(picker.isFinishing)
        // Idling lets the picker's result reach the main screen before its state is read.
        TestHost.idle()
    }
}
