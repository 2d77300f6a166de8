/*
 * Describes one bundle of macOS x86_64 native libraries: a provider name, a version string, one
 * supported-platform key, and two ordered lists of URLs for library files stored as classpath
 * resources beside this class. The @AutoService annotation generates a META-INF/services entry for
 * VtkNativeLibrariesImpl, so java.util.ServiceLoader can find and create this class through its
 * public no-argument constructor. Each list method builds a new list of file names on every call
 * and turns each name into a resource URL. No fields are kept, so instances hold no state and the
 * methods can be called in any order.
 */
package edu.renmefen.ses.vtkjavanativelibs.impl;

import com.google.auto.service.AutoService;

import edu.renmefen.ses.vtkjavanativelibs.VtkNativeLibrariesImpl;

import java.net.URL;
import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Libs for vtk_9.2, jogl, spicejni for OSX  x86_64
 *
 */

@AutoService(VtkNativeLibrariesImpl.class)
public class VtkNativeLibrariesImplMacOS_x86_64 implements VtkNativeLibrariesImpl
{

	
	/**
	 * ServiceLoader needs a public constructor with no parameters to create providers, so removing
	 * this constructor or adding parameters to it would stop the class from being loaded as a
	 * service.
	 */
	public VtkNativeLibrariesImplMacOS_x86_64()
	{
	
	}

	
	
	/**
	 * Returns a fixed identifier that is not the class name, since it has no "Impl" part. Code
	 * that selects a provider by name must use exactly this string.
	 */
	@Override
	public String getName() {
		return "VtkNativeLibrariesMacOS_x86_64";
	}

	/**
	 * The same 9.2 appears in the suffix of every VTK file name below, but this string is not used
	 * to build those names. Moving to another VTK release means editing this value and each name
	 * by hand.
	 */
	@Override
	public String getVersion()
	{
		return "9.2";
	}



	/**
	 * Adds one bare file name per library in a fixed order, and then resolves each name to a URL
	 * in a single stream pass. The order of the output matches the order of the add calls. A
	 * caller that works through the list front to back therefore meets each library before any
	 * later entry.
	 */
	@Override
	public List<URL> getVtkLibraries()
	{
		// The list is only appended to and then streamed once, so the kind of List used does not
		// change the result.
		List<String> libraryList = new LinkedList<>();

		

		// The names up to and including libvtkzlib have no matching Java wrapper. All of them are
		// added before libvtkCommonCore.
		libraryList.add("libvtkWrappingTools-9.2.dylib");
		libraryList.add("libvtkdoubleconversion-9.2.dylib");
		libraryList.add("libvtkexpat-9.2.dylib");
		libraryList.add("libvtkfmt-9.2.dylib");
		libraryList.add("libvtkglew-9.2.dylib");
		libraryList.add("libvtkjpeg-9.2.dylib");
		libraryList.add("libvtkjsoncpp-9.2.dylib");
		libraryList.add("libvtkkissfft-9.2.dylib");
		libraryList.add("libvtkloguru-9.2.dylib");
		libraryList.add("libvtklz4-9.2.dylib");
		libraryList.add("libvtklzma-9.2.dylib");
		libraryList.add("libvtkogg-9.2.dylib");
		libraryList.add("libvtkpugixml-9.2.dylib");
		libraryList.add("libvtksqlite-9.2.dylib");
		libraryList.add("libvtklibproj-9.2.dylib");
		libraryList.add("libvtksys-9.2.dylib");
		libraryList.add("libvtkverdict-9.2.dylib");
		libraryList.add("libvtkzlib-9.2.dylib");
		// This is the first Common module. Its wrapper is not added right after it; libvtkJava and
		// several other dylibs come between them.
		libraryList.add("libvtkCommonCore-9.2.dylib");
		libraryList.add("libvtkDICOMParser-9.2.dylib");
		libraryList.add("libvtkfreetype-9.2.dylib");
		libraryList.add("libvtklibxml2-9.2.dylib");
		libraryList.add("libvtkmetaio-9.2.dylib");
		libraryList.add("libvtkpng-9.2.dylib");
		libraryList.add("libvtktheora-9.2.dylib");
		libraryList.add("libvtktiff-9.2.dylib");
		// libvtkJava comes before every *Java.jnilib entry. Moving it lower would put some
		// wrappers ahead of it in the list.
		libraryList.add("libvtkJava-9.2.dylib");
		// From here on, almost every module is a pair: the -9.2.dylib is added first and its
		// Java.jnilib comes immediately after it. Keep that pairing when you add a module.
		libraryList.add("libvtkCommonCoreJava.jnilib");
		libraryList.add("libvtkCommonMath-9.2.dylib");
		libraryList.add("libvtkCommonMathJava.jnilib");
		libraryList.add("libvtkCommonSystem-9.2.dylib");
		libraryList.add("libvtkCommonSystemJava.jnilib");
		// libvtkgl2ps and libvtklibharu are dylibs without wrappers, placed between the wrapper
		// pairs.
		libraryList.add("libvtkgl2ps-9.2.dylib");
		libraryList.add("libvtklibharu-9.2.dylib");
		libraryList.add("libvtkCommonMisc-9.2.dylib");
		libraryList.add("libvtkCommonMiscJava.jnilib");
		libraryList.add("libvtkCommonTransforms-9.2.dylib");
		libraryList.add("libvtkCommonTransformsJava.jnilib");
		libraryList.add("libvtkCommonDataModel-9.2.dylib");
		libraryList.add("libvtkCommonDataModelJava.jnilib");
		libraryList.add("libvtkCommonColor-9.2.dylib");
		libraryList.add("libvtkCommonColorJava.jnilib");
		libraryList.add("libvtkCommonComputationalGeometry-9.2.dylib");
		libraryList.add("libvtkCommonComputationalGeometryJava.jnilib");
		libraryList.add("libvtkCommonExecutionModel-9.2.dylib");
		libraryList.add("libvtkCommonExecutionModelJava.jnilib");
		libraryList.add("libvtkFiltersCore-9.2.dylib");
		libraryList.add("libvtkFiltersCoreJava.jnilib");
		libraryList.add("libvtkFiltersProgrammable-9.2.dylib");
		libraryList.add("libvtkFiltersProgrammableJava.jnilib");
		libraryList.add("libvtkFiltersSelection-9.2.dylib");
		libraryList.add("libvtkFiltersSelectionJava.jnilib");
		libraryList.add("libvtkFiltersTopology-9.2.dylib");
		libraryList.add("libvtkFiltersTopologyJava.jnilib");
		libraryList.add("libvtkFiltersVerdict-9.2.dylib");
		libraryList.add("libvtkFiltersVerdictJava.jnilib");
		libraryList.add("libvtkIOCore-9.2.dylib");
		libraryList.add("libvtkIOCoreJava.jnilib");
		libraryList.add("libvtkIOEnSight-9.2.dylib");
		libraryList.add("libvtkIOEnSightJava.jnilib");
		libraryList.add("libvtkIOMovie-9.2.dylib");
		libraryList.add("libvtkIOMovieJava.jnilib");
		libraryList.add("libvtkIOVideo-9.2.dylib");
		libraryList.add("libvtkIOVideoJava.jnilib");
		libraryList.add("libvtkImagingCore-9.2.dylib");
		libraryList.add("libvtkImagingCoreJava.jnilib");
		libraryList.add("libvtkImagingMath-9.2.dylib");
		libraryList.add("libvtkImagingMathJava.jnilib");
		libraryList.add("libvtkFiltersGeneral-9.2.dylib");
		libraryList.add("libvtkFiltersGeneralJava.jnilib");
		libraryList.add("libvtkFiltersGeometry-9.2.dylib");
		libraryList.add("libvtkFiltersGeometryJava.jnilib");
		libraryList.add("libvtkIOImage-9.2.dylib");
		libraryList.add("libvtkIOImageJava.jnilib");
		libraryList.add("libvtkIOLegacy-9.2.dylib");
		libraryList.add("libvtkIOLegacyJava.jnilib");
		libraryList.add("libvtkIOOggTheora-9.2.dylib");
		libraryList.add("libvtkIOOggTheoraJava.jnilib");
		libraryList.add("libvtkIOPLY-9.2.dylib");
		libraryList.add("libvtkIOPLYJava.jnilib");
		libraryList.add("libvtkIOSQL-9.2.dylib");
		libraryList.add("libvtkIOSQLJava.jnilib");
		libraryList.add("libvtkIOTecplotTable-9.2.dylib");
		libraryList.add("libvtkIOTecplotTableJava.jnilib");
		libraryList.add("libvtkIOXMLParser-9.2.dylib");
		libraryList.add("libvtkIOXMLParserJava.jnilib");
		libraryList.add("libvtkImagingColor-9.2.dylib");
		libraryList.add("libvtkImagingColorJava.jnilib");
		libraryList.add("libvtkImagingFourier-9.2.dylib");
		libraryList.add("libvtkImagingFourierJava.jnilib");
		libraryList.add("libvtkImagingSources-9.2.dylib");
		libraryList.add("libvtkImagingSourcesJava.jnilib");
		libraryList.add("libvtkImagingStatistics-9.2.dylib");
		libraryList.add("libvtkImagingStatisticsJava.jnilib");
		libraryList.add("libvtkImagingStencil-9.2.dylib");
		libraryList.add("libvtkImagingStencilJava.jnilib");
		libraryList.add("libvtkFiltersHyperTree-9.2.dylib");
		libraryList.add("libvtkFiltersHyperTreeJava.jnilib");
		libraryList.add("libvtkFiltersSMP-9.2.dylib");
		libraryList.add("libvtkFiltersSMPJava.jnilib");
		libraryList.add("libvtkFiltersSources-9.2.dylib");
		libraryList.add("libvtkFiltersSourcesJava.jnilib");
		libraryList.add("libvtkFiltersStatistics-9.2.dylib");
		libraryList.add("libvtkFiltersStatisticsJava.jnilib");
		libraryList.add("libvtkFiltersTexture-9.2.dylib");
		libraryList.add("libvtkFiltersTextureJava.jnilib");
		libraryList.add("libvtkIOLSDyna-9.2.dylib");
		libraryList.add("libvtkIOLSDynaJava.jnilib");
		libraryList.add("libvtkIOSegY-9.2.dylib");
		libraryList.add("libvtkIOSegYJava.jnilib");
		libraryList.add("libvtkIOXML-9.2.dylib");
		libraryList.add("libvtkIOXMLJava.jnilib");
		libraryList.add("libvtkImagingGeneral-9.2.dylib");
		libraryList.add("libvtkImagingGeneralJava.jnilib");
		libraryList.add("libvtkImagingHybrid-9.2.dylib");
		libraryList.add("libvtkImagingHybridJava.jnilib");
		libraryList.add("libvtkParallelCore-9.2.dylib");
		libraryList.add("libvtkParallelCoreJava.jnilib");
		libraryList.add("libvtkFiltersAMR-9.2.dylib");
		libraryList.add("libvtkFiltersAMRJava.jnilib");
		libraryList.add("libvtkFiltersGeneric-9.2.dylib");
		libraryList.add("libvtkFiltersGenericJava.jnilib");
		libraryList.add("libvtkFiltersImaging-9.2.dylib");
		libraryList.add("libvtkFiltersImagingJava.jnilib");
		libraryList.add("libvtkFiltersModeling-9.2.dylib");
		libraryList.add("libvtkFiltersModelingJava.jnilib");
		libraryList.add("libvtkIOAsynchronous-9.2.dylib");
		libraryList.add("libvtkIOAsynchronousJava.jnilib");
		libraryList.add("libvtkIOParallelXML-9.2.dylib");
		libraryList.add("libvtkIOParallelXMLJava.jnilib");
		libraryList.add("libvtkImagingMorphological-9.2.dylib");
		libraryList.add("libvtkImagingMorphologicalJava.jnilib");
		// libvtkParallelDIY is added without a Java wrapper and comes just before the Rendering
		// modules.
		libraryList.add("libvtkParallelDIY-9.2.dylib");
		libraryList.add("libvtkRenderingCore-9.2.dylib");
		libraryList.add("libvtkRenderingCoreJava.jnilib");
		libraryList.add("libvtkDomainsChemistry-9.2.dylib");
		libraryList.add("libvtkDomainsChemistryJava.jnilib");
		libraryList.add("libvtkFiltersExtraction-9.2.dylib");
		libraryList.add("libvtkFiltersExtractionJava.jnilib");
		libraryList.add("libvtkFiltersFlowPaths-9.2.dylib");
		libraryList.add("libvtkFiltersFlowPathsJava.jnilib");
		libraryList.add("libvtkFiltersHybrid-9.2.dylib");
		libraryList.add("libvtkFiltersHybridJava.jnilib");
		libraryList.add("libvtkFiltersPoints-9.2.dylib");
		libraryList.add("libvtkFiltersPointsJava.jnilib");
		libraryList.add("libvtkRenderingHyperTreeGrid-9.2.dylib");
		libraryList.add("libvtkRenderingHyperTreeGridJava.jnilib");
		libraryList.add("libvtkIOCityGML-9.2.dylib");
		libraryList.add("libvtkIOCityGMLJava.jnilib");
		libraryList.add("libvtkRenderingFreeType-9.2.dylib");
		libraryList.add("libvtkRenderingFreeTypeJava.jnilib");
		libraryList.add("libvtkRenderingImage-9.2.dylib");
		libraryList.add("libvtkRenderingImageJava.jnilib");
		libraryList.add("libvtkRenderingLOD-9.2.dylib");
		libraryList.add("libvtkRenderingLODJava.jnilib");
		libraryList.add("libvtkRenderingSceneGraph-9.2.dylib");
		libraryList.add("libvtkRenderingSceneGraphJava.jnilib");
		libraryList.add("libvtkRenderingUI-9.2.dylib");
		libraryList.add("libvtkRenderingUIJava.jnilib");
		libraryList.add("libvtkRenderingVolume-9.2.dylib");
		libraryList.add("libvtkRenderingVolumeJava.jnilib");
		// The TestingRendering module and its wrapper are part of the list, so their files must be
		// present as resources like all the others.
		libraryList.add("libvtkTestingRendering-9.2.dylib");
		libraryList.add("libvtkTestingRenderingJava.jnilib");
		libraryList.add("libvtkFiltersParallel-9.2.dylib");
		libraryList.add("libvtkFiltersParallelJava.jnilib");
		libraryList.add("libvtkIOChemistry-9.2.dylib");
		libraryList.add("libvtkIOChemistryJava.jnilib");
		libraryList.add("libvtkIOGeometry-9.2.dylib");
		libraryList.add("libvtkIOGeometryJava.jnilib");
		libraryList.add("libvtkInfovisCore-9.2.dylib");
		libraryList.add("libvtkInfovisCoreJava.jnilib");
		libraryList.add("libvtkInteractionStyle-9.2.dylib");
		libraryList.add("libvtkInteractionStyleJava.jnilib");
		libraryList.add("libvtkRenderingAnnotation-9.2.dylib");
		libraryList.add("libvtkRenderingAnnotationJava.jnilib");
		libraryList.add("libvtkRenderingContext2D-9.2.dylib");
		libraryList.add("libvtkRenderingContext2DJava.jnilib");
		libraryList.add("libvtkRenderingLabel-9.2.dylib");
		libraryList.add("libvtkRenderingLabelJava.jnilib");
		libraryList.add("libvtkRenderingOpenGL2-9.2.dylib");
		libraryList.add("libvtkRenderingOpenGL2Java.jnilib");
		libraryList.add("libvtkChartsCore-9.2.dylib");
		libraryList.add("libvtkChartsCoreJava.jnilib");
		libraryList.add("libvtkDomainsChemistryOpenGL2-9.2.dylib");
		libraryList.add("libvtkDomainsChemistryOpenGL2Java.jnilib");
		libraryList.add("libvtkFiltersParallelImaging-9.2.dylib");
		libraryList.add("libvtkFiltersParallelImagingJava.jnilib");
		libraryList.add("libvtkIOImport-9.2.dylib");
		libraryList.add("libvtkIOImportJava.jnilib");
		libraryList.add("libvtkIOInfovis-9.2.dylib");
		libraryList.add("libvtkIOInfovisJava.jnilib");
		libraryList.add("libvtkIOMotionFX-9.2.dylib");
		libraryList.add("libvtkIOMotionFXJava.jnilib");
		libraryList.add("libvtkIOParallel-9.2.dylib");
		libraryList.add("libvtkIOParallelJava.jnilib");
		libraryList.add("libvtkInfovisLayout-9.2.dylib");
		libraryList.add("libvtkInfovisLayoutJava.jnilib");
		libraryList.add("libvtkInteractionWidgets-9.2.dylib");
		libraryList.add("libvtkInteractionWidgetsJava.jnilib");
		libraryList.add("libvtkRenderingContextOpenGL2-9.2.dylib");
		libraryList.add("libvtkRenderingContextOpenGL2Java.jnilib");
		libraryList.add("libvtkRenderingGL2PSOpenGL2-9.2.dylib");
		libraryList.add("libvtkRenderingGL2PSOpenGL2Java.jnilib");
		libraryList.add("libvtkRenderingLICOpenGL2-9.2.dylib");
		libraryList.add("libvtkRenderingLICOpenGL2Java.jnilib");
		libraryList.add("libvtkRenderingVolumeOpenGL2-9.2.dylib");
		libraryList.add("libvtkRenderingVolumeOpenGL2Java.jnilib");
		libraryList.add("libvtkRenderingVtkJS-9.2.dylib");
		libraryList.add("libvtkRenderingVtkJSJava.jnilib");
		libraryList.add("libvtkIOCesium3DTiles-9.2.dylib");
		libraryList.add("libvtkIOCesium3DTilesJava.jnilib");
		libraryList.add("libvtkIOExport-9.2.dylib");
		libraryList.add("libvtkIOExportJava.jnilib");
		libraryList.add("libvtkInteractionImage-9.2.dylib");
		libraryList.add("libvtkInteractionImageJava.jnilib");
		libraryList.add("libvtkViewsCore-9.2.dylib");
		libraryList.add("libvtkViewsCoreJava.jnilib");
		libraryList.add("libvtkGeovisCore-9.2.dylib");
		libraryList.add("libvtkGeovisCoreJava.jnilib");
		libraryList.add("libvtkIOExportGL2PS-9.2.dylib");
		libraryList.add("libvtkIOExportGL2PSJava.jnilib");
		libraryList.add("libvtkIOExportPDF-9.2.dylib");
		libraryList.add("libvtkIOExportPDFJava.jnilib");
		libraryList.add("libvtkViewsContext2D-9.2.dylib");
		libraryList.add("libvtkViewsContext2DJava.jnilib");
		libraryList.add("libvtkViewsInfovis-9.2.dylib");
		libraryList.add("libvtkViewsInfovisJava.jnilib");
		
		// The JNISpice library is added at the end of the VTK list, not in a separate method. It
		// carries no -9.2 suffix, so the version string does not apply to it, and it is resolved
		// from the same package directory.
		libraryList.add("libJNISpice.jnilib");		

		// Relative resource names resolve against this class's package directory,
		// edu/renmefen/ses/vtkjavanativelibs/impl/. Because getClass() is used, a subclass in
		// another package would look in its own package instead.
		Class clazz = this.getClass();
		// Class.getResource returns null for a file it cannot find, and Collectors.toList keeps
		// null elements. A misspelled or absent entry therefore appears as null at its position
		// instead of raising an exception here. For example, with 228 listed names, the result
		// always has 228 elements.
		return libraryList.stream().map(libraryName -> clazz.getResource(libraryName)).collect(Collectors.toList());
	}


	/**
	 * Works the same way as getVtkLibraries but with six JOGL and GlueGen names, all with the
	 * .dylib extension. A missing file again shows up as a null entry at its position in the list,
	 * not as an exception.
	 */
	@Override
	public List<URL> getJoglLibraries() {
		List<String> libraryList = new LinkedList<>();

		
		// The six names are returned in the order added here, starting with libgluegen_rt.
		libraryList.add("libgluegen_rt.dylib");
		libraryList.add("libnativewindow_awt.dylib");
		libraryList.add("libnativewindow_macosx.dylib");
		libraryList.add("libjogl_desktop.dylib");
		libraryList.add("libjogl_mobile.dylib");
		libraryList.add("libnewt_head.dylib");
			
		
		// This also resolves through getClass(), so the JOGL files must sit in the same package
		// resource directory as the VTK files.
		Class clazz = this.getClass();
		return libraryList.stream().map(libraryName -> clazz.getResource(libraryName)).collect(Collectors.toList());

	}

	
	
	
	
	/**
	 * Builds a new single-element LinkedList on each call. A caller that changes the returned list
	 * does not affect later calls or other callers.
	 */
	@Override
	public List<String> getSupportedPlatforms()
	{
		List<String> list = new LinkedList<>();

		// The key mac_x86_64 uses a different spelling from the one in getName. Code that matches
		// the running platform against this list must use exactly this form.
		list.add("mac_x86_64");
		
		return list;
	}

		
	
}
