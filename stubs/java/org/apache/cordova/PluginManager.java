/* Stand-in for Apache Cordova's plugin manager: it keeps the plugin class of each service name for the page's calls. */
package org.apache.cordova;

import java.util.HashMap;
import java.util.Map;

public class PluginManager {
	private final Map<String, String> services = new HashMap<String, String>();

	public void addService(String service, String className) {
		services.put(service, className);
	}
}
