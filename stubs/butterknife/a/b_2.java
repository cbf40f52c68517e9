// Stand-in for ButterKnife's Utils under its obfuscated name (not served on a registry): hands on to butterknife.internal.Utils.
package butterknife.a;

import android.view.View;

import butterknife.internal.Utils;

public final class b_2 {

    private b_2() {
    }

    /** The view with that id, of that type, else IllegalStateException naming who. */
    public static <T> T a(View source, int id, String who, Class<T> cls) {
        return Utils.a(source, id, who, cls);
    }

    /** The view with that id, else IllegalStateException naming who. */
    public static View a(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    /** The given view as that type, else IllegalStateException naming who. */
    public static <T> T b(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }
}
