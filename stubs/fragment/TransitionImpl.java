// Stand-in for the fragment library's platform transition implementation.
package fragment;

public class TransitionImpl extends TransitionHelper {
}
