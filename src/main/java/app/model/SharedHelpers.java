/*
 * Exposes one SharedStore, created when the interface initializes, to every implementer.
 */
package app.model;

import app.store.SharedStore;

public interface SharedHelpers{
    SharedStore helper = new SharedStore();
}
