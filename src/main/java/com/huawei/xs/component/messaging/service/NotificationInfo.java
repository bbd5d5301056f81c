package com.huawei.xs.component.messaging.service;

import java.io.Serializable;

/**
 * notification info
 * 
 */
public final class NotificationInfo implements Serializable {
    /**
     * serial version id
     */
    private static final long serialVersionUID = 1L;

    /**
     * type id
     */
    private int typeId;

    /**
     * icon
     */
    private int icon;

    /**
     * title
     */
    private CharSequence title;

    /**
     * content text
     */
    private CharSequence text;

    /**
     * Notification time
     */
    private String time;

    /**
     * sound
     */
    private boolean sound = true;

    /**
     * vibrate
     */
    private boolean vibrate = true;

    /**
     * Constructor
     */
    public NotificationInfo() {
        // sound and vibrate start as true. The other fields stay 0 or null until set.
        super();
    }

    /**
     * @return the sound
     */
    public boolean isSound() {
        return sound;
    }

    /**
     * @param sound the sound to set
     */
    public void setSound(boolean sound) {
        this.sound = sound;
    }

    /**
     * @return the vibrate
     */
    public boolean isVibrate() {
        return vibrate;
    }

    /**
     * @param vibrate the vibrate to set
     */
    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    @Override
    public String toString() {
        // sound and vibrate are not included in this text.
        return "nf:typeId:" + typeId + ",icon:" + icon + ",title:" + title + ",text:" + text + ",nfTime:" + time;
    }

    /**
     * Constructor
     * 
     * @param typeId
     * @param defaultMessage
     */
    private NotificationInfo(int typeId, CharSequence defaultMessage) {
        // Chains to the no-arg constructor so the sound and vibrate defaults apply.
        this();
        this.typeId = typeId;
        this.text = defaultMessage;
    }

    /**
     * Constructor
     * 
     * @param typeId
     * @param icon
     * @param defaultMessage
     */
    private NotificationInfo(int typeId, int icon, CharSequence defaultMessage) {
        this(typeId, defaultMessage);
        this.icon = icon;
    }

    /**
     * Constructor
     * 
     * @param typeId
     * @param icon
     * @param title
     * @param defaultMessage
     * @param notificationTime
     */
    public NotificationInfo(int typeId, int icon, CharSequence title, CharSequence defaultMessage, String notificationTime) {
        // Keeps typeId, icon, text, title and time.
        this(typeId, icon, defaultMessage);
        this.title = title;
        this.time = notificationTime;
    }

    /**
     * Getter method for the icon name property.
     * 
     * @return the icon name property.
     */
    public int getIcon() {
        return icon;
    }

    /**
     * Getter method for the title property.
     * 
     * @return the title property.
     */
    public CharSequence getTitle() {
        return title;
    }

    /**
     * Setter for the title property.
     * 
     * @param title the title to set
     */
    public void setTitle(CharSequence title) {
        this.title = title;
    }

    /**
     * Getter method for the text property.
     * 
     * @return the text property.
     */
    public CharSequence getText() {
        return text;
    }

    /**
     * Setter for the text property.
     * 
     * @param content the content to set
     */
    public void setText(CharSequence content) {
        this.text = content;
    }

    /**
     * @return the time
     */
    public String getTime() {
        return time;
    }
}
