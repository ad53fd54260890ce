package app.di;

import generated.GeneratedComponent;
import services.ServiceInjector;

/**
 * Combines service injection with the generated component; it adds no members.
 */
public abstract class AbstractHiltService implements ServiceInjector, GeneratedComponent
{
}
