/*
 * Turns accelerometer and magnetometer readings into a compass heading and hands each new heading
 * to one registered listener. onResume starts both sensors and onPause stops them, so they should
 * be called in pairs. Each reading updates only its own smoothed vector. Every event then rebuilds
 * the rotation from both stored vectors. When that succeeds, the heading is reported from inside
 * the same lock that guards the vectors.
 */
package id.valvovan.app.presentation.qibla

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

class Compass(private val mSensorManager: SensorManager) : SensorEventListener {
    private var azimuth: Float = 0f
    private var currentAzimuth: Float = 0f
    private val mGravity = FloatArray(3)
    private val mGeomagnetic = FloatArray(3)
    private var qiblaPointerDegree: Float = 0f
    private var direction: Float = 0f
    private var listener: CompassListener? = null

    fun onResume() {
        mSensorManager.registerListener(
            this,
            mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
            SensorManager.SENSOR_DELAY_GAME
        )
        mSensorManager.registerListener(
            this,
            mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
            SensorManager.SENSOR_DELAY_GAME
        )
    }

    fun onPause() {
        mSensorManager.unregisterListener(this)
    }

    fun setListener(l: CompassListener?) {
        listener = l
    }

    override fun onSensorChanged(event: SensorEvent?) {
        // Each reading moves the stored vector only 3% toward the new value. For example, a stored
        // 0 and a reading of 9.8 give 0.294, so the heading responds slowly but jitter is damped.
        val alpha = 0.97f
        synchronized(this) {
            if (event != null && event.sensor != null && event.sensor.type == Sensor.TYPE_ACCELEROMETER) {

                mGravity[0] = alpha * mGravity[0] + (1 - alpha) * event.values[0]
                mGravity[1] = alpha * mGravity[1] + (1 - alpha) * event.values[1]
                mGravity[2] = alpha * mGravity[2] + (1 - alpha) * event.values[2]
            }

            if (event != null && event.sensor != null && event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {

                mGeomagnetic[0] = alpha * mGeomagnetic[0] + (1 - alpha) * event.values[0]
                mGeomagnetic[1] = alpha * mGeomagnetic[1] + (1 - alpha) * event.values[1]
                mGeomagnetic[2] = alpha * mGeomagnetic[2] + (1 - alpha) * event.values[2]
            }

            val R = FloatArray(9)   // rotation: phone -> earth frame
            val I = FloatArray(9)   // inclination matrix

            // The result is false while either stored vector is still near zero, since both start
            // as zero arrays. No heading is reported until both sensors have fed enough readings.
            val success = SensorManager.getRotationMatrix(R, I, mGravity, mGeomagnetic)
            if (success) {
                val orientation = FloatArray(3)
                SensorManager.getOrientation(R, orientation)
                azimuth = Math.toDegrees(orientation[0].toDouble()).toFloat()
                // The orientation angle is in -180 to 180 degrees and is shifted into [0, 360), so
                // -90 becomes 270.
                azimuth = (azimuth + 360) % 360

                listener?.onNewAzimuth(azimuth)
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    interface CompassListener {
        fun onNewAzimuth(azimuth: Float)
    }
}
