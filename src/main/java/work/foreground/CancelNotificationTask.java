/*
 * Wraps a single cancelNotification call on a SystemForegroundService as a Runnable, capturing the
 * service and id so whichever thread runs it performs the cancel.
 */
package work.foreground;

import androidx.work.impl.foreground.SystemForegroundService;

public final class CancelNotificationTask implements Runnable {
  public final SystemForegroundService service;
  public final int notificationId;

  public CancelNotificationTask(SystemForegroundService service, int notificationId) {
    this.service = service;
    this.notificationId = notificationId;
  }

  @Override
  public final void run() {
    service.cancelNotification(notificationId);
  }
}
