/*
 * Custom View that draws a loading ring and spins it. startAnim runs a repeating ValueAnimator
 * whose value becomes startAngle, and each update invalidates the view so onDraw repaints the arc
 * at the new angle. stopAnim cancels it, and it is also called when the view leaves its window.
 */
package com.xy.loveKeyboard.widgets.Loading

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import kotlin.math.min

/**
 * Loading ring: a faint full circle (view colour) with an arc (bar colour) turning over it.
 */
class LVCircularRing @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val rect = RectF()
    private var viewColor = Color.argb(100, 245, 245, 245)
    private var barColor = Color.WHITE
    private var startAngle = 0f
    private var animator: ValueAnimator? = null

    fun setViewColor(color: Int) {
        viewColor = color
        invalidate()
    }

    fun setBarColor(color: Int) {
        barColor = color
        invalidate()
    }

    fun startAnim() {
        startAnim(1500)
    }

    /**
     * One full turn takes duration ms, repeated until stopAnim.
     */
    fun startAnim(duration: Int) {
        // Cancelling the old animator first keeps only one running, so two calls do not fight over
        // startAngle.
        stopAnim()
        animator = ValueAnimator.ofFloat(0f, 360f).apply {
            this.duration = duration.toLong()
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                startAngle = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    fun stopAnim() {
        animator?.cancel()
        animator = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnim()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The ring fits the smaller side and is centred; the rectangle is inset by half the stroke
        // so the stroke stays inside. For a 200x100 view: size 100, stroke 10, rect from 55,5 to
        // 145,95.
        val size = min(width, height).toFloat()
        val stroke = size / 10f
        paint.strokeWidth = stroke
        rect.set(
            (width - size) / 2f + stroke / 2f,
            (height - size) / 2f + stroke / 2f,
            (width + size) / 2f - stroke / 2f,
            (height + size) / 2f - stroke / 2f
        )
        paint.color = viewColor
        canvas.drawArc(rect, 0f, 360f, false, paint)
        paint.color = barColor
        // The bar sweeps 100 degrees clockwise from startAngle, which is measured from the 3
        // o'clock position.
        canvas.drawArc(rect, startAngle, 100f, false, paint)
    }
}
