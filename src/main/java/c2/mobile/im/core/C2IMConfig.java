/*
 * Holds the connection settings for the IM client (REST base URL, message base URL, MQTT URL and
 * client id) together with an Android Context, assembled through the nested Builder. Builder
 * setters return the builder for chaining, and build() passes on whatever was set, leaving unset
 * values null without any checks. getStorageDir picks a storage root: the external directory, or
 * the app's private files directory.
 */
package c2.mobile.im.core;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class C2IMConfig {

  private final Context context;
  private final String baseUrl;
  private final String msgBaseUrl;
  private final String mqttUrl;
  private final String clientId;

  /**
   * Static, so it is shared by every config instance, and only the files-directory fallback in
   * getStorageDir ever fills it.
   */
  private static File storageDir;

  private C2IMConfig(Context context, String baseUrl,String msgBaseUrl, String mqttUrl, String clientId) {
    this.context = context;
    this.baseUrl = baseUrl;
    this.msgBaseUrl = msgBaseUrl;
    this.mqttUrl = mqttUrl;
    this.clientId = clientId;
  }

  public static class Builder {
    private final Context context;
    private String baseUrl;
    private String clientId;
    private String msgBaseUrl;
    private String mqttUrl;

    private Builder(Context context) {
      this.context = context;
    }

    public static Builder Create(Context context) {
      return new Builder(context);
    }

    public Builder setBaseUrl(String baseUrl) {
      this.baseUrl = baseUrl;
      return this;
    }

    public Builder setClientId(String clientId) {
      this.clientId = clientId;
      return this;
    }

    public Builder setMsgBaseUrl(String msgBaseUrl){
      this.msgBaseUrl = msgBaseUrl;
      return this;
    }


    public Builder setMqttUrl(String mqttUrl) {
      this.mqttUrl = mqttUrl;
      return this;
    }


    public C2IMConfig build() {
      return new C2IMConfig(context, baseUrl, msgBaseUrl, mqttUrl, clientId);
    }

  }

  public Context getContext() {
    return context;
  }

  public String getBaseUrl() {
    return baseUrl;
  }

  public String getClientId() {
    return clientId;
  }

  public String getMsgBaseUrl() {
    return msgBaseUrl;
  }

  public String getMqttUrl() {
    return mqttUrl;
  }

  public File getStorageDir() {
    if (storageDir == null) {
      // When external storage exists, it is returned on each call without being stored, so the
      // check repeats every time; only the private files directory is cached, and from then on
      // every instance returns it.
      File externalStorageDirectory = Environment.getExternalStorageDirectory();
      if (externalStorageDirectory.exists()) {
        return externalStorageDirectory;
      }
      storageDir = context.getFilesDir();
    }
    return storageDir;
  }
}
