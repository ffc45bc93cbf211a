package events;

/**
 * Posted on the EventBus when a subscription is bought or restored.
 */
public class PurchaseSuccessEvent {
}
