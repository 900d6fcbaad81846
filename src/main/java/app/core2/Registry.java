/*
 * Holds three task queues built at construction, each with a first argument of 0 and its own
 * factory; RegistryProvider holds the shared instance.
 */
package app.core2;

import app.queue.TaskQueue;

public final class Registry implements RegistryProvider {

    public final TaskQueue primaryQueue =  new TaskQueue(0, PrimaryQueueFactory.FACTORY);

    public final TaskQueue secondaryQueue = new TaskQueue(0, SecondaryQueueFactory.FACTORY);

    
    public final TaskQueue tertiaryQueue;
    {
        new TaskQueue(0, AuxiliaryQueueFactory.FACTORY);
        tertiaryQueue = new TaskQueue(0,  TertiaryQueueFactory.FACTORY);
    }
}
