package work.foreground;

import android.app.Notification;

import androidx.work.impl.foreground.SystemForegroundService;

/**
 * Wraps a single notify call on a SystemForegroundService as a Runnable, capturing the service,
 * notification id and Notification, so whichever thread runs the task posts that notification
 * under that id.
 */
public final class NotifyTask implements Runnable {
  public final SystemForegroundService service;
  public final int notificationId;
  public final Notification notification;

  public NotifyTask(SystemForegroundService service, int notificationId,
                    Notification notification) {
    this.service = service;
    this.notificationId = notificationId;
    this.notification = notification;
  }

  @Override
  public final void run() {
    service.notify(notificationId, notification);
  }
}
