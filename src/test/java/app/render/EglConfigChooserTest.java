package app.render;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

import org.junit.Test;
import org.junit.runner.RunWith;

import com.mibenia.AppRunner;

@RunWith(AppRunner.class)
public class EglConfigChooserTest {
	/** A config with its red, green, blue, alpha, depth and stencil sizes. */
	static final class Config extends EGLConfig {
		final int[] sizes;

		Config(int... sizes) {
			this.sizes = sizes;
		}
	}

	/**
	 * An EGL that offers the given configs and answers their attributes (a plain class: a proxy
	 * would load EGLContext, whose EGL needs the native GL library).
	 */
	static final class Egl implements EGL10 {
		static final List<Integer> ATTRIBUTES = Arrays.asList(EGL_RED_SIZE, EGL_GREEN_SIZE, EGL_BLUE_SIZE, EGL_ALPHA_SIZE, EGL_DEPTH_SIZE, EGL_STENCIL_SIZE);
		final List<Config> configs;

		Egl(Config... configs) {
			this.configs = Arrays.asList(configs);
		}

		@Override
		public boolean eglChooseConfig(EGLDisplay display, int[] spec, EGLConfig[] out, int size, int[] count) {
			count[0] = configs.size();
			if (out != null) {
				configs.toArray(out);
			}
			return true;
		}

		@Override
		public boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value) {
			value[0] = ((Config) config).sizes[ATTRIBUTES.indexOf(attribute)];
			return true;
		}

		// Not used by the chooser.
		public boolean eglCopyBuffers(EGLDisplay d, EGLSurface s, Object p) { return false; }
		public EGLContext eglCreateContext(EGLDisplay d, EGLConfig c, EGLContext s, int[] a) { return null; }
		public EGLSurface eglCreatePbufferSurface(EGLDisplay d, EGLConfig c, int[] a) { return null; }
		public EGLSurface eglCreatePixmapSurface(EGLDisplay d, EGLConfig c, Object p, int[] a) { return null; }
		public EGLSurface eglCreateWindowSurface(EGLDisplay d, EGLConfig c, Object w, int[] a) { return null; }
		public boolean eglDestroyContext(EGLDisplay d, EGLContext c) { return false; }
		public boolean eglDestroySurface(EGLDisplay d, EGLSurface s) { return false; }
		public boolean eglGetConfigs(EGLDisplay d, EGLConfig[] c, int s, int[] n) { return false; }
		public EGLContext eglGetCurrentContext() { return null; }
		public EGLDisplay eglGetCurrentDisplay() { return null; }
		public EGLSurface eglGetCurrentSurface(int r) { return null; }
		public EGLDisplay eglGetDisplay(Object d) { return null; }
		public int eglGetError() { return EGL_SUCCESS; }
		public boolean eglInitialize(EGLDisplay d, int[] v) { return false; }
		public boolean eglMakeCurrent(EGLDisplay d, EGLSurface w, EGLSurface r, EGLContext c) { return false; }
		public boolean eglQueryContext(EGLDisplay d, EGLContext c, int a, int[] v) { return false; }
		public String eglQueryString(EGLDisplay d, int n) { return null; }
		public boolean eglQuerySurface(EGLDisplay d, EGLSurface s, int a, int[] v) { return false; }
		public boolean eglReleaseThread() { return false; }
		public boolean eglSwapBuffers(EGLDisplay d, EGLSurface s) { return false; }
		public boolean eglTerminate(EGLDisplay d) { return false; }
		public boolean eglWaitGL() { return false; }
		public boolean eglWaitNative(int e, Object b) { return false; }
	}

	@Test
	public void choosesExactColourWithEnoughDepthAndStencil() {
		EGLDisplay display = new EGLDisplay() {
		};
		Config noAlpha = new Config(8, 8, 8, 0, 24, 8);
		Config shallow = new Config(8, 8, 8, 8, 16, 8);
		Config noStencil = new Config(8, 8, 8, 8, 24, 0);
		Config deeperColour = new Config(10, 10, 10, 10, 24, 8);
		Config exact = new Config(8, 8, 8, 8, 32, 8);
		EglConfigChooser chooser = new EglConfigChooser(8, 8, 8, 8);
		assertSame(exact, chooser.chooseConfig(new Egl(noAlpha, shallow, noStencil, deeperColour, exact), display));
		assertNull(chooser.chooseConfig(new Egl(noAlpha, shallow, noStencil, deeperColour), display));
		try {
			chooser.chooseConfig(new Egl(), display);
			fail("no config at all must be refused");
		} catch (IllegalArgumentException expected) {
		}
	}
}
