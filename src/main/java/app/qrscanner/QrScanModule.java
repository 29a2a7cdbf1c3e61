/*
 * Dagger modules that register QrScannerViewModel under a lazy class key in two maps: one maps the
 * key to a true flag, and the other binds the view model as a ViewModel.
 */
package app.qrscanner;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class QrScanModule {
  private QrScanModule() {
  }

  @dagger.Module
  public static final class QrScanFlagProvidesModule {
    private QrScanFlagProvidesModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(QrScannerViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class QrScanBindsModule {
    private QrScanBindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(QrScannerViewModel.class)
    public abstract ViewModel binds(QrScannerViewModel vm);
  }
}
