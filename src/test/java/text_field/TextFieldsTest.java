/*
 * Checks the three mediator-aware text components side by side. Each one forwards its whole
 * current text to the mediator after setText, an insert and a remove. Each constructor caps the
 * length at 256 characters unless a smaller limit is given.
 */
package text_field;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.text.JTextComponent;

import org.junit.Test;

public class TextFieldsTest {

	@Test
	public void fieldsWithAMediatorTakeTextAndReportEachChange() throws Exception {
		List<String> changes = new ArrayList<String>();
		// The mediator is a lambda that records each text it receives, so the list shows one entry
		// per reported change.
		TextField_Mediator mediator = changes::add;
		JTextComponent[] fields = { new CJTextField(10, mediator), new CJPasswordField(10, mediator),
				new Mediator_TextField(10, mediator) };
		for (JTextComponent field : fields) {
			changes.clear();
			field.setText("abc");
			field.getDocument().insertString(3, "d", null);
			field.getDocument().remove(0, 1);
			assertEquals(Arrays.asList("abc", "abcd", "bcd"), changes);
		}
	}

	@Test
	public void everyConstructorCapsTheLength() throws Exception {
		TextField_Mediator mediator = text -> { };
		char[] text = new char[257];
		Arrays.fill(text, 'x');
		String tooLong = new String(text);
		JTextComponent[] fields = { new CJTextField(10), new CJTextField(10, "a"),
				new CJTextField(10, mediator, "a"), new CJPasswordField(10),
				new CJPasswordField(10, mediator, "a"), new Mediator_TextField(10, "a"),
				new Mediator_TextField(10, mediator, "a") };
		for (JTextComponent field : fields) {
			// A 257-character text is refused as a whole, leaving the field empty, while the
			// 256-character text is accepted.
			field.setText(tooLong);
			assertEquals("", field.getText());
			field.setText(tooLong.substring(1));
			assertEquals(256, field.getText().length());
		}
		// The int second argument sets a limit of 3, so a fourth character is dropped until
		// setMaximumCharField raises the limit to 4.
		CJTextField capped = new CJTextField(10, 3);
		capped.setText("abc");
		capped.getDocument().insertString(3, "d", null);
		assertEquals("abc", capped.getText());
		capped.setMaximumCharField(4);
		capped.getDocument().insertString(3, "d", null);
		assertEquals("abcd", capped.getText());
	}
}
