package com.syroria.lib_qr.activity

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.PlanarYUVLuminanceSource
import java.util.EnumMap

/**
 * Reads a QR code from one camera preview frame (NV21: the luminance plane first) through zxing.
 */
class QrAnalyzer {

    interface ScanCallback {
        fun onAnalyzeSuccess(mBitmap: Bitmap, result: String)
        fun onAnalyzeFailed()
    }

    class Result(val bitmap: Bitmap, val text: String)

    private val reader = MultiFormatReader().apply {
        val hints = EnumMap<DecodeHintType, Any>(DecodeHintType::class.java)
        hints[DecodeHintType.POSSIBLE_FORMATS] = listOf(BarcodeFormat.QR_CODE)
        hints[DecodeHintType.CHARACTER_SET] = "UTF-8"
        setHints(hints)
    }

    /**
     * Decodes the frame; null when it holds no readable QR code. The bitmap is the frame's
     * grey thumbnail.
     */
    fun analyze(data: ByteArray, width: Int, height: Int): Result? {
        val source = PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false)
        return try {
            val result = reader.decodeWithState(BinaryBitmap(HybridBinarizer(source)))
            val thumbnail = Bitmap.createBitmap(source.renderThumbnail(), source.thumbnailWidth,
                    source.thumbnailHeight, Bitmap.Config.ARGB_8888)
            Result(thumbnail, result.text)
        } catch (e: ReaderException) {
            null
        } finally {
            reader.reset()
        }
    }
}
