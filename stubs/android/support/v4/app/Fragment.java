// Stand-in for the support library's Fragment (not served on a registry): runs on the platform android.app.Fragment.
package android.support.v4.app;

public class Fragment extends android.app.Fragment {
}
