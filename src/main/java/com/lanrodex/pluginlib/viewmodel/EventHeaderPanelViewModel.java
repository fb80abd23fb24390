/*
 * Header panel contract taking an event name, a venue name and a preformatted date string, plus an
 * enabled flag.
 */
package com.lanrodex.pluginlib.viewmodel;

public interface EventHeaderPanelViewModel extends ViewModel {
    void setEventName(String name);
    void setVenueName(String name);
    void setEventDate(String dateString);
    void setEnabled(boolean isEnabled);
}
