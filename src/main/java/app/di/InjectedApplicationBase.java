/*
 * Gives the application an AppComponent that is created on demand through
 * ApplicationComponentManager and its supplier. onCreate injects the application once, before the
 * superclass runs.
 */
package app.di;

import app.base.MainApplication;
import com.dorvano.hr.core.HRApplication;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import appcontext.ContextHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectedApplicationBase extends MainApplication implements GeneratedComponentManager
{
    public boolean injected = false;
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            // The holder wraps this application, so the Context that bindings read is the
            // application itself.
            return new AppComponent(new ContextHolder(InjectedApplicationBase.this));
        }
    });
    
    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }
    
    @Override
    public void onCreate() {
        // The injected flag stops a repeated onCreate from injecting twice. Injecting before
        // super.onCreate puts workerFactory in place before MainApplication's own startup code
        // runs.
        if (!this.injected) {
            this.injected = true;
            ((ApplicationInjector)this.generatedComponent()).injectApplication((HRApplication) this);
        }
        super.onCreate();
    }
}
