// Stand-in for ButterKnife's internal Utils (the runtime is not used as served): required-view lookups for the _ViewBinding classes.
package butterknife.internal;

import android.view.View;

public final class Utils {

    private Utils() {
    }

    /** The view with that id, of that type, else IllegalStateException naming who. */
    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return castView(findRequiredView(source, id, who), id, who, cls);
    }

    /** The view with that id, else IllegalStateException naming who. */
    public static View findRequiredView(View source, int id, String who) {
        View view = source.findViewById(id);
        if (view == null) {
            throw new IllegalStateException("Required view with ID " + id + " for " + who
                    + " was not found.");
        }
        return view;
    }

    /** The view as that type, else IllegalStateException naming who. */
    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        if (!cls.isInstance(view)) {
            throw new IllegalStateException("View with ID " + id + " for " + who + " was of the wrong type "
                    + (view == null ? "null" : view.getClass().getName()) + ", expected " + cls.getName() + ".");
        }
        return cls.cast(view);
    }
}
