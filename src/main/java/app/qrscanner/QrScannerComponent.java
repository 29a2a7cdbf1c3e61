/*
 * Component contract with one method that injects a QrScannerActivity's members.
 */
package app.qrscanner;

public interface QrScannerComponent {
    void injectQrScannerActivity(QrScannerActivity qrScannerActivity);
}
