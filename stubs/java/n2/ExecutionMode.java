// Stand-in for the module runtime's execution mode (short-named n2).
package n2;

public enum ExecutionMode {
    SYNC,
    ASYNC
}
