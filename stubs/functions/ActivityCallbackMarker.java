package functions;

/**
 * Stand-in for a library marker interface; nothing calls through it.
 */
public interface ActivityCallbackMarker {
}
