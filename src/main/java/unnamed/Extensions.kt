package unnamed

import android.view.View
import com.welvenix.binidngadapters.OnSingleClickListener

/** Clicks go through [OnSingleClickListener], so a double tap acts once. */
fun View.setDebounceClickListener(listener: View.OnClickListener) {
    setOnClickListener(OnSingleClickListener(listener))
}

fun View.doGone() {
    visibility = View.GONE
}

fun View.doVisible() {
    visibility = View.VISIBLE
}
