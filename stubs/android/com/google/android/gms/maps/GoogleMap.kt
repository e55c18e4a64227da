// Stand-in for com.google.android.gms.maps (play-services-maps): SupportMapFragment, GoogleMap,
// OnMapReadyCallback, CameraUpdate, CameraUpdateFactory. Google's map renderer can't run here: the
// fragment shows a plain view with the camera's centre and zoom; dragging it moves the centre,
// and the camera-idle listener hears of every move, as it does on a real map.
package com.google.android.gms.maps

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import kotlin.math.pow

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}

class SupportMapFragment : Fragment() {
    private val map = GoogleMap()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        PlainMapView(inflater.context, map)

    /** Like the real fragment, the map is handed over later, on the main thread. */
    fun getMapAsync(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post { callback.onMapReady(map) }
    }
}

class GoogleMap internal constructor() {
    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), MIN_ZOOM)
        private set
    private var cameraIdleListener: OnCameraIdleListener? = null
    internal var onCameraChange: (() -> Unit)? = null

    fun setOnCameraIdleListener(listener: OnCameraIdleListener?) {
        cameraIdleListener = listener
    }

    fun animateCamera(update: CameraUpdate) = animateCamera(update, 0, null)

    /** The camera jumps to its end; the callback and the idle listener follow as after an animation. */
    fun animateCamera(update: CameraUpdate, durationMs: Int, callback: CancelableCallback?) {
        moveCamera(update.move(cameraPosition))
        Handler(Looper.getMainLooper()).post {
            callback?.onFinish()
            cameraIdleListener?.onCameraIdle()
        }
    }

    internal fun moveCamera(position: CameraPosition) {
        cameraPosition = position.copy(zoom = position.zoom.coerceIn(MIN_ZOOM, MAX_ZOOM))
        onCameraChange?.invoke()
    }

    internal fun cameraIdle() {
        cameraIdleListener?.onCameraIdle()
    }

    fun interface OnCameraIdleListener {
        fun onCameraIdle()
    }

    interface CancelableCallback {
        fun onFinish()
        fun onCancel()
    }

    interface OnMarkerDragListener {
        fun onMarkerDragStart(marker: Marker)
        fun onMarkerDrag(marker: Marker)
        fun onMarkerDragEnd(marker: Marker)
    }

    internal companion object {
        const val MIN_ZOOM = 2f
        const val MAX_ZOOM = 21f
    }
}

class CameraUpdate internal constructor(internal val move: (CameraPosition) -> CameraPosition)

object CameraUpdateFactory {
    @JvmStatic
    fun zoomIn() = CameraUpdate { it.copy(zoom = it.zoom + 1) }

    @JvmStatic
    fun zoomOut() = CameraUpdate { it.copy(zoom = it.zoom - 1) }

    @JvmStatic
    fun newLatLng(latLng: LatLng) = CameraUpdate { it.copy(target = latLng) }

    @JvmStatic
    fun newCameraPosition(cameraPosition: CameraPosition) = CameraUpdate { cameraPosition }
}

/**
 * The plain map: a flat background, a cross at the centre and the centre's coordinates. A drag
 * pans the centre at the scale of a Web Mercator tile map at the equator (256 px per world at
 * zoom 0); lifting the finger ends the camera move.
 */
private class PlainMapView(context: Context, private val map: GoogleMap) : View(context) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        strokeWidth = 2 * resources.displayMetrics.density
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)
    }
    private var lastX = 0f
    private var lastY = 0f

    init {
        setBackgroundColor(Color.rgb(0xE3, 0xEE, 0xD9))
        map.onCameraChange = { invalidate() }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val x = width / 2f
        val y = height / 2f
        val arm = 12 * resources.displayMetrics.density
        canvas.drawLine(x - arm, y, x + arm, y, paint)
        canvas.drawLine(x, y - arm, x, y + arm, paint)
        val (target, zoom) = map.cameraPosition
        canvas.drawText(
            "%.5f, %.5f  z%.0f".format(target.latitude, target.longitude, zoom), arm, height - arm, paint
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> parent?.requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_MOVE -> {
                val (target, zoom) = map.cameraPosition
                val degreesPerPx = 360.0 / (256 * resources.displayMetrics.density * 2.0.pow(zoom.toDouble()))
                val latitude = (target.latitude + (event.y - lastY) * degreesPerPx).coerceIn(-85.0, 85.0)
                val longitude = (target.longitude - (event.x - lastX) * degreesPerPx + 540) % 360 - 180
                map.moveCamera(CameraPosition(LatLng(latitude, longitude), zoom))
            }
            MotionEvent.ACTION_UP -> map.cameraIdle()
        }
        lastX = event.x
        lastY = event.y
        return true
    }
}
