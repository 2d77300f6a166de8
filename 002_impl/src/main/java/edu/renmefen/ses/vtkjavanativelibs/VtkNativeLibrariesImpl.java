package edu.renmefen.ses.vtkjavanativelibs;

import java.net.URL;
import java.util.List;

/**
 * The native libraries of one platform, for VTK, JOGL and the SPICE JNI library. Implementations
 * are found through ServiceLoader and chosen by a key from getSupportedPlatforms().
 */
public interface VtkNativeLibrariesImpl
{
	String getName();

	/**
	 * Keys such as mac_x86_64 or mac_aarch64 that hosts match against.
	 */
	List<String> getSupportedPlatforms();

	String getVersion();

	List<URL> getJoglLibraries();

	List<URL> getVtkLibraries();
}
