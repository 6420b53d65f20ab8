// Stand-in for the support library's FragmentManager: it hands on to the framework's manager.
package android.support.v4.app;

/**
 * No public methods here, unlike the library's manager.
 */
public class FragmentManager {

	final android.app.FragmentManager manager;

	FragmentManager(android.app.FragmentManager manager) {
		this.manager = manager;
	}
}
