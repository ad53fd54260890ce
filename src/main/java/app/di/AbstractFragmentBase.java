package app.di;

import generated.GeneratedComponent;
import hiltlifecycle.ViewModelFactories;

/**
 * Combines the fragment entry point with the generated component; it adds nothing else.
 */
public abstract class AbstractFragmentBase implements ViewModelFactories.FragmentEntryPoint, GeneratedComponent
{
}
