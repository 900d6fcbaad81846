/*
 * Exposes two Item values, a source and an item, with no rule between them stated here.
 */
package subscription;

import subscription.contract.Item;

public interface ItemSource {
    Item getSource();

    Item getItem();
}
