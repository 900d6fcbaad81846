/*
 * Holds its own SharedStore constant, a different instance from the one in SharedHelpers.
 */
package app.model;

import app.store.SharedStore;

public interface SharedInstances {
    SharedStore instance = new SharedStore();
}
