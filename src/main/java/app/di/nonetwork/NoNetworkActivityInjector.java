package app.di.nonetwork;

public interface NoNetworkActivityInjector {
	/**
	 * The activity component implements this; NoNetworkActivity has no injected fields.
	 */
	void injectNoNetworkActivity(NoNetworkActivity noNetworkActivity);

}
