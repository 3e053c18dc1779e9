/*
 * Drives the library the way a host app would at startup, under Robolectric with native graphics
 * so that real pixels get drawn. The content provider runs first. A local backend server is then
 * opened around everything that talks to it. The code prints the enrollment state and calls
 * enrollDevice on a bare activity. It then builds the activity that enrollDevice started for a
 * result from that activity's intent, and renders the screen's window to a PNG.
 */
package example

// The example host: does what a host app does to start the library, with the stand-ins, and no more.
// Run it with `mvn -B test -Pexample` (README): it prints the enrollment state and writes a screenshot of the
// screen that enrollDevice opens to target/example-enroll-screen.png.

import android.graphics.Bitmap
import androidx.activity.ComponentActivity
import androidx.startup.InitializationProvider
import backendstub.BackendStub
import com.visa.auth.StandInAuthRetrofitBoundary
import io.mpos.taptophone.TapToPhoneProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExampleHost {
    @Test
    fun run() {
        // The app starts from the merged manifest: its InitializationProvider runs the library's initializer.
        Robolectric.buildContentProvider(InitializationProvider::class.java).create()
        // use closes the server when the block ends, even if a step inside throws.
        BackendStub().use { server ->
            val provider = TapToPhoneProvider.create(StandInAuthRetrofitBoundary(server.start(), "example-merchant", "example-token"))
            println("Enrollment state: ${provider.deviceEnrollmentStateFlow().value::class.simpleName}")

            val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            provider.enrollDevice(host, 1)
            // Fails the run if enrollDevice started no activity for a result.
            val intent = shadowOf(host).nextStartedActivityForResult.intent
            // The !! throws if that intent carries no explicit component.
            val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(android.app.Activity::class.java), intent).setup().get()
            // Runs pending main-looper work so the screen is laid out and composed before it is
            // drawn.
            ShadowLooper.idleMainLooper()

            val view = screen.window.decorView
            // createBitmap rejects a zero size, so a view that was never laid out (0 by 0) still
            // gets a 1 by 1 bitmap.
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            view.draw(android.graphics.Canvas(bitmap))
            val file = File("target/example-enroll-screen.png")
            // Throws if the target directory does not exist. The stream is closed even when
            // compress fails.
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot of ${screen.javaClass.simpleName}: ${file.absolutePath}")
        }
    }
}
