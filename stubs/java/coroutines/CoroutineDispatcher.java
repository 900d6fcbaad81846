// Stand-in for kotlinx.coroutines' CoroutineDispatcher, under the name async.BaseDispatcher
// imports: the same dispatcher as async.Dispatcher (a context element that runs blocks).
package coroutines;

import async.Dispatcher;

public abstract class CoroutineDispatcher extends Dispatcher {
}
