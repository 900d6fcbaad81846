// Stand-in for a work library's unit of work: a body run once by the host's scheduler.
package work;

public class WorkItem implements Runnable {
    private final Runnable body;

    public WorkItem(Runnable body) {
        this.body = body;
    }

    @Override
    public void run() {
        body.run();
    }
}
