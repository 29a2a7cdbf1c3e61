/*
 * Declares the single injection call that InjectableActivity makes on its component.
 */
package app.pin.setpin;

public interface SetPinActivityInjector {
	void injectSetPINActivity(SetPinActivity setPinActivity);

}
