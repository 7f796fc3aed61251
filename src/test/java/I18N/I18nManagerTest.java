/*
 * Tests I18nManager, a singleton whose bundle path, locale and loaded bundles carry over from one
 * test to the next. One test writes temporary bundles to check how labels fall back and how
 * message placeholders are filled. The other reads the shipped bundles and checks the date and
 * month formats. The @After method points the manager back at the shipped bundles in US English,
 * so a later test doesn't read the temporary ones.
 */
package I18N;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Properties;

import org.junit.After;
import org.junit.Test;

public class I18nManagerTest {

	/**
	 * A bundle path keeps its loader, so the shipped bundles are read back from their own folder.
	 */
	@After
	public void backToTheShippedBundles() throws Exception {
		// The shipped bundles sit under the folder or jar the I18nManager class was loaded from.
		I18nManager.getInstance().setBundlePath(
				new File(I18nManager.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath());
		I18nManager.getInstance().setLocale(Locale.US);
		I18nManager.getInstance().initialize();
	}

	/**
	 * Writes the key, value pairs as folder/path.properties, making the parent folders as needed.
	 * The pairs come in twos, so an odd count fails on the last key.
	 */
	private static void bundle(File folder, String path, String... pairs) throws Exception {
		File file = new File(folder, path + ".properties");
		file.getParentFile().mkdirs();
		Properties properties = new Properties();
		for (int i = 0; i < pairs.length; i += 2)
			properties.setProperty(pairs[i], pairs[i + 1]);
		OutputStream out = new FileOutputStream(file);
		properties.store(out, null);
		out.close();
	}

	@Test
	public void labelsFallBackFromBusinessToUsualToTheId() throws Exception {
		File folder = Files.createTempDirectory("bundles").toFile();
		bundle(folder, "resources/I18N/labels/LabelBundle", "name", "Business name", "software.name", "My program");
		bundle(folder, "resources/I18N/labels/LabelBundle_fr", "name", "Nom");
		bundle(folder, "resources/I18N/usual_labels/UsualLabelsBundle", "name", "Usual name", "ok", "OK");
		bundle(folder, "resources/I18N/messages/MessageBundle", "hello", "Hello ${name}, ${who} and ${none}",
				"count", "${n} files");
		I18nManager manager = I18nManager.getInstance();
		manager.setBundlePath(folder.getPath());
		// French is chosen so that LabelBundle_fr takes part in the lookup.
		manager.setLocale(Locale.FRENCH);
		manager.initialize();

		// The French bundle's "Nom" wins over the base label bundle and the usual labels bundle.
		assertEquals("Nom", manager.getLabel("name"));
		assertEquals("My program", manager.getLabel("software.name"));
		// Found only in the usual labels bundle, so "OK" shows that bundle is searched after the
		// business labels.
		assertEquals("OK", manager.getLabel("ok"));
		assertEquals("#missing#", manager.getLabel("missing"));
		// With no replacements, ${name} is filled from the label "name", while unknown
		// placeholders stay as written.
		assertEquals("Hello Nom, ${who} and ${none}", manager.getMessage("hello"));
		HashMap<String, String> replacements = new HashMap<String, String>();
		replacements.put("who", "you");
		replacements.put("n", "3");
		assertEquals("Hello Nom, you and ${none}", manager.getMessage("hello", replacements));
		assertEquals("3 files", manager.getMessage("count", replacements));
		// A replacement holding a dollar sign must come through literally.
		replacements.put("n", "$3");
		assertEquals("$3 files", manager.getMessage("count", replacements));
		// A missing message comes back as its key in angle brackets, whereas a missing label comes
		// back between hash signs.
		assertEquals("<absent>", manager.getMessage("absent"));
	}

	@Test
	public void shippedBundlesAndDateFormats() throws Exception {
		I18nManager manager = I18nManager.getInstance();
		manager.initialize();
		assertEquals("Licence", manager.getMessage("dialog.licence.title"));
		assertEquals("Register your copy of Software, then enter the licence key you receive.",
				manager.getMessage("dialog.licence.cartouch"));
		Date date = new SimpleDateFormat("yyyy-MM-dd").parse("2026-03-05");
		// The expected strings are built with US-locale formatters, since @After leaves the
		// manager in Locale.US.
		assertEquals(new SimpleDateFormat("dd MMMM yyyy", Locale.US).format(date), manager.formatDateWithMonthAsText(date));
		assertEquals(new SimpleDateFormat("EEEE dd MMMM yyyy", Locale.US).format(date),
				manager.formatDateWithDayAndMonthAsText(date));
		assertEquals("________", manager.formatDate(null));
		assertTrue(manager.formatDateWithMonthAsTextAndHour(
				new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2026-03-05 15:00")).endsWith("15:00:00"));
		// Month numbers start at 1 here: 3 gives "MARCH".
		assertEquals("MARCH", manager.getMonthText(3));
	}
}
