/*
 * A View that serves as a one-line text field: its text changes only through setText, which
 * notifies onTextChange and redraws. Gaining focus launches a session job and a blink job in the
 * view's MainScope, and losing focus cancels both. The keyboard's input connection comes from
 * owner's current attachment, and stylus touches become handwriting requests on owner.
 */
package app.vpn.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import app.listener.AttachListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The subscription URL field: draws its text and a blinking cursor itself. While focused it runs
 * a text input session (DetachJob) and the cursor's BlinkLoop; losing focus cancels both.
 */
class ViewAdapter(context: Context) : View(context) {
    var text = ""
        private set
    var onTextChange: ((String) -> Unit)? = null
    var listener: AttachListener? = null
    val owner = StatusOwner()
    val blink = BlinkState { postInvalidate() }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 16 * resources.displayMetrics.density; color = Color.BLACK }
    private val scope = MainScope()
    private var session: Job? = null
    private var blinking: Job? = null

    init {
        isFocusable = true
        isFocusableInTouchMode = true
        isClickable = true
        contentDescription = "URL"
    }

    fun setText(value: String) {
        text = value
        onTextChange?.invoke(value)
        invalidate()
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previous: Rect?) {
        super.onFocusChanged(focused, direction, previous)
        if (focused) {
            session = scope.launch { DetachJob(this@ViewAdapter, RunAttach(listener, owner, this@ViewAdapter)).run() }
            // The previous blink job is handed to the new BlinkLoop before this field is
            // overwritten, so focus loss cancels only the newest job.
            val last = blinking
            blinking = scope.launch { BlinkLoop(last, blink).run() }
        } else {
            session?.cancel()
            blinking?.cancel()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels the session and blink jobs together with the scope; any job launched into it
        // afterwards never starts.
        scope.cancel()
    }

    override fun onCheckIsTextEditor() = true

    /**
     * Null while no session has published an attachment, so the keyboard then gets no connection.
     */
    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? = owner.attachment()?.createInputConnection(outAttrs)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.getToolType(0) == MotionEvent.TOOL_TYPE_STYLUS) owner.requestHandwriting()
        return super.onTouchEvent(event)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // At least a 48 dp touch target.
        val height = maxOf((paint.fontSpacing * 1.5f).toInt(), (48 * resources.displayMetrics.density).toInt()) + paddingTop + paddingBottom
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        // Centres the span from ascent to descent. With height 100, ascent -30 and descent 8, the
        // baseline is (100 - 8 + 30) / 2 = 61, so the glyphs span 31 to 69.
        val baseline = (height - paint.descent() - paint.ascent()) / 2
        val x = paddingLeft.toFloat()
        canvas.drawText(text, x, baseline, paint)
        if (!isFocused) return
        val cursor = x + paint.measureText(text)
        // Alpha 0..1 maps to 0..255, so 0.5 gives 127; only the cursor is drawn with it.
        paint.alpha = (blink.alpha.value * 255).toInt()
        canvas.drawRect(cursor, baseline + paint.ascent(), cursor + 2 * resources.displayMetrics.density, baseline + paint.descent(), paint)
        paint.alpha = 255
    }
}
