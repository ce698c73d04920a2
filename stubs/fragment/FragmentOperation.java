// Stand-in for the fragment library's special-effects operation.
package fragment;

import java.util.ArrayList;
import java.util.List;

public class FragmentOperation {
    public final FragmentNode fragment;
    public final List<AnimationEffect> applied = new ArrayList<>();

    public FragmentOperation(FragmentNode fragment) {
        this.fragment = fragment;
    }

    public void apply(AnimationEffect effect) {
        applied.add(effect);
    }
}
