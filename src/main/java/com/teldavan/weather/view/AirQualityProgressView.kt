/*
 * Draws a bar filled with a gradient running from green through yellow, orange, red and purple to
 * dark red, with a round white marker placed by the value given to setAqi. The value is capped at
 * the pixel size of the dp_250 dimension and scaled against that same size, so a value equal to it
 * lands at the right edge. setAqi stores the value and requests a redraw, and onDraw rebuilds the
 * gradient each time from the current size.
 */
package com.teldavan.weather.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.teldavan.size.R
import kotlin.math.min

class AirQualityProgressView : View {
    private var paint: Paint? = null
    private var pointPaint: Paint? = null
    private var aqi = 0

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        paint = Paint()
        pointPaint = Paint()
        pointPaint!!.color = Color.WHITE
        pointPaint!!.strokeWidth = context.resources.getDimension(R.dimen.dp_9)
        pointPaint!!.strokeCap = Paint.Cap.ROUND
    }

    fun setAqi(aqi: Int) {
        this.aqi = min(
            aqi.toDouble(),
            resources.getDimension(R.dimen.dp_250).toDouble()
        ).toInt()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Centred at the middle of the left edge with radius equal to the width, so colours change
        // from left to right; null positions space the six colours evenly.
        val shader = RadialGradient(
            0F,
            (getHeight() / 2).toFloat(),
            getWidth().toFloat(),
            intArrayOf(
                Color.rgb(139, 195, 74),
                Color.rgb(255, 239, 59), Color.rgb(255, 152, 0),
                Color.rgb(244, 67, 54), Color.rgb(156, 39, 176),
                Color.rgb(143, 0, 0)
            ), null, Shader.TileMode.CLAMP
        )
        paint!!.shader = shader
        canvas.drawRoundRect(
            0f, 0f,
            width.toFloat(), height.toFloat(),
            resources.getDimension(R.dimen.dp_10),
            resources.getDimension(R.dimen.dp_10),
            paint!!
        )
        // x = width / dp_250 * aqi; with a width of 600 px and dp_250 resolving to 500 px, an aqi
        // of 250 lands at x = 300.
        canvas.drawPoint(
            width / resources.getDimension(
                R.dimen.dp_250
            ) * aqi,
            resources.getDimension(
                R.dimen.dp_5
            ),
            pointPaint!!
        )
    }
}
