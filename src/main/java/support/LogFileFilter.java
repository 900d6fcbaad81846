package support;

import com.rensabex.log;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Lets through only the log files, as log.isLogFile names them ("logs_*.txt").
 */
public final class LogFileFilter implements FilenameFilter {
	@Override
	public final boolean accept(File dir, String name) {
		return log.isLogFile(dir, name);
	}
}
