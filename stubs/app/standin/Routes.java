/*
 * Part of the stand-in back end (see StandInServer): every route it answers. Each feature adds
 * its own install call here.
 */
package app.standin;

final class Routes {
    private Routes() {}

    static void install(StandInServer server) {
        RiskRoutes.install(server); // start:
        OtpRoutes.install(server);
        // txprofile:
        TxRoutes.install(server);
        PrefsRoutes.install(server);
    }
}
