// Stand-in for Play asset delivery: one unit of the library's pack extractor work, for one session.
package extraction;

public class ExtractionTask {
    public final int sessionId;

    public ExtractionTask(int sessionId) {
        this.sessionId = sessionId;
    }
}
