package json;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;

import com.mibenia.AppRunner;

@RunWith(AppRunner.class)
public class JsonStringWriterTest {
	@Test
	public void escapesQuotesBackslashesAndControlCharacters() {
		JsonStringWriter writer = new JsonStringWriter();
		writer.writeChar('[');
		writer.writeString("plain é~");
		writer.writeChar(',');
		writer.writeString("a\"b\\c\nd\te\r\b\f\u0001\u001f/");
		writer.writeRaw("");
		writer.writeChar(',');
		writer.writeLong(-42L);
		writer.writeChar(']');
		assertEquals("[\"plain é~\",\"a\\\"b\\\\c\\nd\\te\\r\\b\\f\\u0001\\u001f/\",-42]", writer.toString());
	}

	@Test
	public void bufferGrowsWhileEscapesLengthenTheText() {
		JsonStringWriter writer = new JsonStringWriter();
		StringBuilder value = new StringBuilder();
		StringBuilder expected = new StringBuilder("\"");
		for (int i = 0; i < 300; i++) {
			value.append(i % 2 == 0 ? '\u0002' : '"');
			expected.append(i % 2 == 0 ? "\\u0002" : "\\\"");
		}
		expected.append('"');
		writer.writeString(value.toString());
		String raw = new String(new char[5000]).replace('\0', 'x');
		writer.writeRaw(raw);
		expected.append(raw);
		assertEquals(expected.toString(), writer.toString());
		assertEquals(expected.length(), writer.getLength());
	}
}
