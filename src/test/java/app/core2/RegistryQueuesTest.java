/*
 * Checks that a Registry's primaryQueue runs posted tasks in order on its own thread and keeps
 * going after one throws. A last task counts down a latch, so the wait proves every task before it
 * has run.
 */
package app.core2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** Job 21: a registry queue runs its tasks in order, and one that throws does not stop the rest. */
public class RegistryQueuesTest {
	@Test
	public void aFailingTaskDoesNotStopTheTasksAfterIt() throws Exception {
		Registry registry = new Registry();
		// Tasks run on the queue's thread while the test reads the list, so a thread-safe list is
		// used.
		List<String> ran = new CopyOnWriteArrayList<>();
		CountDownLatch done = new CountDownLatch(1);
		registry.primaryQueue.post(() -> ran.add("s1"));
		registry.primaryQueue.post(() -> {
			ran.add("s2 fails");
			throw new IllegalStateException("s2");
		});
		registry.primaryQueue.post(() -> ran.add("s3"));
		// post returns true when the task is accepted; the latch is released only once the queue
		// has got past the failing task.
		assertTrue(registry.primaryQueue.post(done::countDown));
		// On timeout, the message includes how many tasks are still queued.
		assertTrue("still queued " + registry.primaryQueue.size(), done.await(10, TimeUnit.SECONDS));
		assertEquals(List.of("s1", "s2 fails", "s3"), ran);
	}
}
