package app.flags

/** Switches for optional behaviour. */
object FeatureFlags {
    /** Collect stylus handwriting requests while the URL field has a text input session. */
    @JvmField var statusCollectionEnabled = true
}
