/*
 * Runs the scan round trip through real screens. openScanner starts the import screen, clicks its
 * right title-bar view, and builds the scanner from the intent that click started, so the scanner
 * holds whatever the import screen asked for. A QR frame fed to the ZXingView must fill the import
 * input and close the scanner. A blank album picture must bring the failure toast and leave the
 * scanner open.
 */
package com.app.business.base.module.zxing

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.widget.EditText
import cn.bingoogolapple.qrcode.zxing.ZXingView
import com.app.business.base.module.R
import com.teldavex.wallet.assets.activity.imports.ImportMnemonicActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import qrcode.QrCodeUtils
import java.io.File

/** The scan job: a screen asks for a scan, the scanner decodes a code and hands the text back. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanTest {
    /**
     * The QR payload; the same text must come back unchanged in the input field.
     */
    private val words = "abandon ability able about above absent absorb abstract absurd abuse access accident"

    /** Opens the import screen, taps its scan icon and starts the scanner it asks for. */
    private fun openScanner(): Pair<ImportMnemonicActivity, ScanQrCodeActivity> {
        val import = Robolectric.buildActivity(ImportMnemonicActivity::class.java).setup().get()
        import.findViewById<android.view.View>(com.app.common.R.id.rLayoutRight)!!.performClick()
        // The intent the click started, read from the import activity's shadow.
        val intent = shadowOf(import).nextStartedActivity
        assertEquals(ScanQrCodeActivity::class.java.name, intent.component!!.className)
        return import to Robolectric.buildActivity(ScanQrCodeActivity::class.java, intent).setup().get()
    }

    @Test
    fun aScannedCodeFillsTheScreenThatAskedForIt() {
        val (import, scanner) = openScanner()
        val code = QrCodeUtils.syncEncodeQRCode(words, 400, Color.BLACK, null)
        scanner.findViewById<ZXingView>(R.id.zxingView)!!.onPreviewFrame(code)
        // Idling runs the work that the decode posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(words, import.findViewById<EditText>(com.teldavex.wallet.assets.R.id.etInput)!!.text.toString())
        assertTrue(scanner.isFinishing)
    }

    @Test
    fun anAlbumPictureWithoutACodeIsRefused() {
        val (_, scanner) = openScanner()
        // An all-white 200×200 picture holds no code to find.
        val blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "blank.png")
        file.outputStream().use { blank.compress(Bitmap.CompressFormat.PNG, 100, it) }
        scanner.findViewById<android.view.View>(com.app.common.R.id.rLayoutRight)!!.performClick()
        val pick = shadowOf(scanner).nextStartedActivityForResult
        // The file's URI comes back as the picker's result, as an album pick would send it.
        shadowOf(scanner).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // About 1 s of sleeps and idles lets the picture decode and its toast get posted.
        repeat(20) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(scanner.getString(R.string.qr_code_fail), ShadowToast.getTextOfLatestToast())
        // A failed decode leaves the scanner open for another try.
        assertTrue(!scanner.isFinishing)
    }
}
