/*
 * Checks the form panel's GridBag layout. In the default mode a row puts its label and field side
 * by side, followed by a tooltip label. UP_DOWN puts the field on the grid row below its label,
 * spanning two columns. A checkable section ties the enabled state of the rows added between open
 * and close to its check box, and those rows start disabled. Rows added after the section is
 * closed are not affected.
 */
package widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.Test;

import test_util.Gui;

public class JFormPanelTest {

	/**
	 * Reads the constraints the panel registered for a child; the cast requires the panel to keep
	 * a GridBagLayout.
	 */
	private static GridBagConstraints cell(JFormPanel form, JComponent component) {
		return ((GridBagLayout) form.getLayout()).getConstraints(component);
	}

	@Test
	public void rowsInBothModesWithSeparatorsAndTips() {
		JFormPanel form = new JFormPanel();
		form.addSeparator("Identity");
		JTextField name = new JTextField();
		form.addRow("Name", name, 0, "the full name");
		form.setRowingMode(JFormPanel.UP_DOWN);
		JTextField notes = new JTextField();
		form.addRow("Notes:", notes);
		form.addExplanation("Read this");
		form.closeForm();

		// addRow was given 'Name' and the label reads 'Name:', so a colon is appended, while
		// 'Notes:', which already had one, is found unchanged.
		JLabel nameLabel = Gui.find(form, JLabel.class, l -> "Name:".equals(l.getText()));
		// Column 0 is left free in this mode: the label is at 1, the field at 2 and the tip at 3.
		assertEquals(1, cell(form, nameLabel).gridx);
		assertEquals(2, cell(form, name).gridx);
		assertEquals(cell(form, nameLabel).gridy, cell(form, name).gridy);
		JLabel tip = Gui.find(form, JLabel.class, l -> l.getToolTipText() != null);
		// The tip text passed to addRow is wrapped in html tags.
		assertEquals("<html>the full name</html>", tip.getToolTipText());
		assertEquals(3, cell(form, tip).gridx);

		JLabel notesLabel = Gui.find(form, JLabel.class, l -> "Notes:".equals(l.getText()));
		assertEquals(cell(form, notesLabel).gridy + 1, cell(form, notes).gridy);
		assertEquals(2, cell(form, notes).gridwidth);
		// Explanations are wrapped in html and body tags.
		assertNotNull(Gui.find(form, JLabel.class, l -> "<html><body>Read this</body></html>".equals(l.getText())));
		assertNotNull(Gui.find(form, JLabel.class, l -> "Identity".equals(l.getText())));
	}

	@Test
	public void checkBoxOfASectionEnablesItsRows() {
		JFormPanel form = new JFormPanel();
		JCheckBox proxy = new JCheckBox();
		form.openCheckableSection(proxy, "Use a proxy");
		JTextField host = new JTextField();
		form.addRow("Host", host);
		form.closeChekableSection();
		JTextField other = new JTextField();
		form.addRow("Other", other);

		assertFalse(host.isEnabled());
		proxy.doClick();
		assertTrue(host.isEnabled());
		proxy.doClick();
		assertFalse(host.isEnabled());
		assertTrue(other.isEnabled());

		// The same enable and disable behaviour holds for a section opened in UP_DOWN mode.
		form.setRowingMode(JFormPanel.UP_DOWN);
		JCheckBox mail = new JCheckBox();
		form.openCheckableSection(mail, "Mail");
		JTextField server = new JTextField();
		form.addRow("Server", server);
		form.closeChekableSection();
		assertFalse(server.isEnabled());
		mail.doClick();
		assertTrue(server.isEnabled());
	}
}
