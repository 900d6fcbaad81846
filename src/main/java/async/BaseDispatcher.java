/*
 * Abstract base that joins a coroutine dispatcher with the Delay capability and declares nothing
 * of its own.
 */
package async;

import coroutines.CoroutineDispatcher;
import coroutines.Delay;

public abstract class BaseDispatcher extends CoroutineDispatcher implements Delay {
}
