package image.loader;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * InputStream wrapper providing correct skip method.
 *
 */
public class FullSkipInputStream extends FilterInputStream {

	public FullSkipInputStream(InputStream in) {
		super(in);
	}

	/**
	 * Skip <i>n</i> bytes of input.
	 */
	@Override
	public long skip(long n) throws IOException {
		// Loops until n bytes are skipped or the stream ends. When the wrapped skip returns 0, one
		// byte is read to tell a stall from end of stream. n <= 0 returns 0.
		long totalSkipCount = 0L;
		long skipCountOnce = 0L;
		while (totalSkipCount < n) {
			skipCountOnce = in.skip(n - totalSkipCount);
			// failed to skip first or rest bytes
			if (skipCountOnce == 0L) {
				// skip at least one byte per once
				skipCountOnce = (read() >= 0) ? 1L : 0L;
				// read operation was failed
				if (skipCountOnce == 0L) {
					break;
				}
			}
			totalSkipCount += skipCountOnce;
		}
		return totalSkipCount;
	}
}
