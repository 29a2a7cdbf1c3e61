/*
 * Dagger module that binds the concrete threat receiver and event queue to the types consumers
 * inject. Each binding is a singleton, so every consumer shares one instance.
 */
package app.core.di4

import app.core.threat.ReceiverRegistration
import app.core.threat.ThreatBroadcastReceiver
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import seldeNo.qq5nN2.g7yON9.threat.ThreatEventQueue
import seldeNo.qq5nN2.g7yON9.threat.ThreatEventQueueImpl

@Module
object ThreatModule {

    @Provides
    @Singleton
    fun provideThreatEventHandler(
        threatEventReceiver: ThreatBroadcastReceiver
    ): ReceiverRegistration = threatEventReceiver

    @Provides
    @Singleton
    fun provideThreatManager(
        threatEventManager: ThreatEventQueueImpl
    ): ThreatEventQueue = threatEventManager
}
