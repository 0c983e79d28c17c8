package io.torravex.pomodoro

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import io.torravex.graphqlserver.GraphQLServer
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (build/start.sh): starts the GraphQL stand-in, then the app from its launcher
 * under Robolectric, prints the main screen's visible texts and writes a picture of it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class AppStart {
    companion object {
        private lateinit var server: GraphQLServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = GraphQLServer.start(0)
            System.setProperty("pomodoro.graphql.url", server.url())
            println("GraphQL stand-in: ${server.url()}")
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @Test
    fun start() {
        val root = TestHost.launch().window.decorView
        println("Main screen:")
        texts(root).forEach { println("  $it") }

        // The start.png system property chooses the file; otherwise it goes under target.
        val picture = File(System.getProperty("start.png", "target/main-screen.png")).absoluteFile
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        // NATIVE graphics mode makes this draw real pixels into the bitmap.
        root.draw(Canvas(bitmap))
        picture.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture of the main screen: $picture")
    }

    private fun texts(view: View): List<String> = when {
        // isShown is false when the view or any ancestor is hidden, so hidden subtrees add
        // nothing; buttons and fields count as TextViews.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
