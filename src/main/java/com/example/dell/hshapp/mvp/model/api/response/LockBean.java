package com.example.dell.hshapp.mvp.model.api.response;

import java.util.List;

/**
 * Reply of Api/door/unlock: code "0" with the user's locks in msg, "-1" when there are none.
 */
public class LockBean {

    private String code;
    private List<MsgBean> msg;

    public String getCode() {
        return code;
    }

    public List<MsgBean> getMsg() {
        return msg;
    }

    /**
     * One lock; also stored as JSON in LockKeyBean and read back.
     */
    public static class MsgBean {

        private String user_id;
        private String lock_name;
        private String community;
        private String lock_id;

        public String getUser_id() {
            return user_id;
        }

        public String getLock_name() {
            return lock_name;
        }

        public String getCommunity() {
            return community;
        }

        public String getLock_id() {
            return lock_id;
        }
    }
}
