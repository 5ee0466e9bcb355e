/*
 * Read-only holder for the about-us reply: five string fields (logo, content, tel, email and
 * version name), each with a getter and no setter, so an unfilled one stays null.
 */
package com.example.dell.hshapp.mvp.model.api.response;

/**
 * About-us page data (aboutUs).
 */
public class AboutUsBean {

    private String logo;
    private String content;
    private String tel;
    private String email;
    private String version_name;

    public String getLogo() {
        return logo;
    }

    public String getContent() {
        return content;
    }

    public String getTel() {
        return tel;
    }

    public String getEmail() {
        return email;
    }

    public String getVersion_name() {
        return version_name;
    }
}
