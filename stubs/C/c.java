package C;

/**
 * Stand-in for the shared base of the launchers, contracts and bar-appearance controllers:
 * the two setters ask for a light status bar and a light navigation bar, and do nothing unless
 * a controller overrides them.
 */
public abstract class c {
    public void setAppearanceLightStatusBars(boolean light) {
    }

    public void setAppearanceLightNavigationBars(boolean light) {
    }
}
