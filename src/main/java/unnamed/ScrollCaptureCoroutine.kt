package unnamed

import android.graphics.Rect
import android.view.ScrollCaptureSession

import java.util.function.Consumer

class ScrollCaptureCoroutine(
    val handler: ScrollCaptureHandler,
    val session: ScrollCaptureSession,
    val rect: Rect,
    val consumer: Consumer<Any?>
) {
    /**
     * Hands the rect to the handler as IntBounds and passes the returned bounds back to the
     * consumer as a Rect.
     */
    suspend fun capture() {
        val bounds = handler.captureArea(
            session,
            IntBounds((rect).left, (rect).top, (rect).right, (rect).bottom)
        ) as IntBounds
        (consumer).accept(BoundsConversions.toRect(bounds))
    }
}
