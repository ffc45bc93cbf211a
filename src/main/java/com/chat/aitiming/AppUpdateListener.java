/*
 * Declares no members of its own; MainActivity wraps an instance in a_2 during initData.
 */
package com.chat.aitiming;

import com.sanojpunchihewa.updatemanager.UpdateManager;

public final class AppUpdateListener implements UpdateManager.b_2 {
}
