/*
 * Draws a temperature bar along the top edge: a gray line across the full width, a coloured
 * segment from currentMin to currentMax, and a white dot at the current temperature. setValue
 * stores all five values and requests a redraw; onDraw maps each temperature t to x = width / (max
 * - min) * (t - min).
 */
package com.teldavan.weather.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class TemperatureChart @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {
    private val linePaint = Paint()
    private val pointPaint = Paint()

    private var max = 0
    private var min = 0
    private var currentMin = 0
    private var currentMax = 0

    private var currentTemperature = 0

    init {
        initializePaints()
    }

    private fun initializePaints() {
        linePaint.strokeWidth = 10f
        linePaint.strokeCap = Paint.Cap.ROUND

        pointPaint.color = Color.WHITE
        pointPaint.strokeWidth = 5f
        pointPaint.strokeCap = Paint.Cap.ROUND
    }

    fun setValue(min: Int, max: Int, currentMin: Int, currentMax: Int, currentTemperature: Int) {
        this.min = min
        this.max = max
        this.currentMin = currentMin
        this.currentMax = currentMax
        this.currentTemperature = currentTemperature
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        linePaint.color = Color.GRAY

        canvas.drawLine(0f, 0f, width.toFloat(), 0f, linePaint)

        // Example: min 10, max 30 and width 400 give 20 px per degree, so currentMin 15 maps to x
        // = 100 and currentMax 25 to x = 300.
        val range = (max - min).toFloat()

        linePaint.color = getTemperatureColor(currentMax)
        canvas.drawLine(
            width / range * ((currentMin) - min), 0f,
            width / range * ((currentMax) - min), 0f, linePaint
        )
        // A value of -100 or below hides the dot.
        if (currentTemperature > -100) {
            canvas.drawPoint(
                width / range * (currentTemperature - min),
                0f, pointPaint
            )
        }
    }

    /**
     * Green within min..currentMin, else yellow within currentMin..currentTemperature, else red;
     * called with currentMax, it is red whenever currentMax exceeds both currentMin and
     * currentTemperature.
     */
    private fun getTemperatureColor(temperature: Int): Int {
        if (temperature in min..currentMin) {
            return Color.GREEN
        } else if (temperature in currentMin..currentTemperature) {
            return Color.YELLOW
        }
        return Color.RED
    }
}
