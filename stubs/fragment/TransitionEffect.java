// Stand-in for the fragment library's transition effect.
package fragment;

import collection.ElementMap;

public class TransitionEffect {
    public final ElementMap sharedElements;

    public TransitionEffect(ElementMap sharedElements) {
        this.sharedElements = sharedElements;
    }
}
