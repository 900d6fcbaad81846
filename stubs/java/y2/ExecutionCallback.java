// Stand-in for the module runtime's execution callback (short-named y2): told of an execution's
// result.
package y2;

public interface ExecutionCallback {
    void onResult(Object result);
}
