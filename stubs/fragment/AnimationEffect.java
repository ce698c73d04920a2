// Stand-in for the fragment library's animation effect; its host names the owning operation.
package fragment;

public class AnimationEffect {
    public final Host host;

    public AnimationEffect(FragmentOperation owner) {
        this.host = new Host(owner);
    }

    public static class Host {
        public final FragmentOperation owner;

        public Host(FragmentOperation owner) {
            this.owner = owner;
        }
    }
}
