/*
 * Shows an android.hardware.Camera preview on the binding's SurfaceView and passes each preview
 * frame to a ZXing QRCodeReader. The camera is opened from surfaceCreated, or from onResume when
 * the surface outlived a pause. startCamera's null check keeps a second call from opening it
 * again. It is released on pause, on surface loss, on view destruction and on the first frame that
 * decodes. That first decoded text is sent back through setFragmentResult, and the fragment then
 * navigates up.
 */
package com.belderel.appmybox.view.ui.scanner

import android.content.res.Configuration
import android.hardware.Camera
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.belderel.appmybox.databinding.FragmentScannerBinding
import com.google.zxing.BinaryBitmap
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import dagger.hilt.android.AndroidEntryPoint

/** Previews the camera and reads the first QR code in its frames. The text goes back to the caller
 * under [QR_CODE]; callers check the camera permission before they navigate here. */
@AndroidEntryPoint
class ScannerFragment : Hilt_ScannerFragment(), SurfaceHolder.Callback, Camera.PreviewCallback {
    private var _binding: FragmentScannerBinding? = null

    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!

    /**
     * Set only while a preview runs: startCamera returns early while it is set, and releaseCamera
     * clears it.
     */
    private var camera: Camera? = null
    /**
     * Taken from the camera's parameters when it opens; frame bytes carry no size, so
     * onPreviewFrame drops frames until this is set.
     */
    private var previewSize: Camera.Size? = null
    /**
     * One reader serves every frame, which is why decode resets it after each attempt.
     */
    private val reader = QRCodeReader()

    companion object {
        const val QR_CODE = "ScannerFragment_QR_CODE"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentScannerBinding.inflate(inflater, container, false)
        binding.cameraSurfaceView.holder.addCallback(this)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // A surface kept across a pause gets no new surfaceCreated.
        val holder = binding.cameraSurfaceView.holder
        if (holder.surface?.isValid == true) startCamera(holder)
    }

    override fun onPause() {
        super.onPause()
        releaseCamera()
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        startCamera(holder)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        releaseCamera()
    }

    private fun startCamera(holder: SurfaceHolder) {
        if (camera != null) return
        try {
            // Camera.open() returns null on a device without a back-facing camera, and then camera
            // stays null and no preview starts.
            camera = Camera.open()?.apply {
                previewSize = parameters.previewSize
                // Only the displayed preview is rotated; the bytes passed to onPreviewFrame keep
                // the sensor's orientation, which the QR reader does not need corrected.
                if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
                    setDisplayOrientation(90)
                setPreviewDisplay(holder)
                setPreviewCallback(this@ScannerFragment)
                startPreview()
            }
        } catch (e: Exception) {
            Log.e("ex", e.localizedMessage.toString())
            // A failure part way through opening still releases whatever was opened, so a later
            // surfaceCreated or onResume can try again.
            releaseCamera()
        }
    }

    private fun releaseCamera() {
        camera?.apply {
            // The callback is cleared before the preview stops so that no further frame is
            // delivered to this fragment.
            setPreviewCallback(null)
            stopPreview()
            release()
        }
        camera = null
    }

    /** Frames come as NV21; their first width * height bytes are the luminance the reader needs. */
    override fun onPreviewFrame(data: ByteArray?, camera: Camera?) {
        val size = previewSize ?: return
        val text = decode(data ?: return, size.width, size.height) ?: return
        // Releasing first stops the frame callbacks, so a second decoded frame cannot send another
        // result or navigate up twice.
        releaseCamera()
        // Callers read the text under "qrCode"; "result" is true on every result this fragment
        // sends.
        setFragmentResult(QR_CODE, bundleOf("qrCode" to text, "result" to true))
        findNavController().navigateUp()
    }

    /**
     * NotFoundException, ChecksumException and FormatException all extend ReaderException, so a
     * frame without a readable code gives null and the next frame is tried. The crop starts at 0,0
     * and spans the whole frame, and false means the image is not mirrored.
     */
    private fun decode(data: ByteArray, width: Int, height: Int): String? = try {
        val source = PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false)
        reader.decode(BinaryBitmap(HybridBinarizer(source))).text
    } catch (e: ReaderException) {
        null
    } finally {
        // Runs whether or not the frame decoded, so no state carries over into the next frame.
        reader.reset()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releaseCamera()
        // Removing the callback before the binding is cleared keeps the holder from calling this
        // fragment once its view is gone.
        binding.cameraSurfaceView.holder.removeCallback(this)
        _binding = null
    }
}
