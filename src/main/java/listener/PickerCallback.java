package listener;

/**
 * The listener a picker's options carry; its callers need no method of it.
 */
public interface PickerCallback {
}
