package subscription.contract;

/**
 * An item that an ItemSource offers; it has no members of its own.
 */
public interface Item {
}
