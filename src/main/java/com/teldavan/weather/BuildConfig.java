package com.teldavan.weather;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.car.teldavan.weather";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "carMachine";
  public static final int VERSION_CODE = 15;
  public static final String VERSION_NAME = "1.15";
  public static final String CHANNEL = "car";
  public static final String CHANNEL_ONLINE = "T12731";
}
