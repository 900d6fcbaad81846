package app.hooks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;

import com.mibenia.AppRunner;

@RunWith(AppRunner.class)
public class FileUtilsTest {
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	private File zip(String... entries) throws IOException {
		File file = temp.newFile();
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
			for (String name : entries) {
				out.putNextEntry(new ZipEntry(name));
				if (!name.endsWith("/")) {
					out.write(name.getBytes(StandardCharsets.UTF_8));
				}
				out.closeEntry();
			}
		}
		return file;
	}

	@Test
	public void unzipWritesInsideTheFolderAndRefusesEntriesOutsideIt() throws IOException {
		File out = new File(temp.getRoot(), "out");
		FileUtils.unzip(zip("empty/", "a/b/c.txt"), out);
		assertTrue(new File(out, "empty").isDirectory());
		assertEquals("a/b/c.txt", new String(Files.readAllBytes(new File(out, "a/b/c.txt").toPath()), StandardCharsets.UTF_8));
		assertEquals(1, FileUtils.countFiles(out));

		// A parent step, and a sibling folder whose name starts with the target's name.
		for (String evil : new String[]{"../evil.txt", "../out2/evil.txt"}) {
			try {
				FileUtils.unzip(zip("ok.txt", evil), out);
				fail(evil);
			} catch (IOException expected) {
				assertTrue(expected.getMessage(), expected.getMessage().contains(evil));
			}
		}
		assertFalse(new File(temp.getRoot(), "evil.txt").exists());
		assertFalse(new File(temp.getRoot(), "out2").exists());
	}
}
