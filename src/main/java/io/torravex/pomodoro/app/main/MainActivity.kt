/*
 * Builds the main screen. onCreate places MainLayout and the drawer's own fragment into their
 * frames, handing MainLayout the DrawerLayout first. Back presses go first to closing the drawer,
 * then to MainLayout.
 */
package io.torravex.pomodoro.app.main

import android.os.Bundle
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import io.torravex.framework.base.BaseActivity
import io.torravex.pomodoro.R

/**
 * Hosts MainLayout with the app's drawer; the intent's extras (MainLayout.KEY_FROM_REST, ...) are
 * read by MainLayout.
 */
class MainActivity : BaseActivity() {
    private lateinit var mainLayout: MainLayout
    private lateinit var drawer: DrawerLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        drawer = findViewById(R.id.drawerLayout_main)
        mainLayout = MainLayout()
        // Assigned before the transaction is committed, so MainLayout already holds the drawer
        // when it is added.
        mainLayout.drawerLayout = drawer
        supportFragmentManager.beginTransaction()
            .replace(R.id.frameLayout_main, mainLayout)
            .replace(R.id.frameLayout_drawer, io.torravex.pomodoro.app.drawer.DrawerLayout())
            .commit()
    }

    override fun onBackPressed() {
        // When the drawer is closed and MainLayout answers false, neither branch runs and the
        // press is consumed without leaving.
        when {
            drawer.isDrawerOpen(GravityCompat.START) -> drawer.closeDrawer(GravityCompat.START)
            // MainLayout answers false when it used the press itself.
            mainLayout.onBackPressed() -> super.onBackPressed()
        }
    }
}
