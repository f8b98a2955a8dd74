/*
 * Turns text into a QR bitmap and reads text back from images with zxing. Encoding builds a bit
 * matrix, paints one ARGB pixel per matrix cell and, when a logo is given, draws it over the
 * middle of that same bitmap. Decoding converts the bitmap into a luminance source and tries two
 * binarizers in turn. Failures never escape: encoding gives null and decoding gives an empty
 * string.
 */
package qrcode

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.GlobalHistogramBinarizer
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

/** QR codes over zxing: encodes text into a bitmap (with an optional centre logo) and reads text back from a bitmap. */
object QrCodeUtils {

    /**
     * Encodes [content] into a [size] x [size] bitmap drawn in [foregroundColor] on white, with [logo]
     * (if any) drawn in the centre at a fifth of the size. Returns null when the content can't be encoded.
     */
    fun syncEncodeQRCode(content: String, size: Int, foregroundColor: Int, logo: Bitmap?): Bitmap? {
        return try {
            val hints = mapOf(
                EncodeHintType.CHARACTER_SET to "utf-8",
                // High correction keeps the code readable under the logo.
                EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H,
                EncodeHintType.MARGIN to 0
            )
            // Width and height are both size, so the matrix cells map one-to-one onto the pixels
            // filled below.
            val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints)
            val pixels = IntArray(size * size)
            for (y in 0 until size) {
                for (x in 0 until size) {
                    // The index y * size + x lays the rows out one after another, which matches
                    // the stride of size passed to setPixels.
                    pixels[y * size + x] = if (matrix.get(x, y)) foregroundColor else Color.WHITE
                }
            }
            val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size)
            if (logo != null) addLogo(bitmap, logo) else bitmap
        } catch (e: Exception) {
            // Any exception, such as zxing rejecting the content or createBitmap rejecting a size
            // of zero or less, ends in null.
            null
        }
    }

    /**
     * Draws into src itself and returns it. For example, a 500-pixel code gets a 100-pixel logo
     * square running from 200 to 300 on both axes, and the logo is scaled to fit that square.
     */
    private fun addLogo(src: Bitmap, logo: Bitmap): Bitmap {
        val logoSize = src.width / 5
        val left = (src.width - logoSize) / 2
        val top = (src.height - logoSize) / 2
        val canvas = Canvas(src)
        canvas.drawBitmap(logo, null, Rect(left, top, left + logoSize, top + logoSize), null)
        return src
    }

    /** Reads the text of the QR code in [bitmap]; empty when none is found. */
    fun decode(bitmap: Bitmap?): String {
        if (bitmap == null) return ""
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val source = RGBLuminanceSource(width, height, pixels)
        val hints = mapOf(
            DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE),
            DecodeHintType.TRY_HARDER to true,
            DecodeHintType.CHARACTER_SET to "utf-8"
        )
        val reader = MultiFormatReader()
        return try {
            // The hybrid binarizer is tried first. If it finds nothing, the global histogram
            // binarizer is tried on the same source, and an empty string is returned when both
            // fail.
            reader.decode(BinaryBitmap(HybridBinarizer(source)), hints).text
        } catch (e: Exception) {
            try {
                reader.decode(BinaryBitmap(GlobalHistogramBinarizer(source)), hints).text
            } catch (e2: Exception) {
                ""
            }
        }
    }

    /** Loads the bitmap of a drawable/mipmap resource (the logo placed in a code). */
    fun decodeResource(context: Context, resId: Int): Bitmap? {
        return BitmapFactory.decodeResource(context.resources, resId)
    }
}
