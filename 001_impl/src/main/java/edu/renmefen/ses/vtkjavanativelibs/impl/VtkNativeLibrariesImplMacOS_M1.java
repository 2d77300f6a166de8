/*
 * Supplies the file names and resource URLs of the native libraries for the "mac_aarch64"
 * platform, as one implementation of VtkNativeLibrariesImpl. The @AutoService annotation registers
 * it as a service provider, so a java.util.ServiceLoader lookup can find it without an explicit
 * reference. getJoglLibraries and getVtkLibraries each build a fixed, ordered list of file names
 * and map every name to a URL. Where the names are looked up relative to this class, the resolved
 * path is rewritten so that any "vtk-java-macos-x86-64" segment becomes "vtk-java-macos-m1". The
 * loadJOGLFromPlatformJar field is the only state, and it picks which lookup getJoglLibraries
 * uses.
 */
package edu.renmefen.ses.vtkjavanativelibs.impl;

import com.google.auto.service.AutoService;

import edu.renmefen.ses.vtkjavanativelibs.VtkNativeLibrariesImpl;

import java.net.URL;
import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The annotation processor writes this class name into the META-INF/services file for
 * VtkNativeLibrariesImpl, so the class needs a public no-argument constructor, which the implicit
 * default constructor provides.
 */
@AutoService(VtkNativeLibrariesImpl.class)
public class VtkNativeLibrariesImplMacOS_M1 implements VtkNativeLibrariesImpl
{
	@Override
	public String getName()
	{
		// Fixed identifier for this implementation; it does not change with the platform or with
		// any field.
		return "VtkNativeLibrariesMacOS_M1";
	}

	@Override
	public List<String> getSupportedPlatforms()
	{
		// A new mutable list is built on each call, so a caller that changes it does not affect
		// later calls.
		List<String> retval = new LinkedList<String>();
		// The only platform key this implementation reports; a caller comparing against it must
		// use exactly this string.
		retval.add("mac_aarch64");
		return retval;
	}

	@Override
	public String getVersion()
	{
		return "9.2";	//This is the VTK version of the native libs 
	}

	/**
	 * Either result has six entries, in the order the names are added below, because a sequential
	 * stream over a LinkedList keeps encounter order and Collectors.toList preserves it.
	 */
	@Override
	public List<URL> getJoglLibraries()
	{
		//Return a list of libs to be loaded (as a URL or can be a jar resource, 
		//which with a little additional logic you can get as a URL of form file/jar)
		List<String> libraryList = new LinkedList<String>();
		// These six names are shared by both branches below; only the way each name is turned into
		// a URL differs.
		libraryList.add("libgluegen_rt.dylib");
		libraryList.add("libnativewindow_awt.dylib");
		libraryList.add("libnativewindow_macosx.dylib");
		libraryList.add("libjogl_desktop.dylib");
		libraryList.add("libjogl_mobile.dylib");
		libraryList.add("libnewt_head.dylib");
		
		// The field is read on every call, so a change to it before a call switches the lookup
		// used by that call.
		if (loadJOGLFromPlatformJar)
		{
			// The runtime class is captured so getResource resolves each relative name against
			// this class's package, edu/renmefen/ses/vtkjavanativelibs/impl.
			Class<? extends VtkNativeLibrariesImplMacOS_M1> clazz = this.getClass();
			return libraryList.stream().
					map(libraryName -> {
						// Stays null if building the rewritten URL throws, so a failed name
						// becomes a null element in the returned list rather than being dropped.
						URL updatedLibraryURL = null;
						// getResource returns null when the name is not found; the getPath call on
						// the next lines then throws a NullPointerException, which the catch below
						// handles, leaving null for that entry.
						URL originalURL = clazz.getResource(libraryName);
						try
						{
							// Point the resource path at the M1 jar instead of the x86-64 one
							updatedLibraryURL = new URL(originalURL.getProtocol(), originalURL.getHost(), originalURL.getPath().replace("vtk-java-macos-x86-64", "vtk-java-macos-m1"));
						} 
						catch (Exception ioe)
						{
							// The exception is only printed; mapping continues with the remaining
							// names, so the result still has one element per name.
							ioe.printStackTrace();
						}
						// Returns either the rewritten URL or null; the caller must check each
						// element for null.
						return updatedLibraryURL;
					}).collect(Collectors.toList());
		}
		else
			return libraryList.stream().
				map(libraryName -> ClassLoader.getSystemResource("natives/macosx-universal/" + libraryName)).
				collect(Collectors.toList());
	}
	
	/**
	 * Package-private and defaults to true, so the class-relative lookup with the path rewrite is
	 * used unless code in the same package sets it to false first; with false, getJoglLibraries
	 * looks each name up under natives/macosx-universal/ through the system class loader instead.
	 */
	boolean loadJOGLFromPlatformJar = true;
	/**
	 * Returns one URL per name, in the exact order added below, resolved and rewritten the same
	 * way as the class-relative branch of getJoglLibraries.
	 */
	@Override
	public List<URL> getVtkLibraries()
	{
		// Insertion order is the order of the returned URLs; most native libraries ending in
		// .dylib are added immediately before the matching .jnilib whose name ends in Java.
		List<String> libraryList = new LinkedList<String>();
		// Added first, before the group of libraries whose names carry no Common, Filters, IO or
		// Rendering prefix, which come ahead of libvtkCommonCore.
		libraryList.add("libvtkWrappingTools-arm64-9.2.6.dylib");
		
		libraryList.add("libvtkdoubleconversion-arm64-9.2.6.dylib");
		libraryList.add("libvtkexpat-arm64-9.2.6.dylib");
		libraryList.add("libvtkfmt-arm64-9.2.6.dylib");
		libraryList.add("libvtkglew-arm64-9.2.6.dylib");
		libraryList.add("libvtkjpeg-arm64-9.2.6.dylib");
		libraryList.add("libvtkjsoncpp-arm64-9.2.6.dylib");
		libraryList.add("libvtkkissfft-arm64-9.2.6.dylib");
		libraryList.add("libvtkloguru-arm64-9.2.6.dylib");
		libraryList.add("libvtklz4-arm64-9.2.6.dylib");
		libraryList.add("libvtklzma-arm64-9.2.6.dylib");
		libraryList.add("libvtkogg-arm64-9.2.6.dylib");
		libraryList.add("libvtkpugixml-arm64-9.2.6.dylib");
		libraryList.add("libvtksqlite-arm64-9.2.6.dylib");
		libraryList.add("libvtklibproj-arm64-9.2.6.dylib");
		libraryList.add("libvtksys-arm64-9.2.6.dylib");
		libraryList.add("libvtkverdict-arm64-9.2.6.dylib");
		libraryList.add("libvtkzlib-arm64-9.2.6.dylib");
		// Unlike most other .dylib entries, this one is not followed straight away by its Java
		// .jnilib; several other libraries come first, and libvtkCommonCoreJava.jnilib appears
		// only after libvtkJava.
		libraryList.add("libvtkCommonCore-arm64-9.2.6.dylib");
		libraryList.add("libvtkDICOMParser-arm64-9.2.6.dylib");
		libraryList.add("libvtkfreetype-arm64-9.2.6.dylib");
		libraryList.add("libvtklibxml2-arm64-9.2.6.dylib");
		libraryList.add("libvtkmetaio-arm64-9.2.6.dylib");
		libraryList.add("libvtkpng-arm64-9.2.6.dylib");
		libraryList.add("libvtktheora-arm64-9.2.6.dylib");
		libraryList.add("libvtktiff-arm64-9.2.6.dylib");
		// Placed before libvtkCommonCoreJava.jnilib, which comes next, and so before every other
		// .jnilib name in the list.
		libraryList.add("libvtkJava-arm64-9.2.6.dylib");
		// The .jnilib names carry no architecture suffix, unlike the .dylib names, so the two
		// kinds must be spelled as they are stored.
		libraryList.add("libvtkCommonCoreJava.jnilib");
		libraryList.add("libvtkCommonMath-arm64-9.2.6.dylib");
		libraryList.add("libvtkCommonMathJava.jnilib");
		libraryList.add("libvtkCommonSystem-arm64-9.2.6.dylib");
		libraryList.add("libvtkCommonSystemJava.jnilib");
		libraryList.add("libvtkgl2ps-arm64-9.2.6.dylib");
		libraryList.add("libvtklibharu-arm64-9.2.6.dylib");
		libraryList.add("libvtkCommonMisc-arm64-9.2.6.dylib");
		libraryList.add("libvtkCommonMiscJava.jnilib");
		libraryList.add("libvtkCommonTransforms-arm64-9.2.6.dylib");
		libraryList.add("libvtkCommonTransformsJava.jnilib");
		libraryList.add("libvtkCommonDataModel-arm64-9.2.6.dylib");
		libraryList.add("libvtkCommonDataModelJava.jnilib");
		libraryList.add("libvtkCommonColor-arm64-9.2.6.dylib");
		libraryList.add("libvtkCommonColorJava.jnilib");
		libraryList.add("libvtkCommonComputationalGeometry-arm64-9.2.6.dylib");
		libraryList.add("libvtkCommonComputationalGeometryJava.jnilib");

		libraryList.add("libvtkCommonExecutionModel-arm64-9.2.6.dylib");
		libraryList.add("libvtkCommonExecutionModelJava.jnilib");
		libraryList.add("libvtkFiltersCore-arm64-9.2.6.dylib");
		libraryList.add("libvtkFiltersCoreJava.jnilib");
		libraryList.add("libvtkFiltersProgrammable-arm64-9.2.6.dylib");
		libraryList.add("libvtkFiltersProgrammableJava.jnilib");
		libraryList.add("libvtkFiltersSelection-arm64-9.2.6.dylib");
		libraryList.add("libvtkFiltersSelectionJava.jnilib");
		libraryList.add("libvtkFiltersTopology-arm64-9.2.6.dylib");
		libraryList.add("libvtkFiltersTopologyJava.jnilib");
		libraryList.add("libvtkFiltersVerdict-arm64-9.2.6.dylib");
		libraryList.add("libvtkFiltersVerdictJava.jnilib");
		libraryList.add("libvtkIOCore-arm64-9.2.6.dylib");
		libraryList.add("libvtkIOCoreJava.jnilib");
		libraryList.add("libvtkIOEnSight-arm64-9.2.6.dylib");
		libraryList.add("libvtkIOEnSightJava.jnilib");
		libraryList.add("libvtkIOMovie-arm64-9.2.6.dylib");
		libraryList.add("libvtkIOMovieJava.jnilib");
		libraryList.add("libvtkIOVideo-arm64-9.2.6.dylib");
		libraryList.add("libvtkIOVideoJava.jnilib");
		libraryList.add("libvtkImagingCore-arm64-9.2.6.dylib");
		libraryList.add("libvtkImagingCoreJava.jnilib");
		libraryList.add("libvtkImagingMath-arm64-9.2.6.dylib");
		libraryList.add("libvtkImagingMathJava.jnilib");
		libraryList.add("libvtkFiltersGeneral-arm64-9.2.6.dylib");
		libraryList.add("libvtkFiltersGeneralJava.jnilib");
		libraryList.add("libvtkFiltersGeometry-arm64-9.2.6.dylib");
		libraryList.add("libvtkFiltersGeometryJava.jnilib");
		libraryList.add("libvtkIOImage-arm64-9.2.6.dylib");
		libraryList.add("libvtkIOImageJava.jnilib");
		libraryList.add("libvtkIOLegacy-arm64-9.2.6.dylib");
		libraryList.add("libvtkIOLegacyJava.jnilib");
		libraryList.add("libvtkIOOggTheora-arm64-9.2.6.dylib");
		libraryList.add("libvtkIOOggTheoraJava.jnilib");
		libraryList.add("libvtkIOPLY-arm64-9.2.6.dylib");
		libraryList.add("libvtkIOPLYJava.jnilib");
		libraryList.add("libvtkIOSQL-arm64-9.2.6.dylib");
		libraryList.add("libvtkIOSQLJava.jnilib");
		libraryList.add("libvtkIOTecplotTable-arm64-9.2.6.dylib");
		libraryList.add("libvtkIOTecplotTableJava.jnilib");
		libraryList.add("libvtkIOXMLParser-arm64-9.2.6.dylib");
		libraryList.add("libvtkIOXMLParserJava.jnilib");
		libraryList.add("libvtkImagingColor-arm64-9.2.6.dylib");
		libraryList.add("libvtkImagingColorJava.jnilib");
		libraryList.add("libvtkImagingFourier-arm64-9.2.6.dylib");
		libraryList.add("libvtkImagingFourierJava.jnilib");
		libraryList.add("libvtkImagingSources-arm64-9.2.6.dylib");
		libraryList.add("libvtkImagingSourcesJava.jnilib");
		libraryList.add("libvtkImagingStatistics-arm64-9.2.6.dylib");
		libraryList.add("libvtkImagingStatisticsJava.jnilib");
		libraryList.add("libvtkImagingStencil-arm64-9.2.6.dylib");
		libraryList.add("libvtkImagingStencilJava.jnilib");
		libraryList.add("libvtkFiltersHyperTree-arm64-9.2.6.dylib");
		libraryList.add("libvtkFiltersHyperTreeJava.jnilib");
		libraryList.add("libvtkFiltersSMP-arm64-9.2.6.dylib");
		libraryList.add("libvtkFiltersSMPJava.jnilib");
		libraryList.add("libvtkFiltersSources-arm64-9.2.6.dylib");
		libraryList.add("libvtkFiltersSourcesJava.jnilib");
		libraryList.add("libvtkFiltersStatistics-arm64-9.2.6.dylib");
		libraryList.add("libvtkFiltersStatisticsJava.jnilib");
		libraryList.add("libvtkFiltersTexture-arm64-9.2.6.dylib");
		libraryList.add("libvtkFiltersTextureJava.jnilib");
		libraryList.add("libvtkIOLSDyna-arm64-9.2.6.dylib");
		libraryList.add("libvtkIOLSDynaJava.jnilib");
		libraryList.add("libvtkIOSegY-arm64-9.2.6.dylib");
		libraryList.add("libvtkIOSegYJava.jnilib");
		libraryList.add("libvtkIOXML-arm64-9.2.6.dylib");
		libraryList.add("libvtkIOXMLJava.jnilib");
		libraryList.add("libvtkImagingGeneral-arm64-9.2.6.dylib");
		libraryList.add("libvtkImagingGeneralJava.jnilib");

		libraryList.add("libvtkImagingHybrid-arm64-9.2.6.dylib"); 
		libraryList.add("libvtkImagingHybridJava.jnilib");
		libraryList.add("libvtkParallelCore-arm64-9.2.6.dylib");
		libraryList.add("libvtkParallelCoreJava.jnilib");
		libraryList.add("libvtkFiltersAMR-arm64-9.2.6.dylib");
		libraryList.add("libvtkFiltersAMRJava.jnilib");
		libraryList.add("libvtkFiltersGeneric-arm64-9.2.6.dylib");
		libraryList.add("libvtkFiltersGenericJava.jnilib");
		libraryList.add("libvtkFiltersImaging-arm64-9.2.6.dylib");
		libraryList.add("libvtkFiltersImagingJava.jnilib");
		libraryList.add("libvtkFiltersModeling-arm64-9.2.6.dylib");
		libraryList.add("libvtkFiltersModelingJava.jnilib");
		libraryList.add("libvtkIOAsynchronous-arm64-9.2.6.dylib");
		libraryList.add("libvtkIOAsynchronousJava.jnilib");

		libraryList.add("libvtkIOParallelXML-arm64-9.2.6.dylib");
		libraryList.add("libvtkIOParallelXMLJava.jnilib");
		libraryList.add("libvtkImagingMorphological-arm64-9.2.6.dylib");
		libraryList.add("libvtkImagingMorphologicalJava.jnilib");

		// One of the .dylib entries with no matching .jnilib added right after it; the next name
		// starts a new library instead.
		libraryList.add("libvtkParallelDIY-arm64-9.2.6.dylib");
		libraryList.add("libvtkRenderingCore-arm64-9.2.6.dylib");
		libraryList.add("libvtkRenderingCoreJava.jnilib"); 
		libraryList.add("libvtkDomainsChemistry-arm64-9.2.6.dylib");
		libraryList.add("libvtkDomainsChemistryJava.jnilib");

		libraryList.add("libvtkFiltersExtraction-arm64-9.2.6.dylib");
		libraryList.add("libvtkFiltersExtractionJava.jnilib");
		libraryList.add("libvtkFiltersFlowPaths-arm64-9.2.6.dylib");
		libraryList.add("libvtkFiltersFlowPathsJava.jnilib");
		libraryList.add("libvtkFiltersHybrid-arm64-9.2.6.dylib");
		libraryList.add("libvtkFiltersHybridJava.jnilib");
		libraryList.add("libvtkFiltersPoints-arm64-9.2.6.dylib");
		libraryList.add("libvtkFiltersPointsJava.jnilib");
		
		libraryList.add("libvtkRenderingHyperTreeGrid-arm64-9.2.6.dylib");
		libraryList.add("libvtkRenderingHyperTreeGridJava.jnilib");
		libraryList.add("libvtkIOCityGML-arm64-9.2.6.dylib");
		libraryList.add("libvtkIOCityGMLJava.jnilib");
		libraryList.add("libvtkRenderingFreeType-arm64-9.2.6.dylib");
		libraryList.add("libvtkRenderingFreeTypeJava.jnilib");
		libraryList.add("libvtkRenderingImage-arm64-9.2.6.dylib");
		libraryList.add("libvtkRenderingImageJava.jnilib");

		libraryList.add("libvtkRenderingLOD-arm64-9.2.6.dylib");
		libraryList.add("libvtkRenderingLODJava.jnilib");
		libraryList.add("libvtkRenderingSceneGraph-arm64-9.2.6.dylib");
		libraryList.add("libvtkRenderingSceneGraphJava.jnilib");
		libraryList.add("libvtkRenderingUI-arm64-9.2.6.dylib");
		libraryList.add("libvtkRenderingUIJava.jnilib");
		libraryList.add("libvtkRenderingVolume-arm64-9.2.6.dylib");
		libraryList.add("libvtkRenderingVolumeJava.jnilib");
		libraryList.add("libvtkTestingRendering-arm64-9.2.6.dylib");
		libraryList.add("libvtkTestingRenderingJava.jnilib");
		libraryList.add("libvtkFiltersParallel-arm64-9.2.6.dylib");
		libraryList.add("libvtkFiltersParallelJava.jnilib");

		libraryList.add("libvtkIOChemistry-arm64-9.2.6.dylib");
		libraryList.add("libvtkIOChemistryJava.jnilib");
		libraryList.add("libvtkIOGeometry-arm64-9.2.6.dylib");
		libraryList.add("libvtkIOGeometryJava.jnilib");
		libraryList.add("libvtkInfovisCore-arm64-9.2.6.dylib");
		libraryList.add("libvtkInfovisCoreJava.jnilib");
		libraryList.add("libvtkInteractionStyle-arm64-9.2.6.dylib");
		libraryList.add("libvtkInteractionStyleJava.jnilib");
		libraryList.add("libvtkRenderingAnnotation-arm64-9.2.6.dylib");
		libraryList.add("libvtkRenderingAnnotationJava.jnilib");
		libraryList.add("libvtkRenderingContext2D-arm64-9.2.6.dylib");
		libraryList.add("libvtkRenderingContext2DJava.jnilib");
		libraryList.add("libvtkRenderingLabel-arm64-9.2.6.dylib");
		libraryList.add("libvtkRenderingLabelJava.jnilib");
		libraryList.add("libvtkRenderingOpenGL2-arm64-9.2.6.dylib");
		libraryList.add("libvtkRenderingOpenGL2Java.jnilib");
		libraryList.add("libvtkChartsCore-arm64-9.2.6.dylib");
		libraryList.add("libvtkChartsCoreJava.jnilib");

		libraryList.add("libvtkDomainsChemistryOpenGL2-arm64-9.2.6.dylib");
		libraryList.add("libvtkDomainsChemistryOpenGL2Java.jnilib");
		libraryList.add("libvtkFiltersParallelImaging-arm64-9.2.6.dylib");
		libraryList.add("libvtkFiltersParallelImagingJava.jnilib");
		
		libraryList.add("libvtkIOImport-arm64-9.2.6.dylib");
		libraryList.add("libvtkIOImportJava.jnilib");
		libraryList.add("libvtkIOInfovis-arm64-9.2.6.dylib");
		libraryList.add("libvtkIOInfovisJava.jnilib");
		libraryList.add("libvtkIOMotionFX-arm64-9.2.6.dylib");
		libraryList.add("libvtkIOMotionFXJava.jnilib");
		libraryList.add("libvtkIOParallel-arm64-9.2.6.dylib");
		libraryList.add("libvtkIOParallelJava.jnilib");

		libraryList.add("libvtkInfovisLayout-arm64-9.2.6.dylib");
		libraryList.add("libvtkInfovisLayoutJava.jnilib");
		libraryList.add("libvtkInteractionWidgets-arm64-9.2.6.dylib");
		libraryList.add("libvtkInteractionWidgetsJava.jnilib");
		libraryList.add("libvtkRenderingContextOpenGL2-arm64-9.2.6.dylib");
		libraryList.add("libvtkRenderingContextOpenGL2Java.jnilib");
		libraryList.add("libvtkRenderingGL2PSOpenGL2-arm64-9.2.6.dylib");
		libraryList.add("libvtkRenderingGL2PSOpenGL2Java.jnilib");
		libraryList.add("libvtkRenderingLICOpenGL2-arm64-9.2.6.dylib");
		libraryList.add("libvtkRenderingLICOpenGL2Java.jnilib");
		libraryList.add("libvtkRenderingVolumeOpenGL2-arm64-9.2.6.dylib"); 	
		libraryList.add("libvtkRenderingVolumeOpenGL2Java.jnilib");
		libraryList.add("libvtkRenderingVtkJS-arm64-9.2.6.dylib");
		libraryList.add("libvtkRenderingVtkJSJava.jnilib");

		libraryList.add("libvtkIOCesium3DTiles-arm64-9.2.6.dylib");
		libraryList.add("libvtkIOCesium3DTilesJava.jnilib");
		libraryList.add("libvtkIOExport-arm64-9.2.6.dylib");
		libraryList.add("libvtkIOExportJava.jnilib");
		libraryList.add("libvtkInteractionImage-arm64-9.2.6.dylib");
		libraryList.add("libvtkInteractionImageJava.jnilib");
		libraryList.add("libvtkViewsCore-arm64-9.2.6.dylib");
		libraryList.add("libvtkViewsCoreJava.jnilib");
		libraryList.add("libvtkGeovisCore-arm64-9.2.6.dylib");
		libraryList.add("libvtkGeovisCoreJava.jnilib");

		libraryList.add("libvtkIOExportGL2PS-arm64-9.2.6.dylib");
		libraryList.add("libvtkIOExportGL2PSJava.jnilib");
		libraryList.add("libvtkIOExportPDF-arm64-9.2.6.dylib");
		libraryList.add("libvtkIOExportPDFJava.jnilib");
		libraryList.add("libvtkViewsContext2D-arm64-9.2.6.dylib");
		libraryList.add("libvtkViewsContext2DJava.jnilib");
		libraryList.add("libvtkViewsInfovis-arm64-9.2.6.dylib");
		libraryList.add("libvtkViewsInfovisJava.jnilib");
		// The last name added, so its URL is the final element of the returned list.
		libraryList.add("libJNISpice.jnilib");
		
		// Captured once outside the lambda so every name is resolved against the same class and
		// package.
		Class<? extends VtkNativeLibrariesImplMacOS_M1> clazz = this.getClass();
		return libraryList.stream().
				map(libraryName -> {
					URL updatedLibraryURL = null;
					// For a name that is not found, this is null and the next step throws inside
					// the try, so that name gives a null element in the result.
					URL originalURL = clazz.getResource(libraryName);
					try
					{
						// URL(protocol, host, file) rebuilds the URL from three parts only, so any
						// port or reference in the original is not carried over; a path without
						// the "vtk-java-macos-x86-64" segment is kept as it is.
						updatedLibraryURL = new URL(originalURL.getProtocol(), originalURL.getHost(), originalURL.getPath().replace("vtk-java-macos-x86-64", "vtk-java-macos-m1"));
					} 
					catch (Exception ioe)
					{
						// Printing and moving on means one missing or malformed entry does not
						// stop the remaining names from being mapped.
						ioe.printStackTrace();
					}
					// The list always has one element per name added above, with null standing in
					// for any name that could not be resolved or rewritten.
					return updatedLibraryURL;
				}).collect(Collectors.toList());
	}
}
