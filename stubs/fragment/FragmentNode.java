// Stand-in for the fragment library's fragment.
package fragment;

public class FragmentNode {
}
