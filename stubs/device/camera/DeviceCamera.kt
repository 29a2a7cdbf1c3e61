/*
 * Stand-in for the device's camera (the hardware and the CameraX camera backend that drives it,
 * which a JVM has neither of). The scanner binds its use cases here as it would bind them to
 * CameraX's camera provider; the host gives the camera a picture with showFrame, and each bound
 * analyzer gets it as a camera frame (YUV_420_888, the picture's luminance in the Y plane), the
 * way CameraX hands frames to ImageAnalysis. Nothing is drawn into the preview.
 */
package device.camera

import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Rect
import android.media.Image
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.UseCase
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.nio.ByteBuffer
import java.util.concurrent.CopyOnWriteArrayList

object DeviceCamera {
    private class Binding(val owner: LifecycleOwner, val analyzer: ImageAnalysis.Analyzer)

    private val bindings = CopyOnWriteArrayList<Binding>()

    /** Binds [useCases] to the camera that [selector] picks, for as long as [owner] lives. */
    @JvmStatic
    fun bindToLifecycle(
        owner: LifecycleOwner,
        selector: CameraSelector,
        preview: UseCase,
        imageAnalysis: ImageAnalysis,
        analyzer: ImageAnalysis.Analyzer,
    ) {
        val binding = Binding(owner, analyzer)
        bindings += binding
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                bindings -= binding
            }
        })
    }

    /** Whether any use case is bound (the camera is on). */
    @JvmStatic
    fun isOpen(): Boolean = bindings.isNotEmpty()

    /** The camera sees [picture]: each bound analyzer gets one frame of it. */
    @JvmStatic
    fun showFrame(picture: Bitmap) {
        for (binding in bindings) {
            binding.analyzer.analyze(FrameProxy(picture))
        }
    }

    /** Closes the camera: every binding goes. */
    @JvmStatic
    fun reset() {
        bindings.clear()
    }

    private class Plane(private val buffer: ByteBuffer, private val rowStride: Int, private val pixelStride: Int) :
        Image.Plane(), ImageProxy.PlaneProxy {
        override fun getRowStride(): Int = rowStride
        override fun getPixelStride(): Int = pixelStride
        override fun getBuffer(): ByteBuffer = buffer.duplicate()
    }

    /** One YUV_420_888 frame: the picture's luminance, no colour. */
    private class Frame(picture: Bitmap) : Image() {
        private val w = picture.width
        private val h = picture.height
        private val planes: Array<Plane>
        private val stamp = System.nanoTime()

        init {
            val pixels = IntArray(w * h)
            picture.getPixels(pixels, 0, w, 0, 0, w, h)
            val y = ByteArray(w * h)
            for (i in pixels.indices) {
                val p = pixels[i]
                val lum = (((p shr 16) and 0xff) * 299 + ((p shr 8) and 0xff) * 587 + (p and 0xff) * 114) / 1000
                y[i] = lum.toByte()
            }
            val cw = (w + 1) / 2
            val ch = (h + 1) / 2
            val chroma = ByteArray(cw * ch) { 128.toByte() }
            planes = arrayOf(
                Plane(ByteBuffer.wrap(y), w, 1),
                Plane(ByteBuffer.wrap(chroma.copyOf()), cw, 1),
                Plane(ByteBuffer.wrap(chroma.copyOf()), cw, 1),
            )
        }

        override fun getFormat(): Int = ImageFormat.YUV_420_888
        override fun getWidth(): Int = w
        override fun getHeight(): Int = h
        override fun getTimestamp(): Long = stamp
        override fun getTransform(): Int = 0
        override fun getScalingMode(): Int = 0
        override fun getPlanes(): Array<Image.Plane> = arrayOf(*planes)
        override fun close() {}
    }

    private class FrameProxy(picture: Bitmap) : ImageProxy {
        private val image = Frame(picture)
        private var crop = Rect(0, 0, image.width, image.height)

        override fun close() = image.close()
        override fun getCropRect(): Rect = crop
        override fun setCropRect(rect: Rect?) {
            crop = rect ?: Rect(0, 0, image.width, image.height)
        }
        override fun getFormat(): Int = image.format
        override fun getHeight(): Int = image.height
        override fun getWidth(): Int = image.width
        override fun getPlanes(): Array<ImageProxy.PlaneProxy> =
            image.planes.map { it as ImageProxy.PlaneProxy }.toTypedArray()
        override fun getImageInfo(): ImageInfo = object : ImageInfo {
            override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
            override fun getTimestamp(): Long = image.timestamp
            override fun getRotationDegrees(): Int = 0
            override fun populateExifData(exifBuilder: ExifData.Builder) {}
        }
        override fun getImage(): Image = image
    }
}
