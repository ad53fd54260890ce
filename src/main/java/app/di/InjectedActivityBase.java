/*
 * Base for MainActivity. It creates its activity component manager on first use and injects the
 * activity once, when the context becomes available. It also links the retained component's
 * saved-state holder to this activity's creation extras and clears the holder on destroy.
 * Injection casts this to MainActivity, so any other subclass fails that cast.
 */
package app.di;

import android.content.Context;
import android.os.Bundle;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import app.base2.BaseActivity;
import com.dorvano.hr.main.MainActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import screens.MainActivityInjector;

/**
 * Injects MainActivity's fields from its activity component as soon as it has a context, and gives
 * its ViewModels the factory that builds them through the view-model component.
 */
public abstract class InjectedActivityBase extends BaseActivity implements GeneratedComponentManagerHolder
{
    public SavedStateHandleHolder savedStateHandleHolder;
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards inject() so that a second context callback does not inject again.
     */
    public boolean injected = false;

    public InjectedActivityBase() {
        super();
        // Runs before onCreate's body, so the injected fields exist when the subclass uses them.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(final Context context) {
                inject();
            }
        });
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained component's SavedStateHandle comes from this activity's creation extras.
        if (getApplication() instanceof GeneratedComponentManager) {
            // Skipped when the application does not implement GeneratedComponentManager, which
            // leaves the holder null.
            this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Extras are set only while the holder reports invalid; a holder that is already valid
            // keeps its extras.
            if (this.savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers applications for which onCreate left the holder unset.
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The field is checked again under the lock, so two threads racing here create only one
        // manager; volatile makes the new manager visible to both.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((MainActivityInjector) this.generatedComponent()).injectMainActivity((MainActivity) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels listed by the activity component are built through it; all others go to the
        // superclass's factory, which is passed here as the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
