// Stand-in for kotlinx.coroutines' DisposableHandle: frees what a registration holds.
package coroutines;

public interface Disposable {
    void dispose();
}
