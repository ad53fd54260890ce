/*
 * Abstract type with no members that joins the Hilt service component with the service injector.
 */
package app.di;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;
import services.ServiceInjector;

public abstract class AbstractHiltService implements ServiceComponent, ServiceInjector, GeneratedComponent
{
}
