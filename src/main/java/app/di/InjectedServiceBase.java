/*
 * Base for FCMService. It creates a service component manager on first use and fills the service's
 * fields once, before FirebaseMessagingService's own onCreate runs. Injection casts this to
 * FCMService, so any other subclass would fail there.
 */
package app.di;

import com.dorvano.hr.services.FCMService;
import com.google.firebase.messaging.FirebaseMessagingService;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import services.ServiceInjector;

/**
 * Injects FCMService's fields from its service component before the service's onCreate runs.
 */
public abstract class InjectedServiceBase extends FirebaseMessagingService implements GeneratedComponentManagerHolder
{
    public volatile ServiceComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public void onCreate() {
        // Injecting first means the fields are ready for anything the superclass's onCreate
        // triggers.
        inject();
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ServiceComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    protected void inject() {
        // The flag makes every later call do nothing.
        if (!this.injected) {
            this.injected = true;
            ((ServiceInjector) this.generatedComponent()).injectFCMService((FCMService) this);
        }
    }
}
