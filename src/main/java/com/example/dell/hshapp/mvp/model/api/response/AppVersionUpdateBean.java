/*
 * Carries app version details: an int version_code, plus version_name, version_download and
 * update_log strings. It is built with a name and optionally a download value, and the rest is
 * filled in through setters.
 */
package com.example.dell.hshapp.mvp.model.api.response;

public class AppVersionUpdateBean {

    /**
     * This is a primitive, so it reads 0 until setVersion_code is called, because neither
     * constructor sets it.
     */
    private int version_code;
    private String version_name;
    private String version_download;
    private String update_log;

    /**
     * This constructor leaves version_download and update_log null.
     */
    public AppVersionUpdateBean(String version_name) {
        this.version_name = version_name;
    }

    public AppVersionUpdateBean(String version_name, String version_download) {
        this.version_name = version_name;
        this.version_download = version_download;
    }

    public int getVersion_code() {
        return version_code;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public String getVersion_download() {
        return version_download;
    }

    public void setVersion_download(String version_download) {
        this.version_download = version_download;
    }

    public String getUpdate_log() {
        return update_log;
    }

    public void setUpdate_log(String update_log) {
        this.update_log = update_log;
    }
}
