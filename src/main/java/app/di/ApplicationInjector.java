/*
 * Single-method contract that AppComponent fulfils by installing the worker factory on the
 * application.
 */
package app.di;

import com.dorvano.hr.core.HRApplication;

public interface ApplicationInjector
{
    void injectApplication(final HRApplication application);
}
