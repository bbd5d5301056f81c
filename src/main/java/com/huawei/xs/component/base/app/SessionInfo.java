/*
 * Process-wide holder of session settings: the account, the server address and port, and the
 * auto-login, sync and notify switches. getInstance returns the one instance built by
 * SessionInfoHolder. Every caller shares it through plain getters and setters, with no validation
 * or synchronization.
 */
package com.huawei.xs.component.base.app;

public final class SessionInfo {

    /**
     * Strings start as null and switches start as false until a setter runs.
     */
    private String account;
    private boolean autoLoginEnabled;
    private boolean notifyEnabled;

    private String serverAddress;
    /**
     * The port is kept as text and never parsed.
     */
    private String serverPort;
    private boolean syncEnabled;

    public static SessionInfo getInstance() {
        return SessionInfoHolder.instance;
    }

    public final String getServerAddress() {
        return serverAddress;
    }

    public final void setServerAddress(String address) {
        serverAddress = address;
    }

    public final String getServerPort() {
        return serverPort;
    }

    public final void setServerPort(String port) {
        serverPort = port;
    }

    public final boolean isAutoLoginEnabled() {
        return autoLoginEnabled;
    }

    public final void setAutoLoginEnabled(boolean enabled) {
        autoLoginEnabled = enabled;
    }

    public final boolean isSyncEnabled() {
        return syncEnabled;
    }

    public final void setSyncEnabled(boolean enabled) {
        syncEnabled = enabled;
    }

    public final boolean isNotifyEnabled() {
        return notifyEnabled;
    }

    public final void setNotifyEnabled(boolean enabled) {
        notifyEnabled = enabled;
    }

    public final String getAccount() {
        return account;
    }

    public final void setAccount(String accountName) {
        account = accountName;
    }
}
