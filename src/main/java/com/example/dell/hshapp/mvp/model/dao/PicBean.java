package com.example.dell.hshapp.mvp.model.dao;

/**
 * Splash picture from the server (returnMobileIndexPic); not a table, it only lives beside the
 * entities.
 */
public class PicBean {

    private String pic;

    public String getPic() {
        return pic;
    }
}
