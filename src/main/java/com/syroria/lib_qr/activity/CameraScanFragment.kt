package com.syroria.lib_qr.activity

import android.graphics.Color
import android.hardware.Camera
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The camera preview of the scanner: frames of the back camera are handed to [QrAnalyzer] one at
 * a time off the main thread, and the first code read goes to the callback on the main thread.
 */
class CameraScanFragment : Fragment(), SurfaceHolder.Callback, Camera.PreviewCallback {

    private var analyzeCallback: QrAnalyzer.ScanCallback? = null
    private var camera: Camera? = null
    private var surfaceHolder: SurfaceHolder? = null
    private val analyzer = QrAnalyzer()
    private var decoder: ExecutorService? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    @Volatile private var decoding = false
    @Volatile private var found = false

    fun setAnalyzeCallback(callback: QrAnalyzer.ScanCallback) {
        analyzeCallback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = FrameLayout(inflater.context)
        layout.setBackgroundColor(Color.BLACK)
        val preview = SurfaceView(inflater.context)
        preview.holder.addCallback(this)
        layout.addView(preview, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return layout
    }

    override fun onResume() {
        super.onResume()
        decoder = Executors.newSingleThreadExecutor()
        decoding = false
        camera = try {
            Camera.open()
        } catch (e: RuntimeException) {
            // In use by another app or no camera: the preview stays black.
            null
        }
        camera?.setPreviewCallback(this)
        startPreview()
    }

    override fun onPause() {
        super.onPause()
        camera?.setPreviewCallback(null)
        camera?.stopPreview()
        camera?.release()
        camera = null
        decoder?.shutdownNow()
        decoder = null
    }

    private fun startPreview() {
        val camera = camera ?: return
        try {
            surfaceHolder?.let { camera.setPreviewDisplay(it) }
            camera.startPreview()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        surfaceHolder = holder
        startPreview()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surfaceHolder = null
        camera?.stopPreview()
    }

    override fun onPreviewFrame(data: ByteArray?, camera: Camera?) {
        if (data == null || camera == null || decoding || found) return
        val executor = decoder ?: return
        val size = camera.parameters.previewSize
        decoding = true
        executor.execute {
            val result = analyzer.analyze(data, size.width, size.height)
            decoding = false
            if (result != null && !found) {
                found = true
                mainHandler.post {
                    if (isAdded) analyzeCallback?.onAnalyzeSuccess(result.bitmap, result.text)
                }
            }
        }
    }
}
