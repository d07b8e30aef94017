/*
 * Holds a device's id, name, type and its system area, language and version as plain strings. They
 * are set once through the constructor and read through getters. No setters exist, so an instance
 * keeps the values it was built with.
 */
package com.raldarel.chat.common.model;

public class DeviceInfo {
    /**
     * The constructor does not apply this constant; deviceType holds whatever value the caller
     * passes, which may differ from it or be null.
     */
    public static final String DEVICE_TYPE = "android";
    private String deviceId;
    private String deviceName;
    private String deviceType;
    private String systemArea;
    private String systemLang;
    private String systemVersion;

    /**
     * Leaves every field null, including deviceType, which is not defaulted to DEVICE_TYPE.
     */
    public DeviceInfo() {
    }

    public DeviceInfo(String deviceId, String deviceName, String deviceType, String systemArea, String systemLang, String systemVersion) {
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.deviceType = deviceType;
        this.systemArea = systemArea;
        this.systemLang = systemLang;
        this.systemVersion = systemVersion;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getSystemArea() {
        return systemArea;
    }

    public String getSystemLang() {
        return systemLang;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    @Override
    public String toString() {
        // All six values are quoted, and a null field prints as 'null'.
        return "DeviceInfo{" +
                "deviceId='" + deviceId + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", systemArea='" + systemArea + '\'' +
                ", systemLang='" + systemLang + '\'' +
                ", systemVersion='" + systemVersion + '\'' +
                '}';
    }
}
