// Stand-in for ButterKnife's DebouncingOnClickListener under its obfuscated name (not served on a registry): hands on to butterknife.internal.DebouncingOnClickListener.
package butterknife.a;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public abstract class a_2 extends DebouncingOnClickListener {

    @Override
    public final void doClick(View v) {
        a(v);
    }

    /** Runs for a click that was not dropped. */
    public abstract void a(View v);
}
