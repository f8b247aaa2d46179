package results;

/**
 * Stand-in for a library marker interface; nothing calls through it.
 */
public interface ResultCallback {
}
