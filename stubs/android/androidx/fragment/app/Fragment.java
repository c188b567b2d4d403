/* Stand-in for androidx.fragment (not served to this build): a platform Fragment hosted by a FragmentActivity. */
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {

    public final FragmentActivity requireActivity() {
        FragmentActivity activity = (FragmentActivity) getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }
}
