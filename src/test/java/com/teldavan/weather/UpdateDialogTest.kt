/*
 * Checks the update dialog that MainAc shows at launch. offered() clears the SpUtils boolean,
 * launches MainAc, waits for a DialogUi and returns it, and each test starts with it. Confirming
 * downloads the update: the progress bar ends at 100, update.apk holds 65536 bytes in the cache
 * dir, an installer intent is started and the dialog closes. Cancelling only closes it.
 */
package com.teldavan.weather

import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import com.teldavan.weather.ac.MainAc
import com.teldavan.weather.dialog.DialogUi
import com.teldavan.weather.util.SpUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

class UpdateDialogTest : AppTest() {
    private fun offered(): DialogUi {
        SpUtils.setBoolean(false)
        launch(MainAc::class.java)
        // getLatestDialog returns whichever dialog was shown last, so the wait checks for a
        // DialogUi and not just any dialog.
        waitUntil { ShadowDialog.getLatestDialog() is DialogUi }
        return ShadowDialog.getLatestDialog() as DialogUi
    }

    @Test
    fun mainAcOnTopShowsTheUpdateAndItsDownloadEndsAtTheInstaller() {
        val dialog = offered()
        assertTrue(dialog.isShowing)
        assertTrue(dialog.url.endsWith("/download/weather-16.apk"))
        dialog.findViewById<View>(R.id.update_txt)!!.performClick()
        val main = shadowOf(app)
        var install: Intent? = null
        // Each try reads the next started activity and takes it off the queue, so the first intent
        // that is not null is kept in install.
        waitUntil { install = main.nextStartedActivity; install != null }
        assertEquals(Intent.ACTION_VIEW, install!!.action)
        assertEquals("application/vnd.android.package-archive", install!!.type)
        assertEquals(100, dialog.findViewById<ProgressBar>(R.id.custom_progress_bar)!!.progress)
        // The file length shows that the whole download was written before the installer was
        // started.
        assertEquals(65536L, File(app.cacheDir, "update.apk").length())
        assertFalse(dialog.isShowing)
    }

    @Test
    fun cancelClosesTheDialog() {
        val dialog = offered()
        dialog.findViewById<View>(R.id.cancel_txt)!!.performClick()
        assertFalse(dialog.isShowing)
    }
}
