/*
 * Checks the Apple Silicon provider against the Intel one: both are found through ServiceLoader,
 * the M1 class loaded by a separate class loader must return URLs from its own files only, and a
 * lookup from another package gets only null slots.
 */
package edu.renmefen.ses.vtkjavanativelibs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import edu.renmefen.ses.vtkjavanativelibs.impl.VtkNativeLibrariesImplMacOS_M1;
import edu.renmefen.ses.vtkjavanativelibs.impl.VtkNativeLibrariesImplMacOS_x86_64;

import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedList;
import java.util.List;
import java.util.ServiceLoader;

import org.junit.Test;

public class VtkNativeLibrariesMacOS_M1Test
{
	/**
	 * Implementation package as a folder path; copy() puts files here under each jar root so that
	 * resource lookups find them there.
	 */
	private static final String RESOURCES = "edu/renmefen/ses/vtkjavanativelibs/impl";

	@Test
	public void appleSiliconProviderIsFoundBesideTheIntelOne()
	{
		List<String> platforms = new LinkedList<>();
		VtkNativeLibrariesImpl provider = null;
		// If several providers list mac_aarch64 the last wins; if none does, provider stays null
		// and getName below throws a NullPointerException.
		for (VtkNativeLibrariesImpl candidate : ServiceLoader.load(VtkNativeLibrariesImpl.class))
		{
			platforms.addAll(candidate.getSupportedPlatforms());
			if (candidate.getSupportedPlatforms().contains("mac_aarch64"))
				provider = candidate;
		}
		assertTrue(platforms.contains("mac_x86_64"));
		assertEquals("VtkNativeLibrariesMacOS_M1", provider.getName());
		List<URL> vtk = provider.getVtkLibraries();
		assertEquals(228, vtk.size());
		assertFalse(vtk.contains(null));
		assertFalse(provider.getJoglLibraries().contains(null));
	}

	/**
	 * Lays the two modules' files out in folders named like their jars, the x86-64 one first on a
	 * class path of its own, as the host sees them.
	 */
	@Test
	public void namesFoundInTheX86JarPointIntoTheM1Jar() throws Exception
	{
		Path jars = Files.createTempDirectory("jars");
		Path x86 = copy(new VtkNativeLibrariesImplMacOS_x86_64(), jars.resolve("vtk-java-macos-x86-64"));
		Path m1 = copy(new VtkNativeLibrariesImplMacOS_M1(), jars.resolve("vtk-java-macos-m1"));
		URL[] classPath = {x86.toUri().toURL(), m1.toUri().toURL(),
				VtkNativeLibrariesImplMacOS_M1.class.getProtectionDomain().getCodeSource().getLocation(),
				VtkNativeLibrariesImpl.class.getProtectionDomain().getCodeSource().getLocation()};
		// With a null parent the loader sees only these four locations, so the M1 class and its
		// interface both come from here.
		try (URLClassLoader loader = new URLClassLoader(classPath, null))
		{
			// These classes differ from the test's own, so a cast to VtkNativeLibrariesImpl would
			// throw ClassCastException; methods are called by reflection instead.
			Object provider = loader.loadClass(VtkNativeLibrariesImplMacOS_M1.class.getName()).getConstructor().newInstance();
			for (String method : new String[] {"getJoglLibraries", "getVtkLibraries"})
				for (Object url : (List<?>) provider.getClass().getMethod(method).invoke(provider))
				{
					// Each URL must lie under the M1 folder even though the x86 folder is searched
					// first; opening it proves the file exists.
					assertTrue(url.toString(), ((URL) url).getPath().startsWith(m1.toUri().getPath()));
					((URL) url).openStream().close();
				}
		}
	}

	@Test
	public void missingNamesLeaveNullInTheirSlots()
	{
		// Subclasses in this package resolve the names against this package, which holds none
		List<URL> vtk = new VtkNativeLibrariesImplMacOS_x86_64() {}.getVtkLibraries();
		assertEquals(228, vtk.size());
		assertTrue(vtk.stream().allMatch(url -> url == null));

		List<URL> jogl = new VtkNativeLibrariesImplMacOS_M1() {}.getJoglLibraries();
		assertEquals(6, jogl.size());
		assertTrue(jogl.stream().allMatch(url -> url == null));
	}

	private static Path copy(VtkNativeLibrariesImpl provider, Path jar) throws Exception
	{
		Path folder = Files.createDirectories(jar.resolve(RESOURCES));
		List<URL> urls = new LinkedList<>(provider.getVtkLibraries());
		urls.addAll(provider.getJoglLibraries());
		for (URL url : urls)
			try (InputStream in = url.openStream())
			{
				// Files are named by the last path segment, so two URLs ending alike make
				// Files.copy throw FileAlreadyExistsException.
				Files.copy(in, folder.resolve(url.getPath().substring(url.getPath().lastIndexOf('/') + 1)));
			}
		return jar;
	}
}
