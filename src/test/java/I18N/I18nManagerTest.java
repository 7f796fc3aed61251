package I18N;

import static org.junit.Assert.assertEquals;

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

	@After
	public void backToTheShippedBundles() {
		I18nManager.getInstance().setBundlePath("");
		I18nManager.getInstance().setLocale(Locale.US);
		I18nManager.getInstance().initialize();
	}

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
		// The shipped bundles are found first, so these are French ones beside them.
		bundle(folder, "resources/I18N/labels/LabelBundle_fr", "name", "Business name");
		bundle(folder, "resources/I18N/usual_labels/UsualLabelsBundle", "name", "Usual name", "ok", "OK");
		bundle(folder, "resources/I18N/messages/MessageBundle_fr", "hello", "Hello ${name}, ${who} and ${none}",
				"count", "${n} files");
		I18nManager manager = I18nManager.getInstance();
		manager.setBundlePath(folder.getPath());
		manager.setLocale(Locale.FRENCH);
		manager.initialize();

		assertEquals("Business name", manager.getLabel("name"));
		assertEquals("OK", manager.getLabel("ok"));
		assertEquals("#missing#", manager.getLabel("missing"));
		assertEquals("Hello Business name, ${who} and ${none}", manager.getMessage("hello"));
		HashMap<String, String> replacements = new HashMap<String, String>();
		replacements.put("who", "you");
		replacements.put("n", "3");
		assertEquals("Hello Business name, you and ${none}", manager.getMessage("hello", replacements));
		assertEquals("3 files", manager.getMessage("count", replacements));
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
		assertEquals(new SimpleDateFormat("dd MMMM yyyy").format(date), manager.formatDateWithMonthAsText(date));
		assertEquals(new SimpleDateFormat("EEEE dd MMMM yyyy").format(date),
				manager.formatDateWithDayAndMonthAsText(date));
		assertEquals("________", manager.formatDate(null));
		assertEquals("MARCH", manager.getMonthText(3));
	}
}
