package wallet.deviceid

/**
 * Receives the Google wallet's answers for the launcher activity (WalletModule's Google wallet
 * manager implements it); the activity holds it for the wallet flows.
 */
interface GoogleResponseListener
