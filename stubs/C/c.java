package C;

/**
 * Stand-in for the shared base of the launchers, contracts and bar-appearance controllers:
 * {@code D} asks for a light status bar and {@code C} for a light navigation bar, which do
 * nothing unless a controller overrides them.
 */
public abstract class c {
    public void D(boolean light) {
    }

    public void C(boolean light) {
    }
}
