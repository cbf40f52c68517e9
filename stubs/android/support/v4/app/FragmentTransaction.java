// Stand-in for the support library's FragmentTransaction (not served on a registry): wraps the platform android.app.FragmentTransaction.
package android.support.v4.app;

public class FragmentTransaction {

    private final android.app.FragmentTransaction platform;

    public FragmentTransaction(android.app.FragmentTransaction platform) {
        this.platform = platform;
    }

    /** Replaces what is in the container with the fragment. */
    public FragmentTransaction replace(int containerId, Fragment fragment) {
        platform.replace(containerId, fragment);
        return this;
    }

    /** Commits. */
    public int commit() {
        return platform.commit();
    }
}
