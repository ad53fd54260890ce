package core;

/**
 * The calendar bindings' module, handed to each view-model component; the bindings themselves are built in
 * ViewModelComponent.SwitchingProvider.
 */
public final class CalendarModule
{
}
