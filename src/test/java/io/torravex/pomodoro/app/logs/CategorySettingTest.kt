/*
 * Goes from the player's category label through the pick dialog's neutral button to
 * CategorySettingLayout, and there adds, renames, reorders and deletes categories as a guest. Each
 * screen action is followed by settle and a waitUntil on the list's labels, because the changes
 * reach the list only after the database write. A drag is simulated by calling the screen's
 * SimpleItemTouchHelperCallback directly, one neighbour swap at a time. The database and
 * MokaPref.currentCategoryId are checked after the screens close, and the pick dialog confirms the
 * stored order.
 */
package io.torravex.pomodoro.app.logs

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.flask.colorpicker.ColorPickerView
import io.torravex.framework.widget.dialog.SimpleMessageDialog
import io.torravex.pomodoro.R
import io.torravex.pomodoro.ServerTest
import io.torravex.pomodoro.TestHost
import io.torravex.pomodoro.TestHost.waitUntil
import io.torravex.pomodoro._component.MokaPref
import io.torravex.pomodoro.app.category.CategoryPickDialog
import io.torravex.pomodoro.app.category.CategorySetDialog
import io.torravex.pomodoro.app.category.CategorySettingAdapter
import io.torravex.pomodoro.app.category.CategorySettingLayout
import io.torravex.pomodoro.app.logs.LogScreens.click
import io.torravex.pomodoro.app.logs.LogScreens.db
import io.torravex.pomodoro.app.logs.LogScreens.labels
import io.torravex.pomodoro.app.logs.LogScreens.pick
import io.torravex.pomodoro.app.logs.LogScreens.row
import io.torravex.pomodoro.app.logs.LogScreens.settle
import io.torravex.pomodoro.app.logs.LogScreens.shown
import io.torravex.pomodoro.app.logs.LogScreens.signInAsGuest
import io.torravex.pomodoro.app.logs.LogScreens.text
import io.torravex.pomodoro.app.pomoplayer.PomoTimePlayerActivity
import io.torravex.pomodoro.app.pomoplayer.PomoTimePlayerFragment
import io.torravex.pomodoro.app.widget.adapter.SimpleItemTouchHelperCallback
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/** Managing categories on the screen that the player's pick dialog opens with its "Setting" button. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class CategorySettingTest : ServerTest() {
    /**
     * Built once on first use from an intent whose context is the launched main activity, so the
     * app is up before the player is set up.
     */
    private val player by lazy {
        Robolectric.buildActivity(PomoTimePlayerActivity::class.java,
            Intent(TestHost.launch(), PomoTimePlayerActivity::class.java)).setup().get()
    }

    private fun pickDialog(): CategoryPickDialog {
        player.shown<PomoTimePlayerFragment>().click(R.id.textView_category)
        return player.shown()
    }

    /**
     * Robolectric does not start the settings screen itself. The intent the player recorded is
     * checked and then used to build the screen by hand.
     */
    private fun openSettings() = pickDialog().run {
        click(R.id.buttonNeutral)
        val intent = shadowOf(player).nextStartedActivity
        assertEquals(CategorySettingLayout::class.java.name, intent.component!!.className)
        Robolectric.buildActivity(CategorySettingLayout::class.java, intent).setup()
    }

    private fun CategorySettingLayout.list() = findViewById<RecyclerView>(R.id.recyclerView)

    /**
     * Fills in the name, picks the swatch-th colour from the picker's alert dialog, confirms the
     * colour and then confirms the category dialog.
     */
    private fun CategorySetDialog.enter(name: String, swatch: Int) {
        requireView().findViewById<EditText>(R.id.editTextName).setText(name)
        click(R.id.cardViewColor)
        val picker = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        val palette = (picker.window!!.decorView as ViewGroup).find()!!
        ((palette.getChildAt(0) as ViewGroup).getChildAt(swatch)).performClick()
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        click(R.id.buttonPositive)
    }

    /**
     * Depth-first search over the children; returns the first ColorPickerView found, or null if
     * the tree holds none.
     */
    private fun ViewGroup.find(): ColorPickerView? = (0 until childCount).map { getChildAt(it) }
        .firstNotNullOfOrNull { it as? ColorPickerView ?: (it as? ViewGroup)?.find() }

    private fun CategorySettingLayout.add(name: String, swatch: Int) {
        findViewById<View>(R.id.textViewAdd).performClick()
        settle()
        shown<CategorySetDialog>().enter(name, swatch)
        // Adding is asynchronous, so this polls until the new name shows in the list.
        waitUntil { settle(); list().labels().contains(name) }
    }

    /** Moves a row up as a drag over the rows does: through the screen's ItemTouchHelper callback. */
    private fun RecyclerView.drag(label: String, above: String) {
        val callback = SimpleItemTouchHelperCallback(adapter as CategorySettingAdapter)
        val order = { (adapter as CategorySettingAdapter).items.map { it.category.name } }
        // Each onMove swaps the row with the one above it. For example, start from [Math, Work,
        // Read] and drag Read above Math. Index 2 swaps with 1, giving [Math, Read, Work]; then 1
        // swaps with 0, giving [Read, Math, Work], and the loop ends. Both labels must be in the
        // list.
        while (order().indexOf(label) > order().indexOf(above)) {
            val at = order().indexOf(label)
            callback.onMove(this, findViewHolderForAdapterPosition(at)!!, findViewHolderForAdapterPosition(at - 1)!!)
            settle()
        }
    }

    @Test
    fun addsEditsReordersAndDeletesCategories() {
        signInAsGuest()

        openSettings().also { screen ->
            val settings = screen.get()
            // With no categories yet, the screen shows its error view; the three adds hide it.
            assertEquals(View.VISIBLE, settings.findViewById<View>(R.id.errorView).visibility)
            settings.add("Study", 0)
            settings.add("Work", 1)
            settings.add("Read", 2)
            assertEquals(View.GONE, settings.findViewById<View>(R.id.errorView).visibility)

            // Tapping a row's background opens the same set dialog with that category, for
            // editing.
            settings.list().row("Study").findViewById<View>(R.id.viewBackground).performClick()
            settle()
            settings.shown<CategorySetDialog>().apply {
                requireView().findViewById<EditText>(R.id.editTextName).setText("Math")
                click(R.id.buttonPositive)
            }
            // A rename keeps the row in its place.
            waitUntil { settle(); settings.list().labels() == listOf("Math", "Work", "Read") }

            settings.list().drag("Read", above = "Math")
            assertEquals(listOf("Read", "Math", "Work"), settings.list().labels())
            // The screen is fully closed before the stored rows are read.
            screen.pause().stop().destroy()
        }
        val stored = runBlocking { db.categoryDao.findAll()!! }.associateBy { it.name }
        assertEquals(setOf("Math", "Work", "Read"), stored.keys)
        // Swatches 0, 1 and 2 gave three different colours, each stored as # followed by eight
        // lowercase hex digits.
        assertEquals(3, stored.values.map { it.color }.toSet().size)
        stored.values.forEach { assert(it.color.matches(Regex("#[0-9a-f]{8}"))) { it.color } }

        // The order is kept; choosing a category makes it the current one.
        pickDialog().apply {
            val list = requireView().findViewById<RecyclerView>(R.id.recyclerView)
            waitUntil { settle(); list.labels().size == 4 }
            // The pick dialog puts an extra first row for no category before the three in the
            // dragged order, hence four rows.
            assertEquals(listOf("카테고리 없음", "Read", "Math", "Work"), list.labels())
            pick("Work")
        }
        // Picking Work stores its database id as the current category.
        assertEquals(stored.getValue("Work").id, MokaPref.currentCategoryId)

        openSettings().get().apply {
            waitUntil { settle(); list().labels() == listOf("Read", "Math", "Work") }
            list().row("Work").findViewById<View>(R.id.viewBackground).performClick()
            settle()
            // The set dialog's neutral button deletes the category after a confirmation.
            shown<CategorySetDialog>().click(R.id.buttonNeutral)
            shown<SimpleMessageDialog>().click(R.id.buttonPositive)
            waitUntil { settle(); list().labels() == listOf("Read", "Math") }
        }
        // Deleting the current category resets the current id to -1.
        assertEquals(-1, MokaPref.currentCategoryId)
        assertEquals(setOf("Math", "Read"), runBlocking { db.categoryDao.findAll()!! }.map { it.name }.toSet())
    }
}
