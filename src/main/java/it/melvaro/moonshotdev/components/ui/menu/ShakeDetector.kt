/*
 * Watches the accelerometer and asks a menu delegate to open the menu when the device is shaken
 * hard enough. openMenu registers this object as a sensor listener and closeMenu unregisters it,
 * so readings arrive only between those calls. Each accepted reading is compared with the previous
 * one through the shared lastX/lastY/lastZ and lastShakeTime fields. The delegate is notified only
 * when touch exploration is off.
 */
package it.melvaro.moonshotdev.components.ui.menu

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.accessibility.AccessibilityManager

class ShakeDetector(context: Context) : SensorEventListener, MenuLauncher {
	
        var listener: MenuLauncher.MenuDelegate? = null
                private set
        private var lastShakeTime: Long = 0
	
        private var lastX: Float = 0.toFloat()
        private var lastY: Float = 0.toFloat()
        private var lastZ: Float = 0.toFloat()
	
        /**
         * Speed units are those computed in onSensorChanged, meaning summed axis change per
         * millisecond times 10000.
         */
        var threshold: Int = 2000
                private set
	
        private val sensorManager: SensorManager
        private val accessibilityManager: AccessibilityManager
	
        init {
                sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
                accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
		
                accessibilityManager.isTouchExplorationEnabled()
        }
	
        /**
         * Registers this object as a listener for the device's accelerometer. Without one, nothing
         * is registered and the menu never triggers.
         */
        override fun openMenu() {
                val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
                accelerometer?.let {
                        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL)
                }
        }
	
        override fun closeMenu() {
                val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
                accelerometer?.let {
                        sensorManager.unregisterListener(this, accelerometer)
                }
        }
	
        override fun setDelegate(delegate: MenuLauncher.MenuDelegate?) {
                listener = delegate
        }
	
        override fun onSensorChanged(event: SensorEvent?) {
                event?.let {
                        val sensorType = it.sensor.type
                        when (sensorType) {
                                Sensor.TYPE_ACCELEROMETER -> {
                                        val now = System.currentTimeMillis()
                                        val timeDiff = now - lastShakeTime
					
                                        // Readings closer than 100 ms to the last accepted one are
                                        // dropped without updating the stored values.
                                        if (timeDiff > 100) {
                                                lastShakeTime = now
						
                                                val xValue = it.values[0]
                                                val yValue = it.values[1]
                                                val zValue = it.values[2]
						
                                                // The axis deltas are summed with sign before abs,
                                                // so opposite changes cancel out. Example: deltas of
                                                // 1, 0.5 and 0.5 over 200 ms give 2/200*10000 = 100,
                                                // below the 2000 default. The first reading compares
                                                // against zeros across a time gap since epoch 0, so
                                                // its speed is near zero.
                                                val speed = Math.abs(xValue - lastX + (yValue - lastY) + (zValue - lastZ)) / timeDiff * 10000
                                                if (speed > threshold && !accessibilityManager.isTouchExplorationEnabled()) listener?.onMenuRequested()
						
                                                lastX = xValue
                                                lastY = yValue
                                                lastZ = zValue
                                        }
                                }
                        }
                }
        }
	
        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {	}
}
