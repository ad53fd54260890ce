/*
 * Serves one service by filling FCMService's notification helper, device-info use case and device
 * repository.
 */
package app.di;

import android.app.Service;
import android.content.Context;
import com.dorvano.hr.services.FCMService;
import notification2.NotificationHelper;
import usecase.SendDeviceInfoUseCase;

/**
 * One service's component; it injects the messaging service.
 */
public final class ServiceComponentImpl extends AbstractHiltService
{
    public final AppComponent appComponent;
    public final Service service;

    public ServiceComponentImpl(final AppComponent appComponent, final Service service) {
        this.appComponent = appComponent;
        this.service = service;
    }

    @Override
    public final void injectFCMService(final FCMService fcmService) {
        final Context context = this.appComponent.appContextHolder.context;
        // The helper and the use case are new objects on each injection, made from the application
        // context and the app component's notification repository; only the device repository
        // comes from a provider.
        fcmService.notificationHelper = new NotificationHelper(context);
        fcmService.sendDeviceInfoUseCase = new SendDeviceInfoUseCase(AppComponent.provideNotificationRepository(this.appComponent));
        fcmService.deviceRepository = this.appComponent.deviceRepository.get();
    }
}
