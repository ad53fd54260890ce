/*
 * Member-injection entry point for FCMService's fields.
 */
package services;

import com.dorvano.hr.services.FCMService;

/**
 * Called with the messaging service to set its injected fields.
 */
public interface ServiceInjector
{
    void injectFCMService(final FCMService fcmService);
}
