package com.example.dell.hshapp.mvp.model.api.response;

/**
 * Comma-separated district ids of the user.
 */
public class UserDistrictIdBean {

    private String district_id;

    public String getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }
}
