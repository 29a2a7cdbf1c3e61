/*
 * Sets the sessionEventEmitterImpl field of a BaseActivity to a LogoutEventSource from the stored
 * provider. The type parameter accepts any activity whose view model extends RiskViewModel. create
 * and the static setter carry the same bound, so one injector class serves every such activity
 * type.
 */
package app.session.ui;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SessionEventEmitterMembersInjector<ViewModel extends RiskViewModel> implements MembersInjector<BaseActivity<ViewModel>> {

    private final Provider<LogoutEventSource> sessionEventEmitterImplProvider;

    private SessionEventEmitterMembersInjector(Provider<LogoutEventSource> sessionEventEmitterImplProvider) {
        this.sessionEventEmitterImplProvider = sessionEventEmitterImplProvider;
    }

    public static <ViewModel extends RiskViewModel> MembersInjector<BaseActivity<ViewModel>> create(
            Provider<LogoutEventSource> sessionEventEmitterImplProvider) {

        return new SessionEventEmitterMembersInjector<ViewModel>(sessionEventEmitterImplProvider);
    }

    public static <ViewModel extends RiskViewModel> void setSessionEventEmitterImpl(
            BaseActivity<ViewModel> instance, LogoutEventSource sessionEventEmitterImpl) {
        // Direct field write, with no check on the value.
        instance.sessionEventEmitterImpl = sessionEventEmitterImpl;
    }

    @Override
    public void injectMembers(BaseActivity<ViewModel> instance) {
        // The provider is read on each injection, not when create runs.
        setSessionEventEmitterImpl(instance, sessionEventEmitterImplProvider.get());
    }
}
