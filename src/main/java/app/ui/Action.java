package app.ui;

/**
 * A click action of the message dialog's buttons.
 */
public interface Action {
	void run();
}
