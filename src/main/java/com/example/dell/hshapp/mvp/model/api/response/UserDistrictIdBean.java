package com.example.dell.hshapp.mvp.model.api.response;

/**
 * Comma-separated district ids of the user.
 */
public class UserDistrictIdBean {

    private String district_id;

    public String getDistrict_id() {
        return district_id;
    }
}
