/*
 * Part of the stand-in back end (see StandInServer): every route it answers. Each feature adds
 * its own install call here.
 */
package app.standin;

final class Routes {
    private Routes() {}

    static void install(StandInServer server) {
        RiskRoutes.install(server);
        OtpRoutes.install(server);
        CardRoutes.install(server);
        AddCardRoutes.install(server);
        TxRoutes.install(server);
        PrefsRoutes.install(server);
        ShopRoutes.install(server);
        BillingRoutes.install(server);
    }
}
