/*
 * Finds the Intel provider through ServiceLoader and checks its name, list sizes, null-free lists
 * and the first and last VTK entries.
 */
package edu.renmefen.ses.vtkjavanativelibs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.ServiceLoader;

import org.junit.Test;

public class VtkNativeLibrariesMacOS_x86_64Test
{
	@Test
	public void intelProviderListsItsLibrariesInOrder() throws IOException
	{
		VtkNativeLibrariesImpl provider = null;
		// The last provider listing mac_x86_64 wins; with none, provider stays null and getName
		// fails the test.
		for (VtkNativeLibrariesImpl candidate : ServiceLoader.load(VtkNativeLibrariesImpl.class))
			if (candidate.getSupportedPlatforms().contains("mac_x86_64"))
				provider = candidate;
		assertEquals("VtkNativeLibrariesMacOS_x86_64", provider.getName());

		List<URL> vtk = provider.getVtkLibraries();
		assertEquals(228, vtk.size());
		assertFalse(vtk.contains(null));
		// Order matters: index 0 and index 227, the last of 228, are pinned by file name.
		assertTrue(vtk.get(0).getPath().endsWith("/libvtkWrappingTools-9.2.dylib"));
		assertTrue(vtk.get(227).getPath().endsWith("/libJNISpice.jnilib"));
		// Opening each stream shows the resource exists; a missing one throws IOException and
		// fails the test.
		for (URL url : vtk)
			url.openStream().close();

		List<URL> jogl = provider.getJoglLibraries();
		assertEquals(6, jogl.size());
		assertFalse(jogl.contains(null));
	}
}
