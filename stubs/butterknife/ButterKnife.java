// Stand-in for ButterKnife's runtime entry point (not used as served): builds the target's <Class>_ViewBinding found beside it.
package butterknife;

import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Unlike ButterKnife, which caches bindings and falls back to a superclass's binding or an empty
 * Unbinder, this stub needs the target's own _ViewBinding class and throws otherwise.
 */
public final class ButterKnife {

    private ButterKnife() {
    }

    public static Unbinder bind(Object target, View source) {
        String name = target.getClass().getName() + "_ViewBinding";
        try {
            Class<?> binding = Class.forName(name, true, target.getClass().getClassLoader());
            for (Constructor<?> constructor : binding.getConstructors()) {
                Class<?>[] types = constructor.getParameterTypes();
                if (types.length == 2 && types[0].isAssignableFrom(target.getClass())
                        && types[1] == View.class) {
                    return (Unbinder) constructor.newInstance(target, source);
                }
            }
            throw new RuntimeException("No constructor (" + target.getClass().getName() + ", View) in " + name);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new RuntimeException("Unable to create binding " + name, cause);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to create binding " + name, e);
        }
    }
}
