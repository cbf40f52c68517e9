// Stand-in for ButterKnife's DebouncingOnClickListener (the runtime is not used as served): drops a second click that comes in quick succession.
package butterknife.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class DebouncingOnClickListener implements View.OnClickListener {

    private static final Runnable ENABLE_AGAIN = new Runnable() {
        @Override
        public void run() {
        }
    };

    private static Handler main;

    @Override
    public final void onClick(View v) {
        Looper looper = Looper.getMainLooper();
        if (main == null || main.getLooper() != looper) {
            main = new Handler(looper);
        }
        // Clicks stay off while the re-enable posted by the last accepted click has not run yet;
        // if the queue is cleared, the pending mark goes with it.
        if (main.hasCallbacks(ENABLE_AGAIN)) {
            return;
        }
        main.post(ENABLE_AGAIN);
        doClick(v);
    }

    public abstract void doClick(View v);
}
