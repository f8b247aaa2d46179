package listeners;

/**
 * Stand-in for the back-press lambda: gets the callback that the press reached.
 */
public interface BackPressListener {
    Object handleBackPress(Object callback);
}
