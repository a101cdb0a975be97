/*
 * Alpha.value is @Volatile, so any thread can read it. It changes only through set, which always
 * calls onChange after storing.
 */
package app.vpn.ui

/** The cursor's blink: alpha is the cursor's alpha, and each change redraws it. */
class BlinkState(private val onChange: () -> Unit) {
    val alpha = Alpha()

    inner class Alpha {
        @Volatile var value = 0f
            private set

        fun set(value: Float) {
            this.value = value
            onChange()
        }
    }
}
