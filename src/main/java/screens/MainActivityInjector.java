/*
 * Member-injection entry point that fills MainActivity's injected fields when given the activity.
 */
package screens;

import com.dorvano.hr.main.MainActivity;

/**
 * Called with the activity to set its injected fields (BaseActivity's and MainActivity's own).
 */
public interface MainActivityInjector
{
    void injectMainActivity(final MainActivity mainActivity);
}
