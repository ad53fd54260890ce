package app.request

import android.os.Looper
import android.view.View
import androidx.annotation.UiThread
import androidx.lifecycle.LifecycleObserver
import coil.request.ViewTargetRequestDelegate
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class ViewTargetRequestManager(view:View) : View.OnAttachStateChangeListener{

    private var current: RequestDisposable? = null
   var job: Job? = null
    var delegate: ViewTargetRequestDelegate? = null

    /** Set to true when the request is re-enqueued on attach, so [track] keeps the current disposable. */
    private var restartPending = false




    /**
     * Synchronized so concurrent calls don't race on current and restartPending.
     */
    @Synchronized
    fun track(job: Deferred<ImageResult>): RequestDisposable {
        val current = this.current

        // Short circuit if we want to enqueue the same request on the same (main) thread.
        if (current != null && Looper.myLooper() == Looper.getMainLooper() && restartPending) {
            // The disposable is reused once per attach; clearing the flag makes the next call
            // create a new one.
            restartPending = false
            current.job = job
            return current
        }

        // Cancels any pending dispose so it can't clear the delegate after a new request starts.
        this.job?.cancel()
        this.job = null

        // Update the current disposable.
        return RequestDisposable(job).also { this.current = it }
    }

    /** Clear any references to the current viewTarget. */
    @Synchronized
    fun dispose() {
        job?.cancel()
        // Cleanup runs on the main thread, at once if already on it.
        job = GlobalScope.launch(Dispatchers.Main.immediate) {
            delegate?.let {
                it.job.cancel()
                val target = it.target
                if (target is LifecycleObserver) it.lifecycle.removeObserver(target)
                it.lifecycle.removeObserver(it)
            }
            delegate = null
        }
    }

    @UiThread
    override fun onViewDetachedFromWindow(v: View) {
        delegate?.let {
            it.job.cancel()
            val target = it.target
            if (target is LifecycleObserver) it.lifecycle.removeObserver(target)
            it.lifecycle.removeObserver(it)
        }
    }

    @UiThread
    override fun onViewAttachedToWindow(v: View) {
        // Re-enqueue the request.
        delegate?.let {
            // Set before enqueue so a track call on the main thread keeps the current disposable.
            restartPending = true
            it.imageLoader.enqueue(it.initialRequest)
        }
    }

}
