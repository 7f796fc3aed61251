/*
 * Helpers shared by the window tests. A recursive search of a container tree returns the first
 * component of a type that passes a predicate, and the lookups by name and by button text are
 * built on it. Other helpers poll a condition with a fixed 20-second limit and run code on the
 * Swing event thread. disposeAll calls dispose on every window that Window.getWindows returns.
 */
package test_util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

/**
 * Finds components and windows, and waits for them, for the window tests.
 */
public class Gui {

	/**
	 * Blocks until the runnable has run on the event thread; an exception it throws reaches the
	 * caller wrapped by invokeAndWait.
	 */
	public static void onEdt(Runnable runnable) throws Exception {
		SwingUtilities.invokeAndWait(runnable);
	}

	/**
	 * Clicks later on the event thread, for a button that opens a modal dialog.
	 */
	public static void clickLater(AbstractButton button) {
		SwingUtilities.invokeLater(button::doClick);
	}

	public static <T extends Component> T find(Container root, Class<T> type, Predicate<T> test) {
		// Searches depth first in child order: a matching child wins before its own descendants
		// are looked at, and the first match found ends the search.
		for (Component child : root.getComponents()) {
			if (type.isInstance(child) && test.test(type.cast(child)))
				return type.cast(child);
			// Every Swing component is a Container, so the search descends into all of them, not
			// only panels.
			if (child instanceof Container) {
				T found = find((Container) child, type, test);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	public static <T extends Component> T named(Container root, Class<T> type, String name) {
		return find(root, type, c -> name.equals(c.getName()));
	}

	public static AbstractButton button(Container root, String text) {
		return find(root, AbstractButton.class, b -> text.equals(b.getText()));
	}

	/**
	 * Polls the condition every 50 ms on the calling thread and throws AssertionError once 20
	 * seconds pass without it holding.
	 */
	public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			Thread.sleep(50);
		}
	}

	/**
	 * Waits for a showing window that passes the test.
	 */
	public static Window window(Predicate<Window> test) throws InterruptedException {
		// A one-element array lets the lambda store its result; when several showing windows pass
		// the test, the last one in getWindows order is kept.
		Window[] found = new Window[1];
		waitUntil(() -> {
			for (Window window : Window.getWindows()) {
				if (window.isShowing() && test.test(window))
					found[0] = window;
			}
			return found[0] != null;
		});
		return found[0];
	}

	public static void disposeAll() throws Exception {
		onEdt(() -> {
			for (Window window : Window.getWindows())
				window.dispose();
		});
	}
}
