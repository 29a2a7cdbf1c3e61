/*
 * Injects a QrScannerActivity's members: the logout event source goes through the shared session
 * emitter setter, and the permission helper is written straight to the activity's permissionUtil
 * field. Each call fetches values from both providers.
 */
package app.qrscanner;

import dagger.MembersInjector;
import dagger.internal.Provider;

import app.legal.PermissionHelper;
import app.session.ui.LogoutEventSource;
import app.session.ui.SessionEventEmitterMembersInjector;

public final class QrScannerMembersInjector implements MembersInjector<QrScannerActivity> {
  private final Provider<LogoutEventSource> sessionEventEmitterImplProvider;

  private final Provider<PermissionHelper> permissionUtilProvider;

  private QrScannerMembersInjector(
      Provider<LogoutEventSource> sessionEventEmitterImplProvider,
      Provider<PermissionHelper> permissionUtilProvider) {
    this.sessionEventEmitterImplProvider = sessionEventEmitterImplProvider;
    this.permissionUtilProvider = permissionUtilProvider;
  }

  @Override
  public void injectMembers(QrScannerActivity instance) {
    // The session emitter is set before the permission helper, and each provider's get() runs once
    // per call.
    SessionEventEmitterMembersInjector.setSessionEventEmitterImpl(instance, sessionEventEmitterImplProvider.get());
    injectPermissionUtil(instance, permissionUtilProvider.get());
  }

  public static MembersInjector<QrScannerActivity> create(
      Provider<LogoutEventSource> sessionEventEmitterImplProvider,
      Provider<PermissionHelper> permissionUtilProvider) {
    return new QrScannerMembersInjector(sessionEventEmitterImplProvider, permissionUtilProvider);
  }

  /**
   * Static, so the field can be set with a given helper without building an injector; it writes
   * the field directly.
   */
  public static void injectPermissionUtil(QrScannerActivity instance,
      PermissionHelper permissionUtil) {
    instance.permissionUtil = permissionUtil;
  }
}
