// Stand-in for the support library's FragmentActivity (not served on a registry): runs on the platform android.app.Activity.
package android.support.v4.app;

public class FragmentActivity extends android.app.Activity {

    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }
}
