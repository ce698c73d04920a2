// Stand-in for the fragment library's transition helpers.
package fragment;

public class FragmentTransitions {
    public static final TransitionImpl PLATFORM_IMPL = new TransitionImpl();
}
