package com.lanrodex.pluginlib.form.pickup;

import com.lanrodex.pluginlib.form.FormManager;

/**
 * Form manager for courier pickups: it fetches the create form, then schedules or cancels a
 * pickup.
 */
public interface CourierFormManager extends FormManager {
    /**
     * Gets a courier pickup create handler
     */
    void getCreatePickup();

    /**
     * Creates a new pickup with the set values
     */
    void schedulePickup();

    /**
     * Cancels the setup pickup
     */
    void deleteScheduledPickup();
}
