package app.ads

/**
 * Told once when an ad flow is done: a load ended (with or without an ad), a shown ad closed, or a
 * bound native ad was clicked.
 */
fun interface LoadListener {
    fun onDone()
}
