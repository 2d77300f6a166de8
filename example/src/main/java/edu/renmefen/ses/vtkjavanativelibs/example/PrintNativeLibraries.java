package edu.renmefen.ses.vtkjavanativelibs.example;

import edu.renmefen.ses.vtkjavanativelibs.VtkNativeLibrariesImpl;

import java.util.LinkedList;
import java.util.List;
import java.util.ServiceLoader;
import java.util.stream.Collectors;

/**
 * Does what a host program does: finds the providers through ServiceLoader, takes the one for the
 * platform key given as the first argument, and prints the native libraries it would load.
 */
public class PrintNativeLibraries
{
	public static void main(String[] args)
	{
		List<VtkNativeLibrariesImpl> providers = new LinkedList<>();
		ServiceLoader.load(VtkNativeLibrariesImpl.class).forEach(providers::add);

		// The first provider listing the key wins; with no argument nothing matches.
		VtkNativeLibrariesImpl provider = providers.stream().
				filter(candidate -> args.length > 0 && candidate.getSupportedPlatforms().contains(args[0])).
				findFirst().orElse(null);
		if (provider == null)
		{
			// All keys from every provider, joined by spaces, then exit status 1.
			System.out.println("Supported platforms: " + providers.stream().
					flatMap(candidate -> candidate.getSupportedPlatforms().stream()).
					collect(Collectors.joining(" ")));
			System.exit(1);
		}

		System.out.println(provider.getName());
		System.out.println(provider.getVersion());
		// JOGL libraries print before the VTK ones.
		provider.getJoglLibraries().forEach(System.out::println);
		provider.getVtkLibraries().forEach(System.out::println);
	}
}
