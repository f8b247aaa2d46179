package listeners;

/**
 * Stand-in for the activity-result callback: gets the parsed result of a launch.
 */
public interface ActivityResultListener {
    void onActivityResult(Object result);
}
