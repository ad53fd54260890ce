/*
 * Collects the service for a new service component and passes the app component down at build.
 */
package app.di;

import android.app.Service;
import dagger.internal.Preconditions;

/**
 * Builder of a service's component, under the application component.
 */
public final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder
{
    public final AppComponent appComponent;
    public Service service;

    public ServiceComponentBuilder(final AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final ServiceComponentBuilder service(final Service service) {
        // A null service is refused when set.
        this.service = Preconditions.checkNotNull(service);
        return this;
    }

    @Override
    public final ServiceComponentImpl build() {
        // Build fails if service() was never called.
        Preconditions.checkBuilderRequirement(this.service, Service.class);
        return new ServiceComponentImpl(this.appComponent, this.service);
    }
}
